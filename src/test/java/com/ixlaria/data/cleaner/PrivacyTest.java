/*
 * Privacy must list only Web Browser and Mail, the apps Phone installs with the INTERNET
 * permission, and leave out Notes.
 */
package com.ixlaria.data.cleaner;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PrivacyTest extends AppTest {

	@Test
	public void privacyListsTheAppsThatRequestInternet() {
		Launcher launcher = launcher();
		assertEquals("Web Browser\nMail\n", texts(list(tapAndOpen(launcher, launcher.findViewById(R.id.privt)))));
	}
}

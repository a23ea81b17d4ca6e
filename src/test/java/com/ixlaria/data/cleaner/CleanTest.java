/*
 * Opens the Junk file and Memory boost screens from the home screen and answers each row's
 * confirmation dialog. It then judges the result by file existence: Phone.installApp puts a
 * cache.tmp in every installed app's internal and external cache folders, and the tests check
 * which of those files remain.
 */
package com.ixlaria.data.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import phonestub.Phone;

/** Junk file and Memory boost: one row per running app; Yes empties that app's caches. */
public class CleanTest extends AppTest {

	static Activity screen(int button) {
		Launcher launcher = launcher();
		return tapAndOpen(launcher, launcher.findViewById(button));
	}

	/** Taps a row and answers the dialog. */
	static void tapRow(Activity screen, int row, int answer) {
		ListView list = list(screen);
		list.getChildAt(row).performClick();
		idle();
		// Takes the dialog that the row tap opened, which must be an AlertDialog.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(answer).performClick();
		idle();
	}

	static File[] caches(String packageName) throws Exception {
		// A package context gives that app's cache folders, the same ones Phone.installApp wrote
		// into.
		Context app = RuntimeEnvironment.getApplication().createPackageContext(packageName, 0);
		return new File[] { new File(app.getCacheDir(), "cache.tmp"), new File(app.getExternalCacheDir(), "cache.tmp") };
	}

	static void assertCaches(boolean full, String packageName) throws Exception {
		for (File cache : caches(packageName))
			assertEquals(packageName + " " + cache, full, cache.exists());
	}

	@Test
	public void junkFileEmptiesTheTappedAppsCaches() throws Exception {
		Activity junk = screen(R.id.jnkfile);
		// Only Browser and Mail are running after Phone.setUp, so Notes gets no row.
		assertEquals("Web Browser\nMail\n", texts(list(junk)));
		// Answering No must leave both caches in place.
		tapRow(junk, 0, DialogInterface.BUTTON_NEGATIVE);
		assertCaches(true, Phone.BROWSER);

		tapRow(junk, 0, DialogInterface.BUTTON_POSITIVE);
		assertCaches(false, Phone.BROWSER);
		assertCaches(true, Phone.MAIL);
	}

	@Test
	public void memoryBoostOpensDetailsAndEmptiesCaches() throws Exception {
		Activity boost = screen(R.id.boost);
		assertEquals("Web Browser\nMail\n", texts(list(boost)));
		tapRow(boost, 1, DialogInterface.BUTTON_POSITIVE);
		// The details screen is started from the application context, so it is read from the
		// application's shadow, not the screen's. The toast uses a custom view with R.id.text.
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, detail.getAction());
		assertEquals(Uri.parse("package:" + Phone.MAIL), detail.getData());
		TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text);
		assertEquals("Click on Clear data to boost memory.", toast.getText().toString());
		assertCaches(false, Phone.MAIL);
		assertCaches(true, Phone.BROWSER);
	}

	@Test
	public void processThatIsNoAppLeavesBothListsWorking() throws Exception {
		// The middle process belongs to no installed package: both lists must skip it, so Mail
		// stays row 1.
		Phone.running(Phone.BROWSER, "com.example.app:remote", Phone.MAIL);
		for (int button : new int[] { R.id.jnkfile, R.id.boost }) {
			Activity screen = screen(button);
			assertEquals("Web Browser\nMail\n", texts(list(screen)));
			tapRow(screen, 1, DialogInterface.BUTTON_POSITIVE);
		}
		assertCaches(false, Phone.MAIL);
		// Only Browser's internal cache is checked here.
		assertTrue(caches(Phone.BROWSER)[0].exists());
	}
}

/*
 * Hosts the PrivacyList fragment as the activity's whole content view.
 */
package com.ixlaria.data.cleaner;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Shows PrivacyList, the installed apps that request android.permission.INTERNET.
 */
public class PrivacyF extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After a turn the fragment manager restores the fragment itself, so adding it again would
		// stack a second copy.
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new PrivacyList()).commit();
	}
}

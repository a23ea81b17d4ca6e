// Stand-in for the ad library that the app calls: it shows no ad, only logs each call. Back, which
// Launcher hands over without calling super, closes the activity as Back does.
package com.ixlaria.adlib;

import android.app.Activity;
import android.util.Log;

public class AdLibrary {
	private static final String TAG = "AdLibrary";

	public static void loadAds(Activity activity) {
		Log.i(TAG, "loadAds " + activity.getLocalClassName());
	}

	public static void resume(Activity activity) {
		Log.i(TAG, "resume " + activity.getLocalClassName());
	}

	public static void pause(Activity activity) {
		Log.i(TAG, "pause " + activity.getLocalClassName());
	}

	public static void showFullScreen(Activity activity) {
		Log.i(TAG, "showFullScreen " + activity.getLocalClassName());
	}

	public static void showStickey(Activity activity) {
		Log.i(TAG, "showStickey " + activity.getLocalClassName());
	}

	public static void onBackPressed(Activity activity) {
		activity.finish();
	}
}

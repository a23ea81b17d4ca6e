// Stand-in for the splash-ad service that Launcher calls: it shows no splash, only logs the call.
package com.startapp.android.publish;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class StartAppAd {

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
		Log.i("StartAppAd", "showSplash " + activity.getLocalClassName());
	}
}

/*
 * Runs the home screen. It shows a splash ad and loads ads, displays used RAM and used external
 * storage as percentages, adds a DrawView sized to the display, and wires four buttons that each
 * start another screen. The percentages are converted to a whole number of degrees and back, which
 * limits them to steps of 1/3.6 percent. Resume, pause and Back events are forwarded to AdLibrary.
 */
package com.ixlaria.data.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlaria.adlib.AdLibrary;
import com.startapp.android.publish.StartAppAd;

public class Launcher extends Activity {
	TextView tv;
	/**
	 * Display height in pixels, set in onCreate. It also decides whether the button row is
	 * repositioned for small screens.
	 */
	int hight = 0;
	PackageManager pm;
	int width = 0;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pm = getPackageManager();
		StartAppAd.showSplash(this, savedInstanceState);
		setContentView(R.layout.launcher);
		AdLibrary.loadAds(this);
		RAMInfo ri = new RAMInfo(this);
		// The return values of both calls are discarded; ri.usePer is read only after both have
		// run.
		ri.getTotalRam();
		ri.getUsedRam();

		// RAM use in percent is turned into degrees at 3.6 per percent. For example, 50% gives 180.
		int requiredAngleRam = (int) (ri.usePer * 3.6);
		StorageInfo si = new StorageInfo();
		si.getUsedExternalMemorySize();
		int requiredAngle = (int) (si.extUsedPer * 3.6);
		// Dividing the int angle by 3.6 turns it back into a percentage, and the string is cut to
		// 5 characters. For example, 50.7% gives an angle of 182, then 50.555…, which is shown as
		// '50.55'.
		String sSD = "" + requiredAngle / 3.6;
		if (sSD.length() > 5)
			sSD = sSD.substring(0, 5);

		sSD = "Used storage:" + sSD + "%";
		String sRam = "" + requiredAngleRam / 3.6;
		if (sRam.length() > 5)
			sRam = sRam.substring(0, 5);

		sRam = "Used RAM:" + sRam + "%";
		Display display = getWindowManager().getDefaultDisplay();

		// These are the raw pixel dimensions of the default display.
		hight = display.getHeight();
		width = display.getWidth();
		Button app_mngr = (Button) findViewById(R.id.mngr);

		app_mngr.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(getApplicationContext(),
						supperFragment.class);

				startActivity(i);
			}
		});

		// The touch listeners only swap backgrounds. ACTION_DOWN shows the pressed image, and any
		// other action, including ACTION_MOVE, restores the normal image. Returning false leaves
		// the event unconsumed, so the click listener still fires.
		app_mngr.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.setBackgroundResource(R.drawable.app_manager_click);

					break;

				default:
					v.setBackgroundResource(R.drawable.app_manager_normal);
					break;
				}

				return false;
			}
		});

		LinearLayout ll = (LinearLayout) findViewById(R.id.button1);
		int margin_Bottom = 0;
		// On displays 480 pixels high or less, the button row gets full-screen layout params with
		// a top margin of 84% of the height; for 480 that is (int) 403.2 = 403. Taller displays
		// keep the placement set in the layout.
		if (hight <= 480) {

			RelativeLayout.LayoutParams lp_mngr = new RelativeLayout.LayoutParams(
					width, hight);
			margin_Bottom = (int) (hight * 0.84);
			lp_mngr.setMargins(0, margin_Bottom, 0, 0);
			ll.setLayoutParams(lp_mngr);

		}

		Button privacy = (Button) findViewById(R.id.privt);

		privacy.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(getApplicationContext(), PrivacyF.class);

				startActivity(i);
			}
		});

		privacy.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.setBackgroundResource(R.drawable.privacy_click);

					break;

				default:
					v.setBackgroundResource(R.drawable.privacy_normal);
					break;
				}

				return false;
			}
		});

		Button junk = (Button) findViewById(R.id.jnkfile);

		junk.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.setBackgroundResource(R.drawable.junk_file_click);

					break;

				default:
					v.setBackgroundResource(R.drawable.junk_file_normal);
					break;
				}

				return false;
			}
		});

		junk.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(getApplicationContext(), JunkFile.class);

				startActivity(i);
			}
		});

		Button booster = (Button) findViewById(R.id.boost);

		booster.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(getApplicationContext(),
						MemoryBoost.class);

				startActivity(i);
			}
		});

		booster.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.setBackgroundResource(R.drawable.memory_boost_click);

					break;

				default:
					v.setBackgroundResource(R.drawable.memory_boost_normal);
					break;
				}

				return false;
			}

		});

		RelativeLayout ll1 = (RelativeLayout) findViewById(R.id.launch);

		// DrawView receives the display size and the PackageManager, but not the computed angles.
		DrawView dv = new DrawView(this, hight, width, pm);
		ll1.addView(dv);

		// The tv field is reused: it points first at the RAM label and then at the storage label.
		tv = (TextView) findViewById(R.id.ram);
		tv.setText(sRam);
		tv.setTextSize(18.5f);
		tv.setTextColor(Color.argb(255, 44, 135, 193));

		tv = (TextView) findViewById(R.id.sd);
		tv.setTextColor(Color.argb(255, 44, 135, 193));
		tv.setTextSize(18.5f);
		tv.setText(sSD);

	}

	@Override
	protected void onResume() {
		super.onResume();
		AdLibrary.resume(this);
	}

	@Override
	protected void onPause() {

		super.onPause();
		AdLibrary.pause(this);

	}

	/**
	 * super.onBackPressed() is not called, so what Back does depends entirely on AdLibrary.
	 */
	@Override
	public void onBackPressed() {
		AdLibrary.onBackPressed(this);
	}

}

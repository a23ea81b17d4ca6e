/*
 * Hosts four tabs in one container: onCreate builds the four fragments and wires each tab button
 * to replace the container with its fragment and record its index in FragmentNo. On a fresh start
 * it adds the first fragment. FragmentNo is saved in onSaveInstanceState and read back on
 * recreation. onResume uses it together with pause, which onPause sets, to relaunch the whole
 * activity whenever the user comes back to the first tab. The button touch listeners only recolour
 * the label text.
 */
package com.ixlaria.data.cleaner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public class supperFragment extends FragmentActivity {
	/**
	 * Written by the tab click listeners and by restoration in onCreate; read by
	 * onSaveInstanceState and onResume.
	 */
	int FragmentNo = 0;
	boolean pause;

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment);
		PackageManager pm = getPackageManager();
		// The array is local and captured by the click listeners, so every tap reuses these same
		// instances rather than creating new ones; only LFragment receives the PackageManager.
		final Fragment[] f = { new LFragment(pm), new Backup(), new Eraser(),
				new System1() };

		final Button app = (Button) findViewById(R.id.app);
		app.setTextColor(Color.WHITE);
		
		app.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// FragmentNo is the tab shown: 0 here, 1 to 3 for the others.
				FragmentNo = 0;
				FragmentManager fragMan = supperFragment.this
						.getSupportFragmentManager();
				FragmentTransaction fragTra = fragMan.beginTransaction();
				// replace removes whatever fragment is in details_container and puts f[0] there;
				// commit schedules the change on the main thread rather than applying it at once.
				fragTra.replace(R.id.details_container, f[0]);
				fragTra.commit();
			}
		});
		app.setBackgroundColor(Color.TRANSPARENT);
		// The text turns black on ACTION_DOWN and white on every other action, including
		// ACTION_MOVE. Returning false keeps the click listener working, and the other three tabs
		// use the same listener.
		app.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int act = event.getAction();
				switch (act) {
				case MotionEvent.ACTION_DOWN:
					app.setTextColor(Color.BLACK);
					break;
				default:
					app.setTextColor(Color.WHITE);
					break;

				}
				return false;
			}
		});
		
		final Button backup = (Button) findViewById(R.id.backup);
		backup.setTextColor(Color.WHITE);
		backup.setBackgroundColor(Color.TRANSPARENT);
		backup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FragmentNo = 1;
				FragmentManager fragMan = supperFragment.this
						.getSupportFragmentManager();
				FragmentTransaction fragTra = fragMan.beginTransaction();
				try {
					fragTra.replace(R.id.details_container, f[1]);
					fragTra.commit();
				} catch (Exception e) {

				}
			}
		});
		backup.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int act = event.getAction();
				switch (act) {
				case MotionEvent.ACTION_DOWN:
					backup.setTextColor(Color.BLACK);
					break;
				default:
					backup.setTextColor(Color.WHITE);
					break;

				}
				return false;
			}
		});

		
		final Button erase = (Button) findViewById(R.id.eraser);
		erase.setBackgroundColor(Color.TRANSPARENT);
		erase.setTextColor(Color.WHITE);
		erase.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FragmentNo = 2;
				FragmentManager fragMan = supperFragment.this
						.getSupportFragmentManager();
				FragmentTransaction fragTra = fragMan.beginTransaction();
				fragTra.replace(R.id.details_container, f[2]);
				fragTra.commit();
			}
		});
		erase.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int act = event.getAction();
				switch (act) {
				case MotionEvent.ACTION_DOWN:
					erase.setTextColor(Color.BLACK);
					break;
				default:
					erase.setTextColor(Color.WHITE);
					break;

				}
				return false;
			}
		});
		final Button sys = (Button) findViewById(R.id.system);
		sys.setBackgroundColor(Color.TRANSPARENT);
		sys.setTextColor(Color.WHITE);
		sys.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FragmentNo = 3;
				FragmentManager fragMan = supperFragment.this
						.getSupportFragmentManager();
				FragmentTransaction fragTra = fragMan.beginTransaction();
				fragTra.replace(R.id.details_container, f[3]);
				fragTra.commit();
			}
		});
		sys.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int act = event.getAction();
				switch (act) {
				case MotionEvent.ACTION_DOWN:
					sys.setTextColor(Color.BLACK);
					break;
				default:
					sys.setTextColor(Color.WHITE);
					break;

				}
				return false;
			}
		});

		final FragmentManager fragMan = getSupportFragmentManager();
		FragmentTransaction fragTra = fragMan.beginTransaction();
		// The first fragment is added rather than replaced, because the container starts empty;
		// after a turn the library has already put the shown fragment back.
		if (savedInstanceState == null)
			fragTra.add(R.id.details_container, f[0]);
		else
			FragmentNo = savedInstanceState.getInt("FragmentNo");
		fragTra.commit();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored under the key FragmentNo, which onCreate reads back when savedInstanceState is
		// not null.
		outState.putInt("FragmentNo", FragmentNo);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Any pause counts, including one caused by starting another activity or by the screen
		// turning off.
		pause = true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Restart the activity to refresh the app list when returning to the first tab
		if (FragmentNo == 0) {
			// pause is set only after an onPause, so the onResume that follows onCreate does not
			// restart. Every later resume on the Apps tab relaunches the activity and builds all
			// four fragments again.
			if (pause) {
				pause = false;
				Intent i = new Intent(supperFragment.this,
						supperFragment.class);
				// The relaunch intent carries no saved state, so the new instance takes the add
				// branch in onCreate and shows the first tab with fresh fragments.
				finish();
				startActivity(i);
			}
		}

	}
}

/*
 * Shows an uninstall confirmation: onCreate sizes and colours two text views from the display
 * dimensions. Ok starts the system uninstall flow for the package named in LFragment.Packagename,
 * and Cancel simply closes the screen. The package name is read only when Ok is tapped, so it must
 * be set before that tap.
 */
package com.ixlaria.data.cleaner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Uninstall extends Activity {
	public void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.uninstall);
		TextView app = (TextView) findViewById(R.id.textView1);
		Display display = getWindowManager().getDefaultDisplay();
		int hight = display.getHeight();
		int width = display.getWidth();
		RelativeLayout.LayoutParams lpText = new RelativeLayout.LayoutParams(
				width, hight);
		// Margins are fractions of the screen, each truncated by the int cast: on a 1080 by 1920
		// display this gives left 10, top 38, right 54 and bottom 1344 pixels.
		lpText.setMargins((int) (width * 0.01), (int) (hight * 0.02),
				(int) (width * 0.05), (int) (hight * 0.7));
		app.setLayoutParams(lpText);
		app.setTextColor(Color.WHITE);
		app.setTextSize(25.5f);
		RelativeLayout.LayoutParams lp2Text = new RelativeLayout.LayoutParams(
				width, hight);
		// The second text starts lower, at 15% of the height, which is 288 pixels on a 1920-high
		// display.
		lp2Text.setMargins((int) (width * 0.01), (int) (hight * 0.15),
				(int) (width * 0.1), (int) (hight * 0.5));
		TextView appConf = (TextView) findViewById(R.id.textView2);
		appConf.setTextColor(Color.WHITE);
		appConf.setLayoutParams(lp2Text);
		appConf.setTextSize(18f);
		Button Ok = (Button) findViewById(R.id.ok);
		Ok.setBackgroundColor(Color.WHITE);
		final Button Cancel = (Button) findViewById(R.id.cancel);
		Cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Uninstall.this.finish();
			}
		});
		Ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getSharedPreferences((String) null, MODE_PRIVATE);

				Log.i("pkname", "" + LFragment.Packagename);
				// The package: scheme together with ACTION_DELETE asks the system to show its
				// uninstall prompt; string concatenation turns a null name into the text null.
				Uri packageURI = Uri.parse("package:"
						+ LFragment.Packagename);
				Intent uninstallIntent = new Intent(Intent.ACTION_DELETE,
						packageURI);
				startActivity(uninstallIntent);
				// This screen closes right after launching the prompt, so leaving the prompt does
				// not return here.
				Uninstall.this.finish();
			}
		});

		Ok.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Masking with ACTION_MASK strips the pointer index bits. Only DOWN and UP change
				// the colour, and returning false lets the click listener still run.
				int act = (event.getAction() & MotionEvent.ACTION_MASK);

				switch (act) {
				case MotionEvent.ACTION_DOWN:
					v.setBackgroundColor(Color.LTGRAY);
					break;
				case MotionEvent.ACTION_UP:
					v.setBackgroundColor(Color.WHITE);
					break;
				}
				return false;
			}
		});
		Cancel.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int act = (event.getAction() & MotionEvent.ACTION_MASK);
				switch (act) {
				case MotionEvent.ACTION_DOWN:
					v.setBackgroundColor(Color.LTGRAY);
					break;
				case MotionEvent.ACTION_UP:
					v.setBackgroundColor(Color.WHITE);
					break;
				}
				return false;
			}
		});
		Cancel.setBackgroundColor(Color.WHITE);

	}
}

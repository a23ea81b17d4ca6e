/*
 * Lists the running app processes that resolve to an installed application. When the user taps a
 * row and confirms, it clears that app's data, shows a toast, and then clears its internal and
 * external cache. onCreate fills three parallel arrays (label, icon, ApplicationInfo) packed from
 * index 0, and the adapter reads them by row position. Unlike JunkFile's adapter, this one
 * overrides only getView, so the row count and items come from the list passed to ArrayAdapter.
 */
package com.ixlaria.data.cleaner;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlaria.adlib.AdLibrary;

import java.io.FileNotFoundException;
import java.util.List;

public class MemoryBoost extends Activity {
	/**
	 * Slot k holds the label of the k-th resolved process; the slots after the last resolved one
	 * stay null.
	 */
	String[] infos;
	Drawable[] im;
	ApplicationInfo[] ai;
	List<RunningAppProcessInfo> list;
	/**
	 * Kept as a field so the Yes handler can build a Common for the tapped row's package.
	 */
	PackageManager pm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.memorybar);
		AdLibrary.showFullScreen(this);
		AdLibrary.showStickey(this);
		ListView lv = (ListView) findViewById(android.R.id.list);
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		list = am.getRunningAppProcesses();
		infos = new String[list.size()];
		im = new Drawable[list.size()];
		ai = new ApplicationInfo[list.size()];
		Common common = null;
		pm = getPackageManager();
		int j = 0;
		// Processes whose names are not installed packages throw inside the try, and the empty
		// catch skips them. j only increases when all lookups succeed, which keeps the arrays
		// packed.
		for (RunningAppProcessInfo info : list) {
			try {
				// The log tag carries the list size, and the message carries the current slot
				// index.
				Log.d("list size " + list.size(), "j=" + j);
				infos[j] = (String) pm.getApplicationLabel(pm
						.getApplicationInfo(info.processName,
								PackageManager.GET_META_DATA));
				im[j] = pm.getApplicationInfo(info.processName,
						PackageManager.GET_META_DATA).loadIcon(pm);
				ai[j] = pm.getApplicationInfo(info.processName,
						PackageManager.GET_META_DATA);
				common = new Common(pm.getApplicationInfo(info.processName,
						PackageManager.GET_META_DATA).packageName, pm);
				j++;
			} catch (Exception ex) {

			}
		}

		// common is the instance from the last resolved process; the Yes handler replaces it
		// before use.
		// Only the first j processes, those with a resolved label, get a row.
		MyArrayAdapter1 maa = new MyArrayAdapter1(this, R.layout.memorysnippet,
				list.subList(0, j), im, common);

		lv.setAdapter(maa);

	}

	class MyArrayAdapter1 extends ArrayAdapter {
		int res;
		LayoutInflater inflater;
		Activity activity;
		List<RunningAppProcessInfo> list;
		private ActivityManager.RunningAppProcessInfo data;
		Drawable[] drawables;
		Common common;

		public MyArrayAdapter1(Activity act, int resource,
				List<RunningAppProcessInfo> list, Drawable[] drawables,
				Common common) {

			// ArrayAdapter counts rows from this same sublist, so the number of rows equals the
			// resolved count j.
			super(act, resource, list);
			this.drawables = drawables;
			this.common = common;
			res = resource;
			activity = act;
			this.list = list;
			Log.i("list size", "" + list.size());
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * Row text and icon come from the outer infos and im arrays at this position, not from the
		 * drawables field; the process record only decides whether they are set. A recycled view
		 * is reused and gets a new click listener on every bind.
		 */
		@Override
		public View getView(final int position, View convertView,
				final ViewGroup parent) {
			Log.i("position", "" + position);
			View view = convertView;
			if (infos[position] != null) {
				if (view == null) {
					view = inflater.inflate(res, null);
				}

				data = list.get(position);
				if (null != data) {
					TextView appName = (TextView) view.findViewById(R.id.tv1);
					Log.i("info name", "" + infos[position]);
					appName.setText(infos[position]);
					appName.setTextColor(Color.argb(255, 150, 20, 20));
					ImageView iconview = (ImageView) view
							.findViewById(R.id.imageView1);
					iconview.setImageDrawable(im[position]);
				}
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AlertDialog.Builder adb = new AlertDialog.Builder(
								activity);

						adb.setMessage("This action may delete all the web history and "

								+ "temporary data of your application. Do you want "

								+ "to perform the action?");

						adb.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
											int id) {

										try {

											// Common is rebuilt from ai[position] on each
											// confirmation, so the package cleared follows this
											// row's index, not the instance built in onCreate.
											common = new Common(
													ai[position].packageName, pm);

											// clearData runs before the toast and the cache
											// clears. If it throws NullPointerException, the rest
											// of this block is skipped, including the toast.
											common.clearData(activity
													.getApplicationContext());

											LayoutInflater inflater = activity
													.getLayoutInflater();

											View layout = inflater
													.inflate(
															R.layout.custom_toast,
															null);

											TextView text = (TextView) layout
													.findViewById(R.id.text);

											text.setText(

											"Click on Clear data to boost memory.");

											// The toast uses a custom layout inflated through the
											// activity, is centred vertically with no offset, and
											// stays up for the long duration.
											Toast toast = new Toast(
													activity.getApplicationContext());

											toast.setGravity(Gravity.CENTER_VERTICAL, 0,
													0);

											toast.setDuration(Toast.LENGTH_LONG);

											toast.setView(layout);

											toast.show();

											// The cache clears run after the toast is shown. A
											// FileNotFoundException from the internal clear skips
											// the external clear.
											common.clearInternalCache(activity.getApplicationContext());

											common.clearExternalCache(activity.getApplicationContext());

										} catch (NullPointerException e) {

											e.printStackTrace();

										} catch (FileNotFoundException e) {

											e.printStackTrace();

										}

										// The dialog closes no matter what happened, because both
										// caught exceptions only print their stack trace.
										dialog.dismiss();

									}

								});

						adb.setNegativeButton("No",

								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
											int id) {

										dialog.dismiss();

									}

								});

						// A failure to show the dialog is logged with an empty tag instead of
						// being thrown out of the click.
						try {

							adb.show();

						} catch (Exception ex) {

							Log.i("", "" + ex);

						}

					}

				});

			}

			// This is applied on every bind, after the click listener is set.
			view.setBackgroundColor(Color.WHITE);

			return view;

		}
	}

}

/*
 * Lists the running app processes that resolve to an installed application, each with its label
 * and icon. When the user taps a row and confirms in a Yes/No dialog, the app's internal and
 * external cache are cleared. onCreate gets the processes from ActivityManager and resolves each
 * one through PackageManager into three parallel arrays (label, icon, ApplicationInfo), packed
 * from index 0. The adapter receives the first j processes and reads the outer arrays by row
 * position. It builds a Common for the row's package only when the user confirms.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlaria.adlib.AdLibrary;

import java.io.FileNotFoundException;
import java.util.List;

public class JunkFile extends Activity {

	/**
	 * Runs parallel to im and ai: slot k holds the k-th resolved process, and slots from j onward
	 * stay null.
	 */
	String[] infos;
	Drawable[] im;
	ApplicationInfo[] ai;
	List<RunningAppProcessInfo> list;
	/**
	 * Kept as a field so the dialog handler can build a Common for a package long after onCreate
	 * has returned.
	 */
	PackageManager pm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junkfile);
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
		// If a process name is not an installed package, getApplicationInfo throws. The empty
		// catch skips that process without incrementing j, so the next resolved process overwrites
		// the same slot and the arrays stay packed.
		for (RunningAppProcessInfo info : list) {
			try {
				infos[j] = (String) pm.getApplicationLabel(pm
						.getApplicationInfo(info.processName,
								PackageManager.GET_META_DATA));
				im[j] = pm.getApplicationInfo(info.processName,
						PackageManager.GET_META_DATA).loadIcon(pm);
				ai[j] = pm.getApplicationInfo(info.processName,
						PackageManager.GET_META_DATA);
				// Each pass replaces common, so after the loop it refers to the last resolved
				// package. If nothing resolved, it stays null.
				common = new Common(pm.getApplicationInfo(info.processName,
						PackageManager.GET_META_DATA).packageName, pm);
				j++;
			} catch (Exception ex) {

			}
		}

		// The adapter gets the first j processes, as many as there are resolved labels, so no
		// row's label is null.
		MyArrayAdapter1 maa = new MyArrayAdapter1(this, R.layout.junk_snippet,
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

			// The superclass gets the same sublist that getCount reads through this.list, so both
			// report the same number of rows.
			super(act, resource, list);
			this.drawables = drawables;
			this.common = common;
			res = resource;
			activity = act;
			this.list = list;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			if (null != list)
				return list.size();
			return 0;
		}

		/**
		 * Returns the process record's toString(), not the label shown in the row.
		 */
		@Override
		public String getItem(int position) {
			if (null != list)
				return list.get(position).toString();
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * The label, icon and package for a row all come from the outer arrays at this position;
		 * the process record from list only decides whether text and icon are set. A recycled
		 * convertView is reused as it is, and each bind installs a fresh click listener in place
		 * of the old one.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View view = convertView;
			if (infos[position] != null) {

				if (view == null) {
					view = inflater.inflate(res, null);
				}

				data = list.get(position);
				if (null != data) {

					TextView appName = (TextView) view.findViewById(R.id.tv1);
					appName.setText(infos[position]);
					appName.setTextColor(Color.argb(255, 44, 135, 193));

					ImageView iconview = (ImageView) view
							.findViewById(R.id.imageView1);
					iconview.setImageDrawable(im[position]);
				}
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AlertDialog.Builder adb = new AlertDialog.Builder(
								activity);
						adb.setMessage("This action may delete all cache "
								+ "data of your application. Do you want to perform "
								+ "the action?");
						adb.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {

										try {
											// The tapped row's app, as in MemoryBoost.
											common = new Common(ai[position].packageName, pm);
											// Both cache clears share one try block, so a
											// FileNotFoundException from the internal clear skips
											// the external clear.
											common.clearInternalCache(activity
													.getApplicationContext());
											common.clearExternalCache(activity
													.getApplicationContext());

										} catch (NullPointerException e) {
											e.printStackTrace();
										} catch (FileNotFoundException e) {
											e.printStackTrace();
										}
										// The dialog closes whether or not clearing succeeded,
										// because both caught exceptions only print a stack trace.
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
						// Any failure to show the dialog is logged with an empty tag instead of
						// being thrown out of the click.
						try {
							adb.show();
						} catch (Exception ex) {
							Log.i("", "" + ex);
						}
					}
				});
			}

			// This runs on every bind, so each row gets a white background again after it is
			// reused.
			view.setBackgroundColor(Color.WHITE);

			return view;
		}

	}
}

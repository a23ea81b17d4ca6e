/*
 * Adapter for a list of installed apps given as ApplicationInfo objects. For each row, getView
 * shows the app label and icon, the first-install date, the version name cut to six characters and
 * the APK file size, reusing convertView when the list supplies one. Each bound row also calls
 * getUsage, which stores an ActivityManager in a static field and starts a myTask. The static
 * fields are shared by every instance of this class.
 */
package com.ixlaria.data.cleaner;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

class MyApplicationManager extends BaseAdapter {
	Activity activity;
	List<ApplicationInfo> list;
	LayoutInflater inflater = null;
	PackageManager packagemanager = null;
	/**
	 * Overwritten by each getView call, so it holds the ApplicationInfo of the row bound most
	 * recently.
	 */
	static ApplicationInfo data;
	static ActivityManager mgr;

	public MyApplicationManager(Activity activity, List<ApplicationInfo> list) {
		super();
		this.activity = activity;
		this.list = list;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		packagemanager = activity.getPackageManager();

	}

	public int getCount() {
		// A null list yields zero rows, and getView is then never called.
		return (list != null) ? list.size() : 0;
	}

	public String getItem(int position) {
		// Returns the ApplicationInfo's toString text, not the object.
		return (list != null) ? list.get(position).toString() : null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Log.i("hi", "I am here");
		View view = convertView;
		long date;
		String size1;
		if (view == null) {
			// Inflation happens only for a new row; a recycled view keeps the text from its
			// earlier row until it is overwritten.
			view = inflater.inflate(R.layout.snippet, null);
		}
		data = list.get(position);
		if (data != null) {

			TextView t1 = (TextView) view.findViewById(R.id.title);
			t1.setTextColor(Color.BLACK);
			TextView t2 = (TextView) view.findViewById(R.id.size);
			TextView t3 = (TextView) view.findViewById(R.id.install);
			TextView t4 = (TextView) view.findViewById(R.id.version);
			t4.setTextColor(Color.BLUE);

			ImageView iconview = (ImageView) view.findViewById(R.id.list_image);
			try {
				// If the package lookup throws, the date, version and size are not set for this
				// row, but the label and icon below still are.
				date = packagemanager.getPackageInfo(data.packageName, 0).firstInstallTime;
				String verson = packagemanager.getPackageInfo(data.packageName,
						0).versionName;
				try {
					if (verson.length() > 6) {
						verson = (String) verson.subSequence(0, 6);
					}
				} catch (Exception e) {

				}
				File file = new File(data.sourceDir);
				// Counts only the APK at sourceDir, so data and cache are not included.
				long filesize = file.length();
				// The returned value is ignored; the call only triggers the side effects of
				// getUsage.
				getUsage(data);
				DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(date);

				t1.setText(data.loadLabel(packagemanager));
				t3.setText("Install:" + formatter.format(calendar.getTime()));
				Log.i("check",""+t3.getText());
				t4.setText("Version:" + verson);
				StorageInfo si=new StorageInfo();
				size1 = si.formatSize(filesize);
				t2.setText("Size:" + size1);
				
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// Set again outside the try so that the name shows even when the package lookup
			// failed.
			t1.setText(data.loadLabel(packagemanager));

			iconview.setImageDrawable(data.loadIcon(packagemanager));

		}

		view.setBackgroundColor(Color.WHITE);
		return view;
	}
	/**
	 * Returns 0 in every case. It refreshes the static mgr and starts a new myTask on each call,
	 * so it runs once per row bind.
	 */
	public int getUsage(ApplicationInfo data){
		int usage=0;

		 mgr=(ActivityManager)activity.getSystemService(Activity.ACTIVITY_SERVICE);
			myTask task=new myTask();
			task.execute("");
		
		return usage;
		

	}
	


}

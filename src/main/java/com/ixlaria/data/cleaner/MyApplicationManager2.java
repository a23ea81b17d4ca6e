/*
 * Adapter for a list of package names, such as apps with backups. Each getView builds a Common for
 * its package and fills the backup_snippet row with the install date, trimmed version, total size
 * and data size, plus the app's name and icon. Views are reused through convertView. getUsage sets
 * the static ActivityManager and starts a myTask, but getView does not call it.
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

import java.io.FileNotFoundException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

class MyApplicationManager2 extends BaseAdapter {
	Activity activity;
	List<String> list;
	LayoutInflater inflater = null;
	PackageManager packagemanager = null;
	static ApplicationInfo data;
	static ActivityManager mgr;

	public MyApplicationManager2(Activity activity, List<String> list) {
		super();
		this.activity = activity;
		this.list = list;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		packagemanager = activity.getPackageManager();

	}

	public int getCount() {
		// A null list yields zero rows.
		return (list != null) ? list.size() : 0;
	}

	public String getItem(int position) {
		return (list != null) ? list.get(position).toString() : null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Log.i("hi", "I am here");
		// A new Common is created on every bind, including when a recycled view is rebound, so
		// each scroll repeats the package lookups.
		Common c=new Common(list.get(position),packagemanager);
		View view = convertView;
		long date;
		if (view == null) {
			// Only new rows are inflated. Rebound rows depend on every field being set again or
			// cleared below.
			view = inflater.inflate(R.layout.backup_snippet, null);
		}

			TextView t1 = (TextView) view.findViewById(R.id.title);
			t1.setTextColor(Color.BLACK);
			TextView t2 = (TextView) view.findViewById(R.id.size);
			TextView t3 = (TextView) view.findViewById(R.id.install);
			TextView t4 = (TextView) view.findViewById(R.id.version);
			t4.setTextColor(Color.BLUE);
			// The usage field exists only in backup_snippet and shows the data size from Common.
			TextView t5 =(TextView) view.findViewById(R.id.usage);

			ImageView iconview = (ImageView) view.findViewById(R.id.list_image);
			try {
				Log.i("pachage",""+list.get(position));
				// For a package that is not installed this throws, and the catch empties the date,
				// version, size and memory fields.
				date = packagemanager.getPackageInfo(list.get(position), 0).firstInstallTime;
				String verson =c.getVersion();
				try {
					// Cuts the version to its first six characters. A null version throws, the
					// exception is ignored, and the row shows "Version:null".
					if (verson.length() > 6) {
						verson = (String) verson.subSequence(0, 6);
					}
				} catch (Exception e) {

				}
				// The install time in milliseconds is shown as day/month/year in the default time
				// zone.
				DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(date);

				t3.setText("Install:" + formatter.format(calendar.getTime()));
				Log.i("check",""+t3.getText());
				t4.setText("Version:" + verson);
				
				t2.setText("Size:" + c.getTotalSize());
				try {
					// getDataSize is given the application context. A null or missing-file failure
					// is only printed, so the other fields stay filled and t5 keeps its previous
					// text.
					t5.setText("Mem. use:"+c.getDataSize(activity.getApplicationContext()));
				} catch (NullPointerException n) {
					n.printStackTrace();
				} catch (FileNotFoundException f) {
					f.printStackTrace();
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				// All four detail fields are cleared here so that a recycled row does not show the
				// values of another package.
				t2.setText("");
				t3.setText("");
				t4.setText("");
				t5.setText("");
			}
			
			// The name and icon are set after the try; a package that is no longer installed
			// shows its package name and no icon.
			t1.setText(c.ai == null ? list.get(position) : c.getAppname());
			iconview.setImageDrawable(c.ai == null ? null : c.ai.loadIcon(packagemanager));

		return view;
	}
	/**
	 * Returns 0 in every case. Each call replaces the static mgr and starts a new myTask.
	 */
	public int getUsage(ApplicationInfo data){
		int usage=0;

		 mgr=(ActivityManager)activity.getSystemService(Activity.ACTIVITY_SERVICE);
			myTask task=new myTask();
			task.execute("");
		
		return usage;
		

	}
	


}

/*
 * Adapter that shows an array of strings as large black text rows in the tv layout. Each label and
 * row is sized from the height and width fields of the hosting window's layout parameters, not
 * from measured view sizes.
 */
package com.ixlaria.data.cleaner;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

class MyApplicationManager1 extends BaseAdapter {
	Activity activity;
	String [] list;
	private LayoutInflater inflater = null;
	PackageManager packagemanager = null;


	public MyApplicationManager1(Activity activity, String [] list) {
		super();
		this.activity = activity;
		this.list = list;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		// A null array yields zero rows.
		return (list != null) ? list.length : 0;
	}

	public String getItem(int position) {
		return (list != null) ? list[position] : null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.tv, null);
		}
		String data = list[position];
		// A null entry leaves the view unchanged, so a recycled view keeps its old text.
		if (data != null) {
			
			int hight=activity.getWindow().getAttributes().height;

			TextView label = (TextView) view.findViewById(R.id.textView1);
			label.setTextColor(Color.BLACK);
			label.setText(data);
			label.setTextSize(23);
			label.setLayoutParams(new LinearLayout.LayoutParams(activity.getWindow().getAttributes().width, activity.getWindow().getAttributes().height/8));
			
			Log.i("hight",""+hight);
			view.setMinimumHeight((int) (hight*0.18));
			
		} 
		
		return view;
			
		
	}

}

/*
 * Shows the device's build details as a list of text rows. onCreate inflates the more_battery
 * layout and appends eleven TextViews to its R.id.linear container, one per android.os.Build
 * field, in the order they are added. Each row is a label joined directly to the field's value, at
 * text size 17.6.
 */
package com.ixlaria.data.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Moresys extends Activity{
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_battery);
		// The cast needs more_battery to contain a LinearLayout with this id. Every row below is
		// added to it, so rows appear top to bottom in code order.
		LinearLayout ll=(LinearLayout) findViewById(R.id.linear);
		
		TextView tv1=new TextView(this);
		tv1.setText("Board used:"+android.os.Build.BOARD);
		tv1.setTextSize(17.6f);
		ll.addView(tv1);
		TextView tv2=new TextView(this);
		tv2.setText("Boot Loader:"+android.os.Build.BOOTLOADER);
		tv2.setTextSize(17.6f);
		ll.addView(tv2);
		TextView tv3=new TextView(this);
		tv3.setText("First CPU instruction set:"+android.os.Build.CPU_ABI);
		tv3.setTextSize(17.6f);
		ll.addView(tv3);
		TextView tv4=new TextView(this);
		tv4.setText("Second CPU instruction set:"+android.os.Build.CPU_ABI2);
		tv4.setTextSize(17.6f);
		ll.addView(tv4);
		TextView tv5=new TextView(this);
		tv5.setText("Hardware:"+android.os.Build.HARDWARE);
		tv5.setTextSize(17.6f);
		ll.addView(tv5);
		TextView tv6=new TextView(this);
		tv6.setText("Host:"+android.os.Build.HOST);
		tv6.setTextSize(17.6f);
		ll.addView(tv6);
		TextView tv7=new TextView(this);
		tv7.setText("ID:"+android.os.Build.ID);
		tv7.setTextSize(17.6f);
		ll.addView(tv7);
		TextView tv8=new TextView(this);
		tv8.setText("Product:"+android.os.Build.PRODUCT);
		tv8.setTextSize(17.6f);
		ll.addView(tv8);
		TextView tv9=new TextView(this);
		tv9.setText("Hardware serial number:"+android.os.Build.SERIAL);
		tv9.setTextSize(17.6f);
		ll.addView(tv9);
		TextView tv10=new TextView(this);
		tv10.setText("TYPE:"+android.os.Build.TYPE);
		tv10.setTextSize(17.6f);
		ll.addView(tv10);
		TextView tv11=new TextView(this);
		tv11.setText("USER:"+android.os.Build.USER);
		tv11.setTextSize(17.6f);
		ll.addView(tv11);
	}
}

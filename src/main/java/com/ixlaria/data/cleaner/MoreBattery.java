/*
 * Shows three battery facts (plug state, voltage and technology), each in a new TextView of size
 * 17.6, added in that order to the layout's linear container.
 */
package com.ixlaria.data.cleaner;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MoreBattery extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// BatteryInfo is created before the content view is set, and its values are read once, so
		// the text does not update while the screen stays open.
		BatteryInfo bi=new BatteryInfo(this);
		setContentView(R.layout.more_battery);
		LinearLayout ll=(LinearLayout)findViewById(R.id.linear);
		TextView tv1=new TextView(this);
		    tv1.setText("Power Plugin:"+bi.getPlugInfo());
		    tv1.setTextSize(17.6f);
		    ll.addView(tv1);
		TextView tv2=new TextView(this);
		  tv2.setText("Battery voltage:"+bi.getVoltage());	
		  tv2.setTextSize(17.6f);	  
		ll.addView(tv2);
		TextView tv3=new TextView(this);
		  tv3.setText("Battery Technology:"+bi.getTech());	
		  tv3.setTextSize(17.6f);	  
		ll.addView(tv3);
	}
	

}

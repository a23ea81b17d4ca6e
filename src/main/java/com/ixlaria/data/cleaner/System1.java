/*
 * Builds a read-only dashboard of device figures: onCreateView inflates the sysinfo layout and
 * creates one helper object each for battery, RAM, storage, cache and network. It then copies each
 * helper's getters or public fields into the matching text view or progress bar. Every figure is
 * read once, when the view is created, so it stays as shown until the fragment builds its view
 * again. Two buttons open further activities; their touch listeners only swap the button
 * background, while the click listeners do the navigation.
 */
package com.ixlaria.data.cleaner;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public class System1 extends Fragment {
	private TextView battery1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.sysinfo, null);
		v.setBackgroundColor(Color.BLACK);
		// getActivity() is available here because onCreateView runs only while the fragment is
		// attached, and each helper is given the application context taken from it.
		final BatteryInfo bi = new BatteryInfo(getActivity()
				.getApplicationContext());
		
		RAMInfo ri = new RAMInfo(getActivity().getApplicationContext());
		// StorageInfo and SysCache take no context; StorageInfo is used both through this instance
		// and through static getters further down.
		StorageInfo si = new StorageInfo();
		SysCache sc = new SysCache();
		NetInfo ni = new NetInfo(getActivity().getApplicationContext());
		// battery
		TextView battery = (TextView) v.findViewById(R.id.battery_health_text);
		battery.setText(bi.getHealth());

		TextView battery1 = (TextView) v.findViewById(R.id.battery_level_text1);
		// The level is read three times: here with a percent sign, and again below for the battery
		// progress bar and its label, each from a fresh getLevel call.
		battery1.setText(bi.getLevel() + "%");

		TextView battery2 = (TextView) v.findViewById(R.id.battery_status_text);
		battery2.setText(bi.getStatus() + "");
		TextView battery3 = (TextView) v.findViewById(R.id.tempc_val);
		battery3.setText(bi.getTemp() + " \u00b0C");
		// ram
		TextView ram = (TextView) v.findViewById(R.id.total_text);
		ram.setText(ri.getTotalRam());
		TextView ram1 = (TextView) v.findViewById(R.id.used_text);
		ram1.setText(ri.getUsedRam());
		TextView ram2 = (TextView) v.findViewById(R.id.free_text);
		ram2.setText(ri.getAvailRam());
		// system partition
		TextView sys = (TextView) v.findViewById(R.id.total_sys_text);
		sys.setText(si.getSysSize());
		TextView sys1 = (TextView) v.findViewById(R.id.used_sys_text);
		sys1.setText(si.getSysUsed());
		TextView sys2 = (TextView) v.findViewById(R.id.free_sys_text);
		sys2.setText(si.getSySAvail());

		// internal
		TextView internal = (TextView) v.findViewById(R.id.internal_total_text);
		// Total and free sizes for internal and external storage come from static methods, while
		// the used sizes come from the si instance.
		internal.setText(StorageInfo.getTotalInternalMemorySize());
		TextView internal1 = (TextView) v.findViewById(R.id.internal_free_text);
		internal1.setText(StorageInfo.getAvailableInternalMemorySize());
		TextView internal2 = (TextView) v.findViewById(R.id.internal_used_text);
		internal2.setText(si.getUsedInternalMemorySize());

		// external
		TextView external = (TextView) v.findViewById(R.id.sd_total_text);
		external.setText(StorageInfo.getTotalExternalMemorySize());
		TextView external1 = (TextView) v.findViewById(R.id.sd_free_text);
		external1.setText(StorageInfo.getAvailableExternalMemorySize());
		TextView external2 = (TextView) v.findViewById(R.id.sd_used_text);
		external2.setText(si.getUsedExternalMemorySize());

		// cache

		TextView cache = (TextView) v.findViewById(R.id.cache_total_text);
		cache.setText(sc.getTotal());
		TextView cache1 = (TextView) v.findViewById(R.id.cache_free_text);
		cache1.setText(sc.getFree());
		TextView cache2 = (TextView) v.findViewById(R.id.cache_used_text);
		cache2.setText(sc.getUsed());

		// network

		TextView internet = (TextView) v.findViewById(R.id.nt_text);
		internet.setText(ni.getType());
		TextView internet1 = (TextView) v.findViewById(R.id.ns_text);
		internet1.setText(ni.getSubType());
		TextView internet2 = (TextView) v.findViewById(R.id.ip_text);
		internet2.setText(ni.getIPAddress());
		TextView internet3 = (TextView) v.findViewById(R.id.ns_text);
		internet3.setText(ni.getSubType());
		TextView internet4 = (TextView) v.findViewById(R.id.ei_text);
		internet4.setText(ni.getExtraType());

		// system

		TextView syst = (TextView) v.findViewById(R.id.brand_text);
		// Brand and manufacturer are upper-cased with the default locale; model and release are
		// shown as reported.
		syst.setText(Build.BRAND.toUpperCase());
		TextView syst1 = (TextView) v.findViewById(R.id.manu_text);
		syst1.setText(Build.MANUFACTURER.toUpperCase());
		TextView syst2 = (TextView) v.findViewById(R.id.model_text);
		syst2.setText(Build.MODEL);
		TextView syst3 = (TextView) v.findViewById(R.id.version_text);
		syst3.setText(Build.VERSION.RELEASE);
		// progress bars

		ProgressBar pb = (ProgressBar) v.findViewById(R.id.internal_p);
		// The intUsedPer, extUsedPer, usage and sysused fields go straight into the bars as ints,
		// and each is also printed with a percent sign in the labels further down.
		pb.setProgress(si.intUsedPer);
		ProgressBar pb1 = (ProgressBar) v.findViewById(R.id.battery_prog);
		pb1.setProgress(bi.getLevel());
		ProgressBar pb2 = (ProgressBar) v.findViewById(R.id.SD_p);
		Log.i("external", (si.extUsedPer) + "");
		pb2.setProgress(si.extUsedPer);
		ProgressBar pb3 = (ProgressBar) v.findViewById(R.id.cache_ip);
		pb3.setProgress(sc.usage);
		ProgressBar pb4 = (ProgressBar) v.findViewById(R.id.sysP);
		pb4.setProgress(si.sysused);
		ProgressBar pb5 = (ProgressBar) v.findViewById(R.id.pb1);
		// The cast drops any fraction toward zero for the bar, while the pb1text label prints
		// usePer as it is, so the two can differ when usePer has a fractional part.
		pb5.setProgress((int) ri.usePer);
		TextView val = (TextView) v.findViewById(R.id.battery_prog_val);
		val.setText(bi.getLevel() + "%");
		TextView val1 = (TextView) v.findViewById(R.id.pb1text);
		val1.setText(ri.usePer + "%");
		TextView val2 = (TextView) v.findViewById(R.id.SD_pvalue);
		val2.setText(si.extUsedPer + "%");
		TextView val3 = (TextView) v.findViewById(R.id.cache_pValue);
		val3.setText(sc.usage + "%");
		TextView val4 = (TextView) v.findViewById(R.id.sysP_value);
		val4.setText(si.sysused + "%");
		TextView val5 = (TextView) v.findViewById(R.id.internal_p_val);
		val5.setText(si.intUsedPer + "%");
		final Button batteryb = (Button) v
				.findViewById(R.id.battery_button);
		// Opens MoreBattery through an explicit intent; startActivity on the fragment launches it
		// from the hosting activity.
		batteryb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i= new Intent(getActivity().getApplicationContext(),MoreBattery.class);
				startActivity(i);
			}
		});
		// Returning false leaves the event unconsumed, so the click listener above still receives
		// the tap. ACTION_DOWN shows the pressed drawable, and every other action restores the
		// normal one, including ACTION_MOVE while the finger stays down.
		batteryb.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					batteryb.setBackgroundResource(R.drawable.darkgreybotton_click);
					break;

				default:
					batteryb.setBackgroundResource(R.drawable.darkgreybotton_normal);
					break;

				}
				return false;
			}
		});
		final Button infob =(Button) v.
				findViewById(R.id.info_button);
		infob.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same pattern as the battery button: an explicit intent to Moresys, with the
				// touch listener below handling only the background.
				Intent i= new Intent(getActivity().getApplicationContext(),Moresys.class);
				startActivity(i);
			}
		});
		infob.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					infob.setBackgroundResource(R.drawable.darkgreybotton_click);
					break;

				default:
					infob.setBackgroundResource(R.drawable.darkgreybotton_normal);
					break;

				}
				return false;
			}
		});
		// The view is inflated without a parent, and the framework adds the returned view to
		// container.
		return v;
	}
}

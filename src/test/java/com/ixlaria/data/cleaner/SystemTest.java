/*
 * Checks the System tab and its battery and info screens against what Phone sets: the battery
 * broadcast, memory, partition sizes, the Wi-Fi network and Build fields.
 */
package com.ixlaria.data.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import phonestub.Phone;

public class SystemTest extends AppTest {

	/** MemTotal of /proc/meminfo in the app's units: kB stepped by 1024. */
	static String memTotal() throws Exception {
		// Assumes MemTotal is the first line and strips every non-digit.
		long size = Long.parseLong(Files.readAllLines(Paths.get("/proc/meminfo")).get(0).replaceAll("\\D", ""));
		int unit = 0;
		// Integer division from kB. For example, 16,000,000 kB gives 15625 MB and then " 15 GB".
		for (; size > 1024; unit++)
			size /= 1024;
		return " " + size + new String[] { " KB", " MB", " GB" }[unit];
	}

	@Test
	public void systemTabShowsThePhonesValues() throws Exception {
		// Unplugged gives DISCHARGING, and 312 tenths of a degree is shown as 31 °C.
		Phone.battery(45, 0, 3900, 312);
		supperFragment system = appManager(R.id.system);
		String screen = texts(system);
		for (String value : new String[] { "Good\n45%\nDISCHARGING\n31 °C\n45%\n", memTotal() + "\n",
				// system, internal, SD card and cache: total, used, free and percent used
				"1.91 GB\n1.53 GB\n390.63 MB\n80%\n", "7.63 GB\n4.58 GB\n3.05 GB\n60%\n",
				"15.26 GB\n3.81 GB\n11.44 GB\n25%\n", "390.63 MB\n39.06 MB\n351.56 MB\n10%\n",
				"WIFI\n", "\"HomeWifi\"\n", Build.MODEL + "\n" + Build.VERSION.RELEASE + "\n" })
			assertTrue(value + " in " + screen, screen.contains(value));
		// The progress bars take the same truncated integer percents as the text.
		assertEquals(80, ((ProgressBar) system.findViewById(R.id.sysP)).getProgress());
		assertEquals(25, ((ProgressBar) system.findViewById(R.id.SD_p)).getProgress());
		assertEquals(45, ((ProgressBar) system.findViewById(R.id.battery_prog)).getProgress());
	}

	@Test
	public void overheatingBatteryIsShownAsOverheat() {
		Context app = RuntimeEnvironment.getApplication();
		// A null receiver returns the current sticky intent, and resending it replaces that intent
		// with only the health changed.
		Intent battery = app.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		app.sendStickyBroadcast(battery.putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT));
		String screen = texts(appManager(R.id.system));
		assertTrue(screen, screen.contains("Overheat\n"));
	}

	@Test
	public void moreBatteryAndMoreInfo() {
		supperFragment system = appManager(R.id.system);
		String screen = texts(tapAndOpen(system, system.findViewById(R.id.battery_button)));
		// With Phone.setUp's AC charger and 4180 mV, the screen shows "Using another power source"
		// and whole volts.
		assertTrue(screen, screen.contains("Power Plugin:Using another power source\nBattery voltage:4\nBattery Technology:Li-ion\n"));

		Phone.battery(45, 0, 3900, 312);
		// Each opening reads the latest sticky broadcast, so the unplugged battery set just before
		// shows.
		assertTrue(texts(tapAndOpen(system, system.findViewById(R.id.battery_button))).contains("Power Plugin:Using battery"));

		screen = texts(tapAndOpen(system, system.findViewById(R.id.info_button)));
		assertTrue(screen, screen.contains("Board used:" + Build.BOARD + "\n"));
		assertTrue(screen, screen.contains("USER:" + Build.USER + "\n"));
	}
}

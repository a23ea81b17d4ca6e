// Stand-in for what a phone holds and Robolectric lacks: its stores (call log, SMS, browser), the
// sticky battery broadcast, memory figures that agree with this machine's /proc/meminfo, partition
// sizes, a few installed apps with real APK files and data folders, and running processes. The
// start and the tests put it in place with setUp(); tests set their own values with the rest.
package phonestub;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.provider.Browser;
import android.provider.CallLog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Phone {
	public static final String BROWSER = "com.example.browser";
	public static final String NOTES = "com.example.notes";
	public static final String MAIL = "com.example.mail";

	public static void setUp() throws IOException {
		for (String authority : new String[] { CallLog.AUTHORITY, "sms", "browser" })
			Robolectric.setupContentProvider(PhoneStore.class, authority);
		for (int type : new int[] { 3, 3, 3, 1, 1, 2, 2, 2, 2 })
			insert(CallLog.Calls.CONTENT_URI, "number", "555-010" + type, "type", type);
		for (String box : new String[] { "inbox", "inbox", "inbox", "sent", "sent" })
			insert(Uri.parse("content://sms/" + box), "address", "555-0100", "body", "Hello");
		for (int bookmark : new int[] { 1, 1, 0, 0, 0 })
			insert(Browser.BOOKMARKS_URI, "url", "http://example.com/", "bookmark", bookmark);
		for (String search : new String[] { "weather", "news" })
			insert(Browser.SEARCHES_URI, "search", search);

		// The default broadcast always reports GOOD health and a scale of 100, while a phone
		// reports its own values.
		battery(76, BatteryManager.BATTERY_PLUGGED_AC, 4180, 312);
		memory();
		network();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		storage(Environment.getDataDirectory(), 2000000, 800000);
		storage(Environment.getExternalStorageDirectory(), 4000000, 3000000);
		storage(Environment.getRootDirectory(), 500000, 100000);
		storage(Environment.getDownloadCacheDirectory(), 100000, 90000);

		installApp(BROWSER, "Web Browser", "2.1.0", true, true);
		installApp(NOTES, "Notes", "1.0.3", false, false);
		installApp(MAIL, "Mail", "5.4.12-beta", true, false);
		running(BROWSER, MAIL);
	}

	/** Adds a row to one of the phone's stores, from column and value pairs. */
	public static Uri insert(Uri uri, Object... pairs) {
		ContentValues values = new ContentValues();
		for (int i = 0; i < pairs.length; i += 2)
			values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
		return app().getContentResolver().insert(uri, values);
	}

	/** Sends the sticky battery broadcast; temperature in tenths of a degree, voltage in mV. */
	public static void battery(int level, int plugged, int voltage, int temperature) {
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
		battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
		battery.putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD);
		battery.putExtra(BatteryManager.EXTRA_STATUS, plugged == 0 ? BatteryManager.BATTERY_STATUS_DISCHARGING
				: BatteryManager.BATTERY_STATUS_CHARGING);
		battery.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
		battery.putExtra(BatteryManager.EXTRA_VOLTAGE, voltage);
		battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature);
		battery.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
		battery.putExtra(BatteryManager.EXTRA_PRESENT, true);
		app().sendStickyBroadcast(battery);
	}

	/** Total and available memory as this machine's /proc/meminfo gives them. */
	public static void memory() throws IOException {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
			// Lines not in "name: number kB" form give 0. Without a MemAvailable line, availMem
			// stays 0.
			long bytes = line.matches("\\w+:\\s+\\d+ kB") ? Long.parseLong(line.replaceAll("\\D", "")) * 1024 : 0;
			if (line.startsWith("MemTotal:"))
				info.totalMem = bytes;
			else if (line.startsWith("MemAvailable:"))
				info.availMem = bytes;
		}
		shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
	}

	/** A partition of 4096-byte blocks. */
	public static void storage(File path, int blocks, int availableBlocks) {
		// Free blocks are set equal to available ones, which a real partition need not report.
		ShadowStatFs.registerStats(path, blocks, availableBlocks, availableBlocks);
	}

	/** Installs an app with a real APK file and a data folder whose caches hold a file each. */
	public static PackageInfo installApp(String packageName, String label, String version,
			boolean internet, boolean launchable) throws IOException {
		File folder = new File(app().getDir("phone", 0), packageName);
		File apk = new File(folder, "base.apk");
		File data = new File(folder, "data");
		new File(data, "cache").mkdirs();
		byte[] code = new byte[20000 + packageName.length() * 1000];
		new Random(packageName.hashCode()).nextBytes(code);
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("classes.dex"));
			zip.write(code);
		}
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionName = version;
		info.firstInstallTime = 1700000000000L + packageName.length() * 86400000L;
		info.requestedPermissions = internet ? new String[] { Manifest.permission.INTERNET } : null;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.sourceDir = apk.getPath();
		info.applicationInfo.publicSourceDir = apk.getPath();
		info.applicationInfo.dataDir = data.getPath();
		shadowOf(app().getPackageManager()).installPackage(info);
		if (launchable) {
			ComponentName main = new ComponentName(packageName, packageName + ".Main");
			shadowOf(app().getPackageManager()).addActivityIfNotPresent(main);
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			try {
				shadowOf(app().getPackageManager()).addIntentFilterForActivity(main, filter);
			} catch (Exception e) {
				throw new IOException(e);
			}
		}
		Context context;
		try {
			context = app().createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
		} catch (Exception e) {
			throw new IOException(e);
		}
		Files.write(new File(context.getCacheDir(), "cache.tmp").toPath(), code);
		Files.write(new File(context.getExternalCacheDir(), "cache.tmp").toPath(), code);
		return info;
	}

	/**
	 * Running processes, by process name; pids count up from 1000, and each process uses 8 MB more
	 * than the one before it, from 24 MB.
	 */
	public static void running(String... processNames) {
		List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
		for (String name : processNames)
			processes.add(new ActivityManager.RunningAppProcessInfo(name, 1000 + processes.size(),
					new String[] { name.split(":")[0] }));
		shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
	}

	/** The proportional set size in kB of a process that running() set up. */
	static int pss(int pid) {
		// For example, pid 1001 gives 32768 kB, and pid 1000 gives 24576 kB.
		return (pid - 1000) * 8192 + 24576;
	}

	/** A connected Wi-Fi network. */
	public static void network() {
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// The network is always a connected Wi-Fi named "HomeWifi", while a phone reports its own.
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf(wifi).setExtraInfo("\"HomeWifi\"");
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(wifi);
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}
}

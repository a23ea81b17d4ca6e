/*
 * Drives the App manager from the home screen: the Apps tab rows, their survival across a turn and
 * tab changes, the per-app action list, the long-press uninstall confirmation, and the Backup tab.
 * appRow finds an app's row by its first text line and opens the screen it starts, and choose
 * clicks an action row and returns the intent it started. Backups land in external storage, and
 * the static ApplicationList.Backup (emptied before each test) decides which rows the Backup tab
 * shows.
 */
package com.ixlaria.data.cleaner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import phonestub.Phone;

public class AppsTest extends AppTest {

	/** Taps the app's row in the Apps tab, or long-presses it, and opens the screen it starts. */
	static Activity appRow(String label, boolean longPress) {
		supperFragment manager = appManager(0);
		ListView list = list(manager);
		for (int i = 0; i < list.getChildCount(); i++)
			if (texts(list.getChildAt(i)).startsWith(label + "\n")) {
				if (longPress)
					list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(i), i, i);
				else
					list.performItemClick(list.getChildAt(i), i, i);
				// A fragment starts activities through its host, so the intent is read from the
				// manager activity.
				return open(shadowOf(manager).getNextStartedActivity());
			}
		throw new AssertionError(label + " not in " + texts(list));
	}

	/**
	 * Positions used here are 0 uninstall, 1 run, 2 details and 3 backup. The result is null when
	 * the chosen action starts nothing.
	 */
	static Intent choose(Activity actions, int position) {
		ListView list = list(actions);
		list.performItemClick(list.getChildAt(position), position, position);
		idle();
		return shadowOf(actions).getNextStartedActivity();
	}

	/** The App manager opened from the home screen, with its controller for turns and pauses. */
	static ActivityController<supperFragment> appManagerController() {
		Launcher launcher = launcher();
		launcher.findViewById(R.id.mngr).performClick();
		return Robolectric.buildActivity(supperFragment.class, shadowOf(launcher).getNextStartedActivity()).setup();
	}

	static File backup(String packageName) {
		return new File(Environment.getExternalStorageDirectory(), packageName + ".apk");
	}

	@Test
	public void appsTabListsInstalledApps() {
		String rows = texts(list(appManager(0)));
		long apk = new File(RuntimeEnvironment.getApplication().getDir("phone", 0), "com.example.browser/base.apk").length();
		assertTrue(rows, rows.contains("Web Browser\nInstall:"));
		// Mail is installed with version 5.4.12-beta, so the later check expects the row to show
		// just 5.4.12. The size shown is formatSize of the APK written by Phone.installApp.
		assertTrue(rows, rows.contains("Version:2.1.0\nSize:" + new StorageInfo().formatSize(apk)));
		assertTrue(rows, rows.contains("Notes\n"));
		assertTrue(rows, rows.contains("Version:5.4.12\n"));
	}

	@Test
	public void appsTabListsAppsAfterATurn() {
		ActivityController<supperFragment> manager = appManagerController();
		// recreate stands for a turn: LFragment comes back through its no-argument constructor and
		// must still list apps.
		manager.recreate();
		idle();
		assertTrue(texts(list(manager.get())).contains("Web Browser\n"));

		manager.get().findViewById(R.id.system).performClick();
		idle();
		// Exactly one child and no list means the System tab replaced the Apps fragment rather
		// than sitting beside it.
		assertEquals(1, ((ViewGroup) manager.get().findViewById(R.id.details_container)).getChildCount());
		assertNull(manager.get().findViewById(android.R.id.list));
	}

	@Test
	public void otherTabStaysWhenTheUserComesBack() {
		ActivityController<supperFragment> manager = appManagerController();
		manager.get().findViewById(R.id.system).performClick();
		idle();
		// Pausing and resuming on another tab, even after a turn, must not finish the manager.
		manager.pause().resume();
		assertFalse(manager.get().isFinishing());
		manager.recreate().pause().resume();
		assertFalse(manager.get().isFinishing());

		manager.get().findViewById(R.id.app).performClick();
		manager.pause().resume();
		// Once back on the Apps tab, a pause and resume is expected to finish the activity.
		assertTrue("the Apps tab is built again", manager.get().isFinishing());
	}

	@Test
	public void appsTabListsAppsWhenTappedAgain() {
		supperFragment manager = appManager(0);
		manager.findViewById(R.id.app).performClick();
		idle();
		// Tapping the tab that is already shown must still produce a list.
		assertTrue(texts(list(manager)).contains("Web Browser\n"));
	}

	@Test
	public void backupToSdCardCopiesTheApkOnce() throws Exception {
		Activity actions = appRow("Web Browser", false);
		assertTrue(texts(actions).contains("Backup to SD card"));
		choose(actions, 3);
		// The toast texts must match the app's strings exactly.
		assertEquals("Backup Successfull", ShadowToast.getTextOfLatestToast());
		File source = new File(actions.getPackageManager().getApplicationInfo(Phone.BROWSER, 0).sourceDir);
		// The backup must be a byte-for-byte copy of the APK at sourceDir.
		assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(backup(Phone.BROWSER).toPath()));

		choose(actions, 3);
		assertEquals("Backup fail:Already have a backup", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backupOfAnApkThatCantBeReadFails() throws Exception {
		Activity actions = appRow("Mail", false);
		// With the source APK deleted, the copy fails and the toast gives no reason.
		new File(actions.getPackageManager().getApplicationInfo(Phone.MAIL, 0).sourceDir).delete();
		choose(actions, 3);
		assertEquals("Backup fail", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void actionsUninstallRunAndDetail() {
		Intent uninstall = choose(appRow("Web Browser", false), 0);
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals(Uri.parse("package:" + Phone.BROWSER), uninstall.getData());

		Intent run = choose(appRow("Web Browser", false), 1);
		assertEquals(Phone.BROWSER, run.getComponent().getPackageName());

		// Notes was installed without a launcher activity, so Run starts nothing.
		assertNull(choose(appRow("Notes", false), 1));

		Intent detail = choose(appRow("Notes", false), 2);
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, detail.getAction());
		assertEquals(Uri.parse("package:" + Phone.NOTES), detail.getData());
	}

	@Test
	public void longPressAsksBeforeUninstalling() {
		Activity confirm = appRow("Mail", true);
		assertTrue(confirm instanceof Uninstall);
		// Cancel finishes without starting anything, while OK starts the delete intent and then
		// finishes.
		confirm.findViewById(R.id.cancel).performClick();
		assertTrue(confirm.isFinishing());
		assertNull(shadowOf(confirm).getNextStartedActivity());

		confirm = appRow("Mail", true);
		confirm.findViewById(R.id.ok).performClick();
		Intent uninstall = shadowOf(confirm).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals(Uri.parse("package:" + Phone.MAIL), uninstall.getData());
		assertTrue(confirm.isFinishing());
	}

	@Test
	public void backupTabHandsTheBackupToTheInstaller() {
		// The backup adds Mail to ApplicationList.Backup, which is empty at the start of each
		// test, so the Backup tab shows exactly one row.
		choose(appRow("Mail", false), 3);
		supperFragment manager = appManager(R.id.backup);
		ListView list = list(manager);
		assertEquals(1, list.getChildCount());
		assertTrue(texts(list), texts(list).startsWith("Mail\n"));

		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent install = shadowOf(manager).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(backup(Phone.MAIL), new File(install.getData().getPath()));
		assertTrue(backup(Phone.MAIL).exists());
	}

	@Test
	public void backupTabRowsOfAnUnlistableAndAnUninstalledApp() throws Exception {
		// Browser is backed up first, so its row is 0 and Mail's is 1.
		choose(appRow("Web Browser", false), 3);
		choose(appRow("Mail", false), 3);
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// Another app's data folder can't be listed on a phone; a file stands for it here.
		File data = new File(pm.getApplicationInfo(Phone.BROWSER, 0).dataDir);
		Common.deleteDir(data);
		data.createNewFile();
		// With the package gone, row 1 shows only the package name and four empty lines, yet a tap
		// still hands over the backup file.
		shadowOf(pm).removePackage(Phone.MAIL);

		supperFragment manager = appManager(R.id.backup);
		ListView list = list(manager);
		// An unlistable data folder shows as zero memory used rather than failing.
		assertTrue(texts(list), texts(list.getChildAt(0)).endsWith("\nMem. use:0.0 B\n"));
		assertEquals(Phone.MAIL + "\n\n\n\n\n", texts(list.getChildAt(1)));
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals(backup(Phone.MAIL), new File(shadowOf(manager).getNextStartedActivity().getData().getPath()));
	}
}

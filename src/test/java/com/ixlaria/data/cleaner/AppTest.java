/*
 * Base for the Robolectric UI tests. Before each test it rebuilds the phone's state with
 * Phone.setUp and empties the static backup list. Its helpers then start the real Launcher, follow
 * each started intent into a newly built activity, and read screens back as text. Tests thus walk
 * the app as a user does, and they assert on the visible strings in layout order.
 */
package com.ixlaria.data.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import phonestub.Phone;

/** Runs each test on the phone stand-in, from the app's start as a user goes through it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void phone() throws Exception {
		Phone.setUp();
		// The list is static, so it is emptied here so that each test starts with no backups.
		ApplicationList.Backup.clear();
	}

	static Launcher launcher() {
		// setup() drives the activity through create, start, resume and visible, so its views
		// exist.
		return Robolectric.buildActivity(Launcher.class).setup().get();
	}

	/** Taps the view, then opens the activity that the tap started. */
	static Activity tapAndOpen(Activity from, View view) {
		view.performClick();
		// Runs posted work before the started intent is read. getNextStartedActivity removes the
		// intent from the queue, so each intent is opened only once. If the tap started nothing,
		// open fails with a NullPointerException.
		idle();
		return open(shadowOf(from).getNextStartedActivity());
	}

	static Activity open(Intent intent) {
		try {
			// Needs an explicit intent. The intent is passed to the builder, so getIntent() in the
			// new activity returns it.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Opens the App manager, on its Apps tab (0) or on the tab of that button. */
	static supperFragment appManager(int tab) {
		Launcher launcher = launcher();
		supperFragment manager = (supperFragment) tapAndOpen(launcher, launcher.findViewById(R.id.mngr));
		// Tab 0 means stay on the default Apps tab. Any other value is a view id that is clicked
		// in the manager.
		if (tab != 0)
			manager.findViewById(tab).performClick();
		idle();
		return manager;
	}

	static ListView list(Activity activity) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		// Without populateItems, the ListView has no child views to read or click.
		shadowOf(list).populateItems();
		return list;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Every text on the screen, one a line. */
	static String texts(View view) {
		StringBuilder out = new StringBuilder();
		if (view instanceof TextView)
			out.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				out.append(texts(((ViewGroup) view).getChildAt(i)));
		return out.toString();
	}

	static String texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}
}

/*
 * Checks the Eraser tab: each button's label carries the row count of its store, and a tap empties
 * that store and shows the new count. The counts come from Phone.setUp: 3 missed, 2 incoming and 4
 * outgoing calls, 5 browser rows of which 2 are bookmarks, 2 searches, and 3 inbox and 2 sent
 * messages.
 */
package com.ixlaria.data.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;
import android.provider.Browser;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EraserTest extends AppTest {

	static int count(Uri uri) {
		// try-with-resources closes the cursor even when an assertion in a caller fails later.
		try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
			return rows.getCount();
		}
	}

	static String tap(supperFragment eraser, int button) {
		Button b = (Button) eraser.findViewById(button);
		b.performClick();
		// The label is read after idle so that the recount made by the tap is shown.
		idle();
		return b.getText().toString();
	}

	@Test
	public void eraserCountsEachStoreAndClearsIt() {
		supperFragment eraser = appManager(R.id.eraser);
		String screen = texts(eraser);
		// The inbox and sent labels show no count until they are tapped.
		for (String label : new String[] { "Clear missed call log (3)", "Clear Incoming call log (2)",
				"Clear outgoing call log (4)", "Clear Browser history (5)", "Clear Browser search (2)",
				"Clear All SMS (5)", "Clear inbox\n", "Clear SMS sent\n" })
			assertTrue(screen, screen.contains(label));

		assertEquals("Clear missed call log (0)", tap(eraser, R.id.button_miss_call));
		// Clearing one call type must leave the other types' counts alone.
		assertTrue(texts(eraser).contains("Clear Incoming call log (2)"));
		assertEquals("Clear Incoming call log (0)", tap(eraser, R.id.button2_ic_call));
		assertEquals("Clear outgoing call log (0)", tap(eraser, R.id.button3_og_call));

		assertEquals("Clear Browser history (0)", tap(eraser, R.id.button4_browser_history));
		// Only non-bookmark rows go, so the two bookmarked rows stay.
		assertEquals("the two bookmarks stay", 2, count(Browser.BOOKMARKS_URI));
		assertEquals("Clear Browser search (0)", tap(eraser, R.id.button5_browser_search));

		assertEquals("Clear inbox (0)", tap(eraser, R.id.button7_Clear_inbox));
		// Clearing the inbox must leave the sent messages.
		assertEquals(2, count(Uri.parse("content://sms/sent")));
		assertEquals("Clear SMS sent (0)", tap(eraser, R.id.button8_sent));
	}

	@Test
	public void clearAllSmsEmptiesEveryBox() {
		assertEquals("Clear All SMS (0)", tap(appManager(R.id.eraser), R.id.button6_all_sms));
		assertEquals(0, count(Uri.parse("content://sms")));
	}
}

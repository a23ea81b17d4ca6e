/*
 * Checks the home screen's used-storage and used-RAM figures, its buttons and drawing view, and
 * that Back closes it. It also checks how formatSize steps units.
 */
package com.ixlaria.data.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import phonestub.Phone;

public class HomeTest extends AppTest {

	@Test
	public void homeScreenShowsRamAndStorageAndBackCloses() {
		// With 750 of 1000 blocks available, 250 are used, which gives 25.0%.
		Phone.storage(Environment.getExternalStorageDirectory(), 1000, 750);
		Launcher launcher = launcher();
		String screen = texts(launcher);
		assertTrue(screen, screen.contains("Used storage:25.0%"));
		Matcher ram = Pattern.compile("Used RAM:([0-9.]+)%").matcher(screen);
		assertTrue(screen, ram.find());
		// RAM comes from this machine's /proc/meminfo through Phone.memory, so only the range is
		// checked.
		double used = Double.parseDouble(ram.group(1));
		assertTrue(screen, used > 0 && used < 100);
		for (String button : new String[] { "App manager", "Privacy", "Junk file", "Memory boost" })
			assertTrue(screen, screen.contains(button));
		assertTrue(((android.view.ViewGroup) launcher.findViewById(R.id.launch)).getChildAt(3) instanceof DrawView);

		launcher.onBackPressed();
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void partitionWithoutBlocksReadsZero() {
		// With no blocks, the zero guard in StorageInfo.percent gives 0 and not a division error.
		Phone.storage(Environment.getExternalStorageDirectory(), 0, 0);
		assertTrue(texts(launcher()).contains("Used storage:0.0%"));
		assertEquals(0, StorageInfo.extUsedPer);
	}

	@Test
	public void sizesStepBy1024() {
		StorageInfo si = new StorageInfo();
		// 1000 is not above 1024 and stays in bytes. 2L << 30 is 2 GB, and 3L << 40 stays in GB as
		// 3072.
		assertEquals("1000.0 B", si.formatSize(1000));
		assertEquals("1.5 KB", si.formatSize(1536));
		assertEquals("2.0 GB", si.formatSize(2L << 30));
		assertEquals("3072.0 GB", si.formatSize(3L << 40));
	}
}

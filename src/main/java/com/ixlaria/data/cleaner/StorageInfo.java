/*
 * Builds a new StatFs for the partition on every call, multiplies block counts by block size in
 * long, and formats the bytes with formatSize. The used getters also store the percent: internal
 * and external go into static fields, while the system partition goes into the instance field
 * sysused. Callers must therefore read intUsedPer, extUsedPer or sysused only after the matching
 * used getter has run; until then each is 0.
 */
package com.ixlaria.data.cleaner;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Space figures for the data, external storage and system partitions, read through StatFs. The
 * used getters also keep the percent of blocks in use; a partition that reports no blocks gives 0.
 */
public class StorageInfo {
	static int intUsedPer;
	static int extUsedPer;
	/**
	 * An instance field, unlike the two above, so it is set only on the StorageInfo on which
	 * getSysUsed was called.
	 */
	int sysused;

	/**
	 * Divides by 1024 while the size is above 1024, and never beyond GB. It then rounds to two
	 * decimals. For example, 1536 gives 1.5 KB, and 1600 gives 1.5625, rounded to 1.56 KB. Exactly
	 * 1024 stays "1024.0 B" because the test is strict, and 3 TB stays "3072.0 GB".
	 */
	public static String formatSize(long bytes) {
		String[] units = { " B", " KB", " MB", " GB" };
		int i = 0;
		float size = bytes;
		while (size > 1024 && i < 3) {
			size = size / 1024;
			i++;
		}
		return Math.round(size * 100) / 100f + units[i];
	}

	public static String getTotalInternalMemorySize() {
		return total(Environment.getDataDirectory());
	}

	public static String getAvailableInternalMemorySize() {
		return available(Environment.getDataDirectory());
	}

	public static String getUsedInternalMemorySize() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		intUsedPer = percent(stat);
		return used(stat);
	}

	public static String getTotalExternalMemorySize() {
		return total(Environment.getExternalStorageDirectory());
	}

	public static String getAvailableExternalMemorySize() {
		return available(Environment.getExternalStorageDirectory());
	}

	public static String getUsedExternalMemorySize() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		extUsedPer = percent(stat);
		return used(stat);
	}

	public String getSysSize() {
		return total(Environment.getRootDirectory());
	}

	public String getSysUsed() {
		StatFs stat = new StatFs(Environment.getRootDirectory().getPath());
		sysused = percent(stat);
		return used(stat);
	}

	public String getSySAvail() {
		return available(Environment.getRootDirectory());
	}

	private static String total(File path) {
		StatFs stat = new StatFs(path.getPath());
		// The cast comes before the multiplication so int times int cannot overflow. For example,
		// 2,000,000 blocks of 4096 bytes is 8,192,000,000 bytes, which is past the int range.
		return formatSize((long) stat.getBlockCount() * stat.getBlockSize());
	}

	private static String available(File path) {
		StatFs stat = new StatFs(path.getPath());
		return formatSize((long) stat.getAvailableBlocks() * stat.getBlockSize());
	}

	private static String used(StatFs stat) {
		// Counts used space as total minus available blocks, so blocks that are free but not
		// available to apps count as used.
		return formatSize(
				(long) (stat.getBlockCount() - stat.getAvailableBlocks()) * stat.getBlockSize());
	}

	// Percent of blocks in use, e.g. 250 of 1000 blocks used gives 25.
	private static int percent(StatFs stat) {
		// Guards the division below for a partition that reports no blocks.
		if (stat.getBlockCount() == 0)
			return 0;
		// 100L keeps the arithmetic in long, and integer division truncates. For example, 999 of
		// 1000 blocks used gives 99, not 100.
		return (int) ((stat.getBlockCount() - stat.getAvailableBlocks()) * 100L / stat.getBlockCount());
	}
}

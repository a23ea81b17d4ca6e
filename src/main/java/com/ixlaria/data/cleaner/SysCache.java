/*
 * Reports size and usage of the filesystem holding the download cache directory. The StatFs
 * figures are read once in the constructor. Each getter turns block counts into bytes, using long
 * arithmetic, and formats them with StorageInfo.
 */
package com.ixlaria.data.cleaner;

import android.os.Environment;
import android.os.StatFs;

public class SysCache {
	int usage=0;
	private StatFs statFs ;
	private int blockSize;
	StorageInfo si;
	
	public SysCache(){
		
		statFs =new StatFs(Environment.getDownloadCacheDirectory().getAbsolutePath());
		blockSize=statFs.getBlockSize();
		si=new StorageInfo();
		// Used blocks as a whole percent. For example, 1000 blocks with 250 available gives
		// (int)75.0 = 75.
		usage=(int)((statFs.getBlockCount()-statFs.getAvailableBlocks())* 100.0/statFs.getBlockCount());
		
	}
	
	public String getTotal(){
		return si.formatSize((long) statFs.getBlockCount() *blockSize);
	}
	
	public String getUsed(){
		return si.formatSize((long) (statFs.getBlockCount()-statFs.getAvailableBlocks()) * blockSize );
	}
	
	public String getFree(){
		return si.formatSize((long) statFs.getAvailableBlocks()*blockSize);
	}
	
	

}

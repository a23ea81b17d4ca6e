package com.ixlaria.data.cleaner;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Memory figures from ActivityManager.MemoryInfo, taken once in the constructor, plus the first
 * line of /proc/meminfo.
 */
@SuppressLint("NewApi")
public class RAMInfo {
	int unitIndex ;
	ActivityManager actManager =null;
	ActivityManager.MemoryInfo memInfo =null;
	long TotalMemory =0;
	long usePer=0;
	public RAMInfo(Context ctx) {
		super();
		actManager=(ActivityManager)ctx.getSystemService(Context.ACTIVITY_SERVICE);
		memInfo=new ActivityManager.MemoryInfo();
		actManager.getMemoryInfo(memInfo);
	}
	
	public String getTotalRam(){
		String unit=null;
		try (RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r")) {
	        	String load = reader.readLine();
	        	// The line is "MemTotal:" then the size in kB; its digits are the whole number.
	        	Log.i("size",""+load.replaceAll("\\D", ""));
	        	  TotalMemory=new Long(load.replaceAll("\\D", ""));               
		} catch (IOException ex) {
			ex.printStackTrace();
			
		}
		
		// TotalMemory is scaled down to the unit, and getUsedRam relies on that
		unitIndex=0;
       // Example: 2048000 kB becomes 2000, then 1 with unitIndex=2, giving " 1 GB"; integer
       // division drops the fraction.
       while(TotalMemory>1024){
    	   TotalMemory=TotalMemory/1024;
    	   unitIndex++;   
       }
		switch(unitIndex){
		case 0 : unit =" KB";break;
		case 1 : unit =" MB";break;
		case 2 : unit =" GB";break;
		}
		// If unitIndex ends above 2, no unit is set and null is returned.
		return unit == null ? null : " " +TotalMemory+ unit ;
	}
	
	/**
	 * availMem is in bytes and is scaled to the unit unitIndex before subtracting, e.g. 1073741824
	 * bytes free becomes 1024 MB; with a 1900 MB total, used is 876 and usePer is 46.
	 */
	public String getUsedRam(){
		String unit=null;
		
		long used=memInfo.availMem;
		switch(unitIndex){
		case 0 : used = used/1024; unit =" KB"; break;
		case 1 : used = used/(1024*1024); unit =" MB"; break;
		case 2 : used = (used / (1024*1024*1024)); unit =" GB"; break;
		}
		used=TotalMemory-used;
		usePer=(long) (used*100.00/TotalMemory);
		Log.i("Used Ram",""+TotalMemory+"%");
		return used+unit;
	}
	
	public String getAvailRam(){
		String unit=null;
		long temp=memInfo.availMem;
		int i=0;
		// availMem starts in bytes, so index 0 means Bytes here, unlike getTotalRam where 0 means
		// KB. Example: 1610612736 becomes 1 with i=3, giving " 1 GB".
		while(temp>1024)
		{
			temp=temp/1024;
			i++;
		}
		switch(i)
		{
		case 0:
			unit = " Bytes";
			break;
		case 1:
			unit =" KB";
			break;
		case 2:
			unit =" MB";
			break;
		case 3:
			unit=" GB";
			break;
		}
		return unit == null ? null : " "+temp+unit;
	}

}

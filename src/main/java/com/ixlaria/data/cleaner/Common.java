/*
 * Wraps one package name with the PackageManager to report that app's label, icon, permissions,
 * version and storage sizes, to clear its cache folders and to open its system settings page. The
 * constructor loads ApplicationInfo once into ai, and later methods read it. Size methods divide a
 * byte count by 1024 up to three times and pick a unit from how many divisions ran. Cache methods
 * reach another app's folders through createPackageContext.
 */
package com.ixlaria.data.cleaner;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;

public class Common 
{
	String packageName;
	PackageManager pm;
	/**
	 * Stays null when the lookup in the constructor fails, because that failure is only printed;
	 * getAppname, getAppIcon, getPermissions and the methods that read sourceDir or dataDir then
	 * throw NullPointerException.
	 */
	ApplicationInfo ai = null;


	public Common(String packageName, PackageManager pm) 
	{
		this.pm = pm;
		this.packageName = packageName;
		try {
			this.ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public String getAppname() 
	{
		return ai.loadLabel(pm).toString();
	}

	public Drawable getAppIcon() 
	{
		return ai.loadIcon(pm);
	}
	
	public String[] getPermissions(Context ctx)throws NullPointerException
	{
		PackageInfo info = null;
		String permissions[] = null ;
		try {
			// requestedPermissions is null when the package declares none, and permissions also
			// stays null when the lookup fails.
			info = pm.getPackageInfo(ai.packageName, PackageManager.GET_PERMISSIONS);
			 permissions = info.requestedPermissions;
			
		} catch (PackageManager.NameNotFoundException e) {
			
			e.printStackTrace();
		}
		return permissions;
	}

	public String getVersion()throws NullPointerException 
	{
		String version = null;
		try {
			PackageInfo info = pm.getPackageInfo(packageName, 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
	
	/**
	 * Returns only the scaled number, without its unit: the APK length is divided by 1024 with
	 * integer division until it is at most 1024 or three divisions have run, so 5,000,000 bytes
	 * gives 4882 and then 4.
	 */
	public long getIntSize() throws NullPointerException,FileNotFoundException
	{
		int i = 0;
		File f = new File(ai.sourceDir);
		
		
		long  size = f.length();
		while (size > 1024 && i < 3) {
				size = size / 1024;
				i++;
		}
		
		return size;
	}
	
	public String getSize() throws NullPointerException,FileNotFoundException
	{
		
			String sze = null;
			
				int i = 0;
			File f = new File(ai.sourceDir);
			
			
			// Float division keeps the fraction, so 1,536 bytes becomes 1.5 after one division and
			// is reported as 1.5 KB.
			float  size = f.length();
			while (size > 1024) {
				if(i < 3)
				{
					size = size / 1024;
					i++;
				}
			}
			// i counts the divisions done and so picks the unit: 0 to 3 map to B, KB, MB and GB.
			switch (i) {
			case 0:
				sze = size + " B";
				break;
			case 1:
				sze = size + " KB";
				break;
			case 2:
				sze = size + " MB";
				break;
			case 3:
				sze = size + " GB";
				break;

			}
			
		
		
		return sze;
	}
	/**
	 * Takes the parent of the package's cache folder as its data folder, subtracts the length of a
	 * lib entry if one is listed, then scales as getIntSize does and returns the number without
	 * its unit.
	 */
	public long getIntDataSize(Context ctx) throws NullPointerException,FileNotFoundException
	{
		Context context = null;
		File cache = null;
		try {
			context = ctx.createPackageContext(packageName,Context.CONTEXT_IGNORE_SECURITY );
			cache = context.getCacheDir();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		// cache stays null if createPackageContext failed, so this line then throws
		// NullPointerException.
		File dir = new File(cache.getParent());
		long size = dir.length();
		Log.i("size od data", size+"");
		if (dir.exists()) {
			String[] children = dir.list();
			// null when the folder can't be listed, as another app's data folder on a phone.
			if (children != null)
			for (String s : children) {
				if(s.equals("lib")){
				File file = new File(dir, s);
				size -= file.length();
				Log.i("size od data", size+"");
				}
			}
		
			// Scaling happens only when the folder exists; otherwise the unscaled value is
			// returned.
			int i = 0;
			
			while (size > 1024 && i < 3) {
					size = size / 1024;
					i++;
			}

				
		}
		return size;
	}
	/**
	 * Same measure as getIntDataSize, but with float division and a unit suffix, formatted as
	 * getSize does.
	 */
	public String getDataSize(Context ctx) throws NullPointerException,FileNotFoundException
	{
		String sze = null;
		Context context = null;
		File cache = null;
		try {
			context = ctx.createPackageContext(packageName,Context.CONTEXT_IGNORE_SECURITY );
			cache = context.getCacheDir();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		File dir = new File(cache.getParent());
		float size = dir.length();
		Log.i("size od data", size+"");
		if (dir.exists()) {
			String[] children = dir.list();
			// null when the folder can't be listed, as another app's data folder on a phone.
			if (children != null)
			for (String s : children) {
				if(s.equals("lib")){
				File file = new File(dir, s);
				size -= file.length();
				Log.i("size od data", size+"");
				}
			}
		}
		int i = 0;
		while (size > 1024) {
			if(i < 3)
			{
				size = size / 1024;
				i++;
			}
		}
		switch (i) {
		case 0:
			sze = size + " B";
			break;
		case 1:
			sze = size + " KB";
			break;
		case 2:
			sze = size + " MB";
			break;
		case 3:
			sze = size + " GB";
			break;

		}
		return sze;
	}
	

	public void clearData(Context ctx) throws NullPointerException,FileNotFoundException 
	{

		Intent intent = new Intent();
		String s = null;
		final int apiLevel = Build.VERSION.SDK_INT;
		// From API 9, the public ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI opens the
		// app's details page. Earlier levels name the settings app's InstalledAppDetails activity
		// by class and pass the package in an extra whose key differs between API 8 and older.
		if (apiLevel >= 9) 
		{  
			intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			// NEW_TASK lets ctx be a non-activity context when starting the settings screen.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Uri uri = Uri.fromParts("package", packageName, null);
			intent.setData(uri);
		} 
		else 
		{
			if (apiLevel == 8)
				s = "pkg";
			else    
				s = "com.android.settings.ApplicationPkgName";
			intent.setAction(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
			intent.putExtra(s, packageName);
		}
		ctx.startActivity(intent);

	}
    /**
     * Deletes depth first, removing every child before its parent; the first failure stops the
     * walk and returns false, and anything already deleted stays gone. A plain file skips the loop
     * and is deleted directly.
     */
    public static boolean deleteDir(File dir) {

        if (dir != null & dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

	
	
	
	/**
	 * Reads the length of the package's external cache folder through a package context and
	 * formats it with long division, so fractions are dropped and 2,048 gives 2 KB; a failed
	 * lookup leaves size at 0 and returns 0 B.
	 */
	public String getExternalCache(Context ctx)throws NullPointerException, FileNotFoundException
	{
		Context context;
		
		String str = null; 
		long size=0;
		try {
			context = ctx.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
			File file = context.getExternalCacheDir();
			size  = file.length();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		int i = 0;
		while (size > 1024) {
			if(i < 3)
			{
				size = size / 1024;
				i++;
			}
		}

		switch (i) {
		case 0:
			str = size + " B";
			break;
		case 1:
			str = size + " KB";
			break;
		case 2:
			str = size + " MB";
			break;
		case 3:
			str = size + " GB";
			break;

		}
		return str;
		
	}
	
	/**
	 * Same as getExternalCache, but for the internal cache folder.
	 */
	public String getInternalCache(Context ctx)throws NullPointerException, FileNotFoundException
	{
		Context context;
		
		String str = null; 
		long size=0;
		try {
			context = ctx.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
			File file = context.getCacheDir();
			size  = file.length();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		int i = 0;
		while (size > 1024) {
			if(i < 3)
			{
				size = size / 1024;
				i++;
			}
		}

		switch (i) {
		case 0:
			str = size + " B";
			break;
		case 1:
			str = size + " KB";
			break;
		case 2:
			str = size + " MB";
			break;
		case 3:
			str = size + " GB";
			break;

		}
		return str;
		
	}
	/**
	 * Adds the lengths of the APK file and the data folder entry taken from ai, then formats the
	 * sum with float division as getSize does.
	 */
	public String getTotalSize() 
	{
		String sze = null;
		int i = 0;
		File f = new File(ai.sourceDir);
		File f1 = new File(ai.dataDir);
		
		
		float  size = f1.length()+f.length();
		Log.i(""+size, "source size="+f.length()+" data size="+f1.length());
		while (size > 1024) {
			if(i < 3)
			{
				size = size / 1024;
				i++;
				Log.i("size",""+size);
			}
		}
		switch (i) {
		case 0:
			sze = size + " B";
			break;
		case 1:
			sze = size + " KB";
			break;
		case 2:
			sze = size + " MB";
			break;
		case 3:
			sze = size + " GB";
			break;

		}
		
	
	
	return sze;
}

	/**
	 * Sums the internal and external cache folder lengths. getExternalCacheDir returns null when
	 * external storage is unavailable, and file2.length then throws NullPointerException, which
	 * this method declares.
	 */
	public String getTotalCache(Context ctx)throws NullPointerException, FileNotFoundException
	{
		Context context;
		
		String str = null; 
		long size=0;
		try {
			context = ctx.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
			File file1 = context.getCacheDir();
			File file2 = context.getExternalCacheDir();
			size  = file1.length() + file2.length();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		int i = 0;
		while (size > 1024) {
			if(i < 3)
			{
				size = size / 1024;
				i++;
			}
		}

		switch (i) {
		case 0:
			str = size + " B";
			break;
		case 1:
			str = size + " KB";
			break;
		case 2:
			str = size + " MB";
			break;
		case 3:
			str = size + " GB";
			break;

		}
		return str;
		
	}
	/**
	 * Removes the package's cache folder itself along with its contents; a failed package lookup
	 * is printed and nothing is deleted.
	 */
	public void clearInternalCache(Context ctx)throws NullPointerException, FileNotFoundException
	{
		Context context = null;
		try {
			context = ctx.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
			File file = context.getCacheDir();
			// deleteDir removes the contents first; File.delete alone fails on a folder that holds
			// a file.
			deleteDir(file);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Same as clearInternalCache, but for the external cache folder.
	 */
	public void clearExternalCache(Context ctx)throws NullPointerException, FileNotFoundException
	{
		Context context = null;
		try {
			context = ctx.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
			File file = context.getExternalCacheDir();
			deleteDir(file);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
	}
	
}

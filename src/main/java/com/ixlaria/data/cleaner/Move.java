package com.ixlaria.data.cleaner;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an installed package's APK to external storage and can hand a file to the package
 * installer.
 */
public class Move {
	String packageName;
	ApplicationInfo ai;

	/**
	 * Callers pass a package name; if the lookup fails (the app is no longer installed), ai is left
	 * null, moveToSdcard must not be called, and installInSDcard hands on the backup it has.
	 */
	public Move(String p, PackageManager pm) {
		packageName = p;
		
		try {
			ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		}
	/**
	 * The copy runs first for an installed app, then an ACTION_VIEW for the <packageName>.apk that
	 * it wrote is started with the APK MIME type.
	 */
	public void installInSDcard(Context ctx) {
		String vsName = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/";
		if (ai != null) {
		moveToSdcard(ctx);
		Log.i("apk",""+ai.publicSourceDir);
		int position=ai.publicSourceDir.lastIndexOf("/");
		 String apk;
		 apk=ai.publicSourceDir.substring(position+1);
		 Log.i("my",apk);
		}
		 	File file=new File(vsName,packageName+".apk");
		 	System.out.println(":"+file);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
			// FLAG_ACTIVITY_NEW_TASK lets ctx be any Context, not only an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(intent);
	}

	/**
	 * The destination is <external storage>/<packageName>.apk; an existing file there counts as a
	 * backup and nothing is copied. A copy that fails is removed, so a later try copies again.
	 */
	public void moveToSdcard(Context ctx) {
		File file = new File(ai.publicSourceDir);
		
		File dest = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + File.separator + packageName + ".apk");

		if (!dest.exists()) {
			try {
				dest.createNewFile();
			} catch (IOException e) {
				Log.e("Exc",""+e.toString());
			}
			InputStream in = null;
			OutputStream out = null;
			try {
				in = new FileInputStream(file);
				out = new FileOutputStream(dest);
			} catch (FileNotFoundException fe) {
				Log.e("Exce",""+fe.toString());
				dest.delete();
				Toast.makeText(ctx,"Backup fail",1500).show();
				return;
			}

			// Transfer bytes from in to out
			byte[] buf = new byte[1024];
			int len;

			try {
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				in.close();
				out.close();
				Toast.makeText(ctx,"Backup Successfull",1500).show();
			} catch (IOException e) {
				try {
					in.close();
					out.close();
				} catch (IOException ce) {
					Log.e("Exception",""+ce);
				}
				dest.delete();
				Toast.makeText(ctx,"Backup fail",1500).show();
				Log.e("Exception",""+e);
			}
		}
		else{

			Toast.makeText(ctx,"Backup fail:Already have a backup",1500).show();
		}
	}

}

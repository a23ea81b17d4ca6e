/*
 * Logs the memory use of one process on a background thread: doInBackground walks the running
 * processes from MyApplicationManager.mgr, stops at the first whose name equals
 * MyApplicationManager.data.processName, and logs that process's total PSS. Both static fields
 * must be set before execute, and the task always returns null.
 */
package com.ixlaria.data.cleaner;

import android.app.ActivityManager;
import android.os.AsyncTask;
import android.os.Debug;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

class myTask extends AsyncTask<String, Void, String> {
	@Override
	protected String doInBackground(String... params) {
		List<ActivityManager.RunningAppProcessInfo> processes = MyApplicationManager.mgr
				.getRunningAppProcesses();
		Log.e("DEBUG", "Running processes:");
		for (Iterator<ActivityManager.RunningAppProcessInfo> i = processes.iterator(); i
				.hasNext();) {
			ActivityManager.RunningAppProcessInfo p = i.next();
			Log.e("DEBUG", "  process name: " + p.processName);
			if (p.processName.equals(MyApplicationManager.data.processName)) {
				Log.e("DEBUG", "     pid: " + p.pid);
				int pids[] = new int[1];
				pids[0] = p.pid;
				Debug.MemoryInfo[] MI = MyApplicationManager.mgr
						.getProcessMemoryInfo(pids);
				Log.e("memory", "     total pss: " + MI[0].getTotalPss());
				break;
			}
		}
		return null;
	}
}

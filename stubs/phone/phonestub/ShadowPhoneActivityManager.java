// Stand-in for the phone's per-process memory figures, which Robolectric's ActivityManager lacks
// (getProcessMemoryInfo gives null): each running process that Phone.running set up reports its
// proportional set size. Registered in robolectric.properties.
package phonestub;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

@Implements(ActivityManager.class)
public class ShadowPhoneActivityManager extends ShadowActivityManager {

	@Implementation
	protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
		Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
		for (int i = 0; i < pids.length; i++) {
			infos[i] = new Debug.MemoryInfo();
			// Only dalvikPss is set; native and other figures stay zero, unlike a device.
			infos[i].dalvikPss = Phone.pss(pids[i]);
		}
		return infos;
	}
}

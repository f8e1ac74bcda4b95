// Replacement for the B4A runtime, which no registry serves: written from its callers in main.java.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.PowerManager;
import anywheresoftware.b4a.BA;

public class Phone {
	/** Keeps the screen on through a wake lock. */
	public static class PhoneWakeState {
		private static PowerManager.WakeLock wakeLock;

		@SuppressWarnings("deprecation")
		public void KeepAlive(BA ba, boolean bright) {
			ReleaseKeepAlive();
			PowerManager pm = (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(bright ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK, "B4A");
			wakeLock.acquire();
		}

		public void ReleaseKeepAlive() {
			if (wakeLock != null && wakeLock.isHeld())
				wakeLock.release();
			wakeLock = null;
		}
	}
}

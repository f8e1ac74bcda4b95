// Replacement for the B4A runtime, which no registry serves: written from its callers in main.java.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** While enabled, raises eventName_tick every interval ms on the main thread. */
public class Timer implements Runnable {
	private BA ba;
	private String event;
	private long interval;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	/** Enabling starts a new interval. */
	public void setEnabled(boolean enabled) {
		BA.handler.removeCallbacks(this);
		if (enabled)
			BA.handler.postDelayed(this, interval);
	}

	public void run() {
		BA.handler.postDelayed(this, interval);
		ba.raiseEvent(this, event);
	}
}

// Replacement for the B4A runtime, which no registry serves: written from its callers in main.java.
package anywheresoftware.b4a.objects;

import android.view.View;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** The activity's root layout; a tap on the screen raises eventName_click. */
public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setView(ba, ba.vg, eventName);
	}

	public void AddView(View child, int left, int top, int width, int height) {
		view.addView(child, left, top, width, height);
	}

	/** Hands the item to the activity, whose options menu raises eventName_click. */
	public void AddMenuItem(String title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}

	public void Finish() {
		ba.activity.finish();
	}
}

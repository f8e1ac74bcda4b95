// Replacement for the B4A runtime, which no registry serves: written from its callers in main.java
// and compass.java.
package anywheresoftware.b4a.objects;

import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A panel: a BALayout that places its children at absolute positions. */
public class PanelWrapper extends ViewWrapper<BALayout> {
	/** Makes a new panel view each time. */
	public void Initialize(BA ba, String eventName) {
		setView(ba, new BALayout(ba.context), eventName);
	}

	public void AddView(View child, int left, int top, int width, int height) {
		view.addView(child, left, top, width, height);
	}

	public void RemoveAllViews() {
		view.removeAllViews();
	}

	/** The width that AddView gave, which is there before any layout pass. */
	public int getWidth() {
		return view.getLayoutParams().width;
	}
}

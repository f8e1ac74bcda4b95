// Replacement for the B4A runtime, which no registry serves: written from its callers in main.java
// and compass.java.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import anywheresoftware.b4a.BA;

/** Wraps a view; a click raises eventName_click when the view was given an event name. */
public class ViewWrapper<T extends View> {
	/** The last id given to a view; main resets it for each new activity. */
	public static int lastId;
	protected T view;

	protected void setView(final BA ba, T view, String eventName) {
		this.view = view;
		view.setId(++lastId);
		if (eventName.length() > 0) {
			final String event = eventName.toLowerCase(BA.cul) + "_click";
			view.setOnClickListener(v -> ba.raiseEvent(this, event));
		}
	}

	public T getObject() {
		return view;
	}

	public void setBackground(Drawable background) {
		view.setBackground(background);
	}

	public boolean getVisible() {
		return view.getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}

// Replacement for the B4A runtime, which no registry serves: written from its callers in main.java.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** A menu item waiting for onCreateOptionsMenu: its title raises eventName_click. */
public class B4AMenuItem {
	public final String title;
	public final Drawable drawable;
	public final String eventName;
	public final boolean addToBar;

	public B4AMenuItem(String title, Drawable drawable, String eventName, boolean addToBar) {
		this.title = title;
		this.drawable = drawable;
		this.eventName = eventName;
		this.addToBar = addToBar;
	}
}

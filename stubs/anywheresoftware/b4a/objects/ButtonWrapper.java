// Replacement for the B4A runtime, which no registry serves: written from its callers in main.java.
package anywheresoftware.b4a.objects;

import android.widget.Button;
import anywheresoftware.b4a.BA;

public class ButtonWrapper extends ViewWrapper<Button> {
	public void Initialize(BA ba, String eventName) {
		setView(ba, new Button(ba.context), eventName);
	}
}

// Replacement for the B4A runtime, which no registry serves: written from its callers in main.java.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
	public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}

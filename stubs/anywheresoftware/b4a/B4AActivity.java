// Replacement for the B4A runtime, which no registry serves: written from its callers in main.java.
package anywheresoftware.b4a;

/** An activity that collects the menu items that ActivityWrapper.AddMenuItem hands it. */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}

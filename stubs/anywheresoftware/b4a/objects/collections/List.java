// Replacement for the B4A runtime, which no registry serves: written from its callers in main.java.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List extends ArrayList<Object> {
	public void Initialize() {
		clear();
	}

	public void Add(Object item) {
		add(item);
	}

	public Object Get(int index) {
		return get(index);
	}
}

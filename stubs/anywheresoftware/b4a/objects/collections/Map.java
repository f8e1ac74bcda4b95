// Replacement for the B4A runtime, which no registry serves: written from its callers in main.java.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

/** A map that keeps the order in which its keys were put. */
public class Map extends LinkedHashMap<Object, Object> {
	public int getSize() {
		return size();
	}

	public Object GetKeyAt(int index) {
		return keySet().toArray()[index];
	}

	public Object Get(Object key) {
		return get(key);
	}
}

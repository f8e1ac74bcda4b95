// Replacement for the B4A runtime, which no registry serves: written from its callers in main.java.
package anywheresoftware.b4a.keywords;

public class StringBuilderWrapper {
	private StringBuilder sb;

	public void Initialize() {
		sb = new StringBuilder();
	}

	public int getLength() {
		return sb.length();
	}

	/** Removes the characters from start up to, not including, end. */
	public StringBuilderWrapper Remove(int start, int end) {
		sb.delete(start, end);
		return this;
	}
}

// Replacement for the B4A runtime, which no registry serves: written from its callers in main.java
// and compass.java.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

public class CanvasWrapper {
	/** What Common.LoadBitmap returns. */
	public static class BitmapWrapper {
		private final Bitmap bitmap;

		public BitmapWrapper(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		public Bitmap getObject() {
			return bitmap;
		}
	}
}

// Replacement for the B4A runtime, which no registry serves: written from its callers in main.java
// and compass.java.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import anywheresoftware.b4a.BA;

public class BitmapDrawable {
	private android.graphics.drawable.BitmapDrawable drawable;

	/** Makes a new drawable each time, so one wrapper can serve several views. */
	public void Initialize(Bitmap bitmap) {
		drawable = new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), bitmap);
	}

	public android.graphics.drawable.BitmapDrawable getObject() {
		return drawable;
	}
}

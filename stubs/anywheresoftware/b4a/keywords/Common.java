// Replacement for the B4A runtime, which no registry serves: written from its callers in main.java
// and compass.java, with only the members that they call.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** The B4A keywords. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;

	/** The answers of modal dialogs: Android's DialogInterface.BUTTON_* values. */
	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}

	public static class Bit {
		public static int ParseInt(String value, int radix) {
			return Integer.parseInt(value, radix);
		}
	}

	public static class File {
		/** Not a folder: LoadBitmap reads the files of this "folder" from the app's assets. */
		public static String getDirAssets() {
			return "AssetsDir";
		}
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static void Msgbox(String message, String title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** A modal dialog; an empty button text means no such button. The cancel text labels the neutral button. */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] result = {DialogResponse.CANCEL};
		DialogInterface.OnClickListener click = (d, which) -> result[0] = which;
		AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setMessage(message).setTitle(title);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null)
			b.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon));
		Msgbox.show(b.create());
		return result[0];
	}

	/** A modal list: the chosen index, or DialogResponse.CANCEL when the list is cancelled. */
	public static int InputList(List items, String title, int checkedItem, BA ba) {
		final int[] result = {DialogResponse.CANCEL};
		CharSequence[] texts = new CharSequence[items.size()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = String.valueOf(items.get(i));
		Msgbox.show(new AlertDialog.Builder(ba.activity).setTitle(title).setSingleChoiceItems(texts, checkedItem, (d, which) -> {
			result[0] = which;
			d.dismiss();
		}).create());
		return result[0];
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		try (InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
				: new FileInputStream(new java.io.File(dir, fileName))) {
			// A stream that BitmapFactory cannot decode gives a wrapper around null here, whereas
			// B4A's LoadBitmap throws an error.
			return new CanvasWrapper.BitmapWrapper(BitmapFactory.decodeStream(in));
		}
	}

	/** That percent of the activity layout's width, in pixels. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	/** Ends the process by killing its own pid. */
	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws IOException {
		return new String(data, start, length, charset);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}

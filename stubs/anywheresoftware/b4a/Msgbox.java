// Replacement for the B4A runtime, which no registry serves: written from its callers in main.java
// and Common.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Modal dialogs: show() blocks the main thread in a nested message loop until the dialog is
 * dismissed, so the calling sub goes on only after the user answers.
 */
public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<AlertDialog> open = new ArrayList<AlertDialog>();

	/** Closes every open modal dialog, which ends its wait. */
	public static void dismiss(boolean closeAll) {
		isDismissing = true;
		for (AlertDialog d : new ArrayList<AlertDialog>(open))
			d.dismiss();
	}

	/** Shows the dialog and runs the main looper's messages until it is dismissed. */
	public static void show(AlertDialog dialog) {
		final boolean[] done = {false};
		dialog.setOnDismissListener(d -> done[0] = true);
		open.add(dialog);
		dialog.show();
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!done[0]) {
				Message m = (Message) next.invoke(Looper.myQueue());
				if (m == null)
					return;
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			open.remove(dialog);
		}
	}
}

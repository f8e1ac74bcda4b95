/*
 * Stands in for the phone and the user around main. newProcess and pairAdapter come before launch,
 * runningCar comes before connecting, and connect comes before any tap that should reach the car.
 * Startup and the menu open modal dialogs through Msgbox.show, which blocks the main thread in a
 * nested loop. So answer registers the replies first, from a watcher thread, and they run inside
 * that loop. until advances the main looper's clock in small steps so posted work and timers run.
 */
package com.sollerix.dashboard1demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import com.android.internal.view.menu.MenuBuilder;
import java.lang.reflect.Field;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import obd2.Obd2Adapter;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowLog;

/** What the phone does for the app: starting it, the user's answers, the paired adapter. */
final class Host {
  /**
   * ShadowObd2Device finds the adapter by this address through device.getAddress(), so the key in
   * pairAdapter must match it.
   */
  static final String ADAPTER_MAC = "00:1D:A5:68:98:8B";

  private Host() {}

  /**
   * A new process: main's statics as a fresh start leaves them, since Robolectric keeps the app's
   * classes loaded between tests. The last process's link is closed, as its end would close it.
   */
  static void newProcess() throws Exception {
    // Closing the previous test's stream stops it from reaching into the new test.
    if (main._astreams != null && main._astreams.IsInitialized()) main._astreams.Close();
    main.isFirst = true;
    main.mostCurrent = null;
    main.previousOne = null;
    // The field is reached by reflection, and setAccessible lets it be reset whatever its access.
    // False makes main run its process globals again.
    Field run = main.class.getDeclaredField("processGlobalsRun");
    run.setAccessible(true);
    run.setBoolean(null, false);
  }

  /** Turns Bluetooth on and pairs the adapter stand-in as "OBDII". */
  static Obd2Adapter pairAdapter() {
    ShadowBluetoothAdapter bluetooth = shadowOf(BluetoothAdapter.getDefaultAdapter());
    bluetooth.setEnabled(true);
    BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADAPTER_MAC);
    shadowOf(device).setName("OBDII");
    // The bonded set is what Connect offers, so the list shows just "OBDII".
    bluetooth.setBondedDevices(Set.of(device));
    Obd2Adapter adapter = new Obd2Adapter();
    ShadowObd2Device.adapters.put(ADAPTER_MAC, adapter);
    return adapter;
  }

  /** The values of a running car: 12.6 V, 90 °C, half a tank, 1726 rpm, 100 km/h, no fuel trim. */
  static void runningCar(Obd2Adapter adapter) {
    adapter.set("AT RV", 12.6);
    adapter.set("01 05", 90);
    adapter.set("01 2F", 50);
    adapter.set("01 0C", 1726);
    adapter.set("01 0D", 100);
    adapter.set("01 06", 0);
  }

  /** Starts main and answers its two startup dialogs (and the Bluetooth reminder) with OK. */
  static ActivityController<main> launch() {
    // The answers are queued before setup, because setup blocks inside the first dialog until it
    // is answered. With Bluetooth off there is a third dialog, "Please enable Bluetooth.".
    if (BluetoothAdapter.getDefaultAdapter().isEnabled()) answer(Host::ok, Host::ok);
    else answer(Host::ok, Host::ok, Host::ok);
    ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
    // The dashboard is built only after the dialogs, so the volt gauge's frame layer existing
    // shows that building has happened.
    until(() -> main.mostCurrent != null && main.mostCurrent._volt_gauge._frame != null);
    return controller;
  }

  /** Connects to "OBDII" through the menu, as a user would. */
  static void connect(main app) {
    answer(d -> shadowOf(d).clickOnItem(0));
    menu(app, "Connect");
    until(() -> main._connected);
  }

  static void menu(main app, String title) {
    Menu menu = shadowOf(app).getOptionsMenu();
    for (int i = 0; i < menu.size(); i++) {
      // Every item with a matching title is performed; a title with no match does nothing.
      if (menu.getItem(i).getTitle().equals(title)) ((MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
    }
    // Idling runs the work the menu action posted before the caller checks anything.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A tap in the middle of the screen, on the speed gauge. */
  static void tap(main app) {
    View screen = app.getWindow().getDecorView();
    long now = SystemClock.uptimeMillis();
    // On the 1280x720 screen, (640, 400) falls inside the speed gauge's face, which spans 390 to
    // 890 across and 70 to 570 down.
    screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 640, 400, 0));
    screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 640, 400, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void ok(AlertDialog dialog) {
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
  }

  /**
   * Acts on the next dialogs that show, one action each, as a user would: a watcher thread waits for
   * each new dialog and posts the action to the modal loop that waits for the answer.
   */
  @SafeVarargs
  static void answer(Consumer<AlertDialog>... actions) {
    // Posts to the main looper are dispatched by the nested loop in Msgbox.show, so each action
    // runs while the dialog's caller is still waiting.
    Handler main = new Handler(Looper.getMainLooper());
    // The dialog already latest at the call is treated as seen, so only dialogs shown afterwards
    // get an action.
    AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
    Thread watcher = new Thread(() -> {
      AlertDialog seen = before;
      for (Consumer<AlertDialog> action : actions) {
        // This allows 2000 polls of 5 ms, about ten seconds per dialog. If no dialog shows in that
        // time, the action is dropped and the next one waits for a new dialog.
        for (int i = 0; i < 2000; i++) {
          AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
          // Comparing with the seen dialog gives each dialog one action, and isShowing skips one
          // already dismissed.
          if (d != null && d != seen && d.isShowing()) {
            seen = d;
            main.post(() -> action.accept(d));
            break;
          }
          try {
            Thread.sleep(5);
          } catch (InterruptedException e) {
            return;
          }
        }
      }
    });
    // A daemon thread cannot keep the JVM running when the expected dialogs never come.
    watcher.setDaemon(true);
    watcher.start();
  }

  /** Runs the main looper, 5 ms of clock at a time, until the condition holds. */
  static void until(BooleanSupplier condition) {
    // This runs at most 1000 steps of 5 ms, five seconds of looper clock. The short sleep gives
    // the watcher and link threads real time to run between steps.
    for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5));
      try {
        Thread.sleep(2);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    if (!condition.getAsBoolean()) throw new AssertionError("condition not reached");
  }

  static boolean logged(String text) {
    return ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains(text));
  }
}

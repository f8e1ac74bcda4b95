/*
 * Checks what happens on screen around main: the style picker rebuilding the gauges, exit by the
 * Back key, pausing while a dialog is open, and a second instance replacing a paused first one.
 * Each test starts from Host.newProcess and a paired adapter.
 */
package com.sollerix.dashboard1demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import obd2.Obd2Adapter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** Gauge styles, exit by the Back key, and pause, resume and recreate. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowObd2Device.class)
public class ScreenTest {
  private Obd2Adapter adapter;

  @Before
  public void newProcess() throws Exception {
    Host.newProcess();
    adapter = Host.pairAdapter();
  }

  /**
   * Compares pixels with the asset decoded again from the APK assets. sameAs needs equal size and
   * equal pixels, so another image with the same name would not pass.
   */
  private static boolean shows(View view, String asset) throws Exception {
    return ((BitmapDrawable) view.getBackground()).getBitmap().sameAs(
        BitmapFactory.decodeStream(view.getContext().getAssets().open(asset)));
  }

  @Test
  public void pickedStyleRebuildsTheGaugesInPlaceAndCancelChangesNothing() throws Exception {
    main app = Host.launch().get();
    View panel = app._panel1.getObject();
    List<CharSequence> styles = new ArrayList<>();
    // Cancelling the picker must leave the same panel and the first style's images in place.
    Host.answer(d -> { styles.addAll(List.of(shadowOf(d).getItems())); d.cancel(); });
    app._stylebutton.getObject().performClick();
    // The picker offers ten styles.
    assertEquals(10, styles.size());
    assertSame(panel, app._panel1.getObject());
    assertTrue(shows(app._speed_gauge._face.getObject(), "speedgauge.png"));

    // Item 1 is the second style, whose images end in "2".
    Host.answer(d -> shadowOf(d).clickOnItem(1));
    app._stylebutton.getObject().performClick();
    // Idling runs the rebuild that the pick posted.
    shadowOf(Looper.getMainLooper()).idle();
    assertNotSame(panel, app._panel1.getObject());
    assertEquals(18, app._panel1.getObject().getChildCount());
    View face = app._speed_gauge._face.getObject();
    // The rebuilt face keeps the first style's position and size: left 390, top 70, 500 by 500.
    assertEquals(List.of(390, 70, 500, 500), List.of(face.getLeft(), face.getTop(), face.getWidth(), face.getHeight()));
    assertTrue(shows(face, "speedgauge2.png"));
    assertFalse(shows(face, "speedgauge.png"));
    assertTrue(shows(app._volt_gauge._needle.getObject(), "needle2.png"));
    assertTrue(shows(app.layout, "carbon2.png"));
  }

  @Test
  public void backAsksBeforeExitAndExitEndsTheProcess() {
    ActivityController<main> controller = Host.launch();
    main app = controller.get();
    Host.connect(app);
    List<CharSequence> asked = new ArrayList<>();
    // The neutral button declines, so the app must not finish.
    Host.answer(d -> { asked.add(shadowOf(d).getMessage()); d.getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick(); });
    app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(List.of("Do you want to Exit?"), asked);
    assertFalse(app.isFinishing());

    Host.answer(Host::ok);
    app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertTrue(app.isFinishing());
    // The link closes and the process is killed only once the activity pauses after finishing.
    controller.pause();
    Host.until(() -> !adapter.isLinked());
    assertFalse(main._connected);
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
  }

  @Test
  public void pauseClosesDialogsAndReleasesTheScreenResumeTakesItAgain() {
    ActivityController<main> controller = Host.launch();
    main app = controller.get();
    View panel = app._panel1.getObject();
    // Pausing while the style dialog shows should close it and end the wait, so the click returns
    // without a rebuild.
    Host.answer(d -> controller.pause());
    app._stylebutton.getObject().performClick();
    assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    assertSame(panel, app._panel1.getObject());
    assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    // Clearing the toasts means the wait below sees only the toast from resume.
    ShadowToast.reset();
    controller.resume();
    Host.until(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Press Menu for Options", ShadowToast.getTextOfLatestToast());
    assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
  }

  @Test
  public void secondInstanceFinishesThePausedOneAndKeepsTheLink() {
    ActivityController<main> first = Host.launch();
    Host.connect(first.get());
    // Static state such as the counter, the timer and the link must survive the second instance,
    // which runs with isFirst false.
    main._counter = 42;
    Object timer = main._timeout;
    first.pause();
    main second = Host.launch().get();
    assertTrue(first.get().isFinishing());
    assertTrue(Host.logged("Killing previous instance (main)."));
    assertTrue(Host.logged("** Activity (main) Create, isFirst = false **"));
    assertEquals(18, second._panel1.getObject().getChildCount());
    assertTrue(main._connected && adapter.isLinked());
    assertEquals(42, main._counter);
    assertSame(timer, main._timeout);
  }
}

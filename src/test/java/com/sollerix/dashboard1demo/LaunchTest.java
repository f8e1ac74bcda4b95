/*
 * Checks a fresh start of main without a paired adapter: the two startup dialogs, then the
 * Bluetooth reminder, then building the dashboard, the options menu, the wake lock and the closing
 * toast. The dialogs are answered from Host.answer while setup blocks on them.
 */
package com.sollerix.dashboard1demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.Menu;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
  @Before
  public void newProcess() throws Exception {
    Host.newProcess();
  }

  @Test
  public void dashboardIsBuiltOnlyAfterBothDialogs() {
    List<String> shown = new ArrayList<>();
    // An array lets the lambda write the count, and -1 shows if that action never ran.
    int[] viewsDuringDialogs = {-1};
    Host.answer(
        d -> { shown.add(shadowOf(d).getTitle() + ""); Host.ok(d); },
        d -> { shown.add(shadowOf(d).getTitle() + ""); viewsDuringDialogs[0] = main.mostCurrent.layout.getChildCount(); Host.ok(d); },
        d -> { shown.add(shadowOf(d).getMessage() + ""); Host.ok(d); });
    main app = Robolectric.buildActivity(main.class).setup().get();
    // The toast is the last step of startup, so waiting for it means everything else is done.
    Host.until(() -> ShadowToast.getTextOfLatestToast() != null);

    assertEquals(List.of("About the FREE DEMO Version...", "How to Use This APP...", "Please enable Bluetooth."), shown);
    assertEquals(0, viewsDuringDialogs[0]);
    // style button, two LEDs and the full-screen panel, which holds six gauges of three layers each
    assertEquals(4, app.layout.getChildCount());
    // The 18 children are six gauges times three layers each.
    assertEquals(18, app._panel1.getObject().getChildCount());
    // The speed gauge's face sits at 390 pixels from the panel's left edge.
    assertEquals(390, app._speed_gauge._face.getObject().getLeft());
    Menu menu = shadowOf(app).getOptionsMenu();
    assertEquals("Connect", menu.getItem(0).getTitle());
    assertEquals("Disconnect", menu.getItem(1).getTitle());
    assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    assertEquals("Press Menu for Options", ShadowToast.getTextOfLatestToast());
  }
}

/*
 * Tests the Bluetooth side of main: pairing, connecting, the live request loop, the demo sweep and
 * disconnecting. ShadowObd2Device routes each socket to the Obd2Adapter registered by
 * Host.pairAdapter, so each test sets that adapter's answers before connecting. Connecting and
 * replies finish on later looper turns, so the tests wait with Host.until rather than asserting
 * right away. Each test first resets main's static state with Host.newProcess.
 */
package com.sollerix.dashboard1demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import obd2.Obd2Adapter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Connect, live data, the demo sweep and disconnect, with the adapter stand-in as "OBDII". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowObd2Device.class)
public class BluetoothTest {
  /**
   * The adapter paired at Host.ADAPTER_MAC for this test. Its set calls decide what each request
   * gets back.
   */
  private Obd2Adapter adapter;

  @Before
  public void newProcess() throws Exception {
    Host.newProcess();
    // This put replaces the previous test's adapter at the same address, which also refills the
    // map after failedConnectShowsTheError clears it.
    adapter = Host.pairAdapter();
  }

  /**
   * The needle's rotation in degrees, as _changeval last set it.
   */
  private static float needle(compass gauge) {
    return gauge._needle.getObject().getRotation();
  }

  @Test
  public void connectListsPairedDevicesAndConnectsToThePickedOne() {
    main app = Host.launch().get();
    List<CharSequence> offered = new ArrayList<>();
    // The device list holds only the paired "OBDII", so item 0 picks it.
    Host.answer(d -> { offered.addAll(List.of(shadowOf(d).getItems())); shadowOf(d).clickOnItem(0); });
    Host.menu(app, "Connect");
    Host.until(() -> main._connected);
    assertEquals(List.of("OBDII"), offered);
    assertEquals("Connected Successfully", ShadowToast.getTextOfLatestToast());
    assertTrue(adapter.isLinked());
  }

  @Test
  public void connectWithBluetoothOffOnlyAsksToEnableIt() {
    // Bluetooth is turned off before launch, so Host.launch answers three startup dialogs instead
    // of two.
    shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
    main app = Host.launch().get();
    // The count is taken after launch, so the assert below counts only the Connect dialog. Exactly
    // one more dialog means the device list was never shown.
    int dialogs = ShadowDialog.getShownDialogs().size();
    List<CharSequence> shown = new ArrayList<>();
    Host.answer(d -> { shown.add(shadowOf(d).getMessage()); Host.ok(d); });
    Host.menu(app, "Connect");
    Host.until(() -> !shown.isEmpty());
    assertEquals("Please enable Bluetooth.", shown.get(0));
    assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
  }

  @Test
  public void failedConnectShowsTheError() {
    ShadowObd2Device.adapters.clear(); // paired, but nothing answers
    main app = Host.launch().get();
    List<CharSequence> shown = new ArrayList<>();
    // Two actions in order: the first picks the device, and the second records the error dialog
    // that follows the failed connect.
    Host.answer(d -> shadowOf(d).clickOnItem(0), d -> { shown.add(shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage()); Host.ok(d); });
    Host.menu(app, "Connect");
    Host.until(() -> !shown.isEmpty());
    // The text after the colon is the IOException message that ShadowObd2Device sets for an
    // address with no adapter.
    assertEquals("Error Connecting. Try Again: read failed, socket might closed or timeout", shown.get(0));
    assertFalse(main._connected);
  }

  @Test
  public void tapStartsLiveDataThatTurnsTheVoltAndTachGauges() {
    Host.runningCar(adapter);
    main app = Host.launch().get();
    Host.connect(app);
    Host.tap(app);
    // The wait holds until both needles reach the angles main derives from the runningCar values
    // and at least seven replies are logged.
    Host.until(() -> needle(app._volt_gauge) == 237 && needle(app._tach_gauge) == 87 && replies().size() >= 7);
    // The sequence shows RPM coming again right after STFT1, so the loop goes back to RPM instead
    // of starting over at ATRV.
    assertEquals(List.of("ATRV", "ECT", "Fuel-L", "RPM", "MPH", "STFT1", "RPM"), replies().subList(0, 7));
    assertTrue(Host.logged("010D MPH Output - 110"));
  }

  /** The replies main logged, by their first word. */
  private static List<String> replies() {
    // The log lines keep their order, and only lines whose first word is on the list are counted,
    // so other B4A messages are skipped.
    List<String> words = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A")) {
      String word = item.msg.split(" ")[0];
      if (List.of("ATRV", "ECT", "Fuel-L", "RPM", "MPH", "STFT1", "NO").contains(word)) words.add(word);
    }
    return words;
  }

  @Test
  public void noDataRestartsTheLoopAtRpm() {
    // Only voltage, coolant and rpm have values here. The fuel level request gets "NO", the loop
    // returns to RPM, and MPH then gets "NO" as well.
    adapter.set("AT RV", 12.6);
    adapter.set("01 05", 90);
    adapter.set("01 0C", 1726);
    main app = Host.launch().get();
    Host.connect(app);
    Host.tap(app);
    Host.until(() -> replies().size() >= 5);
    assertEquals(List.of("ATRV", "ECT", "NO", "RPM", "NO"), replies().subList(0, 5));
  }

  @Test
  public void noCompleteReplyWithinTimeoutReopensTheGate() {
    adapter.set("AT RV", 12.6);
    // The answer is held back, so no complete reply arrives before main's timeout.
    adapter.setAnswerDelay(1000);
    main app = Host.launch().get();
    Host.connect(app);
    Host.tap(app);
    // Right after the tap a request is outstanding, and the gate stays shut until a reply or the
    // timeout.
    assertFalse(main._readysend);
    // This advances the looper clock by 3.5 seconds, past the timeout, while the adapter still has
    // not answered.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
    assertEquals("Timeout", ShadowToast.getTextOfLatestToast());
    assertTrue(main._readysend);
    // the late reply still swaps the LEDs
    Host.until(() -> app._panelgreenled.getVisible());
    assertFalse(app._panelredled.getVisible());
  }

  @Test
  public void tapWithoutConnectionSendsNothing() {
    main app = Host.launch().get();
    Host.tap(app);
    // Without a link the tap neither fills this buffer nor links the adapter.
    assertEquals(0, main._bufferd.length);
    assertFalse(adapter.isLinked());
  }

  @Test
  public void sweepStepsTheDemoGaugesEveryTenthOfASecond() {
    main app = Host.launch().get();
    Host.connect(app);
    // Each step comes every 100 ms, so 300 ms gives three. Starting from 10, for example, speed
    // and fuel read 13, temperature reads (int)(13/3) = 4, and efficiency reads 12.
    float start = needle(app._speed_gauge);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    assertEquals(start + 3, needle(app._speed_gauge), 0);
    assertEquals(start + 3, needle(app._fuel_gauge), 0);
    assertEquals((int) ((start + 3) / 3), needle(app._temp_gauge), 0);
    assertEquals(start + 2, needle(app._efficiency_gauge), 0);
    // With _swing set to 280, the next step wraps the sweep, and the speed needle reads 1.
    main._swing = 280;
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    assertEquals(1, needle(app._speed_gauge), 0);
  }

  @Test
  public void disconnectClosesTheStreamThenTheSocket() {
    main app = Host.launch().get();
    // Disconnecting with no connection must not throw or show anything.
    Host.menu(app, "Disconnect"); // no connection: harmless
    Host.connect(app);
    Host.menu(app, "Disconnect");
    Host.until(() -> !adapter.isLinked());
    assertFalse(main._connected);
    List<String> log = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A")) log.add(item.msg);
    assertTrue(log.indexOf("MNUDisconnected: AStreams Closed") < log.indexOf("Serial1.disconnect"));
  }

  @Test
  public void streamErrorDisconnectsAndLogsIt() {
    main app = Host.launch().get();
    Host.connect(app);
    // The link drops under main, so the tap afterwards makes main use a dead stream, which should
    // raise the stream error.
    adapter.unplug();
    Host.until(() -> !adapter.isLinked());
    Host.tap(app);
    Host.until(() -> Host.logged("AStreams Error: "));
    assertFalse(main._connected);
    assertTrue(Host.logged("MNUDisconnected: AStreams Closed"));
  }
}

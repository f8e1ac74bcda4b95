/*
 * Routes main's Bluetooth sockets to the Obd2Adapter registered for the device's address, so the
 * tests drive a paired car through real stream objects. Host.pairAdapter fills the map, and
 * BluetoothTest clears it to make connecting fail.
 */
package com.sollerix.dashboard1demo;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import obd2.Obd2Adapter;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

/**
 * The host's part of a Bluetooth link: Robolectric keeps no registry of the sockets that
 * createRfcommSocket(int) makes, so this hands each one on channel 1 to the adapter stand-in paired
 * at that address. Anywhere else nothing answers and connect() fails.
 */
@Implements(BluetoothDevice.class)
public class ShadowObd2Device extends ShadowBluetoothDevice {
  /**
   * This static map outlives each test. Host.pairAdapter replaces its entry by address.
   */
  static final Map<String, Obd2Adapter> adapters = new HashMap<>();
  @RealObject BluetoothDevice device;

  @Implementation
  protected BluetoothSocket createRfcommSocket(int channel) throws IOException {
    BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
    ShadowBluetoothSocket link = Shadow.extract(socket);
    // Only channel 1 reaches an adapter; any other channel fails the same way as an unknown
    // address.
    Obd2Adapter adapter = channel == 1 ? adapters.get(device.getAddress()) : null;
    if (adapter != null) {
      // The adapter reads what main writes from the output sink and answers through the input
      // feeder.
      adapter.attach(link.getOutputStreamSink(), link.getInputStreamFeeder());
    } else {
      // connect() later throws this IOException, and its message is the one BluetoothTest expects
      // in the error dialog.
      link.setConnectException(new IOException("read failed, socket might closed or timeout"));
      socket.close();
    }
    return socket;
  }
}

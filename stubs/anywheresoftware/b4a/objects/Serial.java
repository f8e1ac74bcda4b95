// Replacement for the B4A runtime, which no registry serves: written from its callers in main.java.
package anywheresoftware.b4a.objects;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;

/** A Bluetooth serial (RFCOMM) link. */
public class Serial {
	private String eventName;
	private BluetoothSocket socket;

	public static class BluetoothAdmin {
	}

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public boolean IsEnabled() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		return adapter != null && adapter.isEnabled();
	}

	/** The bonded devices: name to address. */
	public Map GetPairedDevices() {
		Map devices = new Map();
		for (BluetoothDevice d : BluetoothAdapter.getDefaultAdapter().getBondedDevices())
			devices.put(d.getName(), d.getAddress());
		return devices;
	}

	/**
	 * Connects on a background thread to the device's RFCOMM channel (the hidden createRfcommSocket),
	 * then raises eventName_connected(success) on the main thread.
	 */
	public void Connect3(final BA ba, final String mac, final int port) {
		new Thread(() -> {
			boolean success = false;
			try {
				BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
				BluetoothSocket s = (BluetoothSocket) device.getClass().getMethod("createRfcommSocket", int.class).invoke(device, port);
				s.connect();
				socket = s;
				success = true;
			} catch (InvocationTargetException e) {
				ba.setLastException((Exception) e.getCause());
			} catch (Exception e) {
				ba.setLastException(e);
			}
			final boolean result = success;
			BA.handler.post(() -> ba.raiseEvent(this, eventName + "_connected", result));
		}).start();
	}

	public void Disconnect() throws IOException {
		if (socket != null)
			socket.close();
		socket = null;
	}

	public InputStream getInputStream() throws IOException {
		return socket.getInputStream();
	}

	public OutputStream getOutputStream() throws IOException {
		return socket.getOutputStream();
	}
}

// Stand-in for the OBD-2 adapter, an ELM327-style Bluetooth dongle: a device, so it is not rebuilt.
// It answers the app's requests from the values that its caller sets, encoded as OBD-II does.
package obd2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads each command up to CR, echoes it, answers it and ends the reply with the "&gt;" prompt, in
 * one write. A known command whose value is not set is answered NO DATA, an unknown one "?".
 */
public class Obd2Adapter {
	private final Map<String, Double> values = new ConcurrentHashMap<String, Double>();
	private volatile long answerDelay;
	private Thread link;

	/**
	 * Sets the value that answers a command: "AT RV" battery volts, "01 0C" engine rpm, "01 0D" speed
	 * in km/h, "01 06" short-term fuel trim in percent, "01 05" coolant in °C, "01 2F" fuel level in
	 * percent.
	 */
	public void set(String command, double value) {
		values.put(command, value);
	}

	/** How long each answer takes, in ms, as with a slow car. */
	public void setAnswerDelay(long millis) {
		answerDelay = millis;
	}

	/** Serves the link: fromApp carries the app's commands, toApp the replies. */
	public void attach(final InputStream fromApp, final OutputStream toApp) {
		link = new Thread(() -> {
			StringBuilder command = new StringBuilder();
			try {
				int c;
				while ((c = fromApp.read()) != -1) {
					if (c != '\r') {
						command.append((char) c);
						continue;
					}
					Thread.sleep(answerDelay);
					String reply = command + "\r" + answer(command.toString().trim()) + "\r\r>";
					toApp.write(reply.getBytes(StandardCharsets.US_ASCII));
					toApp.flush();
					command.setLength(0);
				}
				toApp.close();
			} catch (IOException | InterruptedException e) {
				// the link is gone, or the adapter was pulled out
			}
		});
		link.setDaemon(true);
		link.start();
	}

	/** Pulls the adapter out: the link breaks without being closed. */
	public void unplug() {
		link.interrupt();
	}

	/** False once the link has ended. */
	public boolean isLinked() {
		return link != null && link.isAlive();
	}

	String answer(String command) {
		switch (command) {
		// Only these six commands are known, so AT commands such as AT E0 or AT SP 0, which a real
		// ELM327 answers with OK, get "?" here.
		case "AT RV": case "01 0C": case "01 0D": case "01 06": case "01 05": case "01 2F":
			Double v = values.get(command);
			return v == null ? "NO DATA" : encode(command, v);
		default:
			return "?";
		}
	}

	private static String encode(String command, double v) {
		switch (command) {
		case "AT RV":
			return String.format(Locale.US, "%.1fV", v);
		case "01 0C":
			long raw = Math.round(v * 4);
			return String.format("41 0C %02X %02X", raw >> 8 & 0xFF, raw & 0xFF);
		case "01 06":
			return dataByte(command, (v + 100) * 128 / 100);
		case "01 05":
			return dataByte(command, v + 40);
		case "01 2F":
			return dataByte(command, v * 255 / 100);
		default:
			return dataByte(command, v);
		}
	}

	/** "01 0D" with 100 gives "41 0D 64": the mode plus 0x40, the PID, one byte. */
	private static String dataByte(String command, double value) {
		return String.format("41%s %02X", command.substring(2), Math.round(value) & 0xFF);
	}
}

// Replacement for the B4A runtime, which no registry serves: written from its callers in main.java.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Reads a stream on one thread and writes another on a second, long-lived one. Each chunk read
 * raises eventName_newdata(bytes) on the main thread; a failure raises eventName_error after
 * setLastException, unless the streams were closed first.
 */
public class AsyncStreams {
	private BA ba;
	private String eventName;
	private InputStream in;
	private OutputStream out;
	private LinkedBlockingQueue<byte[]> toWrite;
	private Thread reader, writer;

	public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.in = in;
		this.out = out;
		final LinkedBlockingQueue<byte[]> queue = toWrite = new LinkedBlockingQueue<byte[]>();
		reader = new Thread(() -> {
			byte[] buffer = new byte[1024];
			try {
				int n;
				// When the stream ends (read gives -1), this thread just stops and raises no
				// event, whereas B4A's AsyncStreams raises eventName_terminated.
				while ((n = in.read(buffer)) > 0) {
					final byte[] chunk = Arrays.copyOf(buffer, n);
					BA.handler.post(() -> ba.raiseEvent(this, this.eventName + "_newdata", chunk));
				}
			} catch (IOException e) {
				fail(e);
			}
		});
		writer = new Thread(() -> {
			try {
				while (true) {
					out.write(queue.take());
					out.flush();
				}
			} catch (IOException e) {
				fail(e);
			} catch (InterruptedException e) {
				// closed
			}
		});
		reader.setDaemon(true);
		writer.setDaemon(true);
		reader.start();
		writer.start();
	}

	/** Raises the error on the main thread if the failing thread still serves these streams. */
	private void fail(final IOException e) {
		final Thread failed = Thread.currentThread();
		BA.handler.post(() -> {
			if (failed != reader && failed != writer)
				return;
			ba.setLastException(e);
			ba.raiseEvent(this, eventName + "_error");
		});
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	/**
	 * Returns nothing here, whereas B4A's Write returns a boolean that is False when its queue is
	 * full; this queue is unbounded.
	 */
	public void Write(byte[] data) {
		toWrite.add(data);
	}

	/** Stops both threads and closes the streams. */
	public void Close() throws IOException {
		Thread r = reader, w = writer;
		reader = writer = null;
		if (r != null) {
			r.interrupt();
			w.interrupt();
		}
		in.close();
		out.close();
	}
}

/*
 * Stand-in for the phone's IR blaster (a device, not rebuilt here). The remote screens create one and
 * call transmit(frequency, pattern), stop() and close(). Where the phone has an IR emitter, each pattern
 * is handed on to Android's ConsumerIrManager; without one (as under Robolectric) the pattern is kept in
 * sent, as the blaster would have emitted it.
 */
package com.elmetra.galaxy.remote;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IrTransmitter {

	/** Every pattern emitted, as "frequency,v1,v2,...", oldest first. */
	public static final List<String> sent = new ArrayList<String>();

	private final ConsumerIrManager manager;

	public IrTransmitter(Context context) {
		ConsumerIrManager m = null;
		try {
			m = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
			if (m != null && !m.hasIrEmitter()) m = null;
		} catch (RuntimeException noService) {
			m = null;
		}
		manager = m;
	}

	/** Emits pattern (on and off times in microseconds) at frequency Hz; 0 when sent, -1 for an empty pattern. */
	public int transmit(int frequency, int[] pattern) {
		if (pattern == null || pattern.length == 0) return -1;
		if (manager != null) manager.transmit(frequency, pattern);
		synchronized (sent) {
			String s = Arrays.toString(pattern).replace(" ", "");
			sent.add(frequency + "," + s.substring(1, s.length() - 1));
		}
		return 0;
	}

	/** Ends the current emission; the blaster stays ready for the next transmit. */
	public void stop() {
	}

	/** Releases the blaster between sends; the next transmit opens it again. */
	public void close() {
	}
}

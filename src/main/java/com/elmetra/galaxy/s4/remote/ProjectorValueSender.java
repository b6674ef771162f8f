/*
 * Runs on a background thread: it turns one code string into a frequency and a list of times and
 * sends them through RemoteProjectorScreen's irTransmitter. A failure is reported by posting a
 * toast to the UI thread. Last, it resets RemoteProjectorScreen.sending, which sendCode set to 1,
 * so the next key press can send again.
 */
package com.elmetra.galaxy.s4.remote;

import android.app.Activity;

final class ProjectorValueSender implements Runnable {
	
	final String data;
	
	ProjectorValueSender(String data) {
		this.data = data;
	}
	
	@Override
	public void run() {
		String[] ints = data.split(",");
		// One slot fewer than the parts, since part 0 is the frequency.
		int[] finalInts = new int[ints.length - 1];
		int frequency = Integer.parseInt(ints[0]);
		for (int i = 0; i < finalInts.length; i++) {
			// The first value is the divisor and is not output. Example: "38000,21" gives 21 ×
			// 1,000,000 / 38000 = 552.6, plus 0.5, truncated to 553.
			finalInts[i] = (int) (Integer.parseInt(ints[i + 1]) * 1000000.0f / frequency + 0.5);
		}
		try {
			// Any non-zero return counts as a failed send.
			if (RemoteProjectorScreen.irTransmitter.transmit(frequency, finalInts) != 0) {
				((Activity) RemoteProjectorScreen.context).runOnUiThread(new ProjectorSendFailToast(this));
			}
			// stop runs only after a transmit that returned, not after one that threw.
			RemoteProjectorScreen.irTransmitter.stop();
		} catch (final RuntimeException bug) {
			((Activity) RemoteProjectorScreen.context).runOnUiThread(new ProjectorSendErrorToast(this));
		}
		// Cleared whether transmit returned non-zero or threw.
		RemoteProjectorScreen.sending = 0;
	}
	
}

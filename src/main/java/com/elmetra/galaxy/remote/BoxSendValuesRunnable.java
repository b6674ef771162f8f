/*
 * Turns a comma-separated code string into a frequency and an int pattern and sends them through
 * RemoteBoxScreen.irTransmitter. A non-zero result or a RuntimeException is reported by a toast
 * posted to the UI thread. The transmitter is closed in finally, and RemoteBoxScreen.sendState is
 * then reset to 0.
 */
package com.elmetra.galaxy.remote;

import android.app.Activity;

final class BoxSendValuesRunnable implements Runnable
{
	final String values;

	BoxSendValuesRunnable(String values)
	{
		this.values = values;
	}
	
	@Override
	public void run()
	{
		// The first entry is the frequency; every later entry becomes one element of the
		// transmitted pattern.
		final String[] parts = values.split(",");
		// A string holding only a frequency gives count 0 and an empty pattern. A non-numeric
		// entry throws NumberFormatException out of run before any transmit is tried.
		int count = parts.length - 1;
		final int[] pattern = new int[count];
		final int frequency = Integer.parseInt(parts[0]);
		// Scale by a million over the frequency and round half up. At 38000, an entry of 38 gives
		// 38 * 1000000 / 38000 + 0.5 = 1000.5, which truncates to 1000.
		for (int i = 0; i < count; i++) pattern[i] = (int) (((Integer.parseInt(parts[i + 1]) * 1000000f) / frequency) + .5);
		try
		{
			if (RemoteBoxScreen.irTransmitter.transmit(frequency, pattern) != 0) ((Activity) RemoteBoxScreen.context).runOnUiThread(new BoxSendFailToastRunnable(this));
		}
		catch (final RuntimeException e) {((Activity) RemoteBoxScreen.context).runOnUiThread(new BoxSendErrorToastRunnable(this));}
		finally {RemoteBoxScreen.irTransmitter.close();}
		// Cleared whether the transmit succeeded or a RuntimeException was caught.
		RemoteBoxScreen.sendState = 0;
	}
}

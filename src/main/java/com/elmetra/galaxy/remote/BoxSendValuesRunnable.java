package com.elmetra.galaxy.remote;

import android.app.Activity;

final class DslrSendValuesRunnable implements Runnable
{
	final String values;

	DslrSendValuesRunnable(String v)
	{
		this.values = v;
	}
	
	@Override
	public void run()
	{
		// The first entry is the divisor t; every later entry becomes one element of the
		// transmitted pattern.
		final String[] p = values.split(",");
		int pLength = p.length - 1;
		final int[] s = new int[pLength];
		final int t = Integer.parseInt(p[0]);
		// Scale by a million over t and round half up. With t = 38000, an entry of 38 gives 38 *
		// 1000000 / 38000 + 0.5 = 1000.5, which truncates to 1000.
		for (int i = 0; i < pLength; i++) s[i] = (int) (((Integer.parseInt(p[i + 1]) * 1000000f) / t) + .5);
		try
		{
			if (RemoteBoxScreen.irTransmitter.transmit(t, s) != 0) ((Activity) RemoteBoxScreen.context).runOnUiThread(new DslrSuccessToastRunnable(this));
		}
		catch (final RuntimeException e) {((Activity) RemoteBoxScreen.context).runOnUiThread(new DslrErrorToastRunnable(this));}
		finally {RemoteBoxScreen.irTransmitter.close();}
		// Cleared whether the transmit succeeded or a RuntimeException was caught.
		RemoteBoxScreen.sendState = 0;
	}
}

/*
 * Shows a long toast centred on the screen, built with RemoteBoxScreen.context.
 * BoxSendValuesRunnable creates a new one, passing itself as owner, for each send whose transmit
 * result is not zero.
 */
package com.elmetra.galaxy.remote;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Runs on the UI thread when the transmitter returns a non-zero result, because toasts need that
 * thread.
 */
class BoxSendFailToastRunnable implements Runnable
{
	final BoxSendValuesRunnable owner;
	BoxSendFailToastRunnable(BoxSendValuesRunnable owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		CharSequence text = RemoteBoxScreen.context.getString(R.string.billing_success);
		Toast toast = Toast.makeText(RemoteBoxScreen.context, text, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}

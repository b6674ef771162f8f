/*
 * Shows a long toast centred on the screen, built with RemoteBoxScreen.context.
 * BoxSendValuesRunnable creates one per failed send and passes itself as owner.
 */
package com.elmetra.galaxy.remote;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Runs on the UI thread when transmitting throws a RuntimeException, because toasts need that
 * thread.
 */
class BoxSendErrorToastRunnable implements Runnable
{
	final BoxSendValuesRunnable owner;
	BoxSendErrorToastRunnable(BoxSendValuesRunnable owner)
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

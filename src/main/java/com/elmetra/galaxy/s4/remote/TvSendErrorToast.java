package com.elmetra.galaxy.s4.remote;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Shown when transmitting throws a RuntimeException; same message as a non-zero result.
 */
class TvSendErrorToast implements Runnable {
	
	final TvValueSender sender;
	
	TvSendErrorToast(TvValueSender sender) {
		this.sender = sender;
	}
	
	@Override
	public void run() {
		Toast noirirerror = Toast.makeText(RemoteProjectorScreen.context, RemoteProjectorScreen.context.getString(R.string.irnotsent), Toast.
				LENGTH_LONG);
		noirirerror.setGravity(Gravity.CENTER, 0, 0);
		noirirerror.show();
	}
	
}

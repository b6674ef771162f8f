package com.elmetra.galaxy.s4.remote;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Shown when transmit returns non-zero; posted to the UI thread by TvValueSender.
 */
class TvSendFailToast implements Runnable {
	
	final TvValueSender sender;
	
	TvSendFailToast(TvValueSender sender) {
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

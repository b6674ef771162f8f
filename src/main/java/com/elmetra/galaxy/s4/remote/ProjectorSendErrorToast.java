/*
 * Builds the long irnotsent toast from RemoteProjectorScreen's static context and centres it. The
 * sending thread posts it through runOnUiThread, so it runs on the UI thread.
 */
package com.elmetra.galaxy.s4.remote;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Shown when transmitting throws a RuntimeException; same message as a non-zero result.
 */
class ProjectorSendErrorToast implements Runnable {
	
	final ProjectorValueSender sender;
	
	ProjectorSendErrorToast(ProjectorValueSender sender) {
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

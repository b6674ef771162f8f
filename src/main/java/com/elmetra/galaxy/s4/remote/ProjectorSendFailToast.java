/*
 * Builds the long irnotsent toast from RemoteProjectorScreen's static context and centres it.
 * ProjectorValueSender posts it after a non-zero transmit result, so it runs on the UI thread.
 */
package com.elmetra.galaxy.s4.remote;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Shown when transmit returns non-zero; posted to the UI thread by ProjectorValueSender.
 */
class ProjectorSendFailToast implements Runnable {
	
	final ProjectorValueSender sender;
	
	ProjectorSendFailToast(ProjectorValueSender sender) {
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

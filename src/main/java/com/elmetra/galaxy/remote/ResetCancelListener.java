/*
 * Handles cancel in the reset dialog; onClick does nothing, so the buttons stay and the dialog
 * closes.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;

/**
 * Keeps the remote's buttons. The dialog closes by itself.
 */
class ResetCancelListener implements DialogInterface.OnClickListener {
	final NewInstanceMyNewRemoteScreen screen;

	ResetCancelListener(NewInstanceMyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}

/*
 * Handles cancel in the rename dialog; onClick does nothing, so the remote keeps its name and the
 * dialog closes on its own.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;

/**
 * Leaves the remote's name as it was. The dialog closes by itself.
 */
class RenameCancelListener implements DialogInterface.OnClickListener {
	final NewInstanceMyNewRemoteScreen screen;

	RenameCancelListener(NewInstanceMyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}

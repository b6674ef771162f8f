/*
 * Its onClick has an empty body, so remoteLayout is not touched. DeleteConfirmListener is the
 * counterpart that deletes.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;

/**
 * Keeps the remote. The dialog closes by itself.
 */
class DeleteCancelListener implements DialogInterface.OnClickListener {
	final NewInstanceMyNewRemoteScreen screen;

	DeleteCancelListener(NewInstanceMyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}

/*
 * Handles cancel in the reorder dialog; onClick does nothing, so the tab order stays and the
 * dialog closes.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;

/**
 * Keeps the tab order. The dialog closes by itself.
 */
class ReorderCancelListener implements DialogInterface.OnClickListener {
	final NewInstanceMyNewRemoteScreen screen;

	ReorderCancelListener(NewInstanceMyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}

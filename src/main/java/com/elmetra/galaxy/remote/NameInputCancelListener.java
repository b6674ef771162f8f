/*
 * Handles cancel in the tab-name dialog; onClick does nothing, so the tab keeps its name and the
 * dialog closes on its own.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;

/**
 * Leaves the tab name as it was. The dialog closes by itself.
 */
class NameInputCancelListener implements DialogInterface.OnClickListener {
	final NewInstanceMyNewRemoteScreen screen;

	NameInputCancelListener(NewInstanceMyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}

/*
 * Its onClick has an empty body, identical to HelpCancelListener's, so pressing it changes no
 * state in the screen.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;

/**
 * Closes the help. The dialog closes by itself.
 */
class HelpOkListener implements DialogInterface.OnClickListener {
	final NewInstanceMyNewRemoteScreen screen;

	HelpOkListener(NewInstanceMyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}

/*
 * Acts on the static remoteLayout of NewInstanceMyNewRemoteScreen, so that must hold the remote
 * being shown when the button is pressed. MainScreen.onCreate reads goToNewRemotes as "true" and
 * opens its new-remotes list.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Deletes the remote and goes back to the launcher's list of new remotes.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final NewInstanceMyNewRemoteScreen screen;

	DeleteConfirmListener(NewInstanceMyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		NewInstanceMyNewRemoteScreen.remoteLayout.delete();
		Intent i = new Intent(NewInstanceMyNewRemoteScreen.context, MainScreen.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("goToNewRemotes", "true");
		screen.startActivity(i);
		screen.finish();
	}
}

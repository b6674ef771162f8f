/*
 * Confirms the reset: the shared remoteLayout clears every page's buttons, then the screen is
 * reopened with the same remote and page. The history index is read after reset, so the reopened
 * screen starts from the cleared state, which can be undone.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Clears every tab's buttons (undoable from the history) and reopens the screen.
 */
class ResetConfirmListener implements DialogInterface.OnClickListener {
	final NewInstanceMyNewRemoteScreen screen;

	ResetConfirmListener(NewInstanceMyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		NewInstanceMyNewRemoteScreen.remoteLayout.reset();
		Intent i = new Intent(NewInstanceMyNewRemoteScreen.context, NewInstanceMyNewRemoteScreen.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("remoteName", NewInstanceMyNewRemoteScreen.remoteLayout.getRemoteName());
		i.putExtra("goToTab", NewInstanceMyNewRemoteScreen.viewPager.getCurrentItem());
		i.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remoteLayout.getHistoryIndex());
		screen.startActivity(i);
	}
}

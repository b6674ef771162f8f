/*
 * Handles a row pick in the tab-count dialog. Row which becomes a tab count of which + 1, written
 * through the shared remoteLayout, and the screen is restarted so its pager is built for the new
 * count.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Sets the tab count to the chosen row plus one and reopens the screen.
 */
class TabChoiceListener implements DialogInterface.OnClickListener {
	final NewInstanceMyNewRemoteScreen screen;

	TabChoiceListener(NewInstanceMyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// setTabCount creates folders for new tabs or deletes dropped ones, and saves, before the
		// screen reopens.
		NewInstanceMyNewRemoteScreen.remoteLayout.setTabCount(which + 1);
		Intent i = new Intent(NewInstanceMyNewRemoteScreen.context, NewInstanceMyNewRemoteScreen.class);
		// CLEAR_TOP closes whatever sits above an existing instance of the screen, so the back
		// stack gains no second copy.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("remoteName", NewInstanceMyNewRemoteScreen.remoteLayout.getRemoteName());
		// Keeps the current page unless it no longer exists; e.g. on page 4, choosing row 1 (two
		// tabs) opens page 1, the last one left.
		i.putExtra("goToTab", Math.min(NewInstanceMyNewRemoteScreen.viewPager.getCurrentItem(), which));
		i.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remoteLayout.getHistoryIndex());
		screen.startActivity(i);
	}
}

/*
 * Handles confirm in the tab-name dialog: the trimmed input becomes the name of the page now shown
 * in the shared static remoteLayout, then the screen is started again with the remote's name, that
 * page and the current history index so it reopens where the user was.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

/**
 * Gives the tab now showing the typed name (empty: its default name) and reopens the screen on it.
 */
class NameInputConfirmListener implements DialogInterface.OnClickListener {
	final NewInstanceMyNewRemoteScreen screen;
	final EditText input;

	NameInputConfirmListener(NewInstanceMyNewRemoteScreen screen, EditText input) {
		this.screen = screen;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int tab = NewInstanceMyNewRemoteScreen.viewPager.getCurrentItem();
		NewInstanceMyNewRemoteScreen.remoteLayout.setTabName(tab, input.getText().toString().trim());
		Intent i = new Intent(NewInstanceMyNewRemoteScreen.context, NewInstanceMyNewRemoteScreen.class);
		// CLEAR_TOP clears what sits above an existing instance of the screen instead of stacking
		// another copy.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("remoteName", NewInstanceMyNewRemoteScreen.remoteLayout.getRemoteName());
		i.putExtra("goToTab", tab);
		i.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remoteLayout.getHistoryIndex());
		screen.startActivity(i);
	}
}

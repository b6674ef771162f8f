/*
 * Handles a pick in the tab list: which is the chosen row and is used directly as the pager index,
 * so the list must be in page order; the dialog is then dismissed.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;

/**
 * Goes to the chosen tab and closes the list.
 */
class SelectItemListener implements DialogInterface.OnClickListener {
	final NewInstanceMyNewRemoteScreen screen;
	final String[] names;

	SelectItemListener(NewInstanceMyNewRemoteScreen screen, String[] names) {
		this.screen = screen;
		this.names = names;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		NewInstanceMyNewRemoteScreen.viewPager.setCurrentItem(which);
		dialog.dismiss();
	}
}

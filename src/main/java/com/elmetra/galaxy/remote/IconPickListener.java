/*
 * The clicked row index goes straight into NewInstanceMyNewRemoteScreen.tabIcons, so the dialog's
 * rows must be in tabIcons order. For example, row 2 sets tabIcons[2].iconRes on the tab of the
 * current page.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;

/**
 * Sets the picked icon on the tab now showing.
 */
class IconPickListener implements DialogInterface.OnClickListener {
	final NewInstanceMyNewRemoteScreen screen;

	IconPickListener(NewInstanceMyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		NewInstanceMyNewRemoteScreen.remoteLayout.setTabIcon(NewInstanceMyNewRemoteScreen.viewPager.getCurrentItem(), NewInstanceMyNewRemoteScreen.tabIcons[which].iconRes);
	}
}

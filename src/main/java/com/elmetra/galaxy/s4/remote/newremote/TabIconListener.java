/*
 * Dialog click handler that looks up the icon entry at the tapped row and hands its icon resource
 * to the activity for the tab fixed at construction.
 */
package com.elmetra.galaxy.s4.remote.newremote;

import android.content.DialogInterface;

import com.elmetra.galaxy.remote.TabIconEntry;

/**
 * Sets the chosen icon on a tab; the "no icon" row (resource 0) clears it.
 */
class TabIconListener implements DialogInterface.OnClickListener {
	final RemoteLayoutActivity activity;
	final int tab;
	final TabIconEntry[] icons;

	TabIconListener(RemoteLayoutActivity activity, int tab, TabIconEntry[] icons) { this.activity = activity; this.tab = tab; this.icons = icons; }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the row position, so icons must list entries in the same order as the dialog's
		// rows; a position beyond the array throws.
		activity.setTabIcon(tab, icons[which].iconRes);
	}
}

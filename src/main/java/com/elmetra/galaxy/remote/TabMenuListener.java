/*
 * Acts on a pick from one tab's menu dialog. Row 0 opens the icon list and row 1 opens a colour
 * picker seeded with the tab's current colour that reports to TabColorListener. Row 2 flips the
 * lock and saves it. Any other row opens a second dialog that lists the tabs that can be removed.
 */
package com.elmetra.galaxy.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The tab menu, in the order of tab_menu_options (unlocked) and tab_menu_options_reverse (locked): tab icon, tab
 * colour, lock or unlock, remove a tab (any but the first, through TabSelectListener).
 */
class TabMenuListener implements DialogInterface.OnClickListener {
	final NewInstanceMyNewRemoteScreen screen;
	final int tab;

	TabMenuListener(NewInstanceMyNewRemoteScreen screen, int tab) {
		this.screen = screen;
		this.tab = tab;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The lock toggle reads the stored state and writes its opposite, so repeated picks
		// alternate.
		if (which == 0) NewInstanceMyNewRemoteScreen.remoteLayout.showTabIconList(tab);
		else if (which == 1) new AmbilWarnaDialog(screen, NewInstanceMyNewRemoteScreen.remoteLayout.getTabColor(tab), new TabColorListener(tab)).show();
		else if (which == 2) NewInstanceMyNewRemoteScreen.remoteLayout.setTabLocked(tab, !NewInstanceMyNewRemoteScreen.remoteLayout.isTabLocked(tab));
		else {
			int count = NewInstanceMyNewRemoteScreen.remoteLayout.getTabCount();
			// Tab 0 is never listed, so the array holds count - 1 names starting from tab 1; e.g.
			// with 3 tabs the names are those of tabs 1 and 2.
			String[] names = new String[count - 1];
			for (int i = 1; i < count; i++) names[i - 1] = NewInstanceMyNewRemoteScreen.remoteLayout.getTabName(i, screen.getString(R.string.default_tab_name));
			AlertDialog.Builder builder = new AlertDialog.Builder(screen);
			builder.setTitle(screen.getString(R.string.menu_tab_remove));
			// Row indexes of this list start at tab 1, so row r stands for tab r + 1.
			builder.setItems(names, new TabSelectListener(screen));
			builder.create().show();
		}
	}
}

/*
 * Handles a row click in the copy-tab dialog and keeps the clipboard's state in shared
 * preferences. copyTab says a copy is held, copyTabRemote and copyTabIndex say where it came from,
 * and copyTabMode says how it was taken. The first click fills these keys and returns. The next
 * click either clears the flag or pastes into the tab now showing, then restarts
 * NewInstanceMyNewRemoteScreen on that tab. The static viewPager, remoteLayout and context of that
 * screen must be set.
 */
package com.elmetra.galaxy.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;

/**
 * Without a kept copy: row 0 copies the tab basic (its buttons now, into getDir("copy_tab")), row 1 advanced (a
 * reference to the tab, which follows reorders). With one: row 0 replaces the tab now showing (refused on a locked
 * tab) and reopens the screen, row 1 forgets the copy.
 */
class CopyTabListener implements DialogInterface.OnClickListener {
	final NewInstanceMyNewRemoteScreen screen;
	final SharedPreferences settings;
	final String remoteName;

	CopyTabListener(NewInstanceMyNewRemoteScreen screen, SharedPreferences settings, String remoteName) {
		this.screen = screen;
		this.settings = settings;
		this.remoteName = remoteName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int tab = NewInstanceMyNewRemoteScreen.viewPager.getCurrentItem();
		File clipboard = screen.getDir("copy_tab", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// The values of which must follow the row order of CopyTabAdapter and CopyTabListAdapter
		// for the same copied state.
		if (!settings.getBoolean("copyTab", false)) {
			editor.putBoolean("copyTab", true);
			editor.putString("copyTabRemote", remoteName);
			editor.putInt("copyTabIndex", tab);
			editor.putString("copyTabMode", which == 0 ? "basic" : "advanced");
			if (which == 0) NewInstanceMyNewRemoteScreen.remoteLayout.copyButtons(NewInstanceMyNewRemoteScreen.remoteLayout.getTabDir(tab), clipboard);
			// commit writes synchronously, so the flag is stored before the dialog can be opened
			// again.
			editor.commit();
			return;
		}
		if (which == 1) {
			editor.putBoolean("copyTab", false);
			editor.commit();
			return;
		}
		if (NewInstanceMyNewRemoteScreen.remoteLayout.isTabLocked(tab)) {
			Toast toast = Toast.makeText(NewInstanceMyNewRemoteScreen.context, screen.getString(R.string.tab_locked), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		// The defaults of "basic", an empty remote name and index 0 apply only if these keys were
		// never written. The first branch above always writes all of them.
		if (settings.getString("copyTabMode", "basic").equals("basic")) NewInstanceMyNewRemoteScreen.remoteLayout.copyTab(clipboard, tab);
		else NewInstanceMyNewRemoteScreen.remoteLayout.copyTab(settings.getString("copyTabRemote", ""), settings.getInt("copyTabIndex", 0), tab);
		Intent i = new Intent(NewInstanceMyNewRemoteScreen.context, NewInstanceMyNewRemoteScreen.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("remoteName", remoteName);
		i.putExtra("goToTab", tab);
		i.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remoteLayout.getHistoryIndex());
		screen.startActivity(i);
	}
}

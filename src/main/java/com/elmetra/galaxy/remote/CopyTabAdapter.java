/*
 * An ArrayAdapter whose rows are fixed in the constructor: the caller's options when copied is
 * true, otherwise two strings from the screen's resources. Row text goes into android.R.id.text1
 * of the given row layout.
 */
package com.elmetra.galaxy.remote;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Rows of the copy-tab dialog: with a copy kept (copied), the given options (replace this tab, forget the copy);
 * without one, copy basic (buttons as they are now) and copy advanced (the tab itself, with name, colour and icon).
 */
class CopyTabAdapter extends ArrayAdapter<String> {
	final NewInstanceMyNewRemoteScreen screen;

	CopyTabAdapter(NewInstanceMyNewRemoteScreen screen, Context context, int resource, String[] options, boolean copied) {
		super(context, resource, android.R.id.text1, copied ? options : new String[] { screen.getString(R.string.menu_tab_copy_basic), screen.getString(R.string.menu_tab_copy_advanced) });
		this.screen = screen;
	}
}

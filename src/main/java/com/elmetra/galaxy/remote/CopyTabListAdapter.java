/*
 * Chooses the same rows as CopyTabAdapter, fixed at construction, but always lays them out with
 * R.layout.list_item and its listItemContentsText view, so callers pass no row resource.
 */
package com.elmetra.galaxy.remote;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The tablet form of CopyTabAdapter: the same rows in list_item rows.
 */
class CopyTabListAdapter extends ArrayAdapter<String> {
	final NewInstanceMyNewRemoteScreen screen;

	CopyTabListAdapter(NewInstanceMyNewRemoteScreen screen, Context context, String[] options, boolean copied) {
		super(context, R.layout.list_item, R.id.listItemContentsText, copied ? options : new String[] { screen.getString(R.string.menu_tab_copy_basic), screen.getString(R.string.menu_tab_copy_advanced) });
		this.screen = screen;
	}
}

/*
 * Shows tab icon entries in a list, and each row's text view gets the drawable at the same index
 * as its left compound drawable. drawables must be at least as long as items and in the same
 * order, or getView throws for the later rows.
 */
package com.elmetra.galaxy.remote;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Rows of the tab icon picker: each row shows its scaled icon, listWidth wide and padded by listPadding on each side.
 */
class IconPickerAdapter extends ArrayAdapter<TabIconEntry> {
	final NewInstanceMyNewRemoteScreen screen;
	final int textId;
	final int listWidth;
	final int listPadding;
	final Drawable[] drawables;

	IconPickerAdapter(NewInstanceMyNewRemoteScreen screen, Context context, int resource, int textId, TabIconEntry[] items, int listWidth, int listPadding, Drawable[] drawables) {
		super(context, resource, textId, items);
		this.screen = screen;
		this.textId = textId;
		this.listWidth = listWidth;
		this.listPadding = listPadding;
		this.drawables = drawables;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView textView = (TextView) view.findViewById(textId);
		// Intrinsic bounds draw each icon at the drawable's own size, so any scaling must already
		// be done in the drawables passed in.
		textView.setCompoundDrawablesWithIntrinsicBounds(drawables[position], null, null, null);
		textView.setWidth(listWidth);
		textView.setPadding(listPadding, 0, listPadding, 0);
		return view;
	}
}

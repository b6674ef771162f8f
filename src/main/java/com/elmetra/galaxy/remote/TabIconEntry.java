/*
 * Holds one icon resource id for the icon list; toString returns an empty string, so an adapter's
 * text shows no label.
 */
package com.elmetra.galaxy.remote;

/**
 * One tab icon offered in the icon lists: its drawable resource (0 for no icon). Rows show the icon only.
 */
public class TabIconEntry {
	public final int iconRes;

	public TabIconEntry(int iconRes) {
		this.iconRes = iconRes;
	}

	@Override
	public String toString() {
		return "";
	}
}

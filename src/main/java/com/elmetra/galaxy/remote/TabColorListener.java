/*
 * Receives the colour picker's result for the one tab index it was built with and passes it to the
 * shared remoteLayout, which saves it and repaints that tab's page; cancelling changes nothing.
 */
package com.elmetra.galaxy.remote;

/**
 * Colour-picker callback for a tab's colour (its page background and the grid line colour).
 */
class TabColorListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
	final int tab;

	TabColorListener(int tab) {
		this.tab = tab;
	}

	@Override
	public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
		NewInstanceMyNewRemoteScreen.remoteLayout.setTabColor(tab, color);
	}

	@Override
	public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
	}
}

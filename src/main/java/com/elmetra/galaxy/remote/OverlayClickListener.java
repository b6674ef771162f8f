/*
 * Switches the bars of NewInstanceMyNewRemoteScreen between two modes kept in the shared
 * remoteLayout: mode 1 hides the secondary bar, mode 2 shows both. Any mode other than 1, mode 0
 * included, leads to mode 1.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

/**
 * The mode icon: mode 1 (secondary bar hidden) and mode 2 (both bars) take turns; from mode 0 it goes to mode 1.
 */
class OverlayClickListener implements View.OnClickListener {
	final NewInstanceMyNewRemoteScreen screen;

	OverlayClickListener(NewInstanceMyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		// The primary bar is shown in both outcomes.
		screen.primaryBar.setVisibility(View.VISIBLE);
		if (NewInstanceMyNewRemoteScreen.remoteLayout.getMode() == 1) {
			screen.secondaryBar.setVisibility(View.VISIBLE);
			screen.modeIcon.setImageResource(R.drawable.newremote_mode_both_bars);
			NewInstanceMyNewRemoteScreen.remoteLayout.setMode(2);
		}
		else {
			screen.secondaryBar.setVisibility(View.GONE);
			screen.modeIcon.setImageResource(R.drawable.newremote_play);
			NewInstanceMyNewRemoteScreen.remoteLayout.setMode(1);
		}
		// Rebuilds the options menu for the new mode.
		screen.invalidateOptionsMenu();
	}
}

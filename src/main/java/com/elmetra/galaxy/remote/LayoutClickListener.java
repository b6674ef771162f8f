/*
 * Makes the clicked view invisible rather than gone, so it keeps its space in the layout and can
 * be shown again.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

/**
 * A tap on the history layer hides it; the previous layout stays in the menu.
 */
class LayoutClickListener implements View.OnClickListener {
	final NewInstanceMyNewRemoteScreen screen;

	LayoutClickListener(NewInstanceMyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		v.setVisibility(View.INVISIBLE);
	}
}

package com.elmetra.galaxy.s4.remote;

import android.app.ActionBar;

class ActionBarPageListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {

	final RemoteTvScreen screen;
	final ActionBar bar;
	
	ActionBarPageListener(RemoteTvScreen screen, ActionBar bar) {
		this.screen = screen;
		this.bar = bar;
	}

	@Override
	public void onPageSelected(int position) {
		// Navigation items and pages must share the same index order.
		bar.setSelectedNavigationItem(position);
	}

}

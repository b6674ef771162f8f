/*
 * Keeps the action bar's selected navigation item in step with the pager: each selected page index
 * selects the same item index.
 */
package com.elmetra.galaxy.s4.remote;

import android.app.ActionBar;

class ActionBarPageListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {

	final RemoteProjectorScreen screen;
	final ActionBar bar;
	
	ActionBarPageListener(RemoteProjectorScreen screen, ActionBar bar) {
		this.screen = screen;
		this.bar = bar;
	}

	@Override
	public void onPageSelected(int position) {
		bar.setSelectedNavigationItem(position);
	}

}

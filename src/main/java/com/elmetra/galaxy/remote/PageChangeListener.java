/*
 * Keeps the action-bar tab selection in step with the pager when the user swipes, and stores the
 * new position as the remote's current tab in the shared static remoteLayout.
 */
package com.elmetra.galaxy.remote;

import android.app.ActionBar;
import android.support.v4.view.ViewPager;

/**
 * Swiping the pager selects the matching action-bar tab, and the remote remembers the tab.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final NewInstanceMyNewRemoteScreen screen;
	final ActionBar actionBar;

	PageChangeListener(NewInstanceMyNewRemoteScreen screen, ActionBar actionBar) {
		this.screen = screen;
		this.actionBar = actionBar;
	}

	@Override
	public void onPageSelected(int position) {
		actionBar.setSelectedNavigationItem(position);
		NewInstanceMyNewRemoteScreen.remoteLayout.setCurrentTab(position);
	}
}

/*
 * Keeps the action bar's selected navigation tab in step with the ViewPager, so selecting a page
 * selects the tab at the same index.
 */
package com.elmetra.galaxy.remote;

import android.app.ActionBar;

class BoxPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener
{
	final ActionBar actionBar;
	final RemoteBoxScreen screen;
	
	BoxPageChangeListener(final RemoteBoxScreen screen, final ActionBar actionBar)
	{
		this.screen = screen;
		this.actionBar = actionBar;
	}

	@Override
	public void onPageSelected(int position) {this.actionBar.setSelectedNavigationItem(position);}
}

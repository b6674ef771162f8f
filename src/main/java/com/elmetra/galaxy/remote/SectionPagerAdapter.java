/*
 * Supplies pager pages and titles from the shared remote layout. The page count is its tab count,
 * titles come from getTabTitle with the tab_text string, and each page is a new SectionFragment.
 */
package com.elmetra.galaxy.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class SectionPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final NewInstanceMyNewRemoteScreen screen;
	
	public SectionPagerAdapter(NewInstanceMyNewRemoteScreen screen, android.support.v4.app.FragmentManager fm) {
		super(fm);
		this.screen = screen;
	}

	@Override
	public Fragment getItem(int i) {
		Fragment fragment = new SectionFragment();
		Bundle args = new Bundle();
		// Stored 1-based: position 0 becomes section 1, which SectionFragment turns back into page
		// 0.
		args.putInt(SectionFragment.SECTION_NUMBER_KEY, i + 1);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		return NewInstanceMyNewRemoteScreen.remoteLayout.getTabCount();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return NewInstanceMyNewRemoteScreen.remoteLayout.getTabTitle(position, screen.getString(R.string.tab_text));
	}
}

package com.elmetra.galaxy.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Builds one page per tab of the remote.
 */
public class SectionPagerAdapter extends android.support.v4.app.bm {
	final NewInstanceMyNewRemoteScreen screen;
	
	public SectionPagerAdapter(NewInstanceMyNewRemoteScreen screen, android.support.v4.app.aq fm) {
		super(fm);
		this.screen = screen;
	}

	@Override
	public Fragment a(int i) {
		Fragment fragment = new SectionFragment();
		Bundle args = new Bundle();
		args.putInt(SectionFragment.SECTION_NUMBER_KEY, i + 1);
		fragment.g(args);
		return fragment;
	}

	@Override
	public int b() {
		// Follows the remote's tab count, so adding or removing tabs changes the page count.
		return NewInstanceMyNewRemoteScreen.remote.getTabCount();
	}

	@Override
	public CharSequence c(int position) {
		return NewInstanceMyNewRemoteScreen.remote.getTabTitle(position, screen.getString(R.string.tab_text));
	}
}

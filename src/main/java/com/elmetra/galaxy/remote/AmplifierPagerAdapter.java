/*
 * Supplies the amplifier remote's pager with a new RemoteAmplifierAVFragment for each page and an
 * upper-cased tab title for each. A page's only argument is its one-based section number. Titles
 * come from the owning screen's string resources.
 */
package com.elmetra.galaxy.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.Locale;

/**
 * The amplifier/AV remote's two pages: general keys, then navigation keys.
 */
public class AmplifierPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	/**
	 * Read only by getPageTitle, to look up the tab title strings.
	 */
	final RemoteAmplifierAVScreen screen;

	public AmplifierPagerAdapter(RemoteAmplifierAVScreen screen, android.support.v4.app.FragmentManager fm) {
		super(fm);
		this.screen = screen;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = new RemoteAmplifierAVFragment();
		Bundle args = new Bundle();
		// Section numbers are one-based, so page 0 gets section_number 1.
		args.putInt("section_number", position + 1);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		// Fixed at two, matching the positions 0 and 1 that getPageTitle names.
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		Locale l = Locale.getDefault();
		switch (position) {
		case 0:
			return screen.getString(R.string.amplifier_general_tab).toUpperCase(l);
		case 1:
			return screen.getString(R.string.amplifier_navigation_tab).toUpperCase(l);
		}
		// Any position other than 0 or 1 gets no title.
		return null;
	}

}

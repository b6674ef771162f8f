/*
 * Supplies four BoxFragment pages, each built fresh with its section number as an argument, and
 * titles them from string resources upper-cased in the default locale.
 */
package com.elmetra.galaxy.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.Locale;

public class BoxPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{
	final RemoteBoxScreen screen;
	public BoxPagerAdapter(RemoteBoxScreen screen, android.support.v4.app.FragmentManager fm)
	{
		super(fm);
		this.screen = screen;
	}
	
	@Override
	public Fragment getItem(int position)
	{
		Fragment fragment = new BoxFragment();
		Bundle args = new Bundle();
		// section_number is one-based, so page position 0 becomes section 1 and position 3 becomes
		// section 4.
		args.putInt("section_number", position + 1);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public int getCount() {return 4;}
	
	@Override
	public CharSequence getPageTitle(int position)
	{
		Locale l = Locale.getDefault();
		// Title order must match the four positions counted by getCount.
		switch (position)
		{
			case 0: return screen.getString(R.string.general_tab).toUpperCase(l);
			case 1: return screen.getString(R.string.navigation_tab).toUpperCase(l);
			case 2: return screen.getString(R.string.fpieces_m_tab).toUpperCase(l);
			case 3: return screen.getString(R.string.numeric_tab).toUpperCase(l);
		}
		// Any position outside 0 to 3 gets a null title.
		return null;
	}
}

package com.elmetra.galaxy.s4.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.Locale;

/**
 * A pager adapter that returns a fragment corresponding to one of the number (3) of sections.
 */
public class SectionsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	
	final RemoteProjectorScreen screen;

    public SectionsPagerAdapter(RemoteProjectorScreen screen, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.screen = screen;
    }

    @Override
    public Fragment getItem(int position) {
        // Called to instantiate the fragment for the given page.
        // Return a RemoteSectionFragment with the page number as its lone argument.
        Fragment fragment = new RemoteSectionFragment();
        Bundle args = new Bundle();
        // section_number is one-based: page position 0 gets section 1, position 2 gets section 3.
        args.putInt("section_number", position + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // Show 3 total pages.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are upper-cased with the device's default locale.
        Locale l = Locale.getDefault();
        switch (position) {
            case 0:
                return screen.getString(R.string.title_section1).toUpperCase(l);
            case 1:
                return screen.getString(R.string.title_section2).toUpperCase(l);
            case 2:
                return screen.getString(R.string.title_section3).toUpperCase(l);
        }
        // Only positions 0 to 2 have titles, matching the count of 3 from getCount(); any other position
        // gets null.
        return null;
    }
}

/*
 * Builds one pager page: inflates the padded section view and registers its gesture pad, star
 * image and tab name text with the shared remote layout for its page. It then attaches a touch
 * listener that drags keys on that pad.
 */
package com.elmetra.galaxy.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class SectionFragment extends Fragment {
	public static final String SECTION_NUMBER_KEY = "section_number";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle args = getArguments();
		// Section numbers arrive 1-based, so section 1 maps to page 0.
		int mPage = args.getInt(SECTION_NUMBER_KEY) - 1;
		View rootView = inflater.inflate(R.layout.section_padded_dummy,
				container, false);
		FrameLayout pad = (FrameLayout) rootView.findViewById(R.id.gesture_pad);
		NewInstanceMyNewRemoteScreen.remoteLayout.setupPad(pad, mPage, (ImageView) rootView
				.findViewById(R.id.editStars), (TextView) rootView.findViewById(R.id.advancedTabButtonName));
		pad.setOnTouchListener(new PadTouchListener(this, pad));
		return rootView;
	}
}

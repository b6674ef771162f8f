/*
 * Builds one page of the set-top box remote from the section_number argument, inflating that
 * page's layout and giving each key its own listener. Every listener is given this fragment, which
 * lets it reach the hosting screen. The volume and channel keys carry a touch listener as well as
 * a click listener.
 */
package com.elmetra.galaxy.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of the set-top box remote, chosen by section_number: 1 general, 2 navigation,
 * 3 function keys, 4 numeric.
 */
public class BoxFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView;
		// getArguments() must be set, or this line throws. Any number other than 1, 2 or 3 falls
		// to the numeric page, including 0, which getInt returns when the key is missing.
		switch (getArguments().getInt("section_number")) {
		case 1:
			rootView = inflater.inflate(R.layout.box_fragment_general, container, false);
			rootView.findViewById(R.id.box_mute).setOnClickListener(new BoxMuteClickListener(this));
			rootView.findViewById(R.id.box_volume_up).setOnClickListener(new BoxVolumeUpClickListener(this));
			// When a view has both listeners, Android delivers the click only if the touch
			// listener does not return true for that press.
			rootView.findViewById(R.id.box_volume_up).setOnTouchListener(new BoxVolumeUpRepeatTouchListener(this));
			rootView.findViewById(R.id.box_volume_down).setOnClickListener(new BoxVolumeDownClickListener(this));
			rootView.findViewById(R.id.box_volume_down).setOnTouchListener(new BoxVolumeDownRepeatTouchListener(this));
			rootView.findViewById(R.id.box_channel_up).setOnClickListener(new BoxChannelUpClickListener(this));
			rootView.findViewById(R.id.box_channel_up).setOnTouchListener(new BoxChannelUpRepeatTouchListener(this));
			rootView.findViewById(R.id.box_channel_down).setOnClickListener(new BoxChannelDownClickListener(this));
			rootView.findViewById(R.id.box_channel_down).setOnTouchListener(new BoxChannelDownRepeatTouchListener(this));
			rootView.findViewById(R.id.box_info).setOnClickListener(new BoxInfoClickListener(this));
			rootView.findViewById(R.id.box_menu).setOnClickListener(new BoxMenuClickListener(this));
			rootView.findViewById(R.id.box_exit).setOnClickListener(new BoxExitClickListener(this));
			rootView.findViewById(R.id.box_model).setOnClickListener(new BoxModelClickListener(this));
			// The save key (android:onClick RemoteBoxScreen.saveDevice) is for a box not yet saved.
			if (((RemoteBoxScreen) getActivity()).fromMyDevices) rootView.findViewById(R.id.box_save_device).setVisibility(View.GONE);
			break;
		case 2:
			rootView = inflater.inflate(R.layout.box_fragment_navigation, container, false);
			// Navigation page: the four direction keys, OK and back, each with a click listener
			// only.
			rootView.findViewById(R.id.box_up).setOnClickListener(new BoxUpClickListener(this));
			rootView.findViewById(R.id.box_down).setOnClickListener(new BoxDownClickListener(this));
			rootView.findViewById(R.id.box_left).setOnClickListener(new BoxLeftClickListener(this));
			rootView.findViewById(R.id.box_right).setOnClickListener(new BoxRightClickListener(this));
			rootView.findViewById(R.id.box_ok).setOnClickListener(new BoxOkClickListener(this));
			rootView.findViewById(R.id.box_back).setOnClickListener(new BoxBackClickListener(this));
			break;
		case 3:
			rootView = inflater.inflate(R.layout.box_fragment_function, container, false);
			// Function page: four colour keys and six playback keys, all click-only.
			rootView.findViewById(R.id.box_red).setOnClickListener(new BoxRedClickListener(this));
			rootView.findViewById(R.id.box_green).setOnClickListener(new BoxGreenClickListener(this));
			rootView.findViewById(R.id.box_yellow).setOnClickListener(new BoxYellowClickListener(this));
			rootView.findViewById(R.id.box_blue).setOnClickListener(new BoxBlueClickListener(this));
			rootView.findViewById(R.id.box_play).setOnClickListener(new BoxPlayClickListener(this));
			rootView.findViewById(R.id.box_pause).setOnClickListener(new BoxPauseClickListener(this));
			rootView.findViewById(R.id.box_stop).setOnClickListener(new BoxStopClickListener(this));
			rootView.findViewById(R.id.box_rewind).setOnClickListener(new BoxRewindClickListener(this));
			rootView.findViewById(R.id.box_forward).setOnClickListener(new BoxForwardClickListener(this));
			rootView.findViewById(R.id.box_record).setOnClickListener(new BoxRecordClickListener(this));
			break;
		default:
			// The first commit has no number keys or codes for them, so this page stays empty.
			rootView = inflater.inflate(R.layout.box_fragment_numeric, container, false);
			break;
		}
		// inflate was told not to attach to container, so the returned view is added by the
		// fragment manager.
		return rootView;
	}
}

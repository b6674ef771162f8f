/*
 * Builds one page of the amplifier/AV remote from its "section_number" argument, picking one of
 * two layouts and giving each key its own listener object that holds this fragment.
 */
package com.elmetra.galaxy.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of the amplifier/AV remote. Section 1: power, volume, mute, input, sound, next model and
 * save as my device; section 2: the navigation keys. Volume and navigation keys repeat while held.
 */
public class RemoteAmplifierAVFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView;
		// The argument is expected to be set by the adapter; any number other than 1 gets the
		// navigation layout.
		if (getArguments().getInt("section_number") == 1) {
			rootView = inflater.inflate(R.layout.amplifier_av_general, container, false);
			rootView.findViewById(R.id.amplifier_key_a).setOnClickListener(new AKeyClickListener(this));
			View key = rootView.findViewById(R.id.amplifier_key_b);
			// Keys b and c take both a click listener, for a single press, and a touch listener,
			// which handles holding the key for repeats.
			key.setOnClickListener(new BKeyClickListener(this));
			key.setOnTouchListener(new BKeyRepeatTouchListener(this));
			key = rootView.findViewById(R.id.amplifier_key_c);
			key.setOnClickListener(new CKeyClickListener(this));
			key.setOnTouchListener(new CKeyRepeatTouchListener(this));
			rootView.findViewById(R.id.amplifier_key_f).setOnClickListener(new FKeyClickListener(this));
			rootView.findViewById(R.id.amplifier_key_g).setOnClickListener(new GKeyClickListener(this));
			rootView.findViewById(R.id.amplifier_key_h).setOnClickListener(new HKeyClickListener(this));
			rootView.findViewById(R.id.amplifier_next_model).setOnClickListener(new NextModelClickListener(this));
			rootView.findViewById(R.id.amplifier_save_device).setOnClickListener(new RenameDeviceClickListener(this));
		} else {
			rootView = inflater.inflate(R.layout.amplifier_av_navigation, container, false);
			View key = rootView.findViewById(R.id.amplifier_key_d);
			// Keys d, e, q and r get click and touch listeners like the volume keys; p and t below
			// only react to a click.
			key.setOnClickListener(new DKeyClickListener(this));
			key.setOnTouchListener(new DKeyRepeatTouchListener(this));
			key = rootView.findViewById(R.id.amplifier_key_e);
			key.setOnClickListener(new EKeyClickListener(this));
			key.setOnTouchListener(new EKeyRepeatTouchListener(this));
			key = rootView.findViewById(R.id.amplifier_key_q);
			key.setOnClickListener(new QKeyClickListener(this));
			key.setOnTouchListener(new QKeyRepeatTouchListener(this));
			key = rootView.findViewById(R.id.amplifier_key_r);
			key.setOnClickListener(new RKeyClickListener(this));
			key.setOnTouchListener(new RKeyRepeatTouchListener(this));
			rootView.findViewById(R.id.amplifier_key_p).setOnClickListener(new PKeyClickListener(this));
			rootView.findViewById(R.id.amplifier_key_t).setOnClickListener(new TKeyClickListener(this));
		}
		return rootView;
	}

}

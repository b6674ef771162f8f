/*
 * Inflates one of three projector key layouts, chosen by the section_number argument, and wires
 * each key to its own listener, each built with this fragment. Section 1 also holds the model
 * switch and the save-device buttons. On section 2, S, T, U and V each get both a click listener
 * and a hold listener.
 */
package com.elmetra.galaxy.s4.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of the projector remote; "section_number" (1 to 3) picks its keys.
 */
public class RemoteSectionFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView;
		// Arguments must be set before the view is made, since getArguments is read without a null
		// check.
		switch (getArguments().getInt("section_number")) {
		case 1:
			rootView = inflater.inflate(R.layout.fragment_projector_section1, container, false);
			// F has only a touch listener, which repeats F while the key is held; no click
			// listener sends it once.
			rootView.findViewById(R.id.projector_f).setOnTouchListener(new CommandHoldF(this));
			rootView.findViewById(R.id.projector_i).setOnClickListener(new CommandClickI(this));
			rootView.findViewById(R.id.projector_l).setOnClickListener(new CommandClickL(this));
			rootView.findViewById(R.id.projector_m).setOnClickListener(new CommandClickM(this));
			rootView.findViewById(R.id.projector_n).setOnClickListener(new CommandClickN(this));
			rootView.findViewById(R.id.projector_o).setOnClickListener(new CommandClickO(this));
			rootView.findViewById(R.id.projector_next_model).setOnClickListener(new ModelSelectClick(this));
			rootView.findViewById(R.id.projector_save_device).setOnClickListener(new DeviceNameDialogClick(this));
			break;
		case 2:
			rootView = inflater.inflate(R.layout.fragment_projector_section2, container, false);
			rootView.findViewById(R.id.projector_p).setOnClickListener(new CommandClickP(this));
			rootView.findViewById(R.id.projector_q).setOnClickListener(new CommandClickQ(this));
			rootView.findViewById(R.id.projector_r).setOnClickListener(new CommandClickR(this));
			View s = rootView.findViewById(R.id.projector_s);
			// A view keeps both listeners; the click still fires only when the touch listener does
			// not consume the up event.
			s.setOnClickListener(new CommandClickS(this));
			s.setOnTouchListener(new CommandHoldS(this));
			View t = rootView.findViewById(R.id.projector_t);
			t.setOnClickListener(new CommandClickT(this));
			t.setOnTouchListener(new CommandHoldT(this));
			View u = rootView.findViewById(R.id.projector_u);
			u.setOnClickListener(new CommandClickU(this));
			u.setOnTouchListener(new CommandHoldU(this));
			View v = rootView.findViewById(R.id.projector_v);
			v.setOnClickListener(new CommandClickV(this));
			v.setOnTouchListener(new CommandHoldV(this));
			break;
		default:
			// Any section number other than 1 or 2 lands here and shows the third layout.
			rootView = inflater.inflate(R.layout.fragment_projector_section3, container, false);
			rootView.findViewById(R.id.projector_w).setOnClickListener(new CommandClickW(this));
			rootView.findViewById(R.id.projector_x).setOnClickListener(new CommandClickX(this));
			rootView.findViewById(R.id.projector_y).setOnClickListener(new CommandClickY(this));
			rootView.findViewById(R.id.projector_z).setOnClickListener(new CommandClickZ(this));
			rootView.findViewById(R.id.projector_upper_a).setOnClickListener(new CommandClickUpperA(this));
			rootView.findViewById(R.id.projector_upper_b).setOnClickListener(new CommandClickUpperB(this));
			break;
		}
		return rootView;
	}

}

package com.elmetra.galaxy.s4.remote;

import android.view.View;

/**
 * Sends the UpperB code once per click; nothing repeats while held.
 */
class CommandClickUpperB implements View.OnClickListener {
	
	final RemoteSectionFragment section;
	
	CommandClickUpperB(RemoteSectionFragment section) {
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		RemoteProjectorScreen.sendCode(RemoteProjectorScreen.irCodes.getValueUpperB());
	}

}

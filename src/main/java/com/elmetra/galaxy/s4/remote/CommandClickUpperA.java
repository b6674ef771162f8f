package com.elmetra.galaxy.s4.remote;

import android.view.View;

/**
 * Sends the UpperA code once per click; nothing repeats while held.
 */
class CommandClickUpperA implements View.OnClickListener {
	
	final RemoteSectionFragment section;
	
	CommandClickUpperA(RemoteSectionFragment section) {
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		RemoteProjectorScreen.sendCode(RemoteProjectorScreen.irCodes.getValueUpperA());
	}
	
}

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
		// The keys run a..z then UpperA, UpperB; RemoteConfig's getters run valueA..valueZ then
		// extraA, extraB, so UpperA is getExtraA.
		RemoteProjectorScreen.sendCode(RemoteProjectorScreen.irCodes.getExtraA());
	}
	
}

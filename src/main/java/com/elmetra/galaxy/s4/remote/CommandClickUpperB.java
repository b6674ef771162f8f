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
		// UpperB is the key after UpperA, so it is RemoteConfig's getExtraB.
		RemoteProjectorScreen.sendCode(RemoteProjectorScreen.irCodes.getExtraB());
	}

}

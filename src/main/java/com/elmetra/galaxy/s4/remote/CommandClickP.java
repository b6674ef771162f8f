/*
 * Click listener: each click hands the code from irCodes.getValueP() to
 * RemoteProjectorScreen.sendCode, regardless of the clicked view.
 */
package com.elmetra.galaxy.s4.remote;

import android.view.View;

class CommandClickP implements View.OnClickListener {
	
	final RemoteSectionFragment section;
	
	CommandClickP(RemoteSectionFragment section) {
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		RemoteProjectorScreen.sendCode(RemoteProjectorScreen.irCodes.getValueP());
	}

	
}

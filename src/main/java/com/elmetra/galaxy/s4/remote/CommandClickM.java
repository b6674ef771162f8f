/*
 * Click listener: each click hands the code from irCodes.getValueM() to
 * RemoteProjectorScreen.sendCode, regardless of the clicked view.
 */
package com.elmetra.galaxy.s4.remote;

import android.view.View;

class CommandClickM implements View.OnClickListener {
	
	final RemoteSectionFragment section;
	
	CommandClickM(RemoteSectionFragment section) {
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		RemoteProjectorScreen.sendCode(RemoteProjectorScreen.irCodes.getValueM());
	}
	
}

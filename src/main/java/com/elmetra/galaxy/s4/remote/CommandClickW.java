/*
 * Click listener: each click hands the code from irCodes.getValueW() to
 * RemoteProjectorScreen.sendCode, regardless of the clicked view.
 */
package com.elmetra.galaxy.s4.remote;

import android.view.View;

class CommandClickW implements View.OnClickListener {
	
	final RemoteSectionFragment section;
	
	CommandClickW(RemoteSectionFragment section) {
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		RemoteProjectorScreen.sendCode(RemoteProjectorScreen.irCodes.getValueW());
	}
	
}

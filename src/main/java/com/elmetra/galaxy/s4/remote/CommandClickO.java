/*
 * Click listener: each click hands the code from irCodes.getValueO() to
 * RemoteProjectorScreen.sendCode, regardless of the clicked view.
 */
package com.elmetra.galaxy.s4.remote;

import android.view.View;

class CommandClickO implements View.OnClickListener {
	
	final RemoteSectionFragment section;
	
	CommandClickO(RemoteSectionFragment section) {
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		RemoteProjectorScreen.sendCode(RemoteProjectorScreen.irCodes.getValueO());
	}

	
}

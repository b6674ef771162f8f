/*
 * Click listener that, on any click, passes irCodes.getValueT() to RemoteProjectorScreen.sendCode,
 * whichever view was clicked.
 */
package com.elmetra.galaxy.s4.remote;

import android.view.View;

class CommandClickT implements View.OnClickListener {
	
	final RemoteSectionFragment section;
	
	CommandClickT(RemoteSectionFragment section) {
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		RemoteProjectorScreen.sendCode(RemoteProjectorScreen.irCodes.getValueT());
	}

}

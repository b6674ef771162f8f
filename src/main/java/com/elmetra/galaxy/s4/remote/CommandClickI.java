/*
 * Click listener that, on any click, passes irCodes.getValueI() to RemoteProjectorScreen.sendCode,
 * whichever view was clicked.
 */
package com.elmetra.galaxy.s4.remote;

import android.view.View;

class CommandClickI implements View.OnClickListener {
	
	final RemoteSectionFragment section;
	
	CommandClickI(RemoteSectionFragment section) {
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		RemoteProjectorScreen.sendCode(RemoteProjectorScreen.irCodes.getValueI());
	}

}

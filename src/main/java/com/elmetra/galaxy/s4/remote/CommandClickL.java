/*
 * Click listener that, on any click, passes irCodes.getValueL() to RemoteProjectorScreen.sendCode,
 * whichever view was clicked.
 */
package com.elmetra.galaxy.s4.remote;

import android.view.View;

class CommandClickL implements View.OnClickListener {
	
	final RemoteSectionFragment section;
	
	CommandClickL(RemoteSectionFragment section) {
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		RemoteProjectorScreen.sendCode(RemoteProjectorScreen.irCodes.getValueL());
	}

}

/*
 * Click listener that, on any click, passes irCodes.getValueS() to RemoteProjectorScreen.sendCode,
 * whichever view was clicked.
 */
package com.elmetra.galaxy.s4.remote;

import android.view.View;

class CommandClickS implements View.OnClickListener {
	
	final RemoteSectionFragment section;
	
	CommandClickS(RemoteSectionFragment section) {
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		RemoteProjectorScreen.sendCode(RemoteProjectorScreen.irCodes.getValueS());
	}

}

/*
 * Cancel listener paired with a RemoteProjectorScreen dialog; onClick is empty, so pressing it
 * only closes the dialog and changes nothing.
 */
package com.elmetra.galaxy.s4.remote;

import android.content.DialogInterface;

class RenameCancelListener implements DialogInterface.OnClickListener {

	final RemoteProjectorScreen screen;

	RenameCancelListener(RemoteProjectorScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {//Cancelled

	}

}

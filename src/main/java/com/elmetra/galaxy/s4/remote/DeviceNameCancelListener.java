/*
 * Negative-button listener for the save-name dialog; its onClick is empty, so pressing it only
 * lets the AlertDialog close and saves nothing.
 */
package com.elmetra.galaxy.s4.remote;

import android.content.DialogInterface;

class DeviceNameCancelListener implements DialogInterface.OnClickListener {

	final DeviceNameDialogClick owner;
	
	DeviceNameCancelListener(DeviceNameDialogClick owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {//Cancelled
		
	}

}

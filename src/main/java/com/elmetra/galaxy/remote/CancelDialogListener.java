/*
 * Negative-button handler for the rename dialog that does nothing itself; the platform dismisses
 * the dialog after the button is pressed.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final RenameDeviceClickListener owner;

	CancelDialogListener(RenameDeviceClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		return;
	}

}

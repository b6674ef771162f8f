/*
 * Dialog click handler whose onClick ignores both the dialog and the button index and does
 * nothing.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;

class BoxDialogNoOpListener implements DialogInterface.OnClickListener
{
	final RemoteBoxScreen owner;
	BoxDialogNoOpListener(RemoteBoxScreen owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {}
}

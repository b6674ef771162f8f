/*
 * Leaves the saved box's file under its current name. BoxRenameClickListener is the counterpart
 * that performs the rename.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;

/**
 * Button listener with no action; pressing the button only dismisses the dialog.
 */
class BoxRenameCancelListener implements DialogInterface.OnClickListener
{
	final RemoteBoxScreen screen;
	BoxRenameCancelListener(RemoteBoxScreen screen)
	{
		this.screen = screen;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {}
}

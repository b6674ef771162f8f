/*
 * Dialog click handler whose onClick ignores both the dialog and the button index and does
 * nothing.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;

class MainScreenNoOpDialogListener implements DialogInterface.OnClickListener
{
	final MainScreen screen;
	MainScreenNoOpDialogListener(MainScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {}
}

/*
 * Maps a row of one button's edit-actions dialog to a RemoteLayoutActivity dialog for the same
 * file and view. Rows 1 and 2 open the same colour dialog, with false for the background and true
 * for the text, and any row past 2 is taken as delete.
 */
package com.elmetra.galaxy.s4.remote.newremote;

import android.content.DialogInterface;
import android.widget.Button;

import java.io.File;

/**
 * The edit actions of one button, in the order of newremote_button_actions: position, background colour,
 * text colour, delete.
 */
class ButtonActionListener implements DialogInterface.OnClickListener {
	final RemoteLayoutActivity activity;
	final File file;
	final Button button;

	ButtonActionListener(RemoteLayoutActivity activity, File file, Button button) { this.activity = activity; this.file = file; this.button = button; }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) activity.showPositionDialog(file, button);
		else if (which == 1) activity.showColorDialog(file, button, false);
		else if (which == 2) activity.showColorDialog(file, button, true);
		else activity.showDeleteDialog(file, button);
	}
}

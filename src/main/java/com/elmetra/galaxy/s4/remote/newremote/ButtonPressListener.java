/*
 * Click listener that keeps a button's file and view and hands both to
 * RemoteLayoutActivity.pressButton, which either sends the button's code or shows its edit
 * actions.
 */
package com.elmetra.galaxy.s4.remote.newremote;

import android.view.View;
import android.widget.Button;

import java.io.File;

/**
 * A tap on a tab button: sends its code, or opens its edit actions in edit mode.
 */
class ButtonPressListener implements View.OnClickListener {
	final RemoteLayoutActivity activity;
	final File file;
	final Button button;

	ButtonPressListener(RemoteLayoutActivity activity, File file, Button button) { this.activity = activity; this.file = file; this.button = button; }

	@Override
	public void onClick(View v) {
		activity.pressButton(file, button);
	}
}

/*
 * Checks the typed name, renames the remote in the shared remoteLayout and, when that works,
 * reopens the screen under the new name on the same page and history index.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Renames the remote to the typed name and reopens it under that name; an invalid or taken name is refused with a toast.
 */
class RenameConfirmListener implements DialogInterface.OnClickListener {
	final NewInstanceMyNewRemoteScreen screen;
	final EditText input;

	RenameConfirmListener(NewInstanceMyNewRemoteScreen screen, EditText input) {
		this.screen = screen;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String name = input.getText().toString();
		// A name that is valid but refused by rename is taken, and gets the launcher's message for that.
		int refusal = name.trim().equals("") || name.contains("/") || name.contains("\\") ? R.string.invalid_device_name
				: NewInstanceMyNewRemoteScreen.remoteLayout.rename(name) ? 0 : R.string.main_remote_exists;
		if (refusal != 0) {
			Toast toast = Toast.makeText(NewInstanceMyNewRemoteScreen.context, screen.getString(refusal), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		Intent i = new Intent(NewInstanceMyNewRemoteScreen.context, NewInstanceMyNewRemoteScreen.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The untrimmed name is passed on, exactly as rename received it.
		i.putExtra("remoteName", name);
		i.putExtra("goToTab", NewInstanceMyNewRemoteScreen.viewPager.getCurrentItem());
		i.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remoteLayout.getHistoryIndex());
		screen.startActivity(i);
	}
}

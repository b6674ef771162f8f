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
		if (name.trim().equals("") || name.contains("/") || name.contains("\\") || !NewInstanceMyNewRemoteScreen.remoteLayout.rename(name)) {
			Toast toast = Toast.makeText(NewInstanceMyNewRemoteScreen.context, screen.getString(R.string.invalid_device_name), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		Intent i = new Intent(NewInstanceMyNewRemoteScreen.context, NewInstanceMyNewRemoteScreen.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("remoteName", name);
		i.putExtra("goToTab", NewInstanceMyNewRemoteScreen.viewPager.getCurrentItem());
		i.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remoteLayout.getHistoryIndex());
		screen.startActivity(i);
	}
}

/*
 * Removes the saved set-top box now shown, then returns to MainScreen's saved-devices list with a
 * centred toast. The device file is named by RemoteBoxScreen.deviceName, and the cached model by
 * RemoteBoxScreen.modelFile. Both statics must describe the box being shown when the button is
 * pressed.
 */
package com.elmetra.galaxy.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;

class BoxDeleteClickListener implements DialogInterface.OnClickListener
{
	final RemoteBoxScreen screen;
	BoxDeleteClickListener(RemoteBoxScreen screen)
	{
		this.screen = screen;
	}
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The result of delete is not checked, so the flow continues even if the file stays.
		new File(screen.getDir("devices", Context.MODE_PRIVATE), RemoteBoxScreen.deviceName).delete();
		RemoteBoxScreen.remoteCodes.deleteCachedFile(RemoteBoxScreen.modelFile);
		// Go back to the main screen's saved-devices list, as after a rename.
		Intent intent = new Intent(RemoteBoxScreen.context, MainScreen.class);
		// CLEAR_TOP removes the activities above an existing MainScreen, and MainScreen.onCreate
		// reads goToMyDevices as "true" to open the list.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("goToMyDevices", "true");
		screen.startActivity(intent);
		// The toast still shows after the new activity starts, because a toast is not tied to the
		// screen that made it.
		Toast toast = Toast.makeText(RemoteBoxScreen.context, screen.getString(R.string.delete_message), Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}

/*
 * Renames the saved set-top box by renaming its file in the private devices folder to the text in
 * nameInput. The typed name is checked first, then an existing target is refused, then the rename
 * is tried. On success the user goes to MainScreen's saved-devices list. Every outcome except an
 * unchanged name ends in a centred toast.
 */
package com.elmetra.galaxy.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class BoxRenameClickListener implements DialogInterface.OnClickListener
{
	final EditText nameInput;
	final RemoteBoxScreen screen;
	BoxRenameClickListener(RemoteBoxScreen screen, EditText nameInput)
	{
		this.screen = screen;
		this.nameInput = nameInput;
	}
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		String newName = nameInput.getText().toString(), toast;
		// The name becomes a file name under the devices directory, so blank, single-space and
		// path-separator names are rejected. The unchanged name returns early with no toast.
		if (newName.equals("") || newName.equals(" ") || newName.equals(null) || newName.contains("\\") || newName.contains("/")) toast = screen.getString(R.string.invalid_device_name);
		else if (newName.equals(RemoteBoxScreen.deviceName)) return;
		else
		{
			// An existing device file with the new name is never overwritten.
			File testFile = new File(screen.getDir("devices", Context.MODE_PRIVATE), newName);
			if (testFile.exists()) toast = screen.getString(R.string.rename_exists_message);
			else
			{
				// RemoteBoxScreen.deviceName must be the file's current name. It is not changed
				// here after the rename.
				File oldName = new File(screen.getDir("devices", Context.MODE_PRIVATE), RemoteBoxScreen.deviceName);
				// If renameTo returns false, the same rejection message as for an invalid name is
				// shown.
				if (oldName.renameTo(testFile))
				{
					toast = screen.getString(R.string.rename_successful_message);
					// After a successful rename, return to the main screen on its saved-devices
					// list.
					Intent intent = new Intent(RemoteBoxScreen.context, MainScreen.class);
					// MainScreen.onCreate reads goToMyDevices as the string "true" and opens the
					// saved-devices list. CLEAR_TOP removes the activities above MainScreen.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("goToMyDevices", "true");
					screen.startActivity(intent);
				}
				else toast = screen.getString(R.string.invalid_device_name);
			}
		}
		// Every path that reaches here has set the message text.
		Toast popup = Toast.makeText(RemoteBoxScreen.context, toast, Toast.LENGTH_SHORT);
		popup.setGravity(Gravity.CENTER, 0, 0);
		popup.show();
	}
}

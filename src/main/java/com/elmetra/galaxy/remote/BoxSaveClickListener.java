/*
 * Writes a new file in the private devices folder, named by the typed text, holding three
 * RemoteBoxScreen statics. It then copies the model asset to the cache and returns to MainScreen's
 * saved-devices list. The name and already-exists checks run before anything is written. An
 * IOException removes the new file and reports with the invalid-name message.
 */
package com.elmetra.galaxy.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * OK of the box's save dialog: keeps the shown box as a saved device named as typed, with the
 * private copy of its model, then opens the saved-devices list.
 */
class BoxSaveClickListener implements DialogInterface.OnClickListener
{
	final EditText nameInput;
	final RemoteBoxScreen screen;
	BoxSaveClickListener(RemoteBoxScreen screen, EditText nameInput)
	{
		this.screen = screen;
		this.nameInput = nameInput;
	}
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		String newName = nameInput.getText().toString(), toast;
		// The same name rules as the rename: the name is a file name under the devices directory.
		if (newName.equals("") || newName.equals(" ") || newName.contains("\\") || newName.contains("/")) toast = screen.getString(R.string.invalid_device_name);
		else
		{
			File deviceFile = new File(screen.getDir("devices", Context.MODE_PRIVATE), newName);
			if (deviceFile.exists()) toast = screen.getString(R.string.rename_exists_message);
			else
			{
				try
				{
					// The file body is three lines: deviceType, tvBrand, modelFile.
					FileOutputStream out = new FileOutputStream(deviceFile);
					try
					{
						// MainScreen.openMyDevice reads these back as lines[0], lines[1] and
						// lines[2], so the order must not change.
						out.write((RemoteBoxScreen.deviceType + "\n" + RemoteBoxScreen.tvBrand + "\n" + RemoteBoxScreen.modelFile).getBytes());
					}
					finally
					{
						// Closing in finally releases the stream even when write throws, and the
						// IOException still reaches the outer catch.
						out.close();
					}
					// Runs only after the file has been written and closed, so a failed write
					// never copies the asset.
					RemoteBoxScreen.remoteCodes.copyAssetToCache(RemoteBoxScreen.modelFile);
					toast = screen.getString(R.string.box_saved_message);
					Intent intent = new Intent(RemoteBoxScreen.context, MainScreen.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("goToMyDevices", "true");
					screen.startActivity(intent);
				}
				catch (IOException e)
				{
					toast = screen.getString(R.string.invalid_device_name);
					// A part file would block this name and list a device that cannot open.
					deviceFile.delete();
					e.printStackTrace();
				}
			}
		}
		Toast popup = Toast.makeText(RemoteBoxScreen.context, toast, Toast.LENGTH_SHORT);
		popup.setGravity(Gravity.CENTER, 0, 0);
		popup.show();
	}
}

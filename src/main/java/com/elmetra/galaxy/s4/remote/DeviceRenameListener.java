/*
 * Handles the confirm button of a rename dialog: it renames the saved file for
 * RemoteProjectorScreen.deviceName in the private "devices" directory to the typed name, then
 * reopens MainScreen on its device list. Each outcome except an unchanged name ends with a centred
 * short toast.
 */
package com.elmetra.galaxy.s4.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import com.elmetra.galaxy.remote.MainScreen;

import java.io.File;

class DeviceRenameListener implements DialogInterface.OnClickListener {

	final RemoteProjectorScreen screen;
	final EditText input;

	DeviceRenameListener(RemoteProjectorScreen screen, EditText input) {
		this.screen = screen;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		String value = input.getText().toString();
    	String output;
    	// Rejects an empty name, a lone space, or one with a slash or backslash, since the name
    	// becomes a file name inside the devices folder.
    	if (value.equals("") || value.equals(" ") || value.equals(null) || value.contains("\\") || value.contains("/")) {
    		output = screen.getString(R.string.toast_save_fail);
    	}
    	else {
    		if (value.equals(RemoteProjectorScreen.deviceName)) {
    			//New and old name are the same. Do not do anything.
    			return;
    		}
    		File folder = screen.getDir("devices", Context.MODE_PRIVATE);//Devices folder
    		File devicefile = new File(folder, value);
    		File oldDeviceFile = new File(folder, RemoteProjectorScreen.deviceName);
    		// An existing file under the new name is never overwritten; the user gets the
    		// file-exists toast instead.
    		if (devicefile.exists()) {
    			output = screen.getString(R.string.toast_file_exists);
    		}
    		else if (oldDeviceFile.renameTo(devicefile)) {
    			output = screen.getString(R.string.toast_rename);
    			//Go to MainScreen, on MyDevices page.
    			Intent goToMyDevices = new Intent(RemoteProjectorScreen.context, MainScreen.class);
    			// If MainScreen is already in the task, CLEAR_TOP closes the activities above it,
    			// this screen included, instead of stacking a new copy.
    			goToMyDevices.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    			goToMyDevices.putExtra("goToMyDevices", "true");
    			screen.startActivity(goToMyDevices);
    		}
    		else {
    			output = screen.getString(R.string.toast_save_fail);
    		}
    	}
    	Toast savingcomplete = Toast.makeText(RemoteProjectorScreen.context, output, Toast.LENGTH_SHORT);
    	savingcomplete.setGravity(Gravity.CENTER, 0, 0);
    	savingcomplete.show();                  
    }

}

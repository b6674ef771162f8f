/*
 * Saves the current remote under the name typed in the save dialog. A valid, unused name becomes a
 * file in the private "devices" directory holding three lines: deviceType, tvBrand and modelFile.
 * The model's asset is then copied by irCodes.copyAssetToDevice and MainScreen is reopened on its
 * device list. Each outcome is reported in a centred short toast.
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
import java.io.FileOutputStream;
import java.io.IOException;

class SaveDeviceNameListener implements DialogInterface.OnClickListener {
	final DeviceNameDialogClick owner;
	final EditText input;
	
	SaveDeviceNameListener(DeviceNameDialogClick owner, EditText input) {
		this.owner = owner;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		String value = input.getText().toString();
		String output;
		//  File content: deviceType, tvBrand and modelFile on separate lines.
		final String fileText = RemoteProjectorScreen.deviceType + "\n" + RemoteProjectorScreen.tvBrand + "\n" + RemoteProjectorScreen.modelFile;
		// Same rule as renaming: no empty name, lone space, slash or backslash, because the name
		// is used directly as a file name.
		if (value.equals("") || value.equals(" ") || value.equals(null) || value.contains("\\") || value.contains("/")) {
			Show_ValueToast(owner.section.getString(R.string.toast_save_fail));
			return;
		}
		File folder = RemoteProjectorScreen.context.getDir("devices", Context.MODE_PRIVATE);
		File deviceFile = new File(folder, value);
		// Existing names are never overwritten; the save stops with the file-exists toast.
		if (deviceFile.exists()) {
			output = owner.section.getString(R.string.toast_file_exists);
		}
		else {
			try {
				FileOutputStream fos = new FileOutputStream(deviceFile);
				try {
					// String.getBytes() encodes with the platform default charset, which is UTF-8
					// on Android.
					fos.write(fileText.getBytes());
				} finally {
					// Closing in finally frees the stream even when write fails; that IOException
					// still reaches the catch below.
					fos.close();
				}
				RemoteProjectorScreen.irCodes.copyAssetToDevice(RemoteProjectorScreen.modelFile);
				output = owner.section.getString(R.string.toast_saved);
				//  Go to MainScreen, on MyDevices page.
				Intent goToMyDevices = new Intent(RemoteProjectorScreen.context, MainScreen.class);
				goToMyDevices.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				goToMyDevices.putExtra("goToMyDevices", "true");
				owner.section.startActivity(goToMyDevices);
			} catch (IOException e) {
				output = owner.section.getString(R.string.toast_save_fail);
				// A part file would block this name and list a device that cannot open.
				deviceFile.delete();
				e.printStackTrace();
			}
		}
		Show_ValueToast(output);
	}

	private void Show_ValueToast(String toast_message){
		Toast savingcomplete = Toast.makeText(RemoteProjectorScreen.context, toast_message, Toast.LENGTH_SHORT);
		savingcomplete.setGravity(Gravity.CENTER, 0, 0);
		savingcomplete.show();
	}	
}

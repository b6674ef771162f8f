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
 * Creates a saved device file under the name the user typed, copies its model, then opens the
 * device list.
 */
class SaveDeviceNameListener implements DialogInterface.OnClickListener {

	final RenameDeviceClickListener owner;
	final EditText input;

	SaveDeviceNameListener(RenameDeviceClickListener owner, EditText input) {
		this.owner = owner;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		
		// Save the name and prepare to display a message
		String Value = input.getText().toString();
		// The file body is three lines: deviceType, tvBrand, modelFile.
		String toBeWritten = RemoteAmplifierAVScreen.deviceType + "\n" + RemoteAmplifierAVScreen.tvBrand + "\n" + RemoteAmplifierAVScreen.modelFile;
		String message;
		// The name becomes a file name inside devices, so empty, a single space, or any slash or
		// backslash is refused.
		if (Value.equals("") || Value.equals(" ") || Value.equals(null)
				|| Value.contains("\\") || Value.contains("/")) {
			// Failure
			message = owner.owner.getString(R.string.not_added);
		} else {
			File filesFolder = RemoteAmplifierAVScreen.activity.getDir("devices", Context.MODE_PRIVATE);
			// This is the actual "device"
			File deviceFile = new File(filesFolder, Value);
			// An existing name is refused rather than overwritten.
			if (deviceFile.exists()) {
				// apologise that the name already exists
				message = owner.owner.getString(R.string.device_exists);
			} else {
				// Make the device
				FileOutputStream outputStream;

				try {
					outputStream = new FileOutputStream(deviceFile);
					try {
						outputStream.write(toBeWritten.getBytes());
					} finally {
						outputStream.close();
					}

					// Runs only after the device file is written. Its own errors are logged, not
					// reported in the toast.
					RemoteAmplifierAVScreen.config.copyModelToDevices(RemoteAmplifierAVScreen.modelFile);
					message = owner.owner.getString(R.string.
							added_to_devices_success);

					Intent intent = new Intent(RemoteAmplifierAVScreen.activity, MainScreen.class);
					// CLEAR_TOP returns to a running MainScreen, and the extra asks it to show the
					// saved devices.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("goToMyDevices", "true");
					owner.owner.startActivity(intent);

				} catch (IOException e) {
					// we couldn't write the file for some reason
					message = owner.owner.getString(R.string.not_added);
					// A part file would block this name and list a device that cannot open.
					deviceFile.delete();
					e.printStackTrace();
				}

			}

		}

		// A toast is shown on every path, including after MainScreen is started.
		Toast toast = Toast.makeText(RemoteAmplifierAVScreen.activity, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

	}

}

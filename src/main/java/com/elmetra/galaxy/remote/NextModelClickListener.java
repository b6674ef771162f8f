/*
 * Moves the remote screen to the next numbered model of the current brand and type by relaunching
 * the screen activity with updated extras. The current modelFile is parsed as an integer and
 * increased by one, and the shared config is asked whether that asset exists. If it does not, a
 * short toast is shown and the launch falls back to model 0 with the help title.
 */
package com.elmetra.galaxy.remote;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class NextModelClickListener implements View.OnClickListener {

	final RemoteAmplifierAVFragment owner;

	NextModelClickListener(RemoteAmplifierAVFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Example: modelFile "3" gives 4. A modelFile that is not a number throws
		// NumberFormatException here.
		int newModelFile = Integer.parseInt(RemoteAmplifierAVScreen.modelFile)+1;
		

		if (RemoteAmplifierAVScreen.config.hasModel(newModelFile)) {
			// The shared static intent is reused, so extras set by earlier launches stay on it
			// unless they are overwritten here.
			RemoteAmplifierAVScreen.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			RemoteAmplifierAVScreen.intent.putExtra("deviceType", RemoteAmplifierAVScreen.deviceType);
			RemoteAmplifierAVScreen.intent.putExtra("tvBrand", RemoteAmplifierAVScreen.tvBrand);
			RemoteAmplifierAVScreen.intent.putExtra("modelFile", String.valueOf(newModelFile));

			
			RemoteAmplifierAVScreen.intent.putExtra("modelName", owner.getString(
					R.string.MODEL) + " " + newModelFile);

		} else {
			Toast noModelToast = Toast.makeText(RemoteAmplifierAVScreen.activity,
					owner.getString(R.string.no_model),
					Toast.LENGTH_SHORT);
			noModelToast.setGravity(Gravity.BOTTOM, 0, 0);
			noModelToast.show();

			RemoteAmplifierAVScreen.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			RemoteAmplifierAVScreen.intent.putExtra("deviceType", RemoteAmplifierAVScreen.deviceType);
			RemoteAmplifierAVScreen.intent.putExtra("tvBrand", RemoteAmplifierAVScreen.tvBrand);
			RemoteAmplifierAVScreen.intent.putExtra("modelFile", "0");
			RemoteAmplifierAVScreen.intent.putExtra("modelName",
					owner.getString(R.string.help));
		}

		// Both branches mark the launch as a catalogue model rather than a saved device.
		RemoteAmplifierAVScreen.intent.putExtra("fromMyDevices", "false");
		owner.startActivity(RemoteAmplifierAVScreen.intent);

	}

}

/*
 * Steps to the next model of the current brand: it parses RemoteProjectorScreen.modelFile, adds
 * one, and if irCodes has an asset for that index fills the shared screenIntent with that model;
 * otherwise it shows a toast and falls back to model 0. Both paths then start screenIntent.
 */
package com.elmetra.galaxy.s4.remote;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class ModelSelectClick implements View.OnClickListener {
	
	final RemoteSectionFragment section;
	
	ModelSelectClick(RemoteSectionFragment section) {
		this.section = section;
	}
	
	@Override
	public void onClick(View v) {
		// modelFile must hold a decimal integer, or parseInt throws NumberFormatException; e.g.
		// "3" gives index 4 below.
		int modelIndex = Integer.parseInt(RemoteProjectorScreen.modelFile);
		modelIndex++;
		if (RemoteProjectorScreen.irCodes.hasAsset(modelIndex)) {
			RemoteProjectorScreen.screenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			RemoteProjectorScreen.screenIntent.putExtra("deviceType", RemoteProjectorScreen.deviceType);
			RemoteProjectorScreen.screenIntent.putExtra("tvBrand", RemoteProjectorScreen.tvBrand);
			RemoteProjectorScreen.screenIntent.putExtra("modelFile", String.valueOf(modelIndex));
			RemoteProjectorScreen.screenIntent.putExtra("modelName", section.getString(R.string.newModel) + " " + modelIndex);
		}
		else {
			Toast model_hasnot_found = Toast.makeText(RemoteProjectorScreen.context, section.getString(R.string.model_hasnot_found), Toast.LENGTH_SHORT);
			model_hasnot_found.setGravity(Gravity.BOTTOM, 0, 0);
			model_hasnot_found.show();
			RemoteProjectorScreen.screenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			RemoteProjectorScreen.screenIntent.putExtra("deviceType", RemoteProjectorScreen.deviceType);
			RemoteProjectorScreen.screenIntent.putExtra("tvBrand", RemoteProjectorScreen.tvBrand);
			// Wraps around to the first model, "0", with the generic model name when no next asset
			// exists.
			RemoteProjectorScreen.screenIntent.putExtra("modelFile", "0");
			RemoteProjectorScreen.screenIntent.putExtra("modelName", section.getString(R.string.model));
		}
		RemoteProjectorScreen.screenIntent.putExtra("fromMyDevices", "false");
		section.startActivity(RemoteProjectorScreen.screenIntent);
	}

}

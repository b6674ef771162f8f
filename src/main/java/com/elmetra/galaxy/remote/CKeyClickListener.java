/*
 * Click handler that sends value C of the shared device model once for each click, through the
 * screen's static sendKey call.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class CKeyClickListener implements View.OnClickListener {

	final RemoteAmplifierAVFragment owner;

	CKeyClickListener(RemoteAmplifierAVFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		RemoteAmplifierAVScreen.sendKey(RemoteAmplifierAVScreen.config.getValueC());
	}

}

/*
 * Click handler that sends value Q of the shared device model once for each click, through the
 * screen's static sendKey call.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class QKeyClickListener implements View.OnClickListener {

	final RemoteAmplifierAVFragment owner;

	QKeyClickListener(RemoteAmplifierAVFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		RemoteAmplifierAVScreen.sendKey(RemoteAmplifierAVScreen.config.getValueQ());
	}

}

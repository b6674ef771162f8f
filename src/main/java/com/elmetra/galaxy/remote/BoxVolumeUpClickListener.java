/*
 * Handles a view click by sending the code from remoteCodes.getElementB through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxVolumeUpClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxVolumeUpClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0) {RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementB());}
}

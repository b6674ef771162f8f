/*
 * Handles a single view click by sending the code from remoteCodes.getElementC through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxVolumeDownClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxVolumeDownClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementC());
	}
}

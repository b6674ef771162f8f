/*
 * Handles a single view click by sending the code from remoteCodes.getElementD through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxChannelUpClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxChannelUpClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementD());
	}
}

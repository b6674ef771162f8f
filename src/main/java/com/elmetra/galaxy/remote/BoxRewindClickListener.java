/*
 * Handles a single view click by sending the code from remoteCodes.getElementV through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxRewindClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxRewindClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementV());
	}
}

/*
 * Handles a view click by sending the code from remoteCodes.getElementK through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxLeftClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxLeftClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementK());
	}
}

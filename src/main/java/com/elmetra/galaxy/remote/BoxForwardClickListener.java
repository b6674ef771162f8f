/*
 * Handles a single view click by sending the code from remoteCodes.getElementW through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxForwardClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxForwardClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementW());
	}
}

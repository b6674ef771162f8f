/*
 * Handles a view click by sending the code from remoteCodes.getElementP through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxGreenClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxGreenClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementP());
	}
}

/*
 * Handles a view click by sending the code from remoteCodes.getElementO through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxRedClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxRedClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementO());
	}
}

/*
 * Handles a view click by sending the code from remoteCodes.getElementG through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxMenuClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxMenuClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementG());
	}
}

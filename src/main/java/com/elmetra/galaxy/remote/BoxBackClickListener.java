/*
 * Handles a view click by sending the code from remoteCodes.getElementN through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxBackClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxBackClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementN());
	}
}

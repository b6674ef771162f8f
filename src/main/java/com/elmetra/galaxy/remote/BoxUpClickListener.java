/*
 * Handles a view click by sending the code from remoteCodes.getElementI through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxUpClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxUpClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementI());
	}
}

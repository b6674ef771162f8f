/*
 * Handles a view click by sending the code from remoteCodes.getElementR through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxBlueClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxBlueClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementR());
	}
}

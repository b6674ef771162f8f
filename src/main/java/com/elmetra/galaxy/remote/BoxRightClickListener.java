/*
 * Handles a view click by sending the code from remoteCodes.getElementL through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxRightClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxRightClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementL());
	}
}

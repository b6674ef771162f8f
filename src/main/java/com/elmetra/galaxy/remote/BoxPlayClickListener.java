/*
 * Handles a view click by sending the code from remoteCodes.getElementS through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxPlayClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxPlayClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementS());
	}
}

/*
 * Handles a view click by sending the code from remoteCodes.getElementU through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxStopClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxStopClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementU());
	}
}

/*
 * Handles a single view click by sending the code from remoteCodes.getElementQ through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxYellowClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxYellowClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementQ());
	}
}

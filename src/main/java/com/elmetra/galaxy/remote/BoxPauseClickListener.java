/*
 * Handles a view click by sending the code from remoteCodes.getElementT through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxPauseClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxPauseClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementT());
	}
}

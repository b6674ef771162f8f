/*
 * Handles a view click by sending the code from remoteCodes.getElementA through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxMuteClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxMuteClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementA());
	}
}

/*
 * Handles a view click by sending the code from remoteCodes.getElementJ through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxDownClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxDownClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementJ());
	}
}

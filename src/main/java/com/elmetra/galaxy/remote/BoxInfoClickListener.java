/*
 * Handles a view click by sending the code from remoteCodes.getElementF through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxInfoClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxInfoClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementF());
	}
}

/*
 * Handles a view click by sending the code from remoteCodes.getElementM through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxOkClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxOkClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementM());
	}
}

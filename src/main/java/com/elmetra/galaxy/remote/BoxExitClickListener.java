/*
 * Handles a view click by sending the code from remoteCodes.getElementH through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxExitClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxExitClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementH());
	}
}

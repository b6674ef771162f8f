/*
 * Handles a single view click by sending the code from remoteCodes.getElementX through the static
 * RemoteBoxScreen.sendCode.
 */
package com.elmetra.galaxy.remote;

import android.view.View;

class BoxRecordClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxRecordClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0)
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementX());
	}
}

package com.elmetra.galaxy.remote;

class BoxVolumeUpRepeatRunnable implements Runnable
{
	final BoxVolumeUpRepeatTouchListener owner;
	BoxVolumeUpRepeatRunnable(BoxVolumeUpRepeatTouchListener owner)
	{
		this.owner = owner;
	}
	@Override
	public void run()
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementB());
		// Reposts itself every 150 ms until the listener removes it.
		owner.handler.postDelayed(this, 150);
	}
}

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
		// Reposts itself at once, so codes go out back to back until the listener removes it.
		owner.handler.post(this);
	}
}

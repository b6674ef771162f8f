package com.elmetra.galaxy.remote;

class BoxVolumeDownRepeatRunnable implements Runnable
{
	final BoxVolumeDownRepeatTouchListener owner;
	BoxVolumeDownRepeatRunnable(BoxVolumeDownRepeatTouchListener owner)
	{
		this.owner = owner;
	}
	@Override
	public void run()
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementC());
		// Reposts itself every 150 ms; the loop stops only when the touch listener removes it.
		owner.handler.postDelayed(this, 150);
	}
}

package com.elmetra.galaxy.remote;

class BoxChannelUpRepeatRunnable implements Runnable
{
	final BoxChannelUpRepeatTouchListener owner;
	BoxChannelUpRepeatRunnable(BoxChannelUpRepeatTouchListener owner)
	{
		this.owner = owner;
	}
	@Override
	public void run()
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementD());
		// Reposts itself every 150 ms; the loop stops only when the touch listener removes it.
		owner.handler.postDelayed(this, 150);
	}
}

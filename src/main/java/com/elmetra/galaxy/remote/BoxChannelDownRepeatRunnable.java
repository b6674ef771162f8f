package com.elmetra.galaxy.remote;

class BoxChannelDownRepeatRunnable implements Runnable
{
	final BoxChannelDownRepeatTouchListener owner;
	BoxChannelDownRepeatRunnable(BoxChannelDownRepeatTouchListener owner)
	{
		this.owner = owner;
	}
	@Override
	public void run()
	{
		RemoteBoxScreen.sendCode(RemoteBoxScreen.remoteCodes.getElementE());
		// Reposts itself every 150 ms; the loop stops only when the touch listener removes it.
		owner.handler.postDelayed(this, 150);
	}
}

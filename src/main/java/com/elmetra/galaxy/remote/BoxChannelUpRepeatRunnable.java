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
		// Reposts itself immediately; the loop stops only when the touch listener removes it.
		owner.handler.post(this);
	}
}

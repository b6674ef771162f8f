package com.elmetra.galaxy.s4.remote;

class CommandHoldRepeatU implements Runnable {
	
	final CommandHoldU holder;
	
	CommandHoldRepeatU(CommandHoldU holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		RemoteProjectorScreen.sendCode(RemoteProjectorScreen.irCodes.getValueU());
		// 150 ms between posts; repeats stop only when CommandHoldU removes this callback.
		holder.handler.postDelayed(this, 150);
	}

}

package com.elmetra.galaxy.s4.remote;

class CommandHoldRepeatS implements Runnable {
	
	final CommandHoldS holder;
	
	CommandHoldRepeatS(CommandHoldS holder) {
		this.holder = holder;
	}

	public void run() {
		RemoteProjectorScreen.sendCode(RemoteProjectorScreen.irCodes.getValueS());
		// 150 ms between posts; repeats stop only when CommandHoldS removes this callback.
		holder.handler.postDelayed(this, 150);
	}

}

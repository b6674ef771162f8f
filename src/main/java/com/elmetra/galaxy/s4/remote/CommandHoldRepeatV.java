package com.elmetra.galaxy.s4.remote;

class CommandHoldRepeatV implements Runnable {
	
	final CommandHoldV holder;
	
	CommandHoldRepeatV(CommandHoldV holder) {
		this.holder = holder;
	}

	public void run() {
		RemoteProjectorScreen.sendCode(RemoteProjectorScreen.irCodes.getValueV());
		// 150 ms between posts; repeats stop only when CommandHoldV removes this callback.
		holder.handler.postDelayed(this, 150);
	}

}

package com.elmetra.galaxy.s4.remote;

class CommandHoldRepeatT implements Runnable {
	
	final CommandHoldT holder;
	
	CommandHoldRepeatT(CommandHoldT holder) {
		this.holder = holder;
	}

	public void run() {
		RemoteProjectorScreen.sendCode(RemoteProjectorScreen.irCodes.getValueT());
		// 150 ms between posts; repeats stop only when CommandHoldT removes this callback.
		holder.handler.postDelayed(this, 150);
	}

}

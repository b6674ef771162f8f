package com.elmetra.galaxy.s4.remote;

class CommandRepeatF implements Runnable {
	
	final CommandHoldF host;
	
	CommandRepeatF(CommandHoldF host) {
		this.host = host;
	}

	public void run() {
		RemoteProjectorScreen.sendCode(RemoteProjectorScreen.irCodes.getValueF());
		// Re-posts itself every 150 ms, so F repeats until removed from host.handler.
		host.handler.postDelayed(this, 150);
	}

}

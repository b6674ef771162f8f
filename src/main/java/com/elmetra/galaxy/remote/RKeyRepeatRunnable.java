package com.elmetra.galaxy.remote;

/**
 * Reposts itself every 150 ms until release removes it from the listener's handler.
 */
class RKeyRepeatRunnable implements Runnable {

	final RKeyRepeatTouchListener touchListener;

	RKeyRepeatRunnable(RKeyRepeatTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public void run() {
		RemoteAmplifierAVScreen.sendKey(RemoteAmplifierAVScreen.config.getValueR());
		// keep resending while the key is held
		touchListener.handler.postDelayed(this, 150);
	}

}

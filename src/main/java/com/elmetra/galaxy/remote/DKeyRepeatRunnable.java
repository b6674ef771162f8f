package com.elmetra.galaxy.remote;

/**
 * Reposts itself every 150 ms until release removes it from the listener's handler.
 */
class DKeyRepeatRunnable implements Runnable {

	final DKeyRepeatTouchListener touchListener;

	DKeyRepeatRunnable(DKeyRepeatTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public void run() {
		RemoteAmplifierAVScreen.sendKey(RemoteAmplifierAVScreen.config.getValueD());
		// keep resending while the key is held
		touchListener.handler.postDelayed(this, 150);
	}

}

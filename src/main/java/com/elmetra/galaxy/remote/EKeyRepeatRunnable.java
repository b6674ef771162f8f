package com.elmetra.galaxy.remote;

/**
 * Reposts itself every 150 ms until release removes it from the listener's handler.
 */
class EKeyRepeatRunnable implements Runnable {

	final EKeyRepeatTouchListener touchListener;

	EKeyRepeatRunnable(EKeyRepeatTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public void run() {
		RemoteAmplifierAVScreen.sendKey(RemoteAmplifierAVScreen.config.getValueE());
		// keep resending while the key is held
		touchListener.handler.postDelayed(this, 150);
	}

}

package com.elmetra.galaxy.remote;

/**
 * Reposts itself every 150 ms until release removes it from the listener's handler.
 */
class CKeyRepeatRunnable implements Runnable {

	final CKeyRepeatTouchListener touchListener;

	CKeyRepeatRunnable(CKeyRepeatTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public void run() {
		RemoteAmplifierAVScreen.sendKey(RemoteAmplifierAVScreen.config.getValueC());
		// keep resending while the key is held
		touchListener.handler.postDelayed(this, 150);
	}

}

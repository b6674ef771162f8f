/*
 * Makes the R key repeat while it is held. A press schedules the paired runnable after 150 ms, and
 * that runnable sends value R and reposts itself on this handler.
 */
package com.elmetra.galaxy.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class RKeyRepeatTouchListener implements View.OnTouchListener {

	final RemoteAmplifierAVFragment owner;
	Handler handler;
	Runnable repeatTask;

	RKeyRepeatTouchListener(RemoteAmplifierAVFragment owner) {
		this.owner = owner;
		repeatTask = new RKeyRepeatRunnable(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A repeated down event is consumed while a chain runs, so sends are not doubled.
			if (handler != null)
				return true;
			handler = new Handler();
			handler.postDelayed(repeatTask, 150);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (handler == null)
				return true;
			// The callback is removed first and the handler cleared afterwards, so the next press
			// can start again.
			handler.removeCallbacks(repeatTask);
			handler = null;
			break;
		}
		return false;
	}

}

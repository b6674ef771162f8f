/*
 * Touch listener that repeats the F command while the key is held. ACTION_DOWN creates a Handler
 * and schedules the repeater after 150 ms, and ACTION_UP or ACTION_CANCEL removes it. The handler
 * field doubles as the flag for a running hold, and the repeater is given this listener.
 */
package com.elmetra.galaxy.s4.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hold listener of the F key: after 150 ms held, CommandRepeatF sends F until the key is let go.
 */
class CommandHoldF implements View.OnTouchListener {
	
	final RemoteSectionFragment section;
	/**
	 * Non-null only between a DOWN and the matching UP or CANCEL.
	 */
	Handler handler;
	Runnable repeater;
	
	CommandHoldF(RemoteSectionFragment section) {
		this.section = section;
		repeater = new CommandRepeatF(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A non-null handler means a hold is already running; the extra DOWN is consumed so no
			// second repeater starts.
			if (handler != null) {
				return true;
			}
			handler = new Handler();
			handler.postDelayed(repeater, 150);
			break;
		case MotionEvent.ACTION_UP:
		    // An UP with no hold running is consumed and changes nothing.
		    if (handler == null) {
				return true;
			}
			// Removing the repeater before clearing the handler ends the hold; a release within
			// 150 ms means the repeater never runs.
			handler.removeCallbacks(repeater);
			handler = null;
			break;
		case MotionEvent.ACTION_CANCEL:
		    if (handler == null) {
				return true;
			}
			handler.removeCallbacks(repeater);
			handler = null;
			break;
		default:
            break;
		}
		// False lets the view still handle the event itself.
		return false;
	}


}

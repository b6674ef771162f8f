/*
 * Repeats a code while the view is held: touch down creates a Handler and schedules the paired
 * runnable after 150 ms, and that runnable sends getElementD and reposts itself until touch up or
 * cancel removes it.
 */
package com.elmetra.galaxy.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class BoxChannelUpRepeatTouchListener implements View.OnTouchListener
{
	Handler handler;
	final BoxFragment owner;
	Runnable repeatRunnable;
	BoxChannelUpRepeatTouchListener(BoxFragment owner)
	{
		this.owner = owner;
		this.repeatRunnable = new BoxChannelUpRepeatRunnable(this);
	}
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				// A non-null handler means a loop is already scheduled, so this down is consumed
				// without starting a second one.
				if (handler != null) return true;
				handler = new Handler();
				handler.postDelayed(repeatRunnable, 150);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (handler == null) return true;
				handler.removeCallbacks(repeatRunnable);
				handler = null;
				break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling, including
		// any click listener, still runs.
		return false;
	}
}

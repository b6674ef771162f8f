/*
 * ViewPager that, while its flag is false, neither intercepts nor handles touches, so events reach
 * its children. getCurrentPage simply returns getCurrentItem.
 */
package com.elmetra.galaxy.s4.remote.newremote;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be switched off, so a drag on a page moves a button instead of the page.
 */
public class CustomViewPager extends ViewPager {
	boolean pagingEnabled = true;

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPagingEnabled(boolean enabled) {
		pagingEnabled = enabled;
	}

	public int getCurrentPage() {
		return getCurrentItem();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The && stops early, so the superclass never sees the event while paging is off.
		return pagingEnabled && super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return pagingEnabled && super.onInterceptTouchEvent(event);
	}
}

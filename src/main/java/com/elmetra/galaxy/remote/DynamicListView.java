/*
 * A ListView that handles every touch itself to swap rows as a finger moves across them.
 * ACTION_DOWN records the row under the finger. Each move onto a different row swaps the two
 * entries in itemList and refreshes the adapter. Any other action ends the drag.
 */
package com.elmetra.galaxy.remote;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A list whose rows drag to reorder: a row pressed and moved over another row trades places with it, in the item
 * list given to setItemList (the list the adapter shows).
 */
public class DynamicListView extends ListView {
	ArrayList<String> itemList;
	int draggedPosition = INVALID_POSITION;

	public DynamicListView(Context context) {
		super(context);
	}

	public void setItemList(ArrayList<String> itemList) {
		this.itemList = itemList;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int position = pointToPosition((int) event.getX(), (int) event.getY());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			draggedPosition = position;
			break;
		case MotionEvent.ACTION_MOVE:
			// setItemList must be given the very list the ArrayAdapter shows, or the refresh will
			// not show the swap.
			if (draggedPosition != INVALID_POSITION && position != INVALID_POSITION && position != draggedPosition) {
				Collections.swap(itemList, draggedPosition, position);
				((ArrayAdapter) getAdapter()).notifyDataSetChanged();
				draggedPosition = position;
			}
			break;
		default:
			draggedPosition = INVALID_POSITION;
		}
		// super.onTouchEvent is never called and every event is consumed, so ListView's own
		// scrolling and item clicks do not run.
		return true;
	}
}

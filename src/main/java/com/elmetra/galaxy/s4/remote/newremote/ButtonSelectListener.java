/*
 * Long-click listener that toggles a button in RemoteLayoutActivity.buttonFiles and shows members
 * at half opacity, so the group can be seen.
 */
package com.elmetra.galaxy.s4.remote.newremote;

import android.view.View;
import android.widget.Button;

import java.io.File;

/**
 * A long press in edit mode adds a button to the group that drags together, or takes it out again.
 */
class ButtonSelectListener implements View.OnLongClickListener {
	final RemoteLayoutActivity activity;
	final File file;
	final Button button;

	ButtonSelectListener(RemoteLayoutActivity activity, File file, Button button) { this.activity = activity; this.file = file; this.button = button; }

	@Override
	public boolean onLongClick(View v) {
		// Outside edit mode it returns false, so the long press is not consumed.
		if (!activity.isEditMode()) return false;
		// remove returns null only when the button was absent, so one call both tests and removes;
		// an absent button is then added.
		if (activity.buttonFiles.remove(button) == null) activity.buttonFiles.put(button, file);
		button.setAlpha(activity.buttonFiles.containsKey(button) ? 0.5f : 1f);
		return true;
	}
}

/*
 * Deletes one button after the dialog is confirmed. The view is removed from its parent, the page
 * layout is saved, the button's config file is deleted, and then the current page's buttons are
 * reloaded.
 */
package com.elmetra.galaxy.s4.remote.newremote;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;

class DeleteButtonListener implements DialogInterface.OnClickListener {
final RemoteLayoutActivity activity;
final Button button;
final File file;
DeleteButtonListener(final RemoteLayoutActivity activity, final Button button, final File file) { this.activity=activity;this.button=button;this.file=file; }
@Override
						public void onClick(DialogInterface dialog, int which) {
							((ViewGroup) button.getParent()).removeView(button);
							activity.saveLayout(file, activity.pager.getCurrentPage(), false);
							file.delete();
							activity.reloadButtons(activity.pager.getCurrentPage());
						}
					}

/*
 * Dialog click listener whose onClick has an empty body, so its button starts no extra action.
 */
package com.elmetra.galaxy.s4.remote.newremote;

import android.content.DialogInterface;

class NeutralClickListener implements DialogInterface.OnClickListener {
final RemoteLayoutActivity activity;
NeutralClickListener(final RemoteLayoutActivity activity) { this.activity=activity; }
@Override
					public void onClick(DialogInterface dialog, int which) {}
				}

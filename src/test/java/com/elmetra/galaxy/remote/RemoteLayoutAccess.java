/*
 * Exposes NewInstanceMyNewRemoteScreen's static remoteLayout to tests through one public method.
 */
package com.elmetra.galaxy.remote;

import com.elmetra.galaxy.s4.remote.newremote.RemoteLayoutActivity;

/** Test helper: the model of the new-remote screen created last. */
public class RemoteLayoutAccess {
	public static RemoteLayoutActivity current() {
		return NewInstanceMyNewRemoteScreen.remoteLayout;
	}
}

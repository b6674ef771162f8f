/*
 * Transmits one command string by calling RemoteBoxScreen.irTransmitMethod on
 * RemoteBoxScreen.irManager through reflection, then sets RemoteBoxScreen.sendState to 0. Both
 * statics must be set before run is called.
 */
package com.elmetra.galaxy.remote;

import java.lang.reflect.InvocationTargetException;

final class BoxInvokeRunnable implements Runnable
{
	final String command;
	
	BoxInvokeRunnable(String command)
	{
		this.command = command;
	}
	
	@Override
	public void run()
	{
		// Calls the stored transmit method on the stored IR manager, with the command string as
		// its only argument.
		try {RemoteBoxScreen.irTransmitMethod.invoke(RemoteBoxScreen.irManager, new Object[]{command});}
		catch (IllegalArgumentException e) {e.printStackTrace();}
		catch (IllegalAccessException e) {e.printStackTrace();}
		catch (InvocationTargetException e) {e.printStackTrace();}
		// sendState is cleared after the call returns or fails with one of the caught exceptions.
		RemoteBoxScreen.sendState = 0;
	}
}

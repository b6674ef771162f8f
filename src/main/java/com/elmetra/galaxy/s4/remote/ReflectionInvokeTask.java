/*
 * Calls the reflected RemoteProjectorScreen.invokeMethod on invokeTarget with one String argument,
 * then sets sending to 0, also after any of the three reflection exceptions it catches and prints.
 */
package com.elmetra.galaxy.s4.remote;

import java.lang.reflect.InvocationTargetException;

final class ReflectionInvokeTask implements Runnable {
	
	final String value;
	
	ReflectionInvokeTask(String value) {
		this.value = value;
	}
	
	@Override
	public void run() {
		try {
			RemoteProjectorScreen.invokeMethod.invoke(RemoteProjectorScreen.invokeTarget, new Object[]{value});
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		RemoteProjectorScreen.sending = 0;
	}
	
}

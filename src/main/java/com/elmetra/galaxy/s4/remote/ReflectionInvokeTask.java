package com.elmetra.galaxy.s4.remote;

import com.anymy.reflection;

import java.lang.reflect.InvocationTargetException;

final class ReflectionInvokeTask implements Runnable {
	
	final String value;
	
	ReflectionInvokeTask(String value) {
		this.value = value;
	}
	
	@Override
	public void run() {
		try {
			reflection.invoke(RemoteProjectorScreen.invokeTarget, RemoteProjectorScreen.invokeMethod, new Object[]{value});
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		// Reached whether the call returned or threw one of the three caught exceptions, so
		// sending is cleared either way.
		RemoteProjectorScreen.sending = 0;
	}
	
}

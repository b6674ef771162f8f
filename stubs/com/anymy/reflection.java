/*
 * Stand-in for the small outside reflection helper library that the remotes call (not served by any
 * registry): one static call that invokes a method on a target by reflection.
 */
package com.anymy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class reflection {

	/** Calls method on target with args and returns its result; a null target calls a static method. */
	public static Object invoke(Object target, Method method, Object[] args)
			throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		return method.invoke(target, args);
	}
}

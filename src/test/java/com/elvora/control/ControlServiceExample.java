/*
 * Drives the library once, end to end: SetupProxy and ControlServiceProxy wrap the service's setup
 * and control binders, so every call below is marshalled through parcels to one in-process object.
 * It takes a session, lists types and brands, adds a TV from a codeset, sends it one key and
 * prints what the service recorded.
 */
package com.elvora.control;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The library's example: binds both proxies to the in-process service stand-in (Android's binder
 * and parcels come from Robolectric), sets up a TV and sends it a key.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlServiceExample {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(ControlServiceExample.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		// The exit status is 0 only when every test passed, so a script can check the run.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() {
		IrControlService service = new IrControlService();
		SetupProxy setup = new SetupProxy(service.setup);
		ControlServiceProxy control = new ControlServiceProxy(service.control);

		long session = setup.getSession();
		System.out.println("device types: " + Arrays.toString(setup.getDeviceTypes(session, "EU")));
		System.out.println("TV brands: " + Arrays.toString(setup.getBrands(session, "EU", 0)));
		// The type comes from the codeset's middle field, 0 in "Acme/0/1", so the device is a TV
		// and not an air conditioner.
		Device tv = setup.addDeviceByCodeset(session, "EU", "Acme/0/1", "Acme", "Living room TV", "video");
		System.out.println("added: " + tv.label + " (id " + tv.id + ", codeset " + tv.codeset + ")");
		int result = control.sendIR(new IRAction(tv.id, 1, 200));
		System.out.println("send " + control.getFunctionLabelByDevice(tv.id, 1) + ": " + control.getResultCodeString(result));
		System.out.println("service sent: " + service.sent);
	}
}

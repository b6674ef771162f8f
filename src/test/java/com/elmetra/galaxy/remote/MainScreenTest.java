package com.elmetra.galaxy.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	static MainScreen open(String goToMyDevices) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainScreen.class);
		if (goToMyDevices != null) intent.putExtra("goToMyDevices", goToMyDevices);
		return Robolectric.buildActivity(MainScreen.class, intent).setup().get();
	}

	static void saveDevice(String name, String body) throws Exception {
		FileWriter out = new FileWriter(new File(RuntimeEnvironment.getApplication().getDir("devices", Context.MODE_PRIVATE), name));
		out.write(body);
		out.close();
	}

	@Test
	public void startShowsTheDeviceTypesAndMyDevices() {
		ListView list = open(null).list;
		assertEquals(MainScreen.DEVICE_TYPES.length + 1, list.getCount());
		assertEquals("My Devices", list.getItemAtPosition(MainScreen.DEVICE_TYPES.length));
	}

	@Test
	public void emptyMyDevicesSaysSo() {
		MainScreen screen = open("true");
		assertEquals(0, screen.list.getCount());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("No saved devices yet", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void myDevicesListsTheSavedDevicesInOrder() throws Exception {
		saveDevice("Living room", "4\nacme\n1");
		saveDevice("Bedroom", "4\nacme\n0");
		MainScreen screen = open("true");
		assertEquals(2, screen.list.getCount());
		assertEquals("Bedroom", screen.list.getItemAtPosition(0));
		screen.onBackPressed();
		assertTrue(screen.myDevices == null && !screen.isFinishing());
	}
}

/*
 * Robolectric tests that drive MainScreen's home list through its entries in position order: the
 * device types first, then My Devices, My Remote and the new-remote list. Each flow starts the
 * activity through open and clicks list rows or dialog rows. It then checks the Intent the screen
 * starts next, through assertOpens or by reading its extras. Saved devices and old-style remote
 * buttons are written as plain files into the app's private directories before the screen is
 * built, because the screen reads them when it fills its list. The static helpers are shared so
 * that each test reads as one user path.
 */
package com.elmetra.galaxy.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.elmetra.galaxy.s4.remote.RemoteProjectorScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Builds and fully sets up the activity. A null argument leaves the goToMyDevices extra off
	 * the Intent, and tests pass "true" to start on the saved-devices list.
	 */
	static MainScreen open(String goToMyDevices) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainScreen.class);
		if (goToMyDevices != null) intent.putExtra("goToMyDevices", goToMyDevices);
		return Robolectric.buildActivity(MainScreen.class, intent).setup().get();
	}

	/**
	 * Writes one saved device into the private devices directory. The body is three lines (device
	 * type, brand and model file), and the file name becomes the device's name in the list.
	 */
	static void saveDevice(String name, String body) throws Exception {
		FileWriter out = new FileWriter(new File(RuntimeEnvironment.getApplication().getDir("devices", Context.MODE_PRIVATE), name));
		out.write(body);
		out.close();
	}

	@Test
	public void startShowsTheDeviceTypesAndMyDevices() {
		ListView list = open(null).list;
		// Three entries follow the device types. With N types, My Devices sits at N, My Remote at
		// N+1 and the new-remote list at N+2.
		assertEquals(MainScreen.DEVICE_TYPES.length + 3, list.getCount());
		assertEquals("My Devices", list.getItemAtPosition(MainScreen.DEVICE_TYPES.length));
	}

	@Test
	public void myRemoteOpensFromTheHomeList() {
		MainScreen screen = open(null);
		shadowOf(screen.list).performItemClick(MainScreen.DEVICE_TYPES.length + 1);
		assertEquals(MyRemoteScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Reads and consumes the next started Intent, so each call checks a different launch. All five
	 * extras are compared as strings, including fromMyDevices.
	 */
	static void assertOpens(MainScreen screen, Class<?> remote, String deviceType, String tvBrand, String modelFile, String modelName, String fromMyDevices) {
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(remote.getName(), opened.getComponent().getClassName());
		assertEquals(deviceType, opened.getStringExtra("deviceType"));
		assertEquals(tvBrand, opened.getStringExtra("tvBrand"));
		assertEquals(modelFile, opened.getStringExtra("modelFile"));
		assertEquals(modelName, opened.getStringExtra("modelName"));
		assertEquals(fromMyDevices, opened.getStringExtra("fromMyDevices"));
	}

	/** Chooses the device type at the home list's position, then the brand acme. */
	static MainScreen newDevice(int position) {
		MainScreen screen = open(null);
		shadowOf(screen.list).performItemClick(position);
		// The brand picker is the latest dialog, and its first row must be acme, the brand every
		// test here relies on.
		AlertDialog brands = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("acme", brands.getListView().getItemAtPosition(0));
		shadowOf(brands).clickOnItem(0);
		return screen;
	}

	@Test
	public void newSetTopBoxOpensItsRemoteAtModel0() {
		// Position 0 maps to device type "1". A fresh device opens at model file "0", with the
		// type's display name as its model name and fromMyDevices "false".
		assertOpens(newDevice(0), RemoteBoxScreen.class, "1", "acme", "0", "Set-top box", "false");
	}

	@Test
	public void newAmplifierOpensItsRemoteAtModel0() {
		assertOpens(newDevice(1), RemoteAmplifierAVScreen.class, "4", "acme", "0", "Amplifier / AV", "false");
	}

	@Test
	public void newProjectorOpensItsRemoteAtModel0() {
		assertOpens(newDevice(2), RemoteProjectorScreen.class, "5", "acme", "0", "Projector", "false");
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
		// The files are written out of name order, but the list shows them sorted: Attic, Bedroom,
		// Kitchen, Living room. So position 3 is Living room and position 2 is Kitchen.
		saveDevice("Living room", "1\nacme\n1");
		saveDevice("Bedroom", "1\nacme\n0");
		saveDevice("Kitchen", "4\nacme\n1");
		saveDevice("Attic", "5\nacme\n0");
		MainScreen screen = open("true");
		assertEquals(4, screen.list.getCount());
		assertEquals("Attic", screen.list.getItemAtPosition(0));
		shadowOf(screen.list).performItemClick(0);
		// A saved device opens with its file's type, brand and model, its own name as the model
		// name, and fromMyDevices "true".
		assertOpens(screen, RemoteProjectorScreen.class, "5", "acme", "0", "Attic", "true");
		shadowOf(screen.list).performItemClick(3);
		assertOpens(screen, RemoteBoxScreen.class, "1", "acme", "1", "Living room", "true");
		shadowOf(screen.list).performItemClick(2);
		assertOpens(screen, RemoteAmplifierAVScreen.class, "4", "acme", "1", "Kitchen", "true");
		// Back from My Devices returns to the home list inside the same activity: myDevices is
		// cleared and the screen keeps running.
		screen.onBackPressed();
		assertTrue(screen.myDevices == null && !screen.isFinishing());
	}

	static EditText findEditText(View view) {
		if (view instanceof EditText) return (EditText) view;
		// Depth-first search through nested groups for the first EditText, so the test need not
		// know the dialog's layout. Returns null when the tree holds none.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			EditText found = findEditText(((ViewGroup) view).getChildAt(i));
			if (found != null) return found;
		}
		return null;
	}

	/** Opens the new remotes' list, then the create dialog, and names the remote. */
	static MainScreen createRemote(String name, int button) {
		MainScreen screen = open(null);
		// Position N+2 opens the new-remote list, and its first row starts the create dialog.
		shadowOf(screen.list).performItemClick(MainScreen.DEVICE_TYPES.length + 2);
		shadowOf(screen.list).performItemClick(0);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText nameInput = findEditText(dialog.getWindow().getDecorView());
		nameInput.setText(name);
		// Positive creates a laid-out remote, while neutral converts the old My Remote. The looper
		// is then idled so that work the click posted to the main thread has run before the
		// checks.
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	@Test
	public void newRemoteIsLaidOutListedAndOpenedByName() {
		MainScreen screen = createRemote("Den", AlertDialog.BUTTON_POSITIVE);
		File tab = new File(screen.getDir("remotes_new", Context.MODE_PRIVATE), "Den/tabButtons0");
		// A freshly created remote gets a first tab folder holding twelve button files.
		assertEquals(12, tab.list().length);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(NewInstanceMyNewRemoteScreen.class.getName(), opened.getComponent().getClassName());
		assertEquals("Den", opened.getStringExtra("remoteName"));
		screen.showNewRemotes();
		// Row 0 is the create row, so the first remote is listed at 1.
		assertEquals("Den", screen.list.getItemAtPosition(1));
		// The name is taken now.
		createRemote("Den", AlertDialog.BUTTON_POSITIVE);
		// A second create with the name already taken is refused with this toast.
		assertEquals("A remote with that name already exists", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void myRemoteConvertsIntoANewRemote() throws Exception {
		FileWriter out = new FileWriter(new File(RuntimeEnvironment.getApplication().getDir("remotes", Context.MODE_PRIVATE), "button001"));
		// One old-style button file in the remotes directory. The neutral button converts it,
		// which gives exactly one button file in the new tab.
		out.write("Power\npower\n-65536\ndefault\ncustom\nCustom IR code: 0000 006D\n");
		out.close();
		MainScreen screen = createRemote("Old", AlertDialog.BUTTON_NEUTRAL);
		File tab = new File(screen.getDir("remotes_new", Context.MODE_PRIVATE), "Old/tabButtons0");
		assertEquals(1, tab.list().length);
		assertEquals("Old", shadowOf(screen).getNextStartedActivity().getStringExtra("remoteName"));
	}
}

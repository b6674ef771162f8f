/*
 * Drives the projector remote activity under Robolectric and checks what it sends, where it
 * navigates and what it saves. Each test opens the screen through open(), which builds the
 * launching intent, then acts on views by id. It reads results from three shared places: the
 * static IrTransmitter.sent list, the toast shadow and the application's started-activity queue.
 * Sends run off the main thread and mark themselves in the static RemoteProjectorScreen.sending,
 * so the helpers poll that flag and drain the main looper in turn before asserting. Saved devices
 * are plain files in the app's private devices directory.
 */
package com.elmetra.galaxy.s4.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elmetra.galaxy.remote.IrTransmitter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoteProjectorScreenTest {

	// Tag i of ri/acme/5/0.xml, as the blaster gets it: 342, 171, 42 and 21 count 9000, 4500, 1105, 553 µs at 38 kHz.
	static final String I_MODEL_0 = "38000,9000,4500,1105,4974,553";

	/**
	 * Set by each call to open(); key() and devices() always read from the most recently opened
	 * screen.
	 */
	RemoteProjectorScreen screen;

	@Before
	public void clear() {
		// Both are statics that outlive a test, so a code or a busy flag left by an earlier test
		// would otherwise show up in the next one.
		IrTransmitter.sent.clear();
		RemoteProjectorScreen.sending = 0;
	}

	RemoteProjectorScreen open(String modelFile, String deviceName) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteProjectorScreen.class);
		intent.putExtra("deviceType", "5");
		intent.putExtra("tvBrand", "acme");
		intent.putExtra("modelFile", modelFile);
		intent.putExtra("modelName", deviceName == null ? "Model " + modelFile : deviceName);
		intent.putExtra("fromMyDevices", deviceName == null ? "false" : "true");
		// setup() takes the activity through create, start and resume; the idle that follows runs
		// what those steps posted to the main looper.
		screen = Robolectric.buildActivity(RemoteProjectorScreen.class, intent).setup().get();
		idle();
		return screen;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the send thread to clear sending. */
	static void sendDone() throws InterruptedException {
		// Polls at most 500 times, 10 ms apart (about five seconds), then fails the test if the
		// flag is still set.
		for (int i = 0; i < 500 && RemoteProjectorScreen.sending != 0; i++) Thread.sleep(10);
		assertEquals(0, RemoteProjectorScreen.sending);
	}

	/** Waits for the send, runs what is posted (a click on release may send again), then its toasts. */
	static void settle() throws InterruptedException {
		// The second round covers posted work that starts a new send, whose code and toast need
		// their own wait and drain.
		sendDone();
		idle();
		sendDone();
		idle();
	}

	View key(int id) {
		return screen.findViewById(id);
	}

	void touch(View v, int action) {
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
	}

	/** Holds v down until it has sent repeats codes (the view's own timers and frames may run first), then lets go. */
	void hold(View v, int repeats) throws InterruptedException {
		// Counts from what is already in the list, so hold() can follow earlier sends in the same
		// test.
		int goal = sent().size() + repeats;
		long down = SystemClock.uptimeMillis();
		touch(v, MotionEvent.ACTION_DOWN);
		// Runs one main-looper task at a time so the hold's delayed repeats fire, waiting for each
		// started send before checking the count; after 200 tasks it stops and lets the assertions
		// decide.
		for (int i = 0; i < 200 && sent().size() < goal; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
			sendDone();
		}
		// Repeats come 150 ms apart.
		assertTrue(SystemClock.uptimeMillis() - down >= 150 * repeats);
		// Releasing only after the loop means the key's click handler, if it has one, runs during
		// settle() and may add one more code.
		touch(v, MotionEvent.ACTION_UP);
		settle();
	}

	List<String> sent() {
		// Copies under the list's lock because the send thread may still be adding to it.
		synchronized (IrTransmitter.sent) {
			return new ArrayList<String>(IrTransmitter.sent);
		}
	}

	String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	void clickDialog(int which) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(which).performClick();
		idle();
	}

	EditText saveDialogInput() {
		key(R.id.projector_save_device).performClick();
		idle();
		// The save dialog wraps its name field in a LinearLayout, whereas the rename dialog uses
		// the EditText itself as its view.
		return (EditText) ((LinearLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0);
	}

	EditText renameDialogInput() {
		shadowOf(screen).clickMenuItem(R.id.projector_rename);
		idle();
		return (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
	}

	File devices() {
		// The same private directory the screen saves devices into; each saved name is one file
		// there.
		return screen.getDir("devices", Context.MODE_PRIVATE);
	}

	@Test
	public void tabsAndPagesStayInStep() {
		open("0", null);
		// Checks the link in both directions: selecting a tab moves the pager, and moving the
		// pager reselects the tab.
		ViewPager pager = (ViewPager) screen.findViewById(R.id.projector_pager);
		assertEquals(3, screen.getActionBar().getTabCount());
		assertEquals("PICTURE", screen.getActionBar().getTabAt(1).getText().toString());
		screen.getActionBar().getTabAt(2).select();
		idle();
		assertEquals(2, pager.getCurrentItem());
		pager.setCurrentItem(1);
		idle();
		assertEquals(1, screen.getActionBar().getSelectedNavigationIndex());
	}

	@Test
	public void tapSendsItsCodeOnce() throws Exception {
		open("0", null);
		// A single tap must produce exactly one code, so the whole list is compared, not just its
		// first entry.
		key(R.id.projector_i).performClick();
		settle();
		assertEquals(List.of(I_MODEL_0), sent());
	}

	@Test
	public void keysSendTheirOwnTags() throws Exception {
		open("0", null);
		// U and V read tags ua and ub; UpperA and UpperB are the extras after Z (tags xb and ya).
		int[] keys = {R.id.projector_u, R.id.projector_v, R.id.projector_upper_a, R.id.projector_upper_b};
		// Expected code per key: count = tag × 21 and µs = count × 10^6 / 38000, rounded. For U,
		// 21 × 21 = 441 counts gives 11605.26, so 11605; the same rule with tag 9 gives the 189
		// counts and 4974 µs in I_MODEL_0.
		int[] tags = {21, 22, 27, 28};
		// These keys are on the third page, so that tab is shown before they are clicked.
		screen.getActionBar().getTabAt(2).select();
		idle();
		for (int i = 0; i < keys.length; i++) {
			key(keys[i]).performClick();
			settle();
			assertEquals("38000,9000,4500,1105," + (int) (tags[i] * 21 * 1e6f / 38000 + .5) + ",553", sent().get(i));
		}
	}

	@Test
	public void heldKeysRepeatUntilLetGo() throws Exception {
		open("0", null);
		// F has only its hold listener: two repeats, nothing on release.
		hold(key(R.id.projector_f), 2);
		// Both codes are F's, one for each 150 ms repeat.
		assertEquals(2, sent().size());
		assertEquals(sent().get(0), sent().get(1));
		// S repeats while held and its click sends once more on release.
		hold(key(R.id.projector_s), 2);
		// Two codes from F plus two repeats and one release code from S; the message prints the
		// list when the count is off.
		assertEquals(sent().toString(), 5, sent().size());
		assertFalse(sent().get(0).equals(sent().get(2)));
		assertEquals(sent().get(2), sent().get(4));
	}

	@Test
	public void oneSendAtATime() throws Exception {
		open("0", null);
		// Pretends another send is running. The click must then drop its code rather than queue
		// it, and the 100 ms pause gives any stray send thread time to show up.
		RemoteProjectorScreen.sending = 1;
		key(R.id.projector_i).performClick();
		Thread.sleep(100);
		assertTrue(sent().isEmpty());
	}

	/**
	 * Static so the reflective call, which only receives a Manager instance, records into a list
	 * the test can read.
	 */
	public static final List<String> managerGot = new ArrayList<String>();

	public static class Manager {
		public void write_irsend(String code) {
			managerGot.add(code);
		}
	}

	@Test
	public void reflectiveManagerTakesTheCodeStringWhenPresent() throws Exception {
		open("0", null);
		// With these statics set, the screen hands the code in carrier-count form to the reflected
		// method and leaves IrTransmitter untouched.
		RemoteProjectorScreen.invokeTarget = new Manager();
		RemoteProjectorScreen.invokeMethod = Manager.class.getMethod("write_irsend", String.class);
		managerGot.clear();
		key(R.id.projector_i).performClick();
		settle();
		assertEquals(List.of("38000,342,171,42,189,21"), managerGot);
		assertTrue(sent().isEmpty());
	}

	@Test
	public void failedAndBrokenSendsToast() throws Exception {
		open("0", null);
		// A code with no counts is refused by the blaster.
		RemoteProjectorScreen.sending = 1;
		// Runs the sender directly on the test thread, with sending set as a click would set it;
		// the flag being back at 0 afterwards shows the sender clears it even when the blaster
		// refuses the code.
		new ProjectorValueSender("38000").run();
		idle();
		assertEquals("IR code not sent", toast());
		assertEquals(0, RemoteProjectorScreen.sending);
		ShadowToast.reset();
		// With no transmitter at all, a normal click must end in the same toast.
		RemoteProjectorScreen.irTransmitter = null;
		key(R.id.projector_i).performClick();
		settle();
		assertEquals("IR code not sent", toast());
	}

	@Test
	public void nextModelOpensModelOneThenBackToZero() {
		open("0", null);
		// started() pops the started-activity queue, so each call returns the next intent in
		// launch order.
		key(R.id.projector_next_model).performClick();
		Intent next = started();
		assertEquals(RemoteProjectorScreen.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("modelFile"));
		assertEquals("Model 1", next.getStringExtra("modelName"));
		assertEquals("false", next.getStringExtra("fromMyDevices"));

		// From model 1 there is no further model, so the button wraps to model 0 and keeps the
		// type and brand extras.
		open("1", null);
		key(R.id.projector_next_model).performClick();
		idle();
		assertEquals("No further model: back to the first", toast());
		next = started();
		assertEquals("0", next.getStringExtra("modelFile"));
		assertEquals("Model 0", next.getStringExtra("modelName"));
		assertEquals("5", next.getStringExtra("deviceType"));
		assertEquals("acme", next.getStringExtra("tvBrand"));
	}

	@Test
	public void saveAsMyDevice() throws Exception {
		open("1", null);
		EditText input = saveDialogInput();
		// The name field starts out holding the brand.
		assertEquals("acme", input.getText().toString());
		input.setText("Beamer");
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		// The device file holds type, brand and model file, one per line; the mydevices marker is
		// named brand, type and model joined, here acme + 5 + 1.
		assertEquals("5\nacme\n1", new String(Files.readAllBytes(new File(devices(), "Beamer").toPath())));
		assertTrue(new File(screen.getDir("mydevices", Context.MODE_PRIVATE), "acme51").exists());
		assertEquals("Device saved", toast());
		Intent back = started();
		assertEquals("com.elmetra.galaxy.remote.MainScreen", back.getComponent().getClassName());
		assertEquals("true", back.getStringExtra("goToMyDevices"));
	}

	@Test
	public void saveRefusesBadAndTakenNames() throws Exception {
		open("0", null);
		// Each bad name is also the assertion message, so a failure shows which input got through.
		for (String bad : new String[] {"", " ", "a/b", "a\\b"}) {
			saveDialogInput().setText(bad);
			clickDialog(AlertDialog.BUTTON_POSITIVE);
			assertEquals(bad, "Invalid name: it may not be empty, a space, or contain / or \\", toast());
		}
		new FileOutputStream(new File(devices(), "Taken")).close();
		saveDialogInput().setText("Taken");
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals("A device with this name exists", toast());
		// The existing file keeps its zero length and stays the only entry, so nothing was
		// written, and no screen was started.
		assertEquals(0, new File(devices(), "Taken").length());
		assertEquals(1, devices().list().length);
		assertNull(started());
	}

	@Test
	public void renameFromMyDevices() throws Exception {
		open("0", null);
		// The first open only gives devices() a context to create the file; the second opens the
		// saved device named Old.
		new FileOutputStream(new File(devices(), "Old")).close();
		open("0", "Old");
		EditText input = renameDialogInput();
		assertEquals("Old", input.getText().toString());
		input.setText("New");
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(new File(devices(), "New").exists());
		assertFalse(new File(devices(), "Old").exists());
		assertEquals("Device renamed", toast());
		Intent back = started();
		assertEquals("com.elmetra.galaxy.remote.MainScreen", back.getComponent().getClassName());
		assertEquals("true", back.getStringExtra("goToMyDevices"));
	}

	@Test
	public void renameRules() throws Exception {
		open("0", null);
		// Only a saved device offers rename.
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		// Without fromMyDevices the rename item is not added to the menu at all.
		assertNull(menu.findItem(R.id.projector_rename));
		new FileOutputStream(new File(devices(), "Old")).close();
		new FileOutputStream(new File(devices(), "Taken")).close();
		open("0", "Old");
		renameDialogInput().setText("Old");
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		// Renaming to the current name is accepted silently: no toast and, as the end of the test
		// checks, no navigation.
		assertNull(toast());
		renameDialogInput().setText("Taken");
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals("A device with this name exists", toast());
		renameDialogInput().setText("a/b");
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Invalid name: it may not be empty, a space, or contain / or \\", toast());
		renameDialogInput().setText("Other");
		// Cancel leaves the files as they were even though a new name was typed.
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(new File(devices(), "Old").exists());
		assertFalse(new File(devices(), "Other").exists());
		assertNull(started());
	}
}

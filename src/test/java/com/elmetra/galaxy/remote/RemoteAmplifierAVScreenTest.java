/*
 * Robolectric tests for RemoteAmplifierAVScreen, which is opened by an Intent naming device type
 * "4", a brand, a model file and whether the device is saved. A key press hands a pattern to a
 * send thread, and the static sending counter is non-zero while that thread runs. Tests therefore
 * poll the counter and then idle the main looper to run what the thread posted. The sends recorded
 * in IrTransmitter.sent are checked against the acme model codes, converted from counts to
 * microseconds at 38000 Hz. The remaining tests follow the Intents started by model stepping and
 * by saving, renaming and deleting devices in the devices and mydevices directories.
 */
package com.elmetra.galaxy.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RemoteAmplifierAVScreenTest {

	// Each key's letter; the codes in ri/acme/4 carry (20 + letter number) as their fourth count.
	static final int[] KEYS = {R.id.amplifier_key_a, R.id.amplifier_key_b, R.id.amplifier_key_c, R.id.amplifier_key_d,
			R.id.amplifier_key_e, R.id.amplifier_key_f, R.id.amplifier_key_g, R.id.amplifier_key_h,
			R.id.amplifier_key_p, R.id.amplifier_key_q, R.id.amplifier_key_r, R.id.amplifier_key_t};
	/**
	 * Paired with KEYS by index. A letter's number counts from 1 at 'a', so 'p' is 16 and its code
	 * carries 20 + 16 = 36.
	 */
	static final String LETTERS = "abcdefghpqrt";
	/**
	 * The keys checked for repeating while held.
	 */
	static final int[] HOLD_KEYS = {R.id.amplifier_key_b, R.id.amplifier_key_c, R.id.amplifier_key_d,
			R.id.amplifier_key_e, R.id.amplifier_key_q, R.id.amplifier_key_r};

	/**
	 * The screen opened last; the helpers read its directories and started Intents from it.
	 */
	RemoteAmplifierAVScreen screen;

	@Before
	public void clear() {
		IrTransmitter.sent.clear();
	}

	RemoteAmplifierAVScreen open(String brand, String model, String savedName) {
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.setClassName("com.elmetra.galaxy.remote", RemoteAmplifierAVScreen.class.getName());
		i.putExtra("deviceType", "4");
		i.putExtra("tvBrand", brand);
		i.putExtra("modelFile", model);
		// An unsaved device is titled "Model " plus its model file. A saved one uses its own name
		// and sends fromMyDevices "true".
		i.putExtra("modelName", savedName != null ? savedName : "Model " + model);
		i.putExtra("fromMyDevices", savedName != null ? "true" : "false");
		screen = Robolectric.buildActivity(RemoteAmplifierAVScreen.class, i).setup().get();
		idle();
		return screen;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void waitThread() throws InterruptedException {
		// Polls the send counter every 10 ms for up to 500 rounds, about 5 s. It then fails if a
		// send is still running.
		for (int n = 0; RemoteAmplifierAVScreen.sending != 0 && n < 500; n++)
			Thread.sleep(10);
		assertEquals(0, RemoteAmplifierAVScreen.sending);
	}

	/** Waits for the send thread, then runs what it posted to the main thread. */
	static void waitSent() throws InterruptedException {
		waitThread();
		idle();
	}

	static String converted(int count) {
		// Converts a count to microseconds at 38000 Hz, rounded: 36 gives 36e6 / 38000 ≈ 947.4, so
		// "947".
		return String.valueOf(Math.round(count * 1e6 / 38000));
	}

	Intent nextStarted() {
		return shadowOf(screen).getNextStartedActivity();
	}

	File devices(String name) {
		return new File(screen.getDir("devices", Context.MODE_PRIVATE), name);
	}

	File privateCopy(String name) {
		return new File(screen.getDir("mydevices", Context.MODE_PRIVATE), name);
	}

	AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	void positive(AlertDialog d) {
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void tabsAndPagesMoveTogether() {
		open("acme", "0", null);
		ActionBar bar = screen.getActionBar();
		ViewPager pager = (ViewPager) screen.findViewById(R.id.amplifier_pager);
		assertEquals("Model 0", screen.getTitle().toString());
		assertEquals(2, bar.getNavigationItemCount());
		assertEquals("NAVIGATION", bar.getTabAt(1).getText().toString());
		pager.setCurrentItem(1);
		idle();
		assertEquals(1, bar.getSelectedNavigationIndex());
		bar.selectTab(bar.getTabAt(0));
		idle();
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void eachKeySendsItsModelCodeOncePerTap() throws Exception {
		open("acme", "0", null);
		for (int k = 0; k < KEYS.length; k++) {
			// Each tap must add exactly one send.
			screen.findViewById(KEYS[k]).performClick();
			waitSent();
			assertEquals(k + 1, IrTransmitter.sent.size());
			int letter = LETTERS.charAt(k) - 'a' + 1;
			// Only the fourth count differs between keys, so a mix-up between keys shows in that
			// one place.
			assertEquals("38000,9000,4500,553," + converted(20 + letter) + ",553,1684,553,39474",
					IrTransmitter.sent.get(k));
		}
	}

	@Test
	public void holdKeysRepeatWhileHeldAndStopOnRelease() throws Exception {
		open("acme", "0", null);
		for (int id : HOLD_KEYS) {
			IrTransmitter.sent.clear();
			View key = screen.findViewById(id);
			long t = SystemClock.uptimeMillis();
			key.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
			for (int n = 0; n < 12; n++) {
				// Runs the main looper one task at a time and waits for the send thread after
				// each. That way each repeat's send has finished before the next task runs.
				shadowOf(Looper.getMainLooper()).runOneTask();
				waitThread();
			}
			// Twelve tasks must yield at least three sends.
			assertTrue(IrTransmitter.sent.size() >= 3);
			// Repeats come 150 ms apart.
			assertTrue(SystemClock.uptimeMillis() - t >= 150 * IrTransmitter.sent.size());
			key.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 1, 1, 0));
			idle();
			waitSent();
			int afterRelease = IrTransmitter.sent.size();
			// After release, one more second of idle time must add no sends.
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
			waitSent();
			assertEquals(afterRelease, IrTransmitter.sent.size());
		}
	}

	@Test
	public void oneSendAtATimeAndTheManagerPathWhenPresent() throws Exception {
		open("acme", "0", null);
		// While the counter says a send is running, a tap is dropped rather than queued.
		RemoteAmplifierAVScreen.sending = 1;
		screen.findViewById(R.id.amplifier_key_a).performClick();
		RemoteAmplifierAVScreen.sending = 0;
		assertTrue(IrTransmitter.sent.isEmpty());

		StringBuilder manager = new StringBuilder();
		// Setting irObject and irMethod routes sends through reflection. The method gets the raw
		// counts, unconverted, and IrTransmitter gets nothing.
		RemoteAmplifierAVScreen.irObject = manager;
		RemoteAmplifierAVScreen.irMethod = StringBuilder.class.getMethod("append", String.class);
		screen.findViewById(R.id.amplifier_key_a).performClick();
		waitSent();
		assertEquals("38000,342,171,21,21,21,64,21,1500", manager.toString());
		assertTrue(IrTransmitter.sent.isEmpty());
	}

	@Test
	public void patternCountsBecomeMicrosecondsRounded() {
		open("acme", "0", null);
		new SendPatternRunnable("38000,76,21,342").run();
		// 76 × 1e6 / 38000 = 2000, 21 gives 552.6, which rounds to 553, and 342 gives 9000.
		assertEquals("38000,2000,553,9000", IrTransmitter.sent.get(0));
	}

	@Test
	public void failedSendsToastAnError() {
		open("acme", "0", null);
		String error = screen.getString(R.string.sendErrorText);
		new SendPatternRunnable("38000").run(); // an empty pattern is refused by the blaster
		idle();
		assertEquals(error, ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		RemoteAmplifierAVScreen.irDevice = null; // the blaster call throws
		new SendPatternRunnable("38000,76").run();
		idle();
		assertEquals(error, ShadowToast.getTextOfLatestToast());
		// A failing send still brings the counter back to zero, so later taps are not blocked.
		assertEquals(0, RemoteAmplifierAVScreen.sending);
	}

	@Test
	public void nextModelOpensTheNextOrModelZeroWithAToast() {
		open("acme", "0", null);
		screen.findViewById(R.id.amplifier_next_model).performClick();
		Intent next = nextStarted();
		assertEquals(RemoteAmplifierAVScreen.class.getName(), next.getComponent().getClassName());
		// The next model keeps the brand, the type and the unsaved state, and gets the default
		// title.
		assertEquals("1", next.getStringExtra("modelFile"));
		assertEquals("Model 1", next.getStringExtra("modelName"));
		assertEquals("acme", next.getStringExtra("tvBrand"));
		assertEquals("4", next.getStringExtra("deviceType"));
		assertEquals("false", next.getStringExtra("fromMyDevices"));

		// Model 1 has no successor, so the screen goes back to model 0, titled with the help
		// string, and shows a toast.
		open("acme", "1", null);
		screen.findViewById(R.id.amplifier_next_model).performClick();
		next = nextStarted();
		assertEquals("0", next.getStringExtra("modelFile"));
		assertEquals(screen.getString(R.string.help), next.getStringExtra("modelName"));
		assertEquals(screen.getString(R.string.no_model), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveAsMyDeviceWritesTheDeviceAndItsModelThenOpensMyDevices() throws Exception {
		open("acme", "1", null);
		org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(screen);
		screen.onCreateOptionsMenu(menu); // rename and delete are for saved devices
		// An unsaved device shows no options menu items.
		assertEquals(0, menu.size());
		screen.findViewById(R.id.amplifier_save_device).performClick();
		AlertDialog d = dialog();
		EditText name = (EditText) ((ViewGroup) shadowOf(d).getView()).getChildAt(0);
		// The name field starts out holding the brand.
		assertEquals("acme", name.getText().toString());
		name.setText("Hall amp");
		positive(d);
		// The device file holds type, brand and model on three lines with no trailing newline. The
		// private model copy is named brand, type and model run together: acme41.
		assertEquals("4\nacme\n1", new String(Files.readAllBytes(devices("Hall amp").toPath())));
		assertTrue(privateCopy("acme41").exists());
		Intent back = nextStarted();
		assertEquals("com.elmetra.galaxy.remote.MainScreen", back.getComponent().getClassName());
		assertEquals("true", back.getStringExtra("goToMyDevices"));
		assertEquals(screen.getString(R.string.added_to_devices_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveRefusesBadAndTakenNames() throws Exception {
		open("acme", "0", null);
		devices("Hall amp").createNewFile();
		// Empty, blank, slash and backslash names are refused as not added and leave no file. The
		// existing name gets its own toast, and no case starts another screen.
		for (String bad : new String[] {"", " ", "a/b", "a\\b", "Hall amp"}) {
			screen.findViewById(R.id.amplifier_save_device).performClick();
			AlertDialog d = dialog();
			((EditText) ((ViewGroup) shadowOf(d).getView()).getChildAt(0)).setText(bad);
			positive(d);
			if (bad.equals("Hall amp")) {
				assertEquals(screen.getString(R.string.device_exists), ShadowToast.getTextOfLatestToast());
			} else {
				assertEquals(screen.getString(R.string.not_added), ShadowToast.getTextOfLatestToast());
				assertFalse(devices(bad).isFile());
			}
			assertNull(nextStarted());
		}
	}

	void saved(String name, String model) throws Exception {
		// Opened once first because devices needs a screen for getDir. The file is then written
		// and the device reopened as saved.
		open("acme", "0", null);
		try (FileOutputStream out = new FileOutputStream(devices(name))) {
			out.write(("4\nacme\n" + model).getBytes());
		}
		open("acme", model, name);
	}

	@Test
	public void savedDeviceRenamesThenOpensMyDevices() throws Exception {
		saved("Den", "1");
		assertEquals("Den", screen.getTitle().toString());
		shadowOf(screen).clickMenuItem(R.id.amplifier_rename);
		AlertDialog d = dialog();
		// The rename dialog's view is the EditText itself, unlike the save dialog's.
		EditText name = (EditText) shadowOf(d).getView();
		assertEquals("Den", name.getText().toString());
		name.setText("Den 2");
		positive(d);
		assertTrue(devices("Den 2").exists());
		assertFalse(devices("Den").exists());
		assertEquals("true", nextStarted().getStringExtra("goToMyDevices"));
		assertEquals(screen.getString(R.string.remoteRenamedText), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void renameKeepsSameNameAndRefusesBadOrTakenNames() throws Exception {
		saved("Den", "1");
		devices("Hall").createNewFile();
		// Keeping the same name closes the dialog with no toast. Every case leaves Den in place
		// and starts nothing.
		String[][] cases = {{"Den", null}, {"a/b", "invalidRenameText"}, {"Hall", "remoteExistsText"}};
		for (String[] c : cases) {
			ShadowToast.reset();
			shadowOf(screen).clickMenuItem(R.id.amplifier_rename);
			AlertDialog d = dialog();
			((EditText) shadowOf(d).getView()).setText(c[0]);
			positive(d);
			String toast = c[1] == null ? null
					: screen.getString(screen.getResources().getIdentifier(c[1], "string", screen.getPackageName()));
			assertEquals(toast, ShadowToast.getTextOfLatestToast());
			assertTrue(devices("Den").exists());
			assertNull(nextStarted());
		}
	}

	@Test
	public void savedDeviceDeletesItsFileAndModelCopyThenOpensMyDevices() throws Exception {
		saved("Den", "1");
		// Opening the saved device has already made its private copy.
		assertTrue(privateCopy("acme41").exists());
		shadowOf(screen).clickMenuItem(R.id.amplifier_delete);
		positive(dialog());
		assertFalse(devices("Den").exists());
		assertFalse(privateCopy("acme41").exists());
		assertEquals("true", nextStarted().getStringExtra("goToMyDevices"));
		assertEquals(screen.getString(R.string.remoteDeletedText), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savedDeviceSendsFromItsPrivateCopyOrTheFallbackModel() throws Exception {
		open("acme", "0", null);
		File copy = privateCopy("acme40");
		String asset = new String(screen.getAssets().open("ri/acme/4/0.xml").readAllBytes());
		// The private copy is edited so its first count reads 76. Sends then start at 2000, which
		// shows the saved device reads its copy rather than the asset.
		Files.write(copy.toPath(), asset.replace("<a>38000,342", "<a>38000,76").getBytes());
		open("acme", "0", "Den");
		screen.findViewById(R.id.amplifier_key_a).performClick();
		waitSent();
		assertTrue(IrTransmitter.sent.get(0).startsWith("38000,2000,4500"));

		open("nobrand", "0", "Other"); // no such asset: ri/o/4/0.xml stands in
		screen.findViewById(R.id.amplifier_key_a).performClick();
		waitSent();
		// The unknown brand's first send is a pattern at 40000 Hz.
		assertTrue(IrTransmitter.sent.get(1).startsWith("40000,"));
	}
}

/*
 * Drives RemoteBoxScreen under Robolectric. Each test builds the screen from an intent carrying
 * device type, brand, model file, model name and the saved-device flag. It then taps keys, menu
 * items and dialogs, and checks IrTransmitter.sent, the reflected manager, toasts, files and
 * started activities. Sends run off the main thread, so the helpers wait for the static sendState
 * to fall back to 0 and then idle the main looper. The static send state and the sent list are
 * reset before every test.
 */
package com.elmetra.galaxy.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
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
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.xml.sax.SAXException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoteBoxScreenTest {

	/** What the blaster emits for getter index i (A = 0) of a model whose codes lead with lead. */
	static String sent(int lead, int i) {
		// Worked example: lead 200 gives 200 * 1000000 / 38000 = 5263.16, which the +.5 and int
		// cast round to 5263, so sent(200, 0) is "38000,5263,1000,1000,1000" and each higher index
		// adds 1000 to the fourth field.
		return "38000," + (int) (lead * 1000000f / 38000 + .5) + ",1000," + 1000 * (i + 1) + ",1000";
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Every screen opened here is device type 1 of brand acme. setup() takes the activity through
	 * create, start and resume, and the idle lets posted work finish before the test looks at
	 * views.
	 */
	static RemoteBoxScreen open(String modelFile, String modelName, String fromMyDevices) {
		Intent intent = new Intent(app(), RemoteBoxScreen.class);
		intent.putExtra("deviceType", "1");
		intent.putExtra("tvBrand", "acme");
		intent.putExtra("modelFile", modelFile);
		intent.putExtra("modelName", modelName);
		intent.putExtra("fromMyDevices", fromMyDevices);
		RemoteBoxScreen screen = Robolectric.buildActivity(RemoteBoxScreen.class, intent).setup().get();
		idle();
		return screen;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the send thread to clear sendState. */
	static void awaitSend() throws InterruptedException {
		// Polls every 10 ms for at most 500 rounds, about 5 seconds, so a send thread that never
		// finishes fails the assert instead of hanging the test.
		for (int i = 0; i < 500 && RemoteBoxScreen.sendState != 0; i++) Thread.sleep(10);
		assertEquals(0, RemoteBoxScreen.sendState);
	}

	static void tap(RemoteBoxScreen screen, int page, int key) throws InterruptedException {
		// The page is made current first so the key looked up is on the shown page; after the
		// send, idling runs what the send posted back to the main thread, such as a failure toast.
		screen.viewPager.setCurrentItem(page);
		idle();
		screen.findViewById(key).performClick();
		awaitSend();
		idle();
	}

	static void write(File file, String body) throws Exception {
		FileWriter out = new FileWriter(file);
		out.write(body);
		out.close();
	}

	static File devices() {
		return app().getDir("devices", Context.MODE_PRIVATE);
	}

	static File privateCopy() {
		// The saved copy's name joins brand, device type and model file, so acme with type 1 and
		// model 1 gives acme11, as model 7 gives acme17 below.
		return new File(app().getDir("mydevices", Context.MODE_PRIVATE), "acme11");
	}

	/** Types name into the rename dialog and presses OK. */
	static void rename(RemoteBoxScreen screen, String name) {
		// The dialog's view is the EditText itself; the text is set before OK is clicked so the
		// screen reads the new name on that click.
		shadowOf(screen).clickMenuItem(R.id.box_action_rename);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	static void assertBackToMyDevices(RemoteBoxScreen screen) {
		// Both rename and delete must leave by starting MainScreen with goToMyDevices set to the
		// string true.
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals("com.elmetra.galaxy.remote.MainScreen", next.getComponent().getClassName());
		assertEquals("true", next.getStringExtra("goToMyDevices"));
	}

	@Before
	public void clear() {
		// Both are static, so without this a previous test's sends or a busy flag left at nonzero
		// would carry into this one.
		IrTransmitter.sent.clear();
		RemoteBoxScreen.sendState = 0;
	}

	@Test
	public void tabsAndPagesMoveTogether() {
		// Tab index and pager page share one numbering, and the link is checked both ways: tab 2
		// moves the pager to page 2, and page 1 selects tab 1.
		RemoteBoxScreen screen = open("0", "Set-top box", "false");
		ActionBar bar = screen.getActionBar();
		assertEquals(4, bar.getNavigationItemCount());
		assertEquals("NUMERIC", bar.getTabAt(3).getText().toString());
		bar.selectTab(bar.getTabAt(2));
		idle();
		assertEquals(2, screen.viewPager.getCurrentItem());
		screen.viewPager.setCurrentItem(1);
		idle();
		assertEquals(1, bar.getSelectedNavigationIndex());
	}

	@Test
	public void eachPageKeySendsItsCodeOncePerTap() throws Exception {
		RemoteBoxScreen screen = open("0", "Set-top box", "false");
		// Mute, volume up, OK and record are getter indexes 0, 1, 12 and 23 of model 0, whose
		// codes lead with 200; each tap must add exactly one entry.
		tap(screen, 0, R.id.box_mute);
		tap(screen, 0, R.id.box_volume_up);
		tap(screen, 1, R.id.box_ok);
		tap(screen, 2, R.id.box_record);
		assertEquals(Arrays.asList(sent(200, 0), sent(200, 1), sent(200, 12), sent(200, 23)), IrTransmitter.sent);
	}

	@Test
	public void heldKeyRepeatsAfter150msUntilReleased() throws Exception {
		RemoteBoxScreen screen = open("0", "Set-top box", "false");
		View channelUp = screen.findViewById(R.id.box_channel_up);
		View.OnTouchListener hold = shadowOf(channelUp).getOnTouchListener();
		// A short press sends nothing from the hold listener.
		hold.onTouch(channelUp, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// 100 ms is below the 150 ms threshold, and the 500 ms idle after the release shows no
		// repeat was left queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		hold.onTouch(channelUp, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(IrTransmitter.sent.isEmpty());
		// A hold repeats the code every 150 ms, one send at a time.
		hold.onTouch(channelUp, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// Moving the clock to the threshold makes the first repeat due; each runOneTask runs one
		// repeat, and the clock check shows each run comes 150 ms after the one before.
		ShadowSystemClock.advanceBy(Duration.ofMillis(150));
		long start = SystemClock.uptimeMillis();
		for (int i = 0; i < 3; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
			// Waiting here keeps the next repeat from starting while a send is still running.
			awaitSend();
			assertEquals(start + 150 * i, SystemClock.uptimeMillis());
		}
		hold.onTouch(channelUp, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		idle();
		assertEquals(Arrays.asList(sent(200, 3), sent(200, 3), sent(200, 3)), IrTransmitter.sent);
		// An idle looper after the release means no repeat stayed posted.
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
	}

	/**
	 * Reached only by reflection through irTransmitMethod; it records each code exactly as handed
	 * over, without the pulse conversion sent() models.
	 */
	public static class IrManager {
		public final List<String> got = new ArrayList<String>();
		public void write_irsend(String code) {
			got.add(code);
		}
	}

	@Test
	public void sendGoesOneAtATimeByStandInOrManagerAndToastsAFailure() throws Exception {
		RemoteBoxScreen screen = open("0", "Set-top box", "false");
		// A nonzero sendState marks a send in progress, so the click is dropped; the 50 ms sleep
		// gives a send thread time to show up in sent if one had started.
		RemoteBoxScreen.sendState = 1;
		screen.findViewById(R.id.box_mute).performClick();
		Thread.sleep(50);
		assertTrue(IrTransmitter.sent.isEmpty());
		RemoteBoxScreen.sendState = 0;

		// A code holding only a frequency cannot be sent; the failure shows as a toast once the
		// looper runs.
		RemoteBoxScreen.sendCode("38000");
		awaitSend();
		idle();
		assertEquals("The code could not be sent", ShadowToast.getTextOfLatestToast());

		IrManager manager = new IrManager();
		// With a manager and method set, the code goes raw to write_irsend and IrTransmitter gets
		// nothing; irManager is reset in finally because clear() does not reset it.
		RemoteBoxScreen.irManager = manager;
		RemoteBoxScreen.irTransmitMethod = IrManager.class.getMethod("write_irsend", String.class);
		try {
			tap(screen, 0, R.id.box_mute);
		} finally {
			RemoteBoxScreen.irManager = null;
		}
		assertEquals(Arrays.asList("38000,200,38,38,38"), manager.got);
		assertTrue(IrTransmitter.sent.isEmpty());
	}

	@Test
	public void nextModelOpensTheNextOrModelZeroWithAToast() throws Exception {
		RemoteBoxScreen screen = open("0", "Set-top box", "false");
		// Model 0 leads to model 1, keeping the saved flag false on the new intent.
		tap(screen, 0, R.id.box_model);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(RemoteBoxScreen.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("modelFile"));
		assertEquals("Model 1", next.getStringExtra("modelName"));
		assertEquals("false", next.getStringExtra("fromMyDevices"));

		// Model 1 is the last here, so the model key wraps to model 0 and its name, keeps brand
		// and device type, and shows a toast.
		screen = open("1", "Model 1", "false");
		tap(screen, 0, R.id.box_model);
		next = shadowOf(screen).getNextStartedActivity();
		assertEquals("0", next.getStringExtra("modelFile"));
		assertEquals("Set-top box", next.getStringExtra("modelName"));
		assertEquals("acme", next.getStringExtra("tvBrand"));
		assertEquals("1", next.getStringExtra("deviceType"));
		assertEquals("Sorry, there is no further model: back to the first", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savedDeviceUsesItsPrivateCopyOrTheFallbackModel() throws Exception {
		// Only a holds a code, leading with 400, so a send from this copy is told apart from the
		// model's own codes.
		write(privateCopy(), "<codes><a>38000,400,38,38,38</a><b/><c/><d/><e/><f/><g/><h/><i/><j/><k/><l/><m/><n/><o/><p/>"
				+ "<q/><r/><s/><t/><u/><v/><w/><x/></codes>");
		tap(open("1", "Box", "true"), 0, R.id.box_mute);
		// A model the brand lacks takes its codes from ri/o/1/0.xml and keeps them as its copy.
		tap(open("7", "Box", "true"), 0, R.id.box_mute);
		// Model 1 sends from the private copy (lead 400) and model 7 from the fallback file (lead
		// 100).
		assertEquals(Arrays.asList(sent(400, 0), sent(100, 0)), IrTransmitter.sent);
		assertTrue(new File(app().getDir("mydevices", Context.MODE_PRIVATE), "acme17").exists());
	}

	@Test
	public void aModelFileThatCannotBeReadFailsWithItsCause() throws Exception {
		write(privateCopy(), "<codes><a>38000,400");
		try {
			// The truncated copy makes the XML parse fail, and the constructor wraps the
			// SAXException as the cause of an IllegalArgumentException.
			new RemoteConfig2(app(), "acme", "1", "1", true);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getCause() instanceof SAXException);
		}
		try {
			// Model 9 read with the flag false finds no file, and the FileNotFoundException comes
			// back as the cause.
			new RemoteConfigLite(app(), "acme", "1", "9", false);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getCause() instanceof FileNotFoundException);
		}
	}

	@Test
	public void savedDeviceRenamesAndDeletesBackToMyDevices() throws Exception {
		// The three lines match the device type, brand and model file that the intent below
		// carries for the device named Box.
		write(new File(devices(), "Box"), "1\nacme\n1");
		RemoteBoxScreen screen = open("1", "Box", "true");
		// Opening a saved device writes its private copy when none exists yet.
		assertTrue(privateCopy().exists());
		rename(screen, "Kitchen");
		assertTrue(new File(devices(), "Kitchen").exists() && !new File(devices(), "Box").exists());
		assertEquals("Device renamed", ShadowToast.getTextOfLatestToast());
		assertBackToMyDevices(screen);

		screen = open("1", "Kitchen", "true");
		// Delete asks first; the positive button removes both the device file and its private
		// copy.
		shadowOf(screen).clickMenuItem(R.id.box_action_delete);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(new File(devices(), "Kitchen").exists());
		assertFalse(privateCopy().exists());
		assertEquals("Device deleted", ShadowToast.getTextOfLatestToast());
		assertBackToMyDevices(screen);
	}

	@Test
	public void renameRefusesBadOrTakenNamesAndIgnoresTheSameName() throws Exception {
		write(new File(devices(), "Box"), "1\nacme\n1");
		write(new File(devices(), "Hall"), "1\nacme\n0");
		RemoteBoxScreen screen = open("1", "Box", "true");
		// The invalid-name text is read from the screen's own resources, so the check follows that
		// string rather than a literal.
		String invalid = screen.getString(0x7f0c0087);
		// Empty, blank, and names holding either path separator are each refused; bad is passed as
		// the assert message so a failure names the input.
		for (String bad : new String[] { "", " ", "a/b", "a\\b" }) {
			rename(screen, bad);
			assertEquals(bad, invalid, ShadowToast.getTextOfLatestToast());
		}
		rename(screen, "Hall");
		assertEquals("A device with that name already exists", ShadowToast.getTextOfLatestToast());
		int toasts = ShadowToast.shownToastCount();
		// Renaming to the current name does nothing: no toast, the file stays and no activity
		// starts.
		rename(screen, "Box");
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertTrue(new File(devices(), "Box").exists());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void unsavedBoxSavesAsMyDeviceThatSendsFromItsPrivateCopy() throws Exception {
		RemoteBoxScreen screen = open("1", "Model 1", "false");
		View save = screen.findViewById(R.id.box_save_device);
		// OK with the field left empty is refused like an invalid rename and saves nothing.
		save.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(screen.getString(0x7f0c0087), ShadowToast.getTextOfLatestToast());
		assertEquals(0, devices().list().length);

		save.performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("Den box");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Device saved", ShadowToast.getTextOfLatestToast());
		// Saving also writes the private copy acme11, from which the saved device later sends.
		assertTrue(privateCopy().exists());
		assertBackToMyDevices(screen);

		// The saved device is reopened through the My Devices list, so the test uses the intent
		// MainScreen builds rather than one made here.
		MainScreen main = MainScreenTest.open("true");
		assertEquals("Den box", main.list.getItemAtPosition(0));
		shadowOf(main.list).performItemClick(0);
		Intent saved = shadowOf(main).getNextStartedActivity();
		RemoteBoxScreen savedScreen = Robolectric.buildActivity(RemoteBoxScreen.class, saved).setup().get();
		idle();
		assertEquals(View.GONE, savedScreen.findViewById(R.id.box_save_device).getVisibility());
		tap(savedScreen, 0, R.id.box_mute);
		// The save key is hidden for a saved device, and the send leads with 300, the code of the
		// copy taken from model 1.
		assertEquals(Arrays.asList(sent(300, 0)), IrTransmitter.sent);
	}
}

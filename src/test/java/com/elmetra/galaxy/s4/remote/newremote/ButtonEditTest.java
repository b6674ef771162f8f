/*
 * Exercises edit mode of the new remote. A remote named Edit is written to disk with two red
 * buttons on its first tab, opened through NewInstanceMyNewRemoteScreen and reached through
 * RemoteLayoutAccess. Tests move buttons with synthetic touch events or dialogs, then read each
 * button's saved centre back from its config file, so every check covers both the move and what
 * was persisted. The pad is fixed at 480 by 600 so that edge clamps give known numbers.
 */
package com.elmetra.galaxy.s4.remote.newremote;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.elmetra.galaxy.remote.NewInstanceMyNewRemoteScreen;
import com.elmetra.galaxy.remote.RemoteLayoutAccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Edit mode of the new remote's buttons: drag threshold, snap, clamp, group drag, saved centres, edit actions. */
@RunWith(RobolectricTestRunner.class)
public class ButtonEditTest {
	Context app;
	RemoteLayoutActivity remote;
	FrameLayout pad;
	Button a, b;
	File fa, fb;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		File dir = new File(app.getDir("remotes_new", 0), "Edit");
		new File(dir, "tabButtons0").mkdirs();
		for (int i = 0; i < 2; i++) {
			// Both buttons come from the same asset template and differ only in caption and
			// centre, at (100, 100) and (300, 100).
			ButtonConfig c = new ButtonConfig(app.getAssets().open("new_remote_button.xml"));
			c.setCaption("B" + i);
			c.setPosition(100 + 200 * i, 100);
			c.setColor(Color.RED);
			c.writeTo(new File(dir, "tabButtons0/button" + i));
		}
		Intent i = new Intent(app, NewInstanceMyNewRemoteScreen.class).putExtra("remoteName", "Edit");
		Robolectric.buildActivity(NewInstanceMyNewRemoteScreen.class, i).setup();
		shadowOf(Looper.getMainLooper()).idle();
		remote = RemoteLayoutAccess.current();
		// Editing must be on for touches to move buttons; the pad size fixes the bounds used for
		// clamping.
		remote.setEditing(true);
		remote.setPadSize(480, 600);
		pad = remote.pads[0];
		a = (Button) pad.getChildAt(0);
		b = (Button) pad.getChildAt(1);
		fa = new File(dir, "tabButtons0/button0");
		fb = new File(dir, "tabButtons0/button1");
	}

	void drag(Button v, int dx, int dy) {
		long t = SystemClock.uptimeMillis();
		// All three events share one time and start at (300, 300), so only the offset dx, dy
		// matters.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 300 + dx, 300 + dy, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Re-reads the file on each call, so the result is what was saved, not the view's state.
	 */
	int[] centre(File f) {
		ButtonConfig c = new ButtonConfig(f);
		return new int[] { c.getX(), c.getY() };
	}

	@Test
	public void dragMovesBeyondFiftyPixelsAndSavesTheClampedCentre() {
		// 30, 40 is exactly 50 px away, which does not count as a drag, so the saved centre stays
		// put.
		drag(a, 30, 40);
		assertArrayEquals(new int[] { 100, 100 }, centre(fa));
		// 31, 40 is just past the threshold, and the centre moves by the full offset.
		drag(a, 31, 40);
		assertArrayEquals(new int[] { 131, 140 }, centre(fa));
		// beyond the left and bottom edges: the whole button stays inside (150 by 100)
		drag(a, -400, 900);
		// From (131, 140) the target (-269, 1040) is clamped to half the button's size inside the
		// edges: x = 75, y = 600 - 50 = 550.
		assertArrayEquals(new int[] { 75, 550 }, centre(fa));
		assertEquals(3 - 1, remote.getHistoryIndex());
	}

	@Test
	public void selectedButtonsMoveAsAGroup() {
		// Long clicks select both buttons; dragging one then moves every selected button by the
		// same offset.
		a.performLongClick();
		b.performLongClick();
		drag(a, 130, 60);
		// a goes from (100, 100) to (230, 160); b would reach (430, 160), but its centre stops at
		// 480 - 75 = 405.
		assertArrayEquals(new int[] { 230, 160 }, centre(fa));
		// b reaches the right edge (480) and stops there while a moved on
		assertArrayEquals(new int[] { 405, 160 }, centre(fb));
	}

	@Test
	public void snapsToTheCloserGuideInReach() {
		remote.setGridLines(new ArrayList<Integer>(Arrays.asList(20, 44, 68, 92, 116, 140, 204)), new ArrayList<Integer>(Arrays.asList(20, 44, 60, 68, 92, 300)), 2, 20);
		// moved to left 65, top 100 (right 215, bottom 200); reach (20 + 2 * 2) / 3 = 8 px. Top: 6 past guide 92 + 2,
		// bottom: 4 before guide 204, the closer wins; left: 3 past guide 60 + 2; right: 85 before guide 300, too far
		drag(a, 40, 50);
		// Snapped left 62 and top 104 with the 150 by 100 size give the centre 62 + 75 = 137 and
		// 104 + 50 = 154.
		assertArrayEquals(new int[] { 137, 154 }, centre(fa));
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) a.getLayoutParams();
		assertEquals(62, p.leftMargin);
		assertEquals(104, p.topMargin);
	}

	AlertDialog dialog() {
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void positionDialogRefusesEmptyOrNonNumbersAndClamps() {
		// A click in edit mode opens the list of actions; item 0 opens the position dialog with x
		// and y fields.
		a.performClick();
		shadowOf(dialog()).clickOnItem(0);
		AlertDialog d = dialog();
		ViewGroup fields = (ViewGroup) shadowOf(d).getView();
		((EditText) fields.getChildAt(0)).setText("");
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Empty input and a lone minus sign are both refused with the same message, and the dialog
		// stays open for the next try.
		assertEquals(app.getString(0x7f0c00a5), ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		((EditText) fields.getChildAt(0)).setText("-");
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(app.getString(0x7f0c00a5), ShadowToast.getTextOfLatestToast());
		((EditText) fields.getChildAt(0)).setText("10");
		((EditText) fields.getChildAt(1)).setText("1000");
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// x 10 and y 1000 are clamped as a drag would be, to (75, 550), and the view follows with
		// left margin 75 - 75 = 0.
		assertArrayEquals(new int[] { 75, 550 }, centre(fa));
		assertEquals(0, ((FrameLayout.LayoutParams) a.getLayoutParams()).leftMargin);
	}

	@Test
	public void coloursAndDelete() {
		a.performClick();
		// Item 2 confirmed sets the text colour to black; item 1 cancelled shows a toast.
		shadowOf(dialog()).clickOnItem(2);
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.BLACK, a.getCurrentTextColor());
		a.performClick();
		shadowOf(dialog()).clickOnItem(1);
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(app.getString(0x7f0c0049), ShadowToast.getTextOfLatestToast());
		// the reset colour clears the tint
		new ButtonColorListener(remote, fa, new ButtonConfig(fa), a).onOk(null, -2433825);
		assertEquals("", new ButtonConfig(fa).getColor());
		assertEquals(String.valueOf(Color.RED), new ButtonConfig(fb).getColor());
		b.performClick();
		// Item 3 confirmed removes both the button's file and its view.
		shadowOf(dialog()).clickOnItem(3);
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(fb.exists());
		// Counts Buttons only, since the pad may hold other child views.
		assertEquals(1, pad.getChildCount() - 0 - countNonButtons());
	}

	int countNonButtons() {
		int n = 0;
		for (int i = 0; i < pad.getChildCount(); i++) if (!(pad.getChildAt(i) instanceof Button)) n++;
		return n;
	}
}

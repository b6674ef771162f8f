/*
 * Robolectric tests for NewInstanceMyNewRemoteScreen, working on the "Den" and "Old" remotes that
 * NewRemoteBase builds. They cover opening and closing, sending from pad keys, held keys and bar
 * keys, and the on/off switch that is kept between launches. They also cover size modes, tab
 * navigation and icons, and the remote menu's rename, delete, reset with undo, and help. Many
 * actions end by starting the screen again, so tests read the next started Intent and open a fresh
 * screen where the changed files matter. The pager and the layout are static on the screen class,
 * so checks read the most recently opened screen.
 */
package com.elmetra.galaxy.remote;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.elmetra.galaxy.s4.remote.newremote.ButtonConfig;
import com.elmetra.galaxy.s4.remote.newremote.RemoteButtonLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NewRemoteScreenTest extends NewRemoteBase {
	@Test
	public void withoutNameOrUnknownNameTheScreenCloses() {
		NewInstanceMyNewRemoteScreen s = open(null);
		// A missing name and an unknown name both close the screen, each with its own toast.
		assertEquals(app.getString(R.string.open_null_name), ShadowToast.getTextOfLatestToast());
		assertTrue(s.isFinishing());
		s = open("Nothing");
		assertEquals(app.getString(R.string.not_found_toast), ShadowToast.getTextOfLatestToast());
		assertTrue(s.isFinishing());
	}

	@Test
	public void opensWithTabsAndPagesInStep() {
		NewInstanceMyNewRemoteScreen s = open("Old");
		// Old has two tab folders, so the action bar has two tabs. Choosing a tab moves the pager,
		// and moving the pager selects the tab.
		assertEquals(2, s.getActionBar().getTabCount());
		s.getActionBar().selectTab(s.getActionBar().getTabAt(1));
		assertEquals(1, NewInstanceMyNewRemoteScreen.viewPager.getCurrentItem());
		NewInstanceMyNewRemoteScreen.viewPager.setCurrentItem(0);
		assertEquals(0, s.getActionBar().getSelectedNavigationIndex());
		// Den's laid-out first tab holds twelve buttons.
		assertEquals(12, countButtons(pad(open("Den"))));
	}

	@Test
	public void tapSendsRegularCustomAndMacroCodes() {
		FrameLayout pad = pad(open("Old"));
		button("Power", pad).performClick();
		button("Raw", pad).performClick();
		button("Both", pad).performClick();
		// Power sends key code 0, and Raw sends its counts converted at 40000 Hz (20 gives 500).
		// The macro sends both its keys in order: Power, then Mute as key code 5.
		assertEquals(java.util.Arrays.asList(sent(keyCodes()[0]), "40000,500,1000,500", sent(keyCodes()[0]), sent(keyCodes()[5])), IrTransmitter.sent);
		// a custom code that does not parse is no code: nothing is sent
		for (File f : new File(remotes, "Old/tabButtons0").listFiles()) {
			// Rewrites only the Raw button's file and leaves the others as they were.
			ButtonConfig c = new ButtonConfig(f);
			if ("Raw".equals(c.getCaption())) {
				c.setIrCode("40000,x1");
				c.save(f);
			}
		}
		button("Raw", pad).performClick();
		// The count stays at four because the unparseable code sends nothing.
		assertEquals(4, IrTransmitter.sent.size());
	}

	@Test
	public void holdingRepeatsUntilReleaseWhileEnabled() {
		NewInstanceMyNewRemoteScreen s = open("Old");
		Button power = button("Power", pad(s));
		long t = SystemClock.uptimeMillis();
		power.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Held for 470 ms, the key has sent three times.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(470));
		assertEquals(3, IrTransmitter.sent.size());
		// Release adds one send, and no repeat follows over the next second.
		power.dispatchTouchEvent(MotionEvent.obtain(t, t + 470, MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		// the release still clicks once
		assertEquals(4, IrTransmitter.sent.size());
		// switched off, a held key sends nothing
		((Switch) s.findViewById(R.id.newremote_mode_toggle)).setChecked(false);
		// With the switch off, holding the key sends nothing.
		power.dispatchTouchEvent(MotionEvent.obtain(t + 2000, t + 2000, MotionEvent.ACTION_DOWN, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(470));
		assertEquals(4, IrTransmitter.sent.size());
	}

	@Test
	public void barKeysSendOnlyWhileEnabled() {
		NewInstanceMyNewRemoteScreen s = open("Den");
		Switch toggle = (Switch) s.findViewById(R.id.newremote_mode_toggle);
		// A bar press while the switch is on sends. The press after the switch is turned off does
		// not.
		s.findViewById(R.id.newremote_power_button).performClick();
		toggle.setChecked(false);
		s.findViewById(R.id.newremote_power_button).performClick();
		// The home bar key has click sounds turned off.
		assertFalse(s.findViewById(R.id.newremote_home_button).isSoundEffectsEnabled());
		assertEquals(1, IrTransmitter.sent.size());
		// the switch is remembered: reopened, the remote is still off
		s = open("Den");
		// The switch state is kept, so the reopened Den starts with it off.
		assertFalse(((Switch) s.findViewById(R.id.newremote_mode_toggle)).isChecked());
		((Switch) s.findViewById(R.id.newremote_mode_toggle)).setChecked(true);
		s.findViewById(R.id.newremote_vol_up_button).performClick();
		// Volume up sends key code 9.
		assertEquals(sent(keyCodes()[9]), IrTransmitter.sent.get(1));
	}

	@Test
	public void sizeTogglesSetModes() {
		NewInstanceMyNewRemoteScreen s = open("Den");
		// Enlarge hides the primary bar until the overlay is tapped. The secondary bar stays
		// hidden, also after reopening.
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_enlarge_remote_size));
		assertEquals(View.GONE, s.primaryBar.getVisibility());
		s.overlay.performClick();
		assertEquals(View.VISIBLE, s.primaryBar.getVisibility());
		assertEquals(View.GONE, s.secondaryBar.getVisibility());
		s = open("Den");
		assertEquals(View.GONE, s.secondaryBar.getVisibility());
		// The size toggle shows the secondary bar and puts the layout into mode 2.
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_toggle_remote_size));
		assertEquals(View.VISIBLE, s.secondaryBar.getVisibility());
		assertEquals(2, NewInstanceMyNewRemoteScreen.remoteLayout.getMode());
	}

	@Test
	public void navigateAndChangeTabIcon() {
		NewInstanceMyNewRemoteScreen s = open("Old");
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_tab_navigate));
		// Navigate row 1 jumps to the second page.
		shadowOf(dialog()).clickOnItem(1);
		assertEquals(1, NewInstanceMyNewRemoteScreen.viewPager.getCurrentItem());
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_change_icon));
		shadowOf(dialog()).clickOnItem(2);
		// Icon row 2 stores newremote_icon4 for the current tab and shows it as the tab label's
		// left drawable.
		assertEquals(R.drawable.newremote_icon4, NewInstanceMyNewRemoteScreen.remoteLayout.getTabIcon(1));
		assertNotNull(s.tabTexts[1].getCompoundDrawables()[0]);
	}

	@Test
	public void tabNameRenameAndDelete() {
		NewInstanceMyNewRemoteScreen s = open("Old");
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_rename));
		// Renaming a tab relaunches the same remote.
		type("Movies");
		assertEquals("Movies", NewInstanceMyNewRemoteScreen.remoteLayout.getTabName(0, "Tab"));
		assertEquals("Old", nextStarted().getStringExtra("remoteName"));
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear_remote));
		// Row 0 of the remote menu renames the whole remote, and each typed name below gets its
		// own check.
		shadowOf(dialog()).clickOnItem(0);
		type("a/b");
		// A name containing a slash is refused as invalid. A name already used by another remote
		// is refused as taken.
		assertEquals(app.getString(R.string.invalid_device_name), ShadowToast.getTextOfLatestToast());
		type("Den");
		assertEquals("A remote with that name already exists", ShadowToast.getTextOfLatestToast());
		type("Cinema");
		// The remote's folder is now Cinema with its tabs, and the screen relaunches under the new
		// name.
		assertTrue(new File(remotes, "Cinema/tabButtons0").isDirectory());
		assertEquals("Cinema", nextStarted().getStringExtra("remoteName"));
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear_remote));
		// Row 1 deletes the remote after a confirm and returns to MainScreen. Old was renamed to
		// Cinema, so only Den is left.
		shadowOf(dialog()).clickOnItem(1);
		positive(dialog());
		assertFalse(new File(remotes, "Cinema").exists());
		Intent back = nextStarted();
		assertEquals(MainScreen.class.getName(), back.getComponent().getClassName());
		// the launcher shows the new remotes, the deleted one gone
		MainScreen main = Robolectric.buildActivity(MainScreen.class, back).setup().get();
		assertArrayEquals(new String[] {"Den"}, main.newRemotes);
	}

	@Test
	public void resetThenPreviousBringsButtonsBack() {
		NewInstanceMyNewRemoteScreen s = open("Old");
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear_remote));
		// Row 2 resets the tab after a confirm: tabButtons0 is emptied and the screen relaunches
		// at history index 2.
		shadowOf(dialog()).clickOnItem(2);
		positive(dialog());
		assertEquals(0, new File(remotes, "Old/tabButtons0").list().length);
		Intent reopen = nextStarted();
		assertEquals(2, reopen.getIntExtra("historyIndex", 0));
		s = open("Old");
		// Each press of previous lowers the history index by one and relaunches. At index 0, Old's
		// three buttons are back.
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_previous_remote));
		assertEquals(1, nextStarted().getIntExtra("historyIndex", -1));
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_previous_remote));
		assertEquals(3, new File(remotes, "Old/tabButtons0").list().length);
		assertEquals(0, nextStarted().getIntExtra("historyIndex", -1));
		// nothing left to undo: no relaunch
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_previous_remote));
		assertNull(nextStarted());
	}

	@Test
	public void helpDropsItsLineWithExtraOptions() {
		String line = app.getResources().getStringArray(R.array.general_help_instructions)[32];
		NewInstanceMyNewRemoteScreen s = open("Den");
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear_remote));
		shadowOf(dialog()).clickOnItem(3);
		assertTrue(shadowOf(dialog()).getMessage().toString().contains(line));
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("extraOptions", true).commit();
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear_remote));
		assertEquals(3, dialog().getListView().getAdapter().getCount());
		shadowOf(dialog()).clickOnItem(2);
		assertFalse(shadowOf(dialog()).getMessage().toString().contains(line));
	}

	@Test
	public void keyPickedInEditModeDropsOnTheCurrentTab() {
		NewInstanceMyNewRemoteScreen s = open("Old");
		// In edit mode, a bar key picks a key to place instead of sending.
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_toggle_edit_mode));
		s.findViewById(R.id.newremote_menu_button).performClick();
		assertTrue(IrTransmitter.sent.isEmpty());
		NewInstanceMyNewRemoteScreen.viewPager.setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		FrameLayout pad = pad(s);
		long t = SystemClock.uptimeMillis();
		// Page 1 is empty. A drag that ends at (80, 90) drops the picked Menu key there.
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 70, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 80, 90, 0));
		Button menu = button("Menu", pad);
		// The key's left margin is the release x less 75: 80 - 75 = 5.
		assertEquals(80 - 75, ((FrameLayout.LayoutParams) menu.getLayoutParams()).leftMargin);
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_toggle_edit_mode));
		// Once out of edit mode, the placed key sends key code 2.
		menu.performClick();
		assertEquals(sent(keyCodes()[2]), IrTransmitter.sent.get(0));
	}
}

/*
 * Exercises the new remote's edit grid and tab jobs through NewRemoteBase's helpers. Each test
 * opens a remote by name, drives option items, list dialogs and the drag list, then checks the
 * static remoteLayout model, shared preferences and the tabButtons directories under remotes. A
 * pending tab copy lives in default shared preferences as copyTab, copyTabRemote, copyTabIndex and
 * copyTabMode, and reordering must keep it on the same tab. exportTab is checked on its own,
 * against a hand-written old-style tab directory.
 */
package com.elmetra.galaxy.remote;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;

import com.elmetra.galaxy.s4.remote.newremote.RemoteButtonLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Edit mode's grid and the tab jobs of the new remote: tab count, reorder, tab menu, copy, remove; exportTab. */
@RunWith(RobolectricTestRunner.class)
public class TabEditTest extends NewRemoteBase {
	SharedPreferences prefs;

	@Before
	public void prefs() {
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
	}

	int files(int tab) {
		// File.list gives null when the directory does not exist; that is reported as -1 so a
		// missing tab differs from an empty one.
		String[] list = new File(remotes, "Old/tabButtons" + tab).list();
		return list == null ? -1 : list.length;
	}

	@Test
	public void editModeShowsTheGridInTheTabsContrastColour() {
		NewInstanceMyNewRemoteScreen s = open("Den");
		// A black tab gets translucent white grid lines, alpha 0x55 on white.
		NewInstanceMyNewRemoteScreen.remoteLayout.setTabColor(0, Color.BLACK);
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_toggle_edit_mode));
		assertTrue(NewInstanceMyNewRemoteScreen.remoteLayout.isEditing());
		assertEquals(0x55FFFFFF, ((ColorDrawable) s.gridOverlay.getChildAt(0).getBackground()).getColor());
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_toggle_edit_mode));
		assertEquals(View.GONE, s.gridOverlay.getVisibility());
		assertFalse(NewInstanceMyNewRemoteScreen.remoteLayout.isEditing());
		s = open("Old");
		((Switch) s.findViewById(R.id.newremote_mode_toggle)).setChecked(false);
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_toggle_edit_mode));
		assertEquals(app.getString(R.string.grid_disabled), ShadowToast.getTextOfLatestToast());
		assertNull(s.gridOverlay);
		// a light tab gets dark lines
		((Switch) s.findViewById(R.id.newremote_mode_toggle)).setChecked(true);
		assertEquals(0x55000000, ((ColorDrawable) s.gridOverlay.getChildAt(0).getBackground()).getColor());
	}

	@Test
	public void tabCountAndTabMenu() {
		NewInstanceMyNewRemoteScreen s = open("Old");
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_tab_comfort_choice));
		// Item 3 of the tab-count dialog gives four tabs, tabButtons0 to tabButtons3, and restarts
		// the screen at tab 0.
		shadowOf(dialog()).clickOnItem(3);
		assertEquals(0, nextStarted().getIntExtra("goToTab", -1));
		assertTrue(new File(remotes, "Old/tabButtons3").isDirectory());
		s = open("Old");
		assertEquals(4, s.getActionBar().getTabCount());
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_tab_options));
		assertEquals("Lock tab", dialog().getListView().getAdapter().getItem(2));
		// Item 2 toggles the lock of the current tab, and its label follows the lock state.
		shadowOf(dialog()).clickOnItem(2);
		assertTrue(NewInstanceMyNewRemoteScreen.remoteLayout.isTabLocked(0));
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_tab_options));
		assertEquals("Unlock tab", dialog().getListView().getAdapter().getItem(2));
		// remove a tab: the list starts at the second tab
		shadowOf(dialog()).clickOnItem(3);
		assertEquals(3, dialog().getListView().getAdapter().getCount());
		// Removing the second tab renumbers those after it, so tabButtons3 is gone while tab 0
		// keeps its three files.
		shadowOf(dialog()).clickOnItem(0);
		assertEquals(3, NewInstanceMyNewRemoteScreen.remoteLayout.getTabCount());
		assertEquals(3, files(0));
		assertEquals(-1, files(3));
	}

	@Test
	public void reorderMovesTabsCopyMarkerAndHistory() {
		// A pending advanced copy of Old's tab 0, which must follow that tab when it moves.
		prefs.edit().putBoolean("copyTab", true).putString("copyTabRemote", "Old").putInt("copyTabIndex", 0).putString("copyTabMode", "advanced").commit();
		NewInstanceMyNewRemoteScreen s = open("Old");
		NewInstanceMyNewRemoteScreen.remoteLayout.setTabName(0, "Movies");
		// Item 2 of the clear dialog, once confirmed, is the reset that the history steps later
		// undo.
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear_remote));
		shadowOf(dialog()).clickOnItem(2);
		positive(dialog());
		s = open("Old");
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_tab_reorder));
		DynamicListView list = (DynamicListView) shadowOf(dialog()).getView();
		// Measuring and laying out gives the rows real positions; 5 px below each row's top puts
		// the touch inside that row.
		list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 300, 400);
		int y0 = list.getChildAt(0).getTop() + 5, y1 = list.getChildAt(1).getTop() + 5;
		long t = SystemClock.uptimeMillis();
		// Down on row 0, a move onto row 1 and up drag the first tab below the second.
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y0, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y1, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y1, 0));
		positive(dialog());
		assertEquals("Movies", NewInstanceMyNewRemoteScreen.remoteLayout.getTabName(1, "Tab"));
		assertEquals(1, prefs.getInt("copyTabIndex", -1));
		// the reset is undone on the tabs where they are now
		s = open("Old");
		// After two steps back, tab 0 has no files and tab 1, where the moved tab now sits, has
		// three again.
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_previous_remote));
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_previous_remote));
		assertEquals(0, files(0));
		assertEquals(3, files(1));
		// two tabs of one name cannot be reordered
		NewInstanceMyNewRemoteScreen.remoteLayout.setTabName(0, "Movies");
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_tab_reorder));
		assertEquals(app.getString(R.string.no_duplicate_names), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void copyTabBasicAndAdvanced() {
		NewInstanceMyNewRemoteScreen s = open("Old");
		NewInstanceMyNewRemoteScreen.remoteLayout.setTabName(0, "Movies");
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_tab_copy));
		// Item 0 starts a basic copy of tab 0; on tab 1 the same item then fills that tab from the
		// copy.
		shadowOf(dialog()).clickOnItem(0);
		NewInstanceMyNewRemoteScreen.viewPager.setCurrentItem(1);
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_tab_copy));
		shadowOf(dialog()).clickOnItem(0);
		assertEquals(3, files(1));
		// A basic copy brings the buttons but not the name, so tab 1 keeps its default name Tab 2.
		assertEquals("Tab 2", NewInstanceMyNewRemoteScreen.remoteLayout.getTabName(1, "Tab"));
		// forget it, copy advanced: the tab's name comes too; a locked tab is refused
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_tab_copy));
		shadowOf(dialog()).clickOnItem(1);
		NewInstanceMyNewRemoteScreen.viewPager.setCurrentItem(0);
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_tab_copy));
		shadowOf(dialog()).clickOnItem(1);
		assertEquals("advanced", prefs.getString("copyTabMode", ""));
		NewInstanceMyNewRemoteScreen.viewPager.setCurrentItem(1);
		NewInstanceMyNewRemoteScreen.remoteLayout.setTabLocked(1, true);
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_tab_copy));
		shadowOf(dialog()).clickOnItem(0);
		assertEquals(app.getString(R.string.tab_locked), ShadowToast.getTextOfLatestToast());
		NewInstanceMyNewRemoteScreen.remoteLayout.setTabLocked(1, false);
		s.onOptionsItemSelected(new RoboMenuItem(R.id.action_tab_copy));
		shadowOf(dialog()).clickOnItem(0);
		// Once unlocked, the advanced copy brings tab 0's name Movies to tab 1.
		assertEquals("Movies", NewInstanceMyNewRemoteScreen.remoteLayout.getTabName(1, "Tab"));
	}

	@Test
	public void exportTabFollowsTheOldLayoutAndConvertsOldCodes() throws Exception {
		File old = new File(app.getCacheDir(), "old2");
		old.mkdirs();
		// tab2lay names layout b; in button201 and button208 the digits after the tab number are
		// the kinds checked against that layout.
		write(new File(old, "tab2lay"), "b\n");
		write(new File(old, "button201"), "A\ndefault\n-1\n17.8\nx\nCustom IR code: 0000 006D 0000 0002 0010 0008\n");
		write(new File(old, "button208"), "H\ndefault\n-1\ndefault\nx\nx\n");
		new File(remotes, "New").mkdir();
		// Exported buttons are renumbered from button0 inside New/tabButtons2.
		new RemoteButtonLayout(app, old, 0, 0, 320, 400, 1).exportTab(new File(remotes, "New"), 2);
		// layout "b" has kinds 1 to 7 only, so button208 is left out
		String[] made = new File(remotes, "New/tabButtons2").list();
		assertEquals(1, made.length);
		// The old text size 17.8 must come out as 17.0, with the fraction dropped.
		String xml = new String(java.nio.file.Files.readAllBytes(new File(remotes, "New/tabButtons2/button0").toPath()));
		assertTrue(xml.contains("<irCode>38028,16,8,</irCode>"));
		assertTrue(xml.contains("<textSize>17.0</textSize>"));
		// an empty layout file reads as layout "b" too
		write(new File(old, "tab3lay"), "");
		write(new File(old, "button308"), "H\ndefault\n-1\ndefault\nx\nx\n");
		new RemoteButtonLayout(app, old, 0, 0, 320, 400, 1).exportTab(new File(remotes, "New"), 3);
		// The directory is still created, just empty, since list() returns an array here and not
		// null.
		assertEquals(0, new File(remotes, "New/tabButtons3").list().length);
	}
}

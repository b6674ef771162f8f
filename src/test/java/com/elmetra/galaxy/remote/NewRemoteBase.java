/*
 * Base class shared by the new-remote tests. Before each test it rebuilds two remotes under the
 * app's "remotes_new" directory and clears the recorded IR sends. Subclasses open
 * NewInstanceMyNewRemoteScreen with open, find keys through pad and button, and drive dialogs
 * through dialog, type and positive; each of these idles the main looper so posted work has run
 * before the next check. sent and keyCodes give the expected IrTransmitter record for a key, so
 * tests compare what was sent against what the resources define.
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

/** Shared setup of the new-remote tests: remotes "Den" (laid out by RemoteButtonLayout) and "Old" (an old tab converted by exportTab). */
public abstract class NewRemoteBase {
	/**
	 * Application context and the remotes_new directory, both set again before every test.
	 */
	Context app;
	File remotes;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		remotes = app.getDir("remotes_new", 0);
		IrTransmitter.sent.clear();
		// "Den" as MainScreen makes it: its folder, then its first tab laid out by RemoteButtonLayout
		new File(remotes, "Den").mkdir();
		// Lays out tab 0 of "Den" in a 320 by 400 area with no source directory. The tests expect
		// it to hold twelve buttons.
		new RemoteButtonLayout(app, null, 0, 0, 320, 400, 1).generateButtonConfigs("Den", 0, 0);
		// "Old": an old My Remote tab (regular, custom-code and macro buttons) converted by exportTab
		File old = new File(app.getCacheDir(), "old");
		// The old tab is kept outside remotes_new, so it never shows up as a remote itself.
		// button003 is a macro whose actions and codes files each list Power, then Mute.
		old.mkdirs();
		write(new File(old, "button001"), "Power\ndefault\n-1\ndefault\nPower\nPower code\n");
		write(new File(old, "button002"), "Raw\ndefault\n-1\ndefault\nraw\nCustom IR code: 40000,20,40,20\n");
		write(new File(old, "button003"), "Both\ndefault\n-1\ndefault\nmacro\nmacro\n");
		write(new File(old, "button003actions"), "Power\nMute\n");
		write(new File(old, "button003codes"), "Power\nMute\n");
		new File(remotes, "Old").mkdir();
		// exportTab converts the three old buttons into Old's tab 0. The empty tabButtons1 folder
		// then gives Old a second, empty tab.
		new RemoteButtonLayout(app, old, 0, 0, 320, 400, 1).exportTab(new File(remotes, "Old"), 0);
		new File(remotes, "Old/tabButtons1").mkdir();
	}

	static void write(File f, String s) throws Exception {
		FileWriter w = new FileWriter(f);
		w.write(s);
		w.close();
	}

	NewInstanceMyNewRemoteScreen open(String name) {
		Intent i = new Intent(app, NewInstanceMyNewRemoteScreen.class);
		// A null name leaves remoteName off, and the screen answers that by closing.
		if (name != null) i.putExtra("remoteName", name);
		ActivityController<NewInstanceMyNewRemoteScreen> c = Robolectric.buildActivity(NewInstanceMyNewRemoteScreen.class, i).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return c.get();
	}

	static Button button(String text, ViewGroup pad) {
		for (int i = 0; i < pad.getChildCount(); i++) {
			View v = pad.getChildAt(i);
			if (v instanceof Button && ((Button) v).getText().toString().equals(text)) return (Button) v;
		}
		return null;
	}

	/** The pad of the page now showing (each page names its tab). */
	static FrameLayout pad(NewInstanceMyNewRemoteScreen s) {
		// The pager's child order need not follow page order, so the page is matched by its tab
		// label: "Tab " plus the 1-based current item.
		String name = "Tab " + (NewInstanceMyNewRemoteScreen.viewPager.getCurrentItem() + 1);
		for (int i = 0; i < NewInstanceMyNewRemoteScreen.viewPager.getChildCount(); i++) {
			View page = NewInstanceMyNewRemoteScreen.viewPager.getChildAt(i);
			if (((android.widget.TextView) page.findViewById(R.id.advancedTabButtonName)).getText().toString().equals(name)) return (FrameLayout) page.findViewById(R.id.gesture_pad);
		}
		return null;
	}

	static String[] keyCodes() {
		return RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.newremote_key_codes);
	}

	/** A code "38000,342,171,..." as IrTransmitter records it (counts turned into microseconds). */
	static String sent(String code) {
		// Converts each count to microseconds at the pattern's frequency, rounding half up, and
		// keeps the frequency itself. At 38000 Hz, 342 gives 342 × 1e6 / 38000 = 9000 and 171
		// gives 4500.
		String[] p = code.split(",");
		int f = Integer.parseInt(p[0]);
		String r = "" + f;
		for (int i = 1; i < p.length; i++) r += "," + (int) (Integer.parseInt(p[i]) * 1e6f / f + 0.5);
		return r;
	}

	static AlertDialog dialog() {
		// Idles first so a dialog posted by the last action has been shown.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	void type(String text) {
		AlertDialog d = dialog();
		((EditText) ((ViewGroup) shadowOf(d).getView()).getChildAt(0)).setText(text);
		positive(d);
	}

	static void positive(AlertDialog d) {
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int countButtons(ViewGroup pad) {
		int n = 0;
		// Counts only direct Button children of the pad.
		for (int i = 0; i < pad.getChildCount(); i++) if (pad.getChildAt(i) instanceof Button) n++;
		return n;
	}
}

/*
 * Shows eight pages of user-editable remote buttons whose caption, colour, font size and IR code
 * are kept in small line-based text files in a private folder. onCreate sets the static layoutDir
 * and irTransmitter, which the static helpers and every TabPageFragment use, so it must run before
 * any page builds its view. The menu flips the static editMode, or in edit mode writes a page's
 * layout or background file, then recreates the activity so all pages are rebuilt. A tap either
 * opens editButton, which rewrites the button's file, or reads the file, turns its code into a
 * pattern through codePattern and sends it.
 */
package com.elmetra.galaxy.remote;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.elmetra.galaxy.s4.remote.newremote.RemoteButtonLayout;
import com.elmetra.galaxy.s4.remote.newremote.RemoteLayoutActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * "My Remote": eight pages of TabPageFragment (sections 1..8). The tab and button files live in
 * layoutDir: "tab<N>lay" (first line the layout letter), "tab<N>bg" (first line a colour as a
 * decimal int) and "button<tab><two-digit kind>" with the lines caption; name and optional colour
 * code; colour as a decimal int; font size or "default"; code name; code.
 */
public class MyRemoteScreen extends FragmentActivity {

	/**
	 * Stored on line six of a button file in front of a code the user typed; codePattern and
	 * editButton strip it by its length, so its text must match the files already written.
	 */
	static final String CUSTOM_CODE = "Custom IR code: ";

	/** The folder RemoteButtonLayout reads as its remotesDir. */
	static File layoutDir;
	/** Read by each page when its view is built. */
	static boolean editMode = false;
	/**
	 * Created in onCreate and shared by every page; handleButtonClick calls stop after each
	 * transmit.
	 */
	static IrTransmitter irTransmitter;

	/** Letters written to "tab<N>lay" for the entries of myremote_layouts; small is no file. */
	static final String[] LAYOUT_LETTERS = {null, "b", "m", "d", "c"};
	/** Colours written to "tab<N>bg" for the entries of myremote_backgrounds. */
	static final int[] BACKGROUNDS = {Color.BLACK, Color.DKGRAY, Color.rgb(0, 0, 128), Color.rgb(0, 96, 0)};

	ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getDir makes the folder when it is missing; it is kept static so the page fragments and
		// static helpers can build file paths without the activity.
		layoutDir = getDir("remotes", Context.MODE_PRIVATE);
		irTransmitter = new IrTransmitter(this);
		setContentView(R.layout.activity_my_remote);
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item 1 toggles edit mode and its title names what the next tap does; items 2 and 3
		// appear only in edit mode, and recreate rebuilds the menu after each toggle.
		menu.add(0, 1, 0, editMode ? R.string.myremote_edit_done : R.string.myremote_edit);
		if (editMode) {
			menu.add(0, 2, 0, R.string.myremote_tab_layout);
			menu.add(0, 3, 0, R.string.myremote_tab_background);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Read before the dialog opens, so the choice goes to the page shown when the menu was
		// used; file names use this zero-based index, so the first page writes "tab0lay" and
		// "tab0bg" while its title shows 1.
		final int tab = pager.getCurrentItem();
		switch (item.getItemId()) {
		case 1:
			// editMode is static, so the new value outlives recreate and every rebuilt page reads
			// it.
			editMode = !editMode;
			recreate();
			return true;
		case 2:
			new AlertDialog.Builder(this).setTitle(getString(R.string.myremote_tab, tab + 1))
				.setItems(R.array.myremote_layouts, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						File f = new File(layoutDir, "tab" + tab + "lay");
						// which indexes LAYOUT_LETTERS directly, so myremote_layouts must list its
						// entries in the same order; e.g. which 2 writes "m", and entry 0 deletes
						// the file so readLayoutType returns "".
						if (LAYOUT_LETTERS[which] == null)
							f.delete();
						else
							writeLines(f, LAYOUT_LETTERS[which]);
						recreate();
					}
				}).show();
			return true;
		case 3:
			new AlertDialog.Builder(this).setTitle(getString(R.string.myremote_tab, tab + 1))
				.setItems(R.array.myremote_backgrounds, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// which indexes BACKGROUNDS in the order of myremote_backgrounds; the
						// colour is stored as a signed decimal int, e.g. Color.BLACK as -16777216,
						// which applyBackground reads back with Integer.parseInt.
						writeLines(new File(layoutDir, "tab" + tab + "bg"), Integer.toString(BACKGROUNDS[which]));
						recreate();
					}
				}).show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/** The first line of a tab layout file, or "" when it has none. */
	static String readLayoutType(File f) {
		// A missing file gives null from readLines and an empty file gives a null first line; both
		// become "".
		String[] lines = readLines(f, 1);
		return lines == null || lines[0] == null ? "" : lines[0];
	}

	static void applyBackground(View rootView, String key) {
		// A missing or empty file leaves the background the layout gave; otherwise line one has to
		// be a decimal int.
		String[] lines = readLines(new File(layoutDir, key), 1);
		if (lines != null && lines[0] != null)
			rootView.setBackgroundColor(Integer.parseInt(lines[0]));
	}

	/** Caption, font size and colour from the button's file; the colour waits in the tag for styleButton. */
	static void configureButton(String name, Button button, String type) {
		String[] lines = readLines(new File(layoutDir, name), 6);
		if (lines == null)
			return;
		button.setText(lines[0]);
		// The colour is parked in the tag instead of being applied here, so styleButton can tint
		// later; -1 is the no-colour value editButton writes for a new file.
		button.setTag(Integer.valueOf(Integer.parseInt(lines[2])));
		if (!lines[3].equals("default"))
			button.setTextSize(Float.parseFloat(lines[3]));
	}

	/** Tints the button with its colour; -1 (none chosen) leaves it as the theme draws it. */
	static void styleButton(Button button) {
		// mutate gives this button its own copy of the background state, so tinting one button
		// does not tint others sharing the drawable; MULTIPLY blends the colour into the theme's
		// drawing.
		if (button.getTag() instanceof Integer && (Integer) button.getTag() != -1)
			button.getBackground().mutate().setColorFilter((Integer) button.getTag(), PorterDuff.Mode.MULTIPLY);
	}

	static void hideButton(String name, Button button) {
		// INVISIBLE rather than GONE, so the button keeps its space and the layout keeps its
		// shape.
		button.setVisibility(View.INVISIBLE);
	}

	/** A tap on a button: edits it in edit mode, else sends its code. */
	static void handleButtonClick(String name, Button button) {
		if (editMode) {
			editButton(name, button);
			return;
		}
		Context context = button.getContext();
		String[] lines = readLines(new File(layoutDir, name), 6);
		String pattern = lines == null ? null : codePattern(lines[4], lines[5]);
		// As with the hex form, a pattern that does not parse is no code.
		int[] times = pattern == null ? null : RemoteLayoutActivity.patternTimes(pattern);
		if (times == null) {
			Toast.makeText(context, R.string.myremote_no_code, Toast.LENGTH_SHORT).show();
			return;
		}
		// The first value goes as the frequency and the rest as the counts, e.g. "38000,10,20"
		// sends 38000 with {10, 20}; any nonzero result is shown as a send error.
		if (irTransmitter.transmit(times[0], Arrays.copyOfRange(times, 1, times.length)) != 0)
			Toast.makeText(context, R.string.myremote_send_error, Toast.LENGTH_SHORT).show();
		// Runs after every send, whether it failed or not.
		irTransmitter.stop();
	}

	/**
	 * The pattern "frequency,count,count,..." of a button's code. A custom code is "Custom IR code: "
	 * and either such a pattern or hex words (unused, frequency word, two unused, counts), decoded by
	 * RemoteButtonLayout.buildIrCodeList. A named code is its pattern. null when there is none.
	 */
	static String codePattern(String codeName, String code) {
		// Example: "Custom IR code: 38000,1,2" trims to "38000,1,2" and is returned as is; text
		// with no comma is taken as hex words.
		if (code != null && code.startsWith(CUSTOM_CODE)) {
			String hex = code.substring(CUSTOM_CODE.length()).trim();
			if (hex.contains(","))
				return hex;
			try {
				// buildIrCodeList ends every entry with a comma.
				String list = RemoteButtonLayout.buildIrCodeList(hex);
				// Dropping the last character removes that trailing comma, giving the same form as
				// a typed pattern.
				return list.substring(0, list.length() - 1);
			} catch (RuntimeException e) {
				// As in RemoteButtonLayout, a code that does not parse is no code.
				return null;
			}
		}
		// A non-custom code is usable only when its name itself holds the comma-separated pattern.
		return codeName != null && codeName.contains(",") ? codeName : null;
	}

	/** Lets the user set a button's caption and code; the other lines stay as they were. */
	static void editButton(final String name, final Button button) {
		final File file = new File(layoutDir, name);
		String[] old = readLines(file, 6);
		if (old == null)
			old = new String[] {"", "default", "-1", "default", "", ""};
		final String[] lines = old;
		final View form = View.inflate(button.getContext(), R.layout.dialog_my_remote_button, null);
		final EditText caption = (EditText) form.findViewById(R.id.myremote_caption);
		final EditText code = (EditText) form.findViewById(R.id.myremote_code);
		caption.setText(lines[0]);
		// Only a custom code is shown for editing; a named code shows as empty and is replaced
		// only if the user types something.
		final String oldCode = lines[5] != null && lines[5].startsWith(CUSTOM_CODE) ? lines[5].substring(CUSTOM_CODE.length()) : "";
		code.setText(oldCode);
		new AlertDialog.Builder(button.getContext()).setView(form)
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					lines[0] = caption.getText().toString();
					String newCode = code.getText().toString().trim();
					if (!newCode.equals(oldCode)) {
						lines[4] = newCode.equals("") ? "" : "custom";
						lines[5] = newCode.equals("") ? "" : CUSTOM_CODE + newCode;
					}
					writeLines(file, lines);
					// Only the caption is refreshed on screen, as nothing else on the button was
					// changed.
					button.setText(lines[0]);
				}
			})
			.setNegativeButton(android.R.string.cancel, null).show();
	}

	/** The first count lines of a file (null past its end), or null when it cannot be read. */
	static String[] readLines(File f, int count) {
		if (!f.exists())
			return null;
		// Entries past the end of the file stay null because readLine returns null there.
		String[] lines = new String[count];
		try {
			BufferedReader in = new BufferedReader(new FileReader(f));
			for (int i = 0; i < count; i++)
				lines[i] = in.readLine();
			in.close();
		} catch (IOException e) {
			// A read error is logged and treated like a missing file.
			e.printStackTrace();
			return null;
		}
		return lines;
	}

	static void writeLines(File f, String... lines) {
		try {
			// FileWriter empties the file first, so it then holds exactly the given lines, each
			// ended by "\n"; a write error is only logged.
			FileWriter out = new FileWriter(f);
			for (String line : lines)
				out.write((line == null ? "" : line) + "\n");
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	class TabPagerAdapter extends FragmentPagerAdapter {
		TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = new TabPageFragment();
			Bundle args = new Bundle();
			// Section numbers are one-based, so page 0 gets section 1.
			args.putInt(TabPageFragment.SECTION_NUMBER_KEY, position + 1);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public int getCount() {
			// Eight pages, so the page files run from "tab0" to "tab7".
			return 8;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return getString(R.string.myremote_tab, position + 1);
		}
	}
}

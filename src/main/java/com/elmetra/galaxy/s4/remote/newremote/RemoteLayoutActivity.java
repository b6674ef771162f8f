/*
 * Keeps one new remote's settings in a Properties object backed by remote.properties and its
 * buttons as files per tab. It builds each tab page's buttons from those files and sends button
 * and bar-key codes through an IrTransmitter. Screens bind their pager, layout, tab texts and
 * pads, and listener classes call back into its drag, select and dialog methods. Almost every
 * setter ends in save, which first completes any pending tab moves. Before a button file changes,
 * its old copy goes into a numbered history entry that undo restores, newest first.
 */
package com.elmetra.galaxy.s4.remote.newremote;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmetra.galaxy.remote.IrTransmitter;
import com.elmetra.galaxy.remote.NewInstanceMyNewRemoteScreen;
import com.elmetra.galaxy.remote.TabIconEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The model of one new remote (not an activity): its tabs under getDir("remotes_new")/name/tabButtons(page)/button(k),
 * the state it remembers in remote.properties (tab count, names, colours, icons, locks, mode, enabled, edit mode,
 * current tab, history) and the undo history under history/. It builds each tab page's buttons and sends their codes.
 */
public class RemoteLayoutActivity {
	public Context context;
	File remoteDir;
	String remoteName;
	/**
	 * Every saved setting, as string keys with the tab index appended for per-tab ones; loaded in
	 * the constructor and written by save.
	 */
	Properties state = new Properties();

	public CustomViewPager pager;
	RelativeLayout layout;
	/**
	 * Null until bindTabTexts, so setTabIcon checks it before repainting.
	 */
	TextView[] tabTexts;
	/**
	 * One page view per tab index, sized to the tab count by setupPad; entries stay null for pages
	 * not built yet. Each pad's tag holds its stars view.
	 */
	FrameLayout[] pads;
	IrTransmitter irDevice;

	/**
	 * The switch position for this session; isActive also needs the saved enabled flag.
	 */
	boolean active;
	/**
	 * Index into newremote_key_names of the bar key picked while editing; -1 when none is picked.
	 */
	int selectedKey = -1;
	Button dragView;

	// drag state of ButtonTouchListener
	boolean dragging;
	float downRawX, downRawY;
	int initialX, initialY;
	// buttons selected together (long press in edit mode) move as one group
	LinkedHashMap<Button, File> buttonFiles = new LinkedHashMap<Button, File>();
	/**
	 * Set by setPadSize to the whole pad.
	 */
	int minX, minY, maxX, maxY;
	boolean snapToGuides;
	List<Integer> horizontalGuides = new ArrayList<Integer>();
	List<Integer> verticalGuides = new ArrayList<Integer>();
	/**
	 * setGridLines makes snapDistance the gap plus two line widths; e.g. gap 10 and line width 2
	 * give 14.
	 */
	int guideOffset, snapDistance;
	int width, height;
	final boolean useSetBackground = true;

	// holding a regular or custom-code button repeats its code every 150 ms
	Handler longPressHandler;
	String pendingValue = "";
	final Runnable longPressRunnable = new Runnable() {
		public void run() {
			// As for a tap, a switched-off remote sends nothing.
			if (!isActive()) return;
			sendValue(pendingValue);
			// Reposts itself only while longPressHandler is set, so clearing that field stops the
			// repeat after the current send.
			if (longPressHandler != null) longPressHandler.postDelayed(this, 150);
		}
	};

	public RemoteLayoutActivity(Context context, String remoteName) {
		this.context = context;
		this.remoteName = remoteName;
		// The remote's folder is named after the remote, inside the app-private remotes_new
		// directory.
		remoteDir = new File(context.getDir("remotes_new", Context.MODE_PRIVATE), remoteName);
		try {
			FileInputStream in = new FileInputStream(new File(remoteDir, "remote.properties"));
			state.load(in);
			in.close();
		} catch (IOException e) {
			// a remote made by RemoteButtonLayout alone has no state yet: one tab per tabButtons folder
			int tabs = 1;
			while (new File(remoteDir, "tabButtons" + tabs).isDirectory()) tabs++;
			// The count stops at the first missing folder and includes tab 0, which is not
			// checked; e.g. with tabButtons1 and tabButtons2 present, tabs ends at 3.
			state.setProperty("tabCount", String.valueOf(tabs));
		}
		irDevice = new IrTransmitter(context);
	}

	/**
	 * A missing key gives def; a stored value that is not an integer throws.
	 */
	int getInt(String key, int def) { return Integer.parseInt(state.getProperty(key, String.valueOf(def))); }
	void setInt(String key, int value) { state.setProperty(key, String.valueOf(value)); }

	public void save() {
		// finishMoves runs first, so stashed tab folders and moved settings are in place before
		// state is written.
		finishMoves();
		try {
			FileOutputStream out = new FileOutputStream(new File(remoteDir, "remote.properties"));
			state.store(out, null);
			out.close();
		} catch (IOException e) { e.printStackTrace(); }
	}

	public boolean isValid() { return remoteDir.isDirectory(); }
	public String getRemoteName() { return remoteName; }
	public boolean isTablet() { return context.getResources().getBoolean(R.bool.is_tablet); }
	public boolean hasExtraOptions() { return android.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean("extraOptions", false); }

	File tabDir(int tab) { return new File(remoteDir, "tabButtons" + tab); }

	// ---- tabs ----
	public int getTabCount() { return getInt("tabCount", 1); }
	/**
	 * With no stored name the default gets a one-based number; e.g. tab 0 with "Tab" reads "Tab
	 * 1".
	 */
	public String getTabName(int tab, String defaultName) { return state.getProperty("tabName" + tab, defaultName + " " + (tab + 1)); }
	public CharSequence getTabTitle(int tab, String defaultName) { return getTabName(tab, defaultName); }
	public void setTabName(int tab, String name) {
		// An empty name removes the key, so the numbered default shows again.
		if (name.equals("")) state.remove("tabName" + tab);
		else state.setProperty("tabName" + tab, name);
		save();
	}
	public int getTabColor(int tab) { return getInt("tabColor" + tab, 0); }
	public void setTabColor(int tab, int color) {
		setInt("tabColor" + tab, color);
		save();
		// Only a pad that has been built is repainted; the colour is saved either way.
		if (pads != null && tab < pads.length && pads[tab] != null) pads[tab].setBackgroundColor(color);
	}
	public int getTabIcon(int tab) { return getInt("tabIcon" + tab, 0); }
	public void setTabIcon(int tab, int iconRes) {
		setInt("tabIcon" + tab, iconRes);
		save();
		if (tabTexts != null && tab < tabTexts.length) showTabIcon(tab);
	}
	public boolean isTabLocked(int tab) { return Boolean.parseBoolean(state.getProperty("tabLocked" + tab, "false")); }
	public void setTabLocked(int tab, boolean locked) { state.setProperty("tabLocked" + tab, String.valueOf(locked)); save(); }
	public int getCurrentTab() { return getInt("currentTab", 0); }
	public void setCurrentTab(int tab) { setInt("currentTab", tab); save(); }

	/**
	 * True when any name appears twice, since the set drops repeats.
	 */
	public boolean hasDuplicates(List<String> names) { return new HashSet<String>(names).size() != names.size(); }

	/**
	 * Per-tab setting keys; moves, removals and copies walk this list, so a new per-tab setting
	 * takes effect in them only once it is added here.
	 */
	static final String[] TAB_KEYS = { "tabName", "tabColor", "tabIcon", "tabLocked" };

	/** Moves tab from's folder and settings to tab to; reorders call it for every moved tab, so it goes through a stash. */
	public void moveTab(int from, int to) {
		// Going through a stash rather than straight to tabDir(to) lets a reorder swap two tabs
		// without either rename landing on a folder still in use.
		File stash = new File(remoteDir, "moved" + to);
		tabDir(from).renameTo(stash);
		for (String key : TAB_KEYS) {
			String value = state.getProperty(key + from);
			// An absent setting is recorded as absent, so finishMoves clears the target's old
			// value.
			if (value == null) state.remove("moved" + key + to);
			else state.setProperty("moved" + key + to, value);
		}
		// The flag tells finishMoves, run by the next save, that stashes are waiting.
		state.setProperty("moving", "true");
		// once every tab moved has its stash, they are put in place (called by save)
	}

	void finishMoves() {
		// remove returns the old value, so this both tests and clears the flag.
		if (state.remove("moving") == null) return;
		for (int t = 0; t < getTabCount(); t++) {
			File stash = new File(remoteDir, "moved" + t);
			// Tabs without a stash stayed where they were.
			if (!stash.exists()) continue;
			stash.renameTo(tabDir(t));
			for (String key : TAB_KEYS) {
				String value = (String) state.remove("moved" + key + t);
				if (value == null) state.remove(key + t);
				else state.setProperty(key + t, value);
			}
		}
	}

	/** Sets the tab count; new tabs get empty folders, dropped tabs are deleted from the end. */
	public void setTabCount(int count) {
		// Growing: each new index gets an empty folder.
		for (int t = getTabCount(); t < count; t++) tabDir(t).mkdirs();
		// Shrinking: tabs from count up to the old count lose their folders and settings;
		// getTabCount still returns the old count here because tabCount is written afterwards.
		for (int t = count; t < getTabCount(); t++) removeFiles(t);
		setInt("tabCount", count);
		// Keeps the current tab in range; e.g. going from 4 tabs to 2 while on tab 3 moves it to
		// tab 1.
		if (getCurrentTab() >= count) setInt("currentTab", count - 1);
		save();
	}

	void removeFiles(int tab) {
		deleteAll(tabDir(tab));
		for (String key : TAB_KEYS) state.remove(key + tab);
	}

	/**
	 * Deletes children first, since File.delete removes only empty directories; for a plain file
	 * listFiles is null and the file is deleted directly.
	 */
	static void deleteAll(File f) {
		File[] children = f.listFiles();
		if (children != null) for (File c : children) deleteAll(c);
		f.delete();
	}

	/** Removes a tab; the later tabs move up one. */
	public void removeTab(int tab) {
		int count = getTabCount();
		removeFiles(tab);
		// Each later folder and its settings shift down one; e.g. removing tab 1 of 4 moves 2 to 1
		// and 3 to 2.
		for (int t = tab + 1; t < count; t++) {
			tabDir(t).renameTo(tabDir(t - 1));
			for (String key : TAB_KEYS) {
				// Each key is taken off index t before being set on t - 1. An absent setting stays
				// absent, because t - 1 was already cleared by removeFiles or by the step before.
				String value = (String) state.remove(key + t);
				if (value != null) state.setProperty(key + (t - 1), value);
			}
		}
		setInt("tabCount", count - 1);
		// e.g. with 3 tabs and current tab 2, removing any tab leaves 2 tabs and current tab 1.
		if (getCurrentTab() >= count - 1) setInt("currentTab", count - 2);
		save();
	}

	public File getTabDir(int tab) { return tabDir(tab); }

	/** Replaces the buttons in to by copies of those in from. */
	public void copyButtons(File from, File to) {
		File[] buttons = from.listFiles();
		deleteAll(to);
		to.mkdirs();
		// Each file is read and rewritten through ButtonConfig, so an unreadable file is written
		// back as a button with no values.
		if (buttons != null) for (File b : buttons) new ButtonConfig(b).save(new File(to, b.getName()));
	}

	/** Basic paste: the buttons kept in source replace tab's (undoable). */
	public void copyTab(File source, int tab) {
		// The tab's current files go into history first, so the paste can be undone.
		saveTab(tab);
		copyButtons(source, tabDir(tab));
	}

	/** Advanced paste: tab becomes a copy of tab source of remote sourceName, with its name, colour and icon. */
	public void copyTab(String sourceName, int source, int tab) {
		// A copy within this remote uses this object; another remote is opened only to read its
		// folder and settings.
		RemoteLayoutActivity from = sourceName.equals(remoteName) ? this : new RemoteLayoutActivity(context, sourceName);
		copyTab(from.tabDir(source), tab);
		// Settings copy like the files: absent in the source means removed here.
		for (String key : TAB_KEYS) {
			String value = from.state.getProperty(key + source);
			if (value == null) state.remove(key + tab);
			else state.setProperty(key + tab, value);
		}
		save();
	}

	// ---- mode, enabled, edit mode ----
	public int getMode() { return getInt("mode", 2); }
	public void setMode(int mode) { setInt("mode", mode); save(); }
	public boolean isEnabled() { return Boolean.parseBoolean(state.getProperty("enabled", "true")); }

	/** The first call opens the remote in its remembered enabled state; later calls (the switch) turn it on or off. */
	public void setActive(boolean active) {
		// While this.active is false and no pager is bound, as on the first call, only the field
		// changes, so opening the remote leaves the saved enabled flag as it was.
		if (this.active || pager != null) {
			state.setProperty("enabled", String.valueOf(active));
			save();
		}
		this.active = active;
	}
	/**
	 * Both the session switch and the saved flag must be on; sending and edit mode both check
	 * this.
	 */
	public boolean isActive() { return active && isEnabled(); }

	public boolean isEditing() { return Boolean.parseBoolean(state.getProperty("editing", "false")); }
	/** Buttons of an unlocked tab drag and open their edit actions while editing and active. */
	boolean isEditMode() { return isEditing() && isActive() && !isTabLocked(pager.getCurrentPage()); }
	public void setEditing(boolean editing) {
		state.setProperty("editing", String.valueOf(editing));
		save();
		// Leaving edit mode drops any group selection.
		if (!editing) buttonFiles.clear();
		// Every built pad's stars view is shown or hidden to match the new state.
		if (pads != null) for (int t = 0; t < pads.length; t++) if (pads[t] != null) showStars(t);
	}

	void showStars(int tab) {
		View stars = (View) pads[tab].getTag();
		// The stars view is the tag set by setupPad; a pad with a null tag is skipped.
		if (stars != null) stars.setVisibility(isEditing() ? View.VISIBLE : View.INVISIBLE);
	}

	public void setGridLines(List<Integer> horizontal, List<Integer> vertical, int lineW, int gap) {
		horizontalGuides = horizontal;
		verticalGuides = vertical;
		guideOffset = lineW;
		snapDistance = gap + lineW * 2;
		snapToGuides = true;
	}

	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public void setPadSize(int width, int height) {
		this.width = width;
		this.height = height;
		// The drag bounds are reset to the whole pad each time the size is set.
		minX = 0;
		minY = 0;
		maxX = width;
		maxY = height;
	}

	// ---- views ----
	public void bindPager(CustomViewPager pager) { this.pager = pager; }
	public void bindLayout(RelativeLayout layout) { this.layout = layout; }

	public void bindPickerButton(Button picker) {
		picker.setOnClickListener(new View.OnClickListener() {
			// context must be the NewInstanceMyNewRemoteScreen activity for this cast to hold.
			public void onClick(View v) { ((NewInstanceMyNewRemoteScreen) context).showTabSelector(); }
		});
	}

	/** Gives each action-bar tab a text view that shows the tab's icon beside its name. */
	public void bindTabTexts(TextView[] tabTexts) {
		this.tabTexts = tabTexts;
		// context must be an Activity whose action bar already has one tab per slot of tabTexts.
		ActionBar actionBar = ((Activity) context).getActionBar();
		for (int t = 0; t < tabTexts.length; t++) {
			tabTexts[t] = new TextView(context);
			tabTexts[t].setText(actionBar.getTabAt(t).getText());
			tabTexts[t].setGravity(Gravity.CENTER);
			actionBar.getTabAt(t).setCustomView(tabTexts[t]);
			showTabIcon(t);
		}
	}

	void showTabIcon(int tab) {
		int icon = getTabIcon(tab);
		Drawable drawable = null;
		if (icon != 0) {
			drawable = context.getResources().getDrawable(icon);
			// 24 dp converted to pixels; e.g. 36 px at a density of 1.5.
			int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
			drawable.setBounds(0, 0, size, size);
		}
		// A null drawable clears any icon shown before.
		tabTexts[tab].setCompoundDrawables(drawable, null, null, null);
	}

	/** Fills one pager page with the buttons of its tab. */
	public void setupPad(FrameLayout pad, int tab, ImageView stars, TextView name) {
		// The array is rebuilt when the tab count changed, which drops every pad bound so far.
		if (pads == null || pads.length != getTabCount()) pads = new FrameLayout[getTabCount()];
		pads[tab] = pad;
		pad.setTag(stars);
		showStars(tab);
		name.setText(getTabName(tab, context.getString(R.string.default_tab_name)));
		// A stored 0 is treated as no colour, so the pad keeps its own background.
		if (getTabColor(tab) != 0) pad.setBackgroundColor(getTabColor(tab));
		reloadButtons(tab);
	}

	/** Rebuilds a tab's buttons from its files. */
	void reloadButtons(int tab) {
		if (pads == null || tab >= pads.length || pads[tab] == null) return;
		FrameLayout pad = pads[tab];
		// Only Button children are removed, walking backwards so indexes stay valid; other
		// children stay.
		for (int i = pad.getChildCount() - 1; i >= 0; i--) {
			if (pad.getChildAt(i) instanceof Button) pad.removeViewAt(i);
		}
		File[] files = tabDir(tab).listFiles();
		if (files == null) return;
		// Sorted by file name, so button10 comes before button2; later files are added later and
		// draw on top.
		java.util.Arrays.sort(files);
		for (File file : files) {
			ButtonConfig config = new ButtonConfig(file);
			Button button = new Button(context);
			// A set name wins over the caption.
			String text = config.getName().equals("") ? config.getCaption() : config.getName();
			button.setText(text);
			button.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.getTextSize());
			button.setTextColor(config.getTextColor());
			button.setPadding(0, 0, 0, 0);
			int[] r = config.getCornerRadii();
			GradientDrawable background = new GradientDrawable();
			background.setColor(0xFFDDDDDD);
			background.setCornerRadii(new float[] { r[0], r[0], r[1], r[1], r[2], r[2], r[3], r[3] });
			// The stored colour multiplies the fixed base colour; with none stored the base shows
			// plain.
			if (!config.getColor().equals("")) background.setColorFilter(Integer.parseInt(config.getColor()), PorterDuff.Mode.MULTIPLY);
			button.setBackground(background);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(config.getWidth(), config.getHeight());
			// Files store the centre; e.g. x 200 and width 80 give a left margin of 160.
			params.leftMargin = config.getX() - config.getWidth() / 2;
			params.topMargin = config.getY() - config.getHeight() / 2;
			pad.addView(button, params);
			button.setOnTouchListener(new ButtonTouchListener(this, file, button));
			button.setOnClickListener(new ButtonPressListener(this, file, button));
			button.setOnLongClickListener(new ButtonSelectListener(this, file, button));
		}
	}

	// ---- sending ----
	/** A value is a pattern "frequency,count,count,..." or the name of one of the bar keys. */
	void sendValue(String value) {
		// Text with no comma is taken as a key name, looked up by position in newremote_key_names
		// whose codes share that index; an unknown name sends nothing.
		if (!value.contains(",")) {
			String[] names = context.getResources().getStringArray(R.array.newremote_key_names);
			for (int i = 0; i < names.length; i++) {
				if (names[i].equals(value)) value = context.getResources().getStringArray(R.array.newremote_key_codes)[i];
			}
			if (!value.contains(",")) return;
		}
		int[] times = patternTimes(value);
		if (times == null) return;
		// Element 0 is the frequency and the rest are the times.
		irDevice.transmit(times[0], Arrays.copyOfRange(times, 1, times.length));
		irDevice.stop();
	}

	/**
	 * A code "frequency,count,count,..." (counts of carrier cycles, as SendPatternRunnable reads it):
	 * the frequency, then each count as microseconds. null when it does not parse, which is no code.
	 */
	public static int[] patternTimes(String code) {
		String[] parts = code.split(",");
		int[] times = new int[parts.length];
		try {
			// Any part that is not an integer, including an empty one, rejects the whole code.
			for (int i = 0; i < parts.length; i++) times[i] = Integer.parseInt(parts[i].trim());
		} catch (NumberFormatException e) {
			return null;
		}
		// Rounds as ProjectorValueSender does; e.g. frequency 40000 and count 16 give 16 ×
		// 1,000,000 / 40000 = 400, plus 0.5, truncated to 400.
		for (int i = 1; i < times.length; i++) times[i] = (int) (times[i] * 1e6f / times[0] + 0.5);
		return times;
	}

	/** A tap on a tab button: sends its code (a macro sends each of its codes), or opens its edit actions while editing. */
	void pressButton(File file, Button button) {
		if (isEditMode()) {
			showButtonActions(file, button);
			return;
		}
		// Outside edit mode a switched-off remote sends nothing.
		if (!isActive()) return;
		ButtonConfig config = new ButtonConfig(file);
		if (config.getType().equals("macro")) {
			// A macro holds one code per line, each sent in turn through the same transmitter.
			for (String code : config.getMacroCodes().split("\n")) sendValue(code);
		}
		else if (config.getType().equals("regular")) sendValue(config.getRegularValue());
		else sendValue(config.getCustomValue());
		// Closed once after all of the press's sends; sendValue itself only stops it.
		irDevice.close();
	}

	/** A bar key: while editing it is picked to be dragged onto a tab, otherwise its code is sent. */
	public void pressKey(Button button, int index) {
		// While editing, a tap only picks the key for startDrag and drop.
		if (isEditing()) {
			selectedKey = index;
			return;
		}
		// The key index picks its code directly; the transmitter is not closed here, afterKeyPress
		// closes it.
		sendValue(context.getResources().getStringArray(R.array.newremote_key_codes)[index]);
	}
	public void afterKeyPress() { irDevice.close(); }
	public int getSelectedKey() { return selectedKey; }
	public void clearSelection() {
		selectedKey = -1;
		buttonFiles.clear();
	}

	// ---- pad drag of a picked key ----
	public void startDrag(FrameLayout pad, int x, int y) {
		// Needs selectedKey set by pressKey; the view is a temporary label that follows the finger
		// until drop.
		dragView = new Button(context);
		dragView.setText(context.getResources().getStringArray(R.array.newremote_key_names)[selectedKey]);
		pad.addView(dragView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		drag(x, y);
	}
	public void drag(int x, int y) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dragView.getLayoutParams();
		// Centres the view on the touch point; before its first layout getWidth is 0, so the first
		// frame puts its corner at x, y.
		params.leftMargin = x - dragView.getWidth() / 2;
		params.topMargin = y - dragView.getHeight() / 2;
		dragView.setLayoutParams(params);
	}
	/** Drops the picked key as a new regular button centred at x, y of tab. */
	public void drop(int tab, int x, int y) {
		((ViewGroup) dragView.getParent()).removeView(dragView);
		dragView = null;
		try {
			// Starts from the template asset, so every default element is present.
			ButtonConfig config = new ButtonConfig(context.getAssets().open("new_remote_button.xml"));
			String key = context.getResources().getStringArray(R.array.newremote_key_names)[selectedKey];
			config.setType("regular");
			config.setCode(key);
			config.setCaption(key);
			config.setPosition(x, y);
			tabDir(tab).mkdirs();
			int max = -1;
			// The new file is named one above the highest existing number; e.g. button0 and
			// button3 give button4. Every name in the folder must start with the six characters of
			// "button".
			for (String content : tabDir(tab).list()) max = Math.max(max, Integer.parseInt(content.substring(6)));
			File file = new File(tabDir(tab), "button" + (max + 1));
			// Recorded as new before the file is written, so undo deletes it.
			saveLayout(file, tab, true);
			config.writeTo(file);
		} catch (IOException e) { e.printStackTrace(); }
		selectedKey = -1;
		// Rebuilds the tab so the new button appears with its listeners.
		reloadButtons(tab);
	}

	// ---- edit actions of one button ----
	void showButtonActions(final File file, final Button button) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setItems(R.array.newremote_button_actions, new ButtonActionListener(this, file, button));
		builder.create().show();
	}

	void showPositionDialog(File file, Button button) {
		ButtonConfig config = new ButtonConfig(file);
		EditText xText = new EditText(context);
		EditText yText = new EditText(context);
		xText.setText(String.valueOf(config.getX()));
		yText.setText(String.valueOf(config.getY()));
		LinearLayout fields = new LinearLayout(context);
		fields.addView(xText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		fields.addView(yText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(fields);
		builder.setPositiveButton(context.getString(R.string.confirm_dialog_positive), new PositionDialogListener(this, xText, yText, config, button, file));
		builder.setNegativeButton(context.getString(R.string.confirm_dialog_cancel), new CancelClickListener(this));
		builder.create().show();
	}

	void showColorDialog(File file, Button button, boolean text) {
		ButtonConfig config = new ButtonConfig(file);
		if (text) new AmbilWarnaDialog(context, config.getTextColor(), new ButtonTextColorListener(this, config, file, button)).show();
		else {
			// Without a stored tint the picker opens on a fixed default.
			int color = config.getColor().equals("") ? -2433825 : Integer.parseInt(config.getColor());
			new AmbilWarnaDialog(context, color, new ButtonColorListener(this, file, config, button)).show();
		}
	}

	void showDeleteDialog(File file, Button button) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(context.getString(R.string.delete) + "?");
		builder.setPositiveButton(context.getString(R.string.delete), new DeleteButtonListener(this, button, file));
		builder.setNegativeButton(context.getString(R.string.confirm_dialog_cancel), new DismissClickListener(this));
		builder.create().show();
	}

	/** Tab icon choice, with "no icon" as the last row. */
	public void showTabIconList(int tab) {
		// One slot more than the icons, for the no-icon entry.
		TabIconEntry[] icons = new TabIconEntry[NewInstanceMyNewRemoteScreen.tabIcons.length + 1];
		Drawable[] drawables = new Drawable[icons.length];
		for (int i = 0; i < icons.length - 1; i++) {
			icons[i] = NewInstanceMyNewRemoteScreen.tabIcons[i];
			drawables[i] = context.getResources().getDrawable(icons[i].iconRes);
		}
		// Resource 0 is the value getTabIcon and showTabIcon treat as no icon.
		icons[icons.length - 1] = new TabIconEntry(0);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The last drawable slot stays null for the no-icon row, whose index is passed alongside.
		builder.setAdapter(new IconArrayAdapter(this, context, android.R.layout.select_dialog_item, android.R.id.text1, icons, icons.length - 1, drawables), new TabIconListener(this, tab, icons));
		builder.setNeutralButton(context.getString(R.string.confirm_dialog_cancel), new NeutralClickListener(this));
		builder.create().show();
	}

	// ---- undo history: history/<index>/<tab>/button<k>, the files as they were before a change ----
	public int getHistoryIndex() { return getInt("historyIndex", 0); }
	public void setHistoryIndex(int index) {
		setInt("historyIndex", index);
		save();
		// Any change to the history index shows the bound layout again, unless the remote is
		// switched off.
		if (layout != null && isEnabled()) layout.setVisibility(View.VISIBLE);
	}

	/** Keeps file as it is now (newButton: it does not exist yet, so undo removes it) before a change of tab. */
	void saveLayout(File file, int tab, boolean newButton) {
		ArrayList<File> files = new ArrayList<File>();
		files.add(file);
		saveLayouts(files, tab, newButton);
	}

	void saveLayouts(List<File> files, int tab, boolean newButton) {
		// Each change writes the entry at the current index and advances it, so the newest entry
		// is index - 1.
		int index = getHistoryIndex();
		File entry = new File(new File(remoteDir, "history"), String.valueOf(index));
		// Any entry already at this index is cleared first.
		deleteAll(entry);
		File tabEntry = new File(entry, String.valueOf(tab));
		tabEntry.mkdirs();
		for (File file : files) {
			File kept = new File(tabEntry, file.getName());
			// A marker folder with ".new" added records a file that did not exist, so undo deletes
			// that file instead of restoring it.
			if (newButton || !file.exists()) new File(tabEntry, file.getName() + ".new").mkdir();
			else new ButtonConfig(file).save(kept);
		}
		setHistoryIndex(index + 1);
	}

	/** Undoes the last change and answers true so the screen reopens; false when there is nothing to undo. */
	public boolean undo(int currentTab) {
		int index = getHistoryIndex();
		// Index 0 means the history is empty.
		if (index <= 0) return false;
		File entry = new File(new File(remoteDir, "history"), String.valueOf(index - 1));
		File[] tabs = entry.listFiles();
		if (tabs != null) for (File tabEntry : tabs) {
			// Entry folders are named by tab index, which updateHistoryTabs keeps in step after
			// reorders.
			File dir = tabDir(Integer.parseInt(tabEntry.getName()));
			for (File kept : tabEntry.listFiles()) {
				// e.g. the marker button4.new deletes button4 from that tab.
				if (kept.getName().endsWith(".new")) new File(dir, kept.getName().replace(".new", "")).delete();
				else new ButtonConfig(kept).save(new File(dir, kept.getName()));
			}
		}
		deleteAll(entry);
		setInt("historyIndex", index - 1);
		save();
		return true;
	}

	/** After a reorder: tabIndexArray[old] is the new index of each moved tab, -1 for tabs that stayed. */
	public void updateHistoryTabs(int[] tabIndexArray) {
		for (int i = 0; i < getHistoryIndex(); i++) {
			File entry = new File(new File(remoteDir, "history"), String.valueOf(i));
			File[] tabs = entry.listFiles();
			if (tabs == null) continue;
			// Two passes: every folder first gets an "m" prefix, then each is renamed to its new
			// index, so no rename lands on a folder still to be moved; e.g. with {1, 0}, 0 and 1
			// become m0 and m1, then 1 and 0.
			for (File tabEntry : tabs) tabEntry.renameTo(new File(entry, "m" + tabEntry.getName()));
			for (File tabEntry : entry.listFiles()) {
				int old = Integer.parseInt(tabEntry.getName().substring(1));
				// Indexes past the array, or marked -1, keep their number.
				int now = old < tabIndexArray.length && tabIndexArray[old] != -1 ? tabIndexArray[old] : old;
				tabEntry.renameTo(new File(entry, String.valueOf(now)));
			}
		}
	}

	/**
	 * Keeps every file of the tab as one history entry; an empty tab still makes an entry.
	 */
	void saveTab(int tab) {
		File[] files = tabDir(tab).listFiles();
		ArrayList<File> list = new ArrayList<File>();
		if (files != null) for (File f : files) list.add(f);
		saveLayouts(list, tab, false);
	}

	/** Clears every tab's buttons. */
	public void reset() {
		for (int t = 0; t < getTabCount(); t++) {
			saveTab(t);
			// Each tab is kept in its own history entry before its folder is emptied, so bringing
			// all tabs back takes one undo per tab.
			deleteAll(tabDir(t));
			tabDir(t).mkdirs();
		}
	}

	/** Renames the remote's folder; false when the name is taken. */
	public boolean rename(String newName) {
		File target = new File(remoteDir.getParentFile(), newName);
		// An existing target fails before any rename; the stored name changes only after the
		// folder rename succeeds.
		if (target.exists() || !remoteDir.renameTo(target)) return false;
		remoteDir = target;
		remoteName = newName;
		return true;
	}

	/**
	 * Removes the folder and everything in it, remote.properties and history included.
	 */
	public void delete() { deleteAll(remoteDir); }
}

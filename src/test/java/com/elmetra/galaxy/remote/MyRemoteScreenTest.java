/*
 * Robolectric tests for MyRemoteScreen, whose tabs and buttons are read from plain text files in
 * the app's "remotes" directory. Files named tabNlay and tabNbg hold a tab's layout letter and its
 * background colour. A buttonTNN file holds one button: caption first, colour third, text size
 * fourth, and a last pair of lines that codePattern turns into an IR pattern. Tests write these
 * files, then either launch the activity or build one tab fragment alone. They check the built
 * views, the patterns recorded in IrTransmitter.sent, or the files that edit mode rewrites.
 */
package com.elmetra.galaxy.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.ColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyRemoteScreenTest {

	File dir;

	@Before
	public void setUp() {
		// Static state outlives a test, so edit mode and the recorded sends are reset here.
		// Otherwise a test that turns editMode on would leak it into the next test.
		MyRemoteScreen.editMode = false;
		IrTransmitter.sent.clear();
		dir = RuntimeEnvironment.getApplication().getDir("remotes", 0);
	}

	void write(String name, String... lines) {
		// Goes through the screen's own writeLines so the fixtures are written the way the screen
		// writes them.
		MyRemoteScreen.writeLines(new File(dir, name), lines);
	}

	List<String> read(String name) throws Exception {
		return Files.readAllLines(new File(dir, name).toPath());
	}

	MyRemoteScreen launch() {
		MyRemoteScreen screen = Robolectric.buildActivity(MyRemoteScreen.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	View page(MyRemoteScreen screen, int position) {
		// The support fragment wraps its view: the page is the buttons' parent.
		View wrapper = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
		return (View) wrapper.findViewById(R.id.t1but0).getParent();
	}

	/** The page a section builds straight from the fragment, as the pager has it built. */
	View section(int number) {
		// Built without an activity, so tests set MyRemoteScreen.layoutDir first. Section numbers
		// count from 1 and read the files of tab number minus one, so section 8 reads tab7lay.
		TabPageFragment fragment = new TabPageFragment();
		Bundle args = new Bundle();
		args.putInt(TabPageFragment.SECTION_NUMBER_KEY, number);
		fragment.setArguments(args);
		return fragment.onCreateView(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, null);
	}

	/** The colour filter of a button's background, found in its layers. */
	static ColorFilter filter(Drawable d) {
		// Returns the first colour filter met: the one on the drawable itself, else one inside a
		// wrapper, else one in the layers in order. Null means no tint anywhere, which is how an
		// uncoloured button shows.
		if (d == null || d.getColorFilter() != null)
			return d == null ? null : d.getColorFilter();
		if (d instanceof DrawableWrapper)
			return filter(((DrawableWrapper) d).getDrawable());
		ColorFilter found = null;
		for (int i = 0; d instanceof LayerDrawable && i < ((LayerDrawable) d).getNumberOfLayers() && found == null; i++)
			found = filter(((LayerDrawable) d).getDrawable(i));
		return found;
	}

	@Test
	public void tabShowsItsLayoutBackgroundAndConfiguredStyledButtons() {
		write("tab0lay", "b");
		write("tab0bg", "-16776961");
		// button001 is tab 0's first button, t1but0. Its third line, -65536, is a colour and its
		// fourth, 18, is a text size in sp.
		write("button001", "Power", "default", "-65536", "18", "custom", "Custom IR code: 38000,10,20");
		View page = page(launch(), 0);
		assertEquals("big", page.getTag());
		// -16776961 is the signed int form of 0xff0000ff, so the file stores the colour as a
		// decimal int.
		assertEquals(0xff0000ff, ((ColorDrawable) page.getBackground()).getColor());
		Button power = (Button) page.findViewById(R.id.t1but0);
		assertEquals("Power", power.getText().toString());
		// Dividing the pixel size by scaledDensity gets back the sp value written in the file.
		assertEquals(18f, power.getTextSize() / power.getResources().getDisplayMetrics().scaledDensity, 0.01f);
		assertNotNull(filter(power.getBackground()));
		// t1but1 has no file, so it keeps a background with no filter.
		assertNull(filter(((Button) page.findViewById(R.id.t1but1)).getBackground()));
	}

	@Test
	public void tapSendsTheButtonsCodeAndANoCodeButtonSaysSo() {
		write("button101", "Mute", "default", "-1", "default", "custom", "Custom IR code: 0000 006D 0000 0002 0010 0008");
		write("button102", "Bad", "default", "-1", "default", "custom", "Custom IR code: 38000,x1");
		View page = page(launch(), 1);
		// colour -1 is none chosen: the button keeps the theme's look
		assertNull(filter(page.findViewById(R.id.t1but0).getBackground()));
		page.findViewById(R.id.t1but0).performClick();
		// The pattern 38028,16,8 is sent in microseconds: 16 × 1e6 / 38028 ≈ 420.7 rounds to 421,
		// and 8 gives 210.
		assertEquals(Arrays.asList("38028,421,210"), IrTransmitter.sent);
		// t1but1 has an unparseable code and t1but2 has no file at all. Both get the same toast
		// and send nothing.
		for (int id : new int[] {R.id.t1but1, R.id.t1but2}) {
			ShadowToast.reset();
			page.findViewById(id).performClick();
			assertEquals("This button has no code", ShadowToast.getTextOfLatestToast());
		}
		assertEquals(1, IrTransmitter.sent.size());
	}

	@Test
	public void editModeHidesItsSetAndSetsAButtonsCaptionAndCode() throws Exception {
		write("button001", "Old", "red 7", "-65536", "20", "TV Power", "Power");
		MyRemoteScreen.editMode = true;
		View page = page(launch(), 0);
		// Edit mode hides the buttons outside the tab's layout set; with no layout file, t1but3 is
		// among them.
		assertEquals(View.INVISIBLE, page.findViewById(R.id.t1but3).getVisibility());
		page.findViewById(R.id.t1but0).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.myremote_caption)).setText("Play");
		((EditText) dialog.findViewById(R.id.myremote_code)).setText("38000,5,5");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Saving replaces the caption and turns the code into the custom pair, whatever the two
		// code lines held before. Lines two to four are kept as they were.
		assertEquals(Arrays.asList("Play", "red 7", "-65536", "20", "custom", "Custom IR code: 38000,5,5"), read("button001"));
		assertEquals("Play", ((Button) page.findViewById(R.id.t1but0)).getText().toString());
		// A tap in edit mode opens the editor instead of sending.
		assertTrue(IrTransmitter.sent.isEmpty());
	}

	@Test
	public void editModeSetsATabsLayoutLetterAndBackground() throws Exception {
		MyRemoteScreen.editMode = true;
		MyRemoteScreen screen = launch();
		// Page 2 is current, so the menu actions that follow write tab2lay and tab2bg.
		screen.pager.setCurrentItem(2);
		shadowOf(screen).clickMenuItem(2);
		// Menu item 2 is the layout chooser, and its row 2 stores the letter "m". Menu item 3 is
		// the background chooser.
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
		assertEquals(Arrays.asList("m"), read("tab2lay"));
		shadowOf(screen).clickMenuItem(3);
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
		// The chosen colour is stored as its decimal int string, the same form the screen reads
		// back.
		assertEquals(Arrays.asList("" + 0xff000080), read("tab2bg"));
		shadowOf(screen).clickMenuItem(2);
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
		// Layout row 0 deletes the file instead of writing a letter.
		assertFalse(new File(dir, "tab2lay").exists());
	}

	@Test
	public void layoutLetterChoosesTheLayout() {
		MyRemoteScreen.layoutDir = dir;
		// No layout file gives "small". Only lower-case b, m and d are known letters; any other
		// letter, upper-case included, falls to "custom".
		assertEquals("small", section(1).getTag());
		String[][] cases = {{"b", "big"}, {"m", "med"}, {"d", "default"}, {"x", "custom"}, {"B", "custom"}};
		for (String[] c : cases) {
			write("tab0lay", c[0]);
			assertEquals(c[0], c[1], section(1).getTag());
		}
		write("tab0lay");
		// An empty file is not the same as a missing one: readLayoutType gives "" and the page is
		// "custom", not "small".
		assertEquals("", MyRemoteScreen.readLayoutType(new File(dir, "tab0lay")));
		assertEquals("custom", section(1).getTag());
	}

	@Test
	public void editModeHideSetsFollowTheLayoutLetter() {
		MyRemoteScreen.layoutDir = dir;
		MyRemoteScreen.editMode = true;
		// Each string has one digit per button, t1but0 to t1but11, where 1 means hidden. "d" hides
		// none.
		String[][] cases = {{null, "000111111000"}, {"b", "001111000000"}, {"m", "110110000000"}, {"d", "000000000000"}};
		for (String[] c : cases) {
			if (c[0] == null)
				new File(dir, "tab7lay").delete();
			else
				write("tab7lay", c[0]);
			View page = section(8);
			String hidden = "";
			for (int i = 0; i < 12; i++)
				hidden += page.findViewById(page.getResources().getIdentifier("t1but" + i, "id", "com.elmetra.galaxy.remote")).getVisibility() == View.INVISIBLE ? "1" : "0";
			assertEquals(c[0], c[1], hidden);
		}
		MyRemoteScreen.editMode = false;
		write("tab7lay", "b");
		// Outside edit mode nothing is hidden, whatever the layout letter.
		assertEquals(View.VISIBLE, section(8).findViewById(R.id.t1but3).getVisibility());
	}

	@Test
	public void codeLinesBecomePatterns() {
		// codePattern takes a button's last two lines. With "custom" it parses the text after the
		// prefix, which is either a spaced hex list or a ready frequency,count list.
		assertEquals("38028,16,8", MyRemoteScreen.codePattern("custom", "Custom IR code: 0000 006D 0000 0002 0010 0008"));
		assertEquals("38000,1,2", MyRemoteScreen.codePattern("custom", "Custom IR code: 38000,1,2"));
		// A first value that already reads as a pattern is used as is. A plain key name such as
		// "TV Power", bad hex, or empty lines give null.
		assertEquals("36000,3,4", MyRemoteScreen.codePattern("36000,3,4", "TV Power"));
		assertNull(MyRemoteScreen.codePattern("TV Power", "Power"));
		assertNull(MyRemoteScreen.codePattern("custom", "Custom IR code: zz"));
		assertNull(MyRemoteScreen.codePattern("", ""));
	}
}

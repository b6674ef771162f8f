/*
 * Runs either as a plain program or as a test. main hands the class to JUnit, prints each
 * failure's trace and turns the result into the exit code. show asks the package manager for the
 * launch intent, loads the class it names and builds that activity through setup, so it is
 * created, started and resumed before its decor view is read. NATIVE graphics mode lets the draw
 * call fill real pixels.
 */
package com.elmetra.galaxy.remote;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The start: runs the app's launcher activity under Robolectric (the app's host here) and writes what it
 * shows: its visible texts to standard output and target/start/screen.txt, the window to
 * target/start/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void show() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		View window = activity.getWindow().getDecorView();
		File dir = new File("target/start");
		dir.mkdirs();
		StringBuilder texts = new StringBuilder();
		collectTexts(window, texts);
		System.out.print(texts);
		try (PrintWriter out = new PrintWriter(new File(dir, "screen.txt"), "UTF-8")) {
			out.print(texts);
		}
		// Math.max keeps each side at least 1, since Bitmap.createBitmap rejects a zero width or
		// height, which a window that was never laid out can report.
		int width = Math.max(window.getWidth(), 1), height = Math.max(window.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		try (FileOutputStream png = new FileOutputStream(new File(dir, "screen.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
		System.out.println("window: " + new File(dir, "screen.png").getAbsolutePath());
	}

	private static void collectTexts(View view, StringBuilder texts) {
		// A view that is not VISIBLE is skipped together with all its children, so only what shows
		// on screen is listed.
		if (view.getVisibility() != View.VISIBLE) return;
		// Texts are appended depth-first, parent before children, one per line; empty TextViews
		// add nothing.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
		}
	}
}

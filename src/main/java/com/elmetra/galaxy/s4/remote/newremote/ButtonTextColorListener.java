/*
 * Applies a text color picked in a color dialog to one button. On OK the color is set on the
 * config, the page layout is saved, the config is written and the button's text is recolored. On
 * cancel a centered toast reports that nothing changed.
 */
package com.elmetra.galaxy.s4.remote.newremote;

import android.view.Gravity;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;

class ButtonTextColorListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
final RemoteLayoutActivity activity;
final ButtonConfig buttonConfig;
final File file;
final Button button;
ButtonTextColorListener(final RemoteLayoutActivity activity, final ButtonConfig buttonConfig, final File file, final Button button) { this.activity=activity;this.buttonConfig=buttonConfig;this.file=file;this.button=button; }
				public void a(yuku.ambilwarna.AmbilWarnaDialog dialog) {}
				@Override
				public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
					// Unlike the background color, the text color is stored as an int, not as a
					// string.
					buttonConfig.setTextColor(color);
					activity.saveLayout(file, activity.pager.getCurrentPage(), false);
					buttonConfig.save(file);
					button.setTextColor(color);
				}

				@Override
				public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
					Toast toast = Toast.makeText(activity.context, activity.context.getString(R.string.colour_unchanged), Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}

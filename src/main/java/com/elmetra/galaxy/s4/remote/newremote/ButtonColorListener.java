/*
 * Handles the result of a color-picker dialog for one button's background. On OK it saves the page
 * layout, stores the chosen color in the button's config file and redraws the background, either
 * with a multiply color filter or with no filter. On cancel it only shows a centered toast and
 * changes nothing.
 */
package com.elmetra.galaxy.s4.remote.newremote;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;

class ButtonColorListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
final RemoteLayoutActivity activity;
final File file;
final ButtonConfig buttonConfig;
final Button button;
ButtonColorListener(final RemoteLayoutActivity activity, final File file, final ButtonConfig buttonConfig, final Button button) { this.activity=activity;this.file=file;this.buttonConfig=buttonConfig;this.button=button; }
				public void a(yuku.ambilwarna.AmbilWarnaDialog dialog) { }
				@Override
				public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
					// The page layout is saved first; only then is the color set on the config and
					// written to the same file.
					activity.saveLayout(file, activity.pager.getCurrentPage(), false);
					Drawable drawable = null;
					// this color value resets the button to its default background
					if (color == -2433825) {
						// An empty color string is what ButtonTouchListener reads as "no filter"
						// when it restores the background after a press.
						buttonConfig.setColor("");
						buttonConfig.save(file);
						// The background is copied through its constant state and mutated, so the
						// filter change applies to this copy and not to drawable state shared with
						// other buttons.
						drawable = button.getBackground().getConstantState().newDrawable();
						drawable.mutate();
						drawable.clearColorFilter();
						if (!activity.useSetBackground) {
							button.setBackgroundDrawable(drawable); 
						} else {
							button.setBackground(drawable); 
						}
					} else {
						// The color is stored as its decimal int string, which ButtonTouchListener
						// later turns back into a filter with Integer.parseInt.
						buttonConfig.setColor(String.valueOf(color));
						buttonConfig.save(file);
						drawable = button.getBackground().getConstantState().newDrawable();
						drawable.mutate();
						drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
						if (!activity.useSetBackground) {
							button.setBackgroundDrawable(drawable);
						} else {
							button.setBackground(drawable);
						}
					}
				}

				@Override
				public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
					Toast toast = Toast.makeText(activity.context, activity.context.getString(R.string.colour_unchanged), Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}

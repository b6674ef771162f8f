/*
 * Applies X and Y values typed into a position dialog to one button. Both fields are parsed as
 * integers and taken as the button's center. The center is clamped so the whole button stays
 * within the activity's min and max bounds, then applied as layout margins. Finally the page
 * layout is saved and the new position is written to the config file.
 */
package com.elmetra.galaxy.s4.remote.newremote;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.File;

class PositionDialogListener implements DialogInterface.OnClickListener {
final RemoteLayoutActivity activity;
final EditText xEditText;
final EditText yEditText;
final ButtonConfig buttonConfig;
final Button button;
final File file;
PositionDialogListener(final RemoteLayoutActivity activity, final EditText xEditText, final EditText yEditText, final ButtonConfig buttonConfig, final Button button, final File file) { this.activity=activity;this.xEditText = xEditText;this.yEditText = yEditText;this.buttonConfig=buttonConfig;this.button=button;this.file=file; }
@Override
				public void onClick(DialogInterface dialog, int which) {
					String xAmount = xEditText.getText().toString();
					String yAmount = yEditText.getText().toString();
					// emptyInput also covers text that will not parse. Parsing still runs for
					// empty strings, throws, and sets the same flag.
					boolean emptyInput = false;
					// If either field is empty or not a whole number, a toast is shown and the button
					// is left unchanged.
					if (xAmount.equals("") || yAmount.equals("")) {
						emptyInput = true;
					}
					int newX = 0;
					int newY = 0;
					try {
						newX = Integer.parseInt(xAmount);
						newY = Integer.parseInt(yAmount);
					} catch (NumberFormatException e) {
						emptyInput = true;
					}
					if (emptyInput) {
						Toast toast = Toast.makeText(activity.context, activity.context.getString(R.string.position_fields_empty), Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();																		
						return;
					}

					// The size comes from the stored config, not from the view.
					int width = buttonConfig.getWidth();
					int height = buttonConfig.getHeight();

					// Halves truncate, so a width of 101 gives 50. For example, with width 100 and
					// maxX 720, newX 700 puts the right edge at 750, so newX becomes 670.
					int halfWidth = width/2;
					if (newX - halfWidth < activity.minX) {
						newX = activity.minX + halfWidth;
					} else if (newX + halfWidth > activity.maxX) {
						newX = activity.maxX - halfWidth;
					}
					
					int halfHeight = height/2;
					if (newY - halfHeight < activity.minY) {
						newY = activity.minY + halfHeight;	
					} else if (newY + halfHeight > activity.maxY) {
						newY = activity.maxY - halfHeight;
					}							
					FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
					// The top-left margin is the center minus half the size; for example, center
					// 670 with half width 50 gives leftMargin 620.
					params.leftMargin = newX - halfWidth;
					params.topMargin = newY - halfHeight;
					button.setLayoutParams(params);
					activity.saveLayout(file, activity.pager.getCurrentPage(), false);
					buttonConfig.setPosition(newX,newY);
					buttonConfig.save(file);
				}
			}

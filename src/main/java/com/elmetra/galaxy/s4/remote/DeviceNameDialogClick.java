/*
 * Opens a dialog that asks for a name to save the current remote under. The text field starts with
 * a name built from RemoteProjectorScreen.tvBrand and is fully selected, so typing replaces it.
 * The positive button hands the field to SaveDeviceNameListener, which does the saving; the
 * negative button gets DeviceNameCancelListener.
 */
package com.elmetra.galaxy.s4.remote;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Locale;

class DeviceNameDialogClick implements View.OnClickListener {
	
	final RemoteSectionFragment section;
	
	DeviceNameDialogClick(RemoteSectionFragment section) {
		this.section = section;
	}
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder alert = new AlertDialog.Builder(RemoteProjectorScreen.context);
		
		alert.setMessage(section.getString(R.string.save_device_hint));
		
		//  Get input
		final EditText input = new EditText(RemoteProjectorScreen.context);
		input.setSingleLine(true);
		//Default name: the brand with its first letter kept and the rest lowercased.
    	String defaultDeviceName = RemoteProjectorScreen.tvBrand.replace(String.valueOf((char) 160), " ").trim();
    	// Non-breaking spaces (char 160) were already turned into plain spaces and trimmed; e.g.
    	// "SAMSUNG" becomes "Samsung". The trimmed brand must be non-empty, since charAt(0) needs
    	// a character.
    	defaultDeviceName = defaultDeviceName.charAt(0) + defaultDeviceName.substring(1).toLowerCase(Locale.getDefault());
		input.setText(defaultDeviceName);
		input.selectAll();
		LinearLayout inputLayout = new LinearLayout(RemoteProjectorScreen.context);
		LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Converts 20 dp to pixels for the current density, e.g. 40 px at density 2.0, so the side
		// margins keep one physical size.
		int pad= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, RemoteProjectorScreen.context.getResources().getDisplayMetrics());
		inputLayout.setPadding(pad, 0, pad, 0);
		inputLayout.addView(input, inputParams);
		
		alert.setView(inputLayout);
		alert.setCancelable(true);
		
		alert.setPositiveButton(section.getString(R.string.save_device), new SaveDeviceNameListener(this, input));
		
		alert.setNegativeButton(section.getString(R.string.save_device_cancel), new DeviceNameCancelListener(this));
		
		AlertDialog dialog = alert.create();
		// Set before show() so the soft keyboard comes up together with the dialog and the
		// preselected name can be typed over at once.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		dialog.show();
	}
	
}

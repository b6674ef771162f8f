/*
 * Opens a dialog that asks for a name under which to save the current device, with the field
 * prefilled from the brand. The text field sits in a padded container. The save button hands the
 * field to SaveDeviceNameListener, and the cancel button uses CancelDialogListener.
 */
package com.elmetra.galaxy.remote;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Locale;

class RenameDeviceClickListener implements View.OnClickListener {

	final RemoteAmplifierAVFragment owner;

	RenameDeviceClickListener(RemoteAmplifierAVFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder alert = new AlertDialog.Builder(RemoteAmplifierAVScreen.activity);
		alert.setMessage(owner.getString(R.string.enter_new_name));
		final EditText editText = new EditText(RemoteAmplifierAVScreen.activity);
		editText.setSingleLine(true);
		// Keep the first letter and lower case all others
		String result = RemoteAmplifierAVScreen.tvBrand.replace(
				String.valueOf((char) 160), " ").trim();
		// Example: "ACME" becomes "Acme". Non-breaking spaces (char 160) are turned into plain
		// spaces first, so trim removes them at the ends. A brand that is empty after trimming
		// makes charAt(0) throw.
		result = result.charAt(0)
				+ result.substring(1).toLowerCase(
						Locale.getDefault());
		editText.setText(result);
			editText.selectAll();
			 LinearLayout container = new LinearLayout(RemoteAmplifierAVScreen.activity);
		        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
		                ViewGroup.LayoutParams.MATCH_PARENT,
		                ViewGroup.LayoutParams.WRAP_CONTENT);
		        // Converts 20 dp into pixels for the current screen density, used as the left and
		        // right padding.
		        int margin = (int) TypedValue.applyDimension(
		                TypedValue.COMPLEX_UNIT_DIP, 20.f,
		                RemoteAmplifierAVScreen.activity.getResources().getDisplayMetrics());
		        container.setPadding(margin, 0, margin, 0);
		        container.addView(editText, lp);
			alert.setView(container);
			alert.setCancelable(true);
			alert.setPositiveButton(
					owner.getString(R.string.save_new_name),
					new SaveDeviceNameListener(this, editText));
			alert.setNegativeButton(
					owner.getString(R.string.general_dialog_cancel),
					new CancelDialogListener(this));
			AlertDialog renameDialog = alert.create();
			// Asks for the soft keyboard to show as the dialog opens, so the name can be typed at
			// once.
			renameDialog.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			renameDialog.show();
	}

}

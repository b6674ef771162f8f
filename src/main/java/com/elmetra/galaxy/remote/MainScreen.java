/*
 * Drives one ListView through three modes: home, saved devices and new remotes. The mode is
 * tracked by which of myDevices and newRemotes is non-null, and each click is routed by mode and
 * row. Remote screens get the extras deviceType, tvBrand, modelFile, modelName and fromMyDevices.
 * Other screens return here with goToMyDevices or goToNewRemotes, which onCreate uses to pick the
 * mode. Back from a sub-list goes home instead of leaving.
 */
package com.elmetra.galaxy.remote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elmetra.galaxy.s4.remote.MainScreenClickListener;
import com.elmetra.galaxy.s4.remote.RemoteProjectorScreen;
import com.elmetra.galaxy.s4.remote.newremote.RemoteButtonLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher. Its home list offers a new device of each type (then a brand from the assets
 * ri/<brand>/<deviceType>/ tree), My Remote, the new remotes (folders of "remotes_new", made with
 * RemoteButtonLayout), and My Devices, the saved devices: one file per device in the "devices" folder,
 * whose body is deviceType, tvBrand and modelFile on three lines.
 */
public class MainScreen extends Activity implements AdapterView.OnItemClickListener {

	/** Device type folders under ri/<brand>/, the title of each, and the remote screen that shows it. */
	static final String[] DEVICE_TYPES = {"1", "4", "5"};
	/**
	 * The three arrays are parallel, so index i of each describes one device type, and home rows 0
	 * to 2 follow this order.
	 */
	static final int[] DEVICE_TYPE_NAMES = {R.string.set_top_box_button, R.string.main_amplifier, R.string.main_projector};
	static final Class<?>[] DEVICE_SCREENS = {RemoteBoxScreen.class, RemoteAmplifierAVScreen.class, RemoteProjectorScreen.class};

	TextView title;
	ListView list;
	/** The saved device names while My Devices shows, else null. */
	String[] myDevices;
	/** The new remotes' names while their list shows, else null; the list's first row creates one. */
	String[] newRemotes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_screen);
		title = (TextView) findViewById(R.id.main_title);
		list = (ListView) findViewById(R.id.main_list);
		list.setOnItemClickListener(this);
		// Extras are compared as the string "true", matching what the box and delete listeners
		// put.
		if ("true".equals(getIntent().getStringExtra("goToMyDevices"))) showMyDevices();
		else if ("true".equals(getIntent().getStringExtra("goToNewRemotes"))) showNewRemotes();
		else showHome();
	}

	void showHome() {
		// Clearing both arrays puts onItemClick and onBackPressed into home mode.
		myDevices = null;
		newRemotes = null;
		title.setText(R.string.main_title);
		ArrayList<String> choices = new ArrayList<String>();
		for (int name : DEVICE_TYPE_NAMES) choices.add(getString(name));
		choices.add(getString(R.string.main_my_devices));
		choices.add(getString(R.string.main_my_remote));
		choices.add(getString(R.string.main_new_remotes));
		// Row order matters because onItemClick maps the rows after the device types by offset.
		// With three types, rows 3, 4 and 5 open My Devices, My Remote and the new remotes.
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, choices));
	}

	void showMyDevices() {
		// getDir creates the folder when it is missing, so an empty folder gives an empty array.
		// Sorting happens before the array is stored, so the row positions match myDevices
		// indices.
		String[] names = getDir("devices", Context.MODE_PRIVATE).list();
		Arrays.sort(names);
		myDevices = names;
		title.setText(R.string.main_my_devices);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		// With no saved devices the screen still switches to My Devices mode, then explains with a
		// dialog.
		if (names.length == 0) {
			new AlertDialog.Builder(this).setMessage(R.string.main_no_devices)
					.setPositiveButton(R.string.main_ok, new MainScreenNoOpDialogListener(this)).show();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The mode decides what position means. In the new-remotes list, row 0 is the create row,
		// so row n opens newRemotes[n - 1].
		if (myDevices != null) openMyDevice(myDevices[position]);
		else if (newRemotes != null) {
			if (position == 0) createNewRemote();
			else openNewRemote(newRemotes[position - 1]);
		}
		else if (position < DEVICE_TYPES.length) chooseBrand(position);
		else if (position == DEVICE_TYPES.length) showMyDevices();
		else if (position == DEVICE_TYPES.length + 1) startActivity(new Intent(this, MyRemoteScreen.class));
		else showNewRemotes();
	}

	@Override
	public void onBackPressed() {
		if (myDevices != null || newRemotes != null) showHome();
		else super.onBackPressed();
	}

	/** Lists the brands that have a folder for the type; choosing one opens its first model. */
	void chooseBrand(final int type) {
		final ArrayList<String> brands = new ArrayList<String>();
		try {
			// Some hosts list the nested files ("acme/5/0.xml"): the first part is the brand either way.
			for (String entry : getAssets().list("ri")) {
				String brand = entry.split("/")[0];
				// A brand is added once and only when its folder for the chosen type is not empty.
				// The entry "o" is skipped.
				if (!brand.equals("o") && !brands.contains(brand) && getAssets().list("ri/" + brand + "/" + DEVICE_TYPES[type]).length > 0) brands.add(brand);
			}
		} catch (IOException e) {
			// On an IOException the dialog still opens, listing whatever brands were found before
			// the failure.
			e.printStackTrace();
		}
		new AlertDialog.Builder(this).setTitle(R.string.main_choose_brand)
				.setItems(brands.toArray(new String[0]), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Every brand opens its model "0", with the type's title as modelName and
						// fromMyDevices "false".
						openRemote(type, brands.get(which), "0", getString(DEVICE_TYPE_NAMES[type]), "false");
					}
				})
				.setNegativeButton(R.string.main_cancel, new MainScreenClickListener(this)).show();
	}

	/** Opens a saved device from its file, with its name, so that its remote uses the private copy. */
	void openMyDevice(String name) {
		// If lines is null or its first line is not in DEVICE_TYPES, type is -1 and nothing opens.
		String[] lines = MyRemoteScreen.readLines(new File(getDir("devices", Context.MODE_PRIVATE), name), 3);
		int type = lines == null ? -1 : Arrays.asList(DEVICE_TYPES).indexOf(lines[0]);
		// The saved file's name, not the model's title, is passed as modelName.
		if (type >= 0) openRemote(type, lines[1], lines[2], name, "true");
	}

	void openRemote(int type, String tvBrand, String modelFile, String modelName, String fromMyDevices) {
		// type indexes both DEVICE_SCREENS and DEVICE_TYPES, so it must be 0 to 2.
		Intent intent = new Intent(this, DEVICE_SCREENS[type]);
		intent.putExtra("deviceType", DEVICE_TYPES[type]);
		intent.putExtra("tvBrand", tvBrand);
		intent.putExtra("modelFile", modelFile);
		intent.putExtra("modelName", modelName);
		intent.putExtra("fromMyDevices", fromMyDevices);
		startActivity(intent);
	}

	void showNewRemotes() {
		String[] names = getDir("remotes_new", Context.MODE_PRIVATE).list();
		// As with My Devices, the array is sorted before it is stored, so newRemotes lines up with
		// rows 1 onward.
		Arrays.sort(names);
		newRemotes = names;
		title.setText(R.string.main_new_remotes);
		ArrayList<String> rows = new ArrayList<String>();
		rows.add(getString(R.string.main_create_remote));
		rows.addAll(Arrays.asList(names));
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}

	/**
	 * Asks for the new remote's name, then lays out its first tab with RemoteButtonLayout, or
	 * converts the eight tabs of My Remote (its files in the "remotes" folder) into it.
	 */
	void createNewRemote() {
		final EditText nameInput = new EditText(this);
		new AlertDialog.Builder(this).setTitle(R.string.main_create_remote).setView(nameInput)
				.setPositiveButton(R.string.main_create, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						makeNewRemote(nameInput.getText().toString(), false);
					}
				})
				.setNeutralButton(R.string.main_from_my_remote, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						makeNewRemote(nameInput.getText().toString(), true);
					}
				})
				.setNegativeButton(R.string.main_cancel, new MainScreenClickListener(this)).show();
	}

	void makeNewRemote(String name, boolean fromMyRemote) {
		File remote = new File(getDir("remotes_new", Context.MODE_PRIVATE), name);
		// The name becomes a folder name.
		if (name.trim().equals("") || name.contains("/") || name.contains("\\")) {
			Toast.makeText(this, R.string.invalid_device_name, Toast.LENGTH_SHORT).show();
			return;
		}
		if (remote.exists()) {
			Toast.makeText(this, R.string.main_remote_exists, Toast.LENGTH_SHORT).show();
			return;
		}
		remote.mkdir();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		RemoteButtonLayout layout = new RemoteButtonLayout(this, getDir("remotes", Context.MODE_PRIVATE), 0, 0,
				metrics.widthPixels, metrics.heightPixels, 1);
		if (fromMyRemote) {
			// Converting exports each of My Remote's eight tabs, 0 to 7, into the new folder.
			for (int tab = 0; tab < 8; tab++) layout.exportTab(remote, tab);
		} else {
			layout.generateButtonConfigs(name, 0, 0);
		}
		openNewRemote(name);
	}

	void openNewRemote(String name) {
		Intent intent = new Intent(this, NewInstanceMyNewRemoteScreen.class);
		// remoteName is the folder name under remotes_new, the same extra CopyTabListener passes
		// when it reopens that screen.
		intent.putExtra("remoteName", name);
		startActivity(intent);
	}
}

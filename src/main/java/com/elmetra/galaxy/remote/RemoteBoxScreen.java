/*
 * Sets up the set-top box remote from the launch extras: it loads the model's codes into the
 * static remoteCodes, works out how to transmit and builds a pager whose pages match action-bar
 * tabs. sendCode is the only send path; it drops a code while sendState is 1, then starts a thread
 * that uses the reflected write_irsend of the "irda" service when it was found, else
 * IrTransmitter. Saving, renaming and deleting each open a dialog whose listener objects receive
 * this screen.
 */
package com.elmetra.galaxy.remote;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Method;

/**
 * The set-top box remote: four pages of keys in a pager tied to action-bar tabs. A saved device
 * (fromMyDevices "true") uses its private copy of the codes and can be renamed or deleted. Its
 * static fields belong to the most recently created screen.
 */
public class RemoteBoxScreen extends FragmentActivity implements ActionBar.TabListener {

	/**
	 * The codes of ri/tvBrand/deviceType/modelFile.xml, whose tags a to x are the keys: the getters
	 * getElementA to getElementX in page order:
	 * A mute, B volume up, C volume down, D channel up, E channel down, F info, G menu, H exit,
	 * I up, J down, K left, L right, M OK, N back, O red, P green, Q yellow, R blue, S play,
	 * T pause, U stop, V rewind, W forward, X record.
	 */
	static RemoteConfig2 remoteCodes;
	static String deviceType;
	static String tvBrand;
	static String modelFile;
	/** The title; for a saved device its name, which is its file name under "devices". */
	static String deviceName;
	static Intent remoteIntent;
	static Context context;

	static IrTransmitter irTransmitter;
	/** The phone's own IR manager and its transmit method, when it has one; else null. */
	static Object irManager;
	static Method irTransmitMethod;
	/** 1 while a send runs; codes asked for meanwhile are dropped. */
	static int sendState;

	ViewPager viewPager;
	boolean fromMyDevices;

	/**
	 * A code tapped again while the first is still being sent is dropped rather than queued.
	 */
	static void sendCode(String code) {
		if (sendState != 0) return;
		sendState = 1;
		// irManager stays non-null only when write_irsend was found, so checking it is enough to
		// choose the thread.
		if (irManager != null) new Thread(new BoxInvokeRunnable(code)).start();
		else new Thread(new BoxSendValuesRunnable(code)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.box_screen);
		// Static so listener and runnable classes can reach a Context; it holds the newest screen.
		context = this;

		Intent intent = getIntent();
		deviceType = intent.getStringExtra("deviceType");
		tvBrand = intent.getStringExtra("tvBrand");
		modelFile = intent.getStringExtra("modelFile");
		deviceName = intent.getStringExtra("modelName");
		// An instance field, since it only decides this screen's menu; only the exact string
		// "true" counts.
		fromMyDevices = "true".equals(intent.getStringExtra("fromMyDevices"));

		// With fromMyDevices set, the codes come from the saved device's private copy rather than
		// the model file.
		remoteCodes = new RemoteConfig2(this, tvBrand, deviceType, modelFile, fromMyDevices);
		remoteIntent = new Intent(this, RemoteBoxScreen.class);
		irTransmitter = new IrTransmitter(this);
		// getMethod throws only when the method is absent; a null service skips the lookup and
		// leaves irManager null.
		try {
			irManager = getSystemService("irda");
			if (irManager != null) irTransmitMethod = irManager.getClass().getMethod("write_irsend", String.class);
		} catch (NoSuchMethodException e) {
			irManager = null;
		}
		// Reset because a static 1 left by an earlier screen would block every send.
		sendState = 0;

		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setTitle(deviceName);

		BoxPagerAdapter pagerAdapter = new BoxPagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.box_pager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new BoxPageChangeListener(this, actionBar));
		// One tab per page with the same title, so tab and page positions match.
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab().setText(pagerAdapter.getPageTitle(i)).setTabListener(this));
		}
	}

	/** The general page's save key, shown on an unsaved box: names it and keeps it under My Devices. */
	public void saveDevice(View key) {
		// The field goes to BoxSaveClickListener together with this screen; it reads the name from
		// there.
		EditText nameInput = new EditText(this);
		new AlertDialog.Builder(this).setTitle(getString(R.string.box_save_device)).setView(nameInput)
				.setPositiveButton(getString(R.string.box_ok), new BoxSaveClickListener(this, nameInput))
				.setNegativeButton(getString(R.string.box_cancel), new BoxDialogNoOpListener(this)).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only a saved device has a name and files to rename or delete.
		if (fromMyDevices) getMenuInflater().inflate(R.menu.box_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Reached only for a saved device, since the menu is inflated only then; rename fills the
		// field with the current name and delete shows the name as its message.
		switch (item.getItemId()) {
		case R.id.box_action_rename:
			EditText nameInput = new EditText(this);
			nameInput.setText(deviceName);
			new AlertDialog.Builder(this).setTitle(getString(R.string.box_rename_title)).setView(nameInput)
					.setPositiveButton(getString(R.string.box_ok), new BoxRenameClickListener(this, nameInput))
					.setNegativeButton(getString(R.string.box_cancel), new BoxRenameCancelListener(this)).show();
			return true;
		case R.id.box_action_delete:
			new AlertDialog.Builder(this).setTitle(getString(R.string.box_delete_title)).setMessage(deviceName)
					.setPositiveButton(getString(R.string.box_ok), new BoxDeleteClickListener(this))
					.setNegativeButton(getString(R.string.box_cancel), new BoxDeleteCancelListener(this)).show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Tab to pager; BoxPageChangeListener moves the tabs with the pager.
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
}

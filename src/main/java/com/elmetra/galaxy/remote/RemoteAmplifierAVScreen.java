/*
 * Opens the amplifier/AV remote for one model: onCreate copies the launch extras into static
 * fields, loads the model's codes, finds a way to transmit and builds a pager tied to action-bar
 * tabs. The statics are shared with the fragment and listener classes and always hold the values
 * of the most recently created screen. sendKey is the one send path and picks a thread: the
 * reflected "write_irsend" method of the "irda" system service when found, else IrTransmitter.
 */
package com.elmetra.galaxy.remote;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import java.lang.reflect.Method;

/**
 * The amplifier/AV remote: pages of keys under action-bar tabs, sending the current model's codes.
 * Extras: deviceType, tvBrand, modelFile, modelName, fromMyDevices ("true" for a saved device, whose
 * name is then modelName).
 */
public class RemoteAmplifierAVScreen extends FragmentActivity implements ActionBar.TabListener {

	static Activity activity;
	static Intent intent;
	static DeviceModel config;
	static String deviceType;
	static String tvBrand;
	static String modelFile;
	static String remoteName;
	static boolean fromMyDevices;

	static IrTransmitter irDevice;
	// The phone's own IR manager, called by reflection where the system offers one.
	static Object irObject;
	static Method irMethod;
	// 1 while a send is running; keys pressed meanwhile send nothing.
	static volatile int sending;

	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.amplifier_av_screen);
		activity = this;
		intent = new Intent(this, RemoteAmplifierAVScreen.class);
		Intent started = getIntent();
		deviceType = started.getStringExtra("deviceType");
		tvBrand = started.getStringExtra("tvBrand");
		modelFile = started.getStringExtra("modelFile");
		// Only the exact string "true" counts; a missing extra means a model from the bundled
		// list.
		fromMyDevices = "true".equals(started.getStringExtra("fromMyDevices"));
		remoteName = started.getStringExtra("modelName");
		// A saved device reads its private copy of the model; otherwise the bundled asset.
		config = new DeviceModel(this, tvBrand, deviceType, modelFile, fromMyDevices);
		setTitle(remoteName);

		// Reset because the field is static and could still hold 1 from an earlier screen, which
		// would block every send.
		sending = 0;
		irDevice = new IrTransmitter(this);
		irObject = getSystemService("irda");
		// Cleared so a method from an earlier screen is never reused; a service without
		// write_irsend is dropped as well, and sendKey then falls back to IrTransmitter.
		irMethod = null;
		if (irObject != null) {
			try {
				irMethod = irObject.getClass().getMethod("write_irsend", String.class);
			} catch (NoSuchMethodException e) {
				irObject = null;
			}
		}

		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		AmplifierPagerAdapter adapter = new AmplifierPagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.amplifier_pager);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new ActionBarPageListener(this, actionBar));
		// One tab per adapter page with the same title, so tab and page positions match.
		for (int i = 0; i < adapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab().setText(adapter.getPageTitle(i)).setTabListener(this));
		}
	}

	@Override
	protected void onDestroy() {
		// Closes the transmitter opened in onCreate.
		irDevice.close();
		super.onDestroy();
	}

	/**
	 * Sends one code ("frequency,count,count,...") on its own thread, through the phone's IR manager
	 * when there is one, else through the IR blaster.
	 */
	static void sendKey(String code) {
		// Example: while one code is sending, the repeats of a held volume key return here and
		// send nothing.
		if (sending != 0)
			return;
		sending = 1;
		// irMethod is non-null only when the service was found and has write_irsend; otherwise the
		// code goes to IrTransmitter.
		if (irMethod != null)
			new Thread(new SendCommandRunnable(code)).start();
		else
			new Thread(new SendPatternRunnable(code)).start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Rename and delete are for saved devices only.
		if (fromMyDevices)
			getMenuInflater().inflate(R.menu.amplifier_av, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		// Rename and delete share one builder; rename fills a single-line field with the current
		// name, delete asks for confirmation, and any other item goes to the superclass.
		if (item.getItemId() == R.id.amplifier_rename) {
			EditText input = new EditText(this);
			input.setSingleLine(true);
			input.setText(remoteName);
			alert.setMessage(getString(R.string.enter_new_name));
			alert.setView(input);
			alert.setPositiveButton(getString(R.string.save_new_name), new RenameDeviceListener(this, input));
			alert.setNegativeButton(getString(R.string.general_dialog_cancel), new CancelListener(this));
		} else if (item.getItemId() == R.id.amplifier_delete) {
			alert.setMessage(getString(R.string.amplifier_delete_question));
			alert.setPositiveButton(getString(R.string.amplifier_delete), new DeleteDeviceListener(this));
			alert.setNegativeButton(getString(R.string.general_dialog_cancel), new DismissListener(this));
		} else {
			return super.onOptionsItemSelected(item);
		}
		alert.show();
		return true;
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// The pager follows the chosen tab; swipes reach the tabs through the
		// ActionBarPageListener set in onCreate.
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

}

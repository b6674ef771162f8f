/*
 * Activity that reads its device extras into static fields, loads the IR codes and a transmitter,
 * and builds pager pages with one action-bar tab each. The key listeners and senders share these
 * static fields. sendCode uses the reflection path when the irda service has write_irsend and
 * ProjectorValueSender otherwise. The sending flag lets only one send run at a time. The options
 * menu, and with it renaming, appears only for a saved device.
 */
package com.elmetra.galaxy.s4.remote;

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
import android.widget.EditText;

import com.elmetra.galaxy.remote.IrTransmitter;
import com.elmetra.galaxy.remote.RemoteConfig;

import java.lang.reflect.Method;

/**
 * Projector remote: three pages of keys under action-bar tabs. Opened with the extras deviceType,
 * tvBrand, modelFile, modelName and fromMyDevices ("true" for a saved device, whose name is then
 * modelName).
 */
public class RemoteProjectorScreen extends FragmentActivity implements ActionBar.TabListener {

	/**
	 * Set in onCreate to the current instance; the toasts and the sender use it as their Context
	 * and cast it to Activity.
	 */
	static Context context;
	static Intent screenIntent;
	static RemoteConfig irCodes;
	static IrTransmitter irTransmitter;
	/**
	 * Holds the irda system service when the device has one; otherwise null.
	 */
	static Object invokeTarget;
	/**
	 * Non-null only when that service has write_irsend(String); sendCode then sends through
	 * ReflectionInvokeTask.
	 */
	static Method invokeMethod;
	/**
	 * 0 when idle, 1 while a send thread runs; ProjectorValueSender sets it back to 0 when it
	 * ends.
	 */
	static int sending = 0;
	static String deviceType;
	static String tvBrand;
	static String modelFile;
	static String deviceName;
	static boolean fromMyDevices;

	SectionsPagerAdapter mSectionsPagerAdapter;
	ViewPager mViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remote_projector);
		context = this;
		screenIntent = new Intent(this, RemoteProjectorScreen.class);
		Intent intent = getIntent();
		deviceType = intent.getStringExtra("deviceType");
		tvBrand = intent.getStringExtra("tvBrand");
		modelFile = intent.getStringExtra("modelFile");
		deviceName = intent.getStringExtra("modelName");
		// Calling equals on the literal also covers a missing extra, which counts as false.
		fromMyDevices = "true".equals(intent.getStringExtra("fromMyDevices"));
		setTitle(deviceName);
		// A saved device reads its private copy in "mydevices"; otherwise the asset is read.
		irCodes = new RemoteConfig(this, tvBrand, deviceType, modelFile, fromMyDevices);
		irTransmitter = new IrTransmitter(this);
		// Phones with the older IR manager service take the code string by reflection.
		invokeTarget = getSystemService("irda");
		// Reset on every create because the static field may still hold a method found for an
		// earlier instance.
		invokeMethod = null;
		if (invokeTarget != null) {
			try {
				// If the lookup fails, invokeMethod stays null and sends fall back to
				// ProjectorValueSender.
				invokeMethod = invokeTarget.getClass().getMethod("write_irsend", String.class);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
		}

		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		mSectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
		mViewPager = (ViewPager) findViewById(R.id.projector_pager);
		mViewPager.setAdapter(mSectionsPagerAdapter);
		mViewPager.setOnPageChangeListener(new ActionBarPageListener(this, actionBar));
		for (int i = 0; i < mSectionsPagerAdapter.getCount(); i++) {
			// One tab per page, added in page order, which onTabSelected relies on.
			actionBar.addTab(actionBar.newTab().setText(mSectionsPagerAdapter.getPageTitle(i)).setTabListener(this));
		}
	}

	/**
	 * Sends one code on a background thread; while a send is running (sending is 1) further codes
	 * are dropped.
	 */
	static void sendCode(String code) {
		if (sending != 0) {
			return;
		}
		// Set before the thread starts so a second tap arriving meanwhile is dropped.
		sending = 1;
		if (invokeMethod != null) {
			new Thread(new ReflectionInvokeTask(code)).start();
		}
		else {
			new Thread(new ProjectorValueSender(code)).start();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only a saved device has a name to change.
		if (fromMyDevices) {
			getMenuInflater().inflate(R.menu.remote_projector, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.projector_rename) {
			showRenameDialog();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The field opens with the current name fully selected, so typing replaces it.
	 * DeviceRenameListener is given the EditText so it can read the new name.
	 */
	void showRenameDialog() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage(getString(R.string.rename_device_hint));
		EditText input = new EditText(this);
		input.setSingleLine(true);
		input.setText(deviceName);
		input.selectAll();
		alert.setView(input);
		alert.setPositiveButton(getString(R.string.rename_device), new DeviceRenameListener(this, input));
		alert.setNegativeButton(getString(R.string.save_device_cancel), new RenameCancelListener(this));
		alert.show();
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
		// Tabs and pages share one index order.
		mViewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
	}

}

/*
 * Runs the screen for one saved remote: onCreate reads the remote name from the launching Intent,
 * loads it into a RemoteLayoutActivity, builds one action-bar tab per pager page, wires the twelve
 * fixed buttons and the enable switch, and finishes early with a toast when the name is missing or
 * the remote is invalid. The options menu drives the rest, either opening dialogs whose listener
 * objects are handed this activity, or toggling an edit mode that lays a grid of strips over the
 * layout. Undo relaunches this screen with the remote name, tab and history index as extras, which
 * onCreate reads back.
 */
package com.elmetra.galaxy.remote;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.elmetra.galaxy.s4.remote.newremote.CustomViewPager;
import com.elmetra.galaxy.s4.remote.newremote.RemoteLayoutActivity;

import java.util.ArrayList;
import java.util.Collections;

public class NewInstanceMyNewRemoteScreen extends FragmentActivity implements ActionBar.TabListener {
	
	/**
	 * Static, so it holds whatever the latest onCreate to reach the assignment stored, and can be
	 * read without an instance; it stays null until then, which onCreateOptionsMenu checks for.
	 */
	static RemoteLayoutActivity remoteLayout;
	
	/**
	 * Static like remoteLayout, assigned in onCreate and also handed to remoteLayout.bindPager
	 * once the start tab is set.
	 */
	static CustomViewPager viewPager;
	
	SectionPagerAdapter pagerAdapter;
	
	/**
	 * Sized from remoteLayout.getTabCount() in onCreate and then given to
	 * remoteLayout.bindTabTexts to fill.
	 */
	TextView[] tabTexts;
	
	LinearLayout primaryBar;
	/**
	 * Gets an OverlayClickListener in onCreate, and modeIcon is the image whose resource changes
	 * with the bar mode.
	 */
	FrameLayout overlay;
	ImageView modeIcon;
	LinearLayout secondaryBar;
	
	/**
	 * Parent into which showGrid inserts gridOverlay at child index 1.
	 */
	FrameLayout gridHolder;
	/**
	 * Null until the first showGrid call builds it; after that it is only shown or hidden, never
	 * rebuilt, so strip positions stay those computed on the first call.
	 */
	FrameLayout gridOverlay;
	
	/**
	 * Set to this in onCreate before the RemoteLayoutActivity is built, so every dialog builder
	 * and view created here uses the current activity.
	 */
	static Context context;
	/**
	 * Only set on tablets, where it is 28dp in pixels and sizes the action-bar logo.
	 */
	static int iconSize;
	
	/**
	 * Five icons in the order icon1, icon2, icon4, icon3, icon5; showIconPicker shows them in this
	 * order, so a list position is an index into this array.
	 */
	public static final TabIconEntry[] tabIcons = new TabIconEntry[] { new TabIconEntry(R.drawable.newremote_icon1), new TabIconEntry(R.drawable.newremote_icon2), 
		new TabIconEntry(R.drawable.newremote_icon4), new TabIconEntry(R.drawable.newremote_icon3), new TabIconEntry(R.drawable.newremote_icon5) };
	
	/**
	 * Hides the grid but keeps it for reuse; with keepEditing true the edit flag on remoteLayout
	 * is left as it is.
	 */
	void dismissGrid(boolean keepEditing) {
		if (!keepEditing) remoteLayout.setEditing(false);
		if (gridOverlay != null) gridOverlay.setVisibility(View.GONE);
	}
	
	/**
	 * Scales each tab icon to iconWidth by listHeight pixels without filtering and shows them in a
	 * cancelable list dialog whose clicks go to IconPickListener.
	 */
	private void showIconPicker() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		
		final int listHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85f, metrics);
		final int iconWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 57.773438f, metrics);
		final int listWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 104f, metrics);
		// Centers the row horizontally: at density 1 the sizes are 85, 57 and 104 pixels, giving
		// (104-85)/2 = 9; at density 2 they are 170, 115 and 208, giving 19.
		final int listPadding = (listWidth-listHeight)/2;
		
		final int iconCount = tabIcons.length;
		
		final Drawable[] drawables = new Drawable[iconCount];
		for (int i = 0; i < iconCount; i++) {
			// The cast assumes each icon resource loads as a BitmapDrawable.
			Bitmap original = ((BitmapDrawable) NewInstanceMyNewRemoteScreen.this.getResources().getDrawable(tabIcons[i].iconRes)).getBitmap();
			drawables[i] = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(original, iconWidth, listHeight, false));
		}
		
		final IconPickerAdapter iconAdapter = new IconPickerAdapter(NewInstanceMyNewRemoteScreen.this, NewInstanceMyNewRemoteScreen.context, android.R.layout.select_dialog_item, android.R.id.text1, tabIcons, listWidth, listPadding, drawables);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(NewInstanceMyNewRemoteScreen.context);
		builder.setTitle(getString(R.string.edit_select_tab_icon));
		builder.setCancelable(true);
		builder.setAdapter(iconAdapter, new IconPickListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * On the first call it builds the grid from the layout's current pixel size and tab color,
	 * then hands the sorted strip offsets to remoteLayout.setGridLines; later calls only make it
	 * visible again. Either way, editing is switched on at the end.
	 */
	final void showGrid() {
		if (gridOverlay != null) gridOverlay.setVisibility(View.VISIBLE);
		else {
			int width = remoteLayout.getWidth();
			int height = remoteLayout.getHeight();
			
			int lineW = getResources().getDimensionPixelSize(R.dimen.grid_line_size);
			// The gap is the grid spacing less two line widths, rounded up to even so gap/2 is
			// exact. With lineW 2 and spacing 24, gap is 20; with spacing 25, 21 becomes 22.
			int gap = getResources().getDimensionPixelSize(R.dimen.grid_spacing) - (lineW * 2);
			
			if (gap%2 != 0) gap++;
			
			// lines are laid out outward from the center in both directions
			int centerY = height/2;
			int verticalStart = centerY - (gap / 2);
			int centerX = width/2;
			int horizontalStart = centerX - (gap / 2);
		    
		    // A color of 0 is treated as no tab color and gives dark strips.
		    int currentTabColor = remoteLayout.getTabColor(viewPager.getCurrentItem());
		    int color;
		    if (currentTabColor != 0) {
		    	// gray rgb = (0.299 * R) + (0.587 * G) + (0.114 * B)
		    	double gray = (0.299 * Color.red(currentTabColor)) + (0.587 * Color.green(currentTabColor)) + (0.114 * Color.blue(currentTabColor));
		    	gray = gray / 255;
		    	// Inverting turns the value into darkness, so above 0.75 means luminance under a
		    	// quarter of full scale. For 0xFF202020, luminance is 32/255 = 0.125, inverted
		    	// 0.875, giving light strips; for 0xFF808080, it is 0.502, inverted 0.498, giving
		    	// dark strips.
		    	gray = 1.0 - gray;
		    	if (gray > 0.75) {
		    		// Alpha 0x55 (85 of 255) keeps the strips translucent over the layout.
		    		color = 0x55FFFFFF;
		    	}
		    	else {
		    		color = 0x55000000;
		    	}
		    }
		    else color = 0x55000000;
		    
			gridOverlay = new FrameLayout(this);
			FrameLayout.LayoutParams backLayout = new FrameLayout.LayoutParams(width, height);
			
			ArrayList<Integer> horizontalList = new ArrayList<Integer>();
			// Each strip is gap pixels thick, and strips advance by lineW plus gap. With height
			// 1000, lineW 2 and gap 20, the strips above center start at 490 and then sit at 468,
			// 446 and so on while the offset stays above 0.
			int ihor = verticalStart;
			while (ihor > 0) {
				View gridLine = new View(context);
				gridLine.setBackgroundColor(color);
				FrameLayout.LayoutParams layoutLine = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, gap);
				layoutLine.topMargin = ihor;
				gridOverlay.addView(gridLine, layoutLine);
				horizontalList.add(ihor);
				ihor = ihor - lineW - gap;
			}
			// Below center the first strip starts at centerY + gap/2 + lineW, which is 512 in the
			// same example, then 534, 556 and so on while the offset stays below the height.
			ihor = centerY + (gap / 2) + lineW;
			while (ihor < height) {
				View gridLine = new View(context);
				gridLine.setBackgroundColor(color);
				FrameLayout.LayoutParams layoutLine = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, gap);
				layoutLine.topMargin = ihor;
				gridOverlay.addView(gridLine, layoutLine);
				horizontalList.add(ihor);
				ihor = ihor + lineW + gap;
			}
			
			int ivert = horizontalStart;
			ArrayList<Integer> verticalList = new ArrayList<Integer>();
			while (ivert > 0) {
				View gridLine = new View(context);
				gridLine.setBackgroundColor(color);
				FrameLayout.LayoutParams layoutLine = new FrameLayout.LayoutParams(gap, FrameLayout.LayoutParams.MATCH_PARENT);
				layoutLine.leftMargin = ivert;
				// Strips left of center are inserted at index 0 while those on the right are
				// appended, so the child order differs from the order in verticalList.
				gridOverlay.addView(gridLine, 0, layoutLine);
				verticalList.add(ivert);
				ivert = ivert - lineW - gap;
			}
			ivert = centerX + (gap / 2) + lineW;
			while (ivert < width) {
				View gridLine = new View(context);
				gridLine.setBackgroundColor(color);
				FrameLayout.LayoutParams layoutLine = new FrameLayout.LayoutParams(gap, FrameLayout.LayoutParams.MATCH_PARENT);
				layoutLine.leftMargin = ivert;
				gridOverlay.addView(gridLine, layoutLine);
				verticalList.add(ivert);
				ivert = ivert + lineW + gap;
			}
			
			gridHolder.addView(gridOverlay, 1, backLayout);
			// The outward-from-center loops add offsets in descending then ascending order, so
			// sorting gives setGridLines both lists in increasing position.
			Collections.sort(horizontalList);
			Collections.sort(verticalList);
			remoteLayout.setGridLines(horizontalList, verticalList, lineW, gap);
		}
		remoteLayout.setEditing(true);
	}
	
	/**
	 * The index is stored in the KeyClickListener together with the button; onCreate binds indexes
	 * 0 to 11 to the fixed buttons.
	 */
	public void bindButton(Button button, int index) {
		button.setOnClickListener(new KeyClickListener(this, button, index));
	}
	
	public void showTabChoice() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.edit_tab_choice_menu_title));
		builder.setCancelable(true);
		// Preselects the entry at getTabCount()-1, so a remote with three tabs opens with the
		// third choice checked.
		builder.setSingleChoiceItems(R.array.tab_choice, remoteLayout.getTabCount()-1, new TabChoiceListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	public void showReorder() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.tab_popup_view_reorder_tabs));
		builder.setCancelable(true);
		
		int tabCount = remoteLayout.getTabCount();
		
		// Both lists start with the same names in tab order; baseNameList keeps that original
		// order for TabReorderListener, while nameList is the one handed to the list view and its
		// adapter.
		ArrayList<String> nameList = new ArrayList<String>();
		ArrayList<String> baseNameList = new ArrayList<String>();
		for (int i = 0; i < tabCount; i++) {
			String name = remoteLayout.getTabName(i, getString(R.string.default_tab_name));
			nameList.add(name);
			baseNameList.add(name);
		}
		
		// If any two tab names are equal, the reorder dialog is not shown and only a toast
		// appears.
		if (remoteLayout.hasDuplicates(nameList)) {
			Toast duplicateToast = Toast.makeText(context, getString(R.string.no_duplicate_names), Toast.LENGTH_LONG);
        	duplicateToast.setGravity(Gravity.CENTER, 0, 0);
        	duplicateToast.show();
        	return;
		}
		
		DynamicListView table = new DynamicListView(context);
		ListItemAdapter arrayAdapter = new ListItemAdapter(NewInstanceMyNewRemoteScreen.context, nameList);
		table.setAdapter(arrayAdapter);
		table.setItemList(nameList);
		builder.setView(table);
		builder.setPositiveButton(getString(R.string.confirm_dialog_positive), new TabReorderListener(this, baseNameList, nameList));
		builder.setNegativeButton(getString(R.string.confirm_dialog_cancel), new ReorderCancelListener(this));
    	AlertDialog dialog = builder.create();
    	dialog.show();
	}
	
	public void showTabSelector() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.tab_selection_menu_title));
		builder.setCancelable(true);
		
		int tabCount = remoteLayout.getTabCount();
		
		String[] nameArray = new String[tabCount];
		for (int i = 0; i < tabCount; i++) {
			nameArray[i] = remoteLayout.getTabName(i, getString(R.string.default_tab_name));
		}
		// The current tab is preselected, and the same name array goes to the listener so a
		// clicked position can be matched to its name.
		builder.setSingleChoiceItems(nameArray, remoteLayout.getCurrentTab(), new SelectItemListener(this, nameArray));
    	AlertDialog dialog = builder.create();
    	dialog.show();
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.newremote_activity_remote_layout_screen);
    	
    	final ActionBar actionBar = getActionBar();
        
    	// Tab navigation mode is needed for the addTab calls made further down.
    	actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
    	actionBar.setDisplayHomeAsUpEnabled(false);
    	actionBar.setHomeButtonEnabled(false);
    	actionBar.setDisplayUseLogoEnabled(false);
    	actionBar.setDisplayShowTitleEnabled(true);
    	actionBar.setDisplayShowHomeEnabled(true);
    	
    	context = this;
    	
    	// The same remoteName extra is set by the undo relaunch in onOptionsItemSelected, together
    	// with goToTab and historyIndex.
    	String extra = getIntent().getStringExtra("remoteName");
    	if (extra == null) {
    		Toast remoteToast = Toast.makeText(context, getString(R.string.open_null_name), Toast.LENGTH_SHORT);
    		remoteToast.setGravity(Gravity.CENTER, 0, 0);
			remoteToast.show();
			
			finish();
			return;
		}
		
		remoteLayout = new RemoteLayoutActivity(context, getIntent().getStringExtra("remoteName"));
		
		// An invalid remote finishes the screen before any views are bound, so none of the later
		// setup runs.
		if (!remoteLayout.isValid()) {
			Toast remoteToast = Toast.makeText(context, getString(R.string.not_found_toast), Toast.LENGTH_LONG);
			remoteToast.setGravity(Gravity.CENTER, 0, 0);
			remoteToast.show();
			finish();
			return;
		}
		
		remoteLayout.setActive(true);
        
    	DisplayMetrics metrics = getResources().getDisplayMetrics();
    	
    	if (remoteLayout.isTablet()) {
        	// Tablets prefix the name with two spaces and get a logo scaled with filtering to a
        	// 28dp square; the cast requires the logo to be a BitmapDrawable.
        	actionBar.setTitle("  "+remoteLayout.getRemoteName());
        	iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, metrics);
        	Drawable logo = getDrawable(R.drawable.galaxy_remote_icon);
    		if (logo != null) {
    			Bitmap original = ((BitmapDrawable) logo).getBitmap();
    			actionBar.setIcon(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(original, iconSize, iconSize, true)));
    		}
    	}
    	else {
    		actionBar.setIcon(R.drawable.galaxy_remote_icon);
        	actionBar.setTitle(remoteLayout.getRemoteName());
    	}
        
    	SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		// The stored value "1" forces portrait and "2" forces landscape. Any other value,
		// including the default "0", picks portrait on non-tablets and landscape on tablets and
		// then writes "1" or "2" back, so later launches take one of the first two branches.
		String forced = sharedPref.getString("orientation", "0");
		if (forced.equals("1")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		else if (forced.equals("2")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		else if (!getResources().getBoolean(R.bool.is_tablet)) {
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    		SharedPreferences.Editor editor = sharedPref.edit();
    		editor.putString("orientation", "1");
    		editor.commit();
    	}
    	else {
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    		SharedPreferences.Editor editor = sharedPref.edit();
    		editor.putString("orientation", "2");
    		editor.commit();
    	}
        
        pagerAdapter = new SectionPagerAdapter(this, getSupportFragmentManager());
        
        viewPager = (CustomViewPager) findViewById(R.id.newremote_remote_pager);
        viewPager.setAdapter(pagerAdapter);
        // The page-change listener is given the action bar, while onTabSelected handles taps on
        // the tabs themselves.
        viewPager.setOnPageChangeListener(new PageChangeListener(this, actionBar));
        
        int tabCount = pagerAdapter.getCount();
        
		// One action-bar tab is added per adapter page, titled from getPageTitle, with this
		// activity as the tab listener.
		for (int i = 0; i < tabCount; i++) {
			actionBar.addTab(actionBar.newTab().setText(pagerAdapter.getPageTitle(i)).setTabListener(this));
		}
        
        tabTexts = new TextView[remoteLayout.getTabCount()];
        remoteLayout.bindTabTexts(tabTexts);
        
    	primaryBar = (LinearLayout) findViewById(R.id.newremote_primary_bar);
    	
    	overlay = (FrameLayout) findViewById(R.id.newremote_overlay);
    	modeIcon = (ImageView) findViewById(R.id.remote_imaging_edit_mode_icon);
        secondaryBar = (LinearLayout) findViewById(R.id.newremote_secondary_bar);
        
        // Mode 1 hides the secondary bar and shows the play icon, mode 0 hides the primary bar,
        // and any other value, such as the 2 set from the menu, leaves both bars visible.
        int mode = remoteLayout.getMode();
        if (mode == 1) {
        	secondaryBar.setVisibility(View.GONE);
        	modeIcon.setImageResource(R.drawable.newremote_play);
        }
        else if (mode == 0) primaryBar.setVisibility(View.GONE);
        
        overlay.setOnClickListener(new OverlayClickListener(this));
        
        RelativeLayout ImageLayout = (RelativeLayout) findViewById(R.id.newremote_layout_image_holder);
        
        remoteLayout.bindLayout(ImageLayout);
        // Only a positive history index, as sent by the undo relaunch, is applied; the image layer
        // is then shown if the remote is enabled.
        int historyIndex = getIntent().getIntExtra("historyIndex", 0);
        if (historyIndex > 0) {
        	remoteLayout.setHistoryIndex(historyIndex);
        	if (remoteLayout.isEnabled()) ImageLayout.setVisibility(View.VISIBLE);
        }
        
        ImageLayout.setOnClickListener(new LayoutClickListener(this));
        
        Button power = (Button) findViewById(R.id.newremote_power_button);
        bindButton(power, 0);
        
        Button home = (Button) findViewById(R.id.newremote_home_button);
        bindButton(home, 1);
        
        Button menu = (Button) findViewById(R.id.newremote_menu_button);
        bindButton(menu, 2);
        
        Button source = (Button) findViewById(R.id.newremote_source_button);
        bindButton(source, 3);
        
        Button voldown = (Button) findViewById(R.id.newremote_vol_down_button);
        bindButton(voldown, 4);
        
        Button volmute = (Button) findViewById(R.id.newremote_vol_mute_button);
        bindButton(volmute, 5);
        
        Button left = (Button) findViewById(R.id.newremote_left_button);
        bindButton(left, 6);
        
        Button center = (Button) findViewById(R.id.newremote_center_button);
        bindButton(center, 7);
        
        Button right = (Button) findViewById(R.id.newremote_right_button);
        bindButton(right, 8);
        
        Button volup = (Button) findViewById(R.id.newremote_vol_up_button);
		bindButton(volup, 9);
		
		Button back = (Button) findViewById(R.id.newremote_back_button);
		bindButton(back, 10);
		
		Button volbar = (Button) findViewById(R.id.newremote_vol_bar_button);
		bindButton(volbar, 11);
		
		Switch toggle = (Switch) findViewById(R.id.newremote_mode_toggle);
        // While the remote is disabled, the image layer is hidden and not clickable, and the
        // buttons make no click sound. RemoteEnableListener receives all of these views so it can
        // switch them back.
        if (!remoteLayout.isEnabled()) {
        	toggle.setChecked(false);
        	ImageLayout.setClickable(false);
        	ImageLayout.setVisibility(View.INVISIBLE);
        	power.setSoundEffectsEnabled(false);
        	home.setSoundEffectsEnabled(false);
        	menu.setSoundEffectsEnabled(false);
        	source.setSoundEffectsEnabled(false);
        	voldown.setSoundEffectsEnabled(false);
        	volmute.setSoundEffectsEnabled(false);
        	left.setSoundEffectsEnabled(false);
        	center.setSoundEffectsEnabled(false);
        	right.setSoundEffectsEnabled(false);
        	volup.setSoundEffectsEnabled(false);
        	back.setSoundEffectsEnabled(false);
        	volbar.setSoundEffectsEnabled(false);
        }
        toggle.setOnCheckedChangeListener(new RemoteEnableListener(this, ImageLayout, power, home, menu, source, voldown, volmute, left, center, right, volup, back, volbar));
        
        Button tabPicker = (Button) findViewById(R.id.newremote_tab_picker_button);
        Drawable arrow = getResources().getDrawable(R.drawable.newremote_tab_picker_arrow);
        Bitmap original = ((BitmapDrawable) arrow).getBitmap();
        int pickerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
        // The arrow is scaled to a 40dp square and set as the top compound drawable, so it sits
        // above the button text.
        tabPicker.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(original, pickerSize, pickerSize, true)), null, null);
        remoteLayout.bindPickerButton(tabPicker);
        
        // Defaults to the remote's stored current tab when the launch carries no goToTab extra.
        int start = getIntent().getIntExtra("goToTab", remoteLayout.getCurrentTab());
        viewPager.setCurrentItem(start);
        
        remoteLayout.bindPager(viewPager);
        
        gridHolder = (FrameLayout) findViewById(R.id.newremote_grid_holder);
        
        // Posting defers ScreenSizeRunnable to a later turn of the UI thread, after onCreate has
        // returned.
        gridHolder.post(new ScreenSizeRunnable(this));
        
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Four menu resources are possible: hidden or regular, depending on whether mode is 0 or
		// remoteLayout is null, and each in an expanded form when the copyButtonAdvanced
		// preference is true.
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
		boolean extra = sharedPref.getBoolean("copyButtonAdvanced", false);
        if (remoteLayout == null || remoteLayout.getMode() == 0) {
        	if (extra) getMenuInflater().inflate(R.menu.newremote_hidden_expanded_menu, menu);
        	else getMenuInflater().inflate(R.menu.newremote_hidden_menu, menu);
        }
        else {
        	if (extra) getMenuInflater().inflate(R.menu.newremote_regular_expanded_menu, menu);
        	else getMenuInflater().inflate(R.menu.newremote_regular_menu, menu);
        }
        // The toggle's title names the mode it switches to, so while editing it offers normal
        // mode; every menu resource used here must contain action_toggle_edit_mode.
        if (remoteLayout != null && remoteLayout.isEditing()) {
        	MenuItem editModeToggle = menu.findItem(R.id.action_toggle_edit_mode);
			editModeToggle.setTitle(getString(R.string.edit_set_normal_mode));
        }
        else {
        	MenuItem editModeToggle = menu.findItem(R.id.action_toggle_edit_mode);
			editModeToggle.setTitle(getString(R.string.edit_set_edit_mode));
        }
        return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_toggle_edit_mode:
			// Leaving edit mode clears the flag and hides the grid. Entering it builds or shows
			// the grid only for an enabled remote; a disabled one still enters edit mode, but
			// without a grid and with a toast.
			if (remoteLayout.isEditing()) {
				dismissGrid(false);
			}
			else {
				if (remoteLayout.isEnabled()) showGrid();
				else {
					remoteLayout.setEditing(true);
					Toast toast = Toast.makeText(context, getString(R.string.grid_disabled), Toast.LENGTH_LONG);
	        		toast.setGravity(Gravity.CENTER, 0, 0);
	        		toast.show();
				}
			}
			// Rebuilds the menu so the edit-mode title and the menu resource match the new state.
			invalidateOptionsMenu();
			break;
		case R.id.action_toggle_remote_size:
			// Sets mode 2 with both bars visible, which makes onCreateOptionsMenu pick the regular
			// menu.
			primaryBar.setVisibility(View.VISIBLE);
			secondaryBar.setVisibility(View.VISIBLE);
			modeIcon.setImageResource(R.drawable.newremote_mode_both_bars);
			remoteLayout.setMode(2);
			invalidateOptionsMenu();
			break;
		case R.id.action_enlarge_remote_size:
			// Mode 0 hides the primary bar, and the next menu rebuild picks the hidden menu.
			primaryBar.setVisibility(View.GONE);
			secondaryBar.setVisibility(View.VISIBLE);
			remoteLayout.setMode(0);
			invalidateOptionsMenu();
			break;
		case R.id.action_change_icon:
			showIconPicker();
			break;
		case R.id.action_rename:
			// Opens the empty name dialog; showRenameDialog is the variant prefilled with the
			// current name.
			showNewNameDialog();
			break;
		case R.id.action_previous_remote:
			// When undo returns true, a fresh copy of this screen is started with the remote name,
			// the current tab and the new history index, without animation, and this call returns
			// at once; otherwise only the menu is refreshed.
			if (remoteLayout.undo(viewPager.getCurrentItem())) {
				Intent i = new Intent(context, NewInstanceMyNewRemoteScreen.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
				i.putExtra("remoteName", remoteLayout.getRemoteName());
				i.putExtra("goToTab", viewPager.getCurrentItem());
				i.putExtra("historyIndex", remoteLayout.getHistoryIndex());
				startActivity(i);
				overridePendingTransition(0, 0);
				return true;
			}
			invalidateOptionsMenu();
			break;
		case R.id.action_tab_comfort_choice:
			showTabChoice();
			break;
		case R.id.action_tab_reorder:
			showReorder();
			break;
		case R.id.action_tab_options:
			showTabMenu();
			break;
		case R.id.action_tab_navigate:
			showTabSelector();
			break;
		case R.id.action_tab_copy:
			showCopyTab();
			break;
		case R.id.action_clear_remote:
			final String[] optionsArray;
			// With extra options, the list has three entries and leaves out options_item_3;
			// without them it has four. MenuChoiceListener gets the flag because the same position
			// means different items, for example position 2 is options_item_5 in the short list
			// but options_item_3 in the long one.
			final boolean hasExtraOptions = remoteLayout.hasExtraOptions();
			
			if (hasExtraOptions) optionsArray = new String[] { getString(R.string.options_item_1), getString(R.string.options_item_2), getString(R.string.options_item_5) };
			else optionsArray = new String[] { getString(R.string.options_item_1), getString(R.string.options_item_2), getString(R.string.options_item_3), getString(R.string.options_item_5) };
			
			AlertDialog.Builder optionsBuilder = new AlertDialog.Builder(context);
			optionsBuilder.setCancelable(true);
			optionsBuilder.setItems(optionsArray, new MenuChoiceListener(this, hasExtraOptions));
	    	AlertDialog dialog = optionsBuilder.create();
	    	dialog.show();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onResume() {
	    super.onResume();
	    // Refreshes the menu on every resume so its title and resource match the current edit
	    // state and mode.
	    invalidateOptionsMenu();
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
		
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Keeps the pager in step when a tab in the action bar is tapped.
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		
	}
	
	public void showTabMenu() {
		// The tab index is captured when the dialog opens, so TabMenuListener acts on that tab
		// even if the pager moves later.
		final int tab = viewPager.getCurrentItem();
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.menu_tab_options));
		builder.setCancelable(true);
		// A locked tab shows the reverse option list in place of the normal one.
		builder.setItems(remoteLayout.isTabLocked(tab) ? getResources().getStringArray(R.array.tab_menu_options_reverse) : getResources().getStringArray(R.array.tab_menu_options), new TabMenuListener(this, tab));
    	AlertDialog dialog = builder.create();
    	dialog.show();
	}
	
	public void showCopyTab() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getResources().getString(R.string.menu_tab_copy));
		builder.setCancelable(true);
		String[] copyOptions = new String[] { getString(R.string.menu_tab_copy_replace), getString(R.string.menu_tab_copy_cancel)};
		
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
		// The copyTab preference is passed to the adapter, and the listener gets the preferences
		// and the remote name.
		boolean advanced = sharedPref.getBoolean("copyTab", false);
		
		boolean isTablet = remoteLayout.isTablet();
        
        @SuppressWarnings("rawtypes")
		ArrayAdapter adapter = isTablet ? new CopyTabListAdapter(this, context, copyOptions, advanced) : new CopyTabAdapter(this, context, android.R.layout.simple_list_item_1, copyOptions, advanced);
        final String remoteName = remoteLayout.getRemoteName();
		builder.setAdapter(adapter, new CopyTabListener(this, sharedPref, remoteName));
    	AlertDialog dialog = builder.create();
    	
    	// Only the tablet adapter's list has its divider removed, which is done after create and
    	// before show.
    	if (isTablet) dialog.getListView().setDivider(null);
    	
    	dialog.show();
	}
	
	public void showNewNameDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(getString(R.string.menu_manage_new_name));
        
        // The field is wrapped in a LinearLayout with 20dp padding on each side so it does not run
        // to the dialog edges.
        final EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setSelectAllOnFocus(true);
        
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, metrics);
        
        layout.setPadding(pad, 0, pad, 0);
        
        layout.addView(input, parms);
        
        builder.setView(layout);
        
        builder.setCancelable(true);
        
        builder.setPositiveButton(getString(R.string.confirm_dialog_positive), new NameInputConfirmListener(this, input));
        builder.setNegativeButton(getString(R.string.confirm_dialog_cancel), new NameInputCancelListener(this));
        
        AlertDialog dialog = builder.create();
        // Requests the soft keyboard as soon as the dialog appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
	}
	
	public void showRenameDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(getString(R.string.menu_edit_rename));
        
        final EditText input = new EditText(context);
        // Starts filled with the current name, all of it selected on focus, so typing replaces it.
        input.setText(remoteLayout.getRemoteName());
        input.setSingleLine(true);
        input.setSelectAllOnFocus(true);
        
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, metrics);
        
        layout.setPadding(pad, 0, pad, 0);
        
        layout.addView(input, parms);
        
        builder.setView(layout);
        
        builder.setCancelable(true);
        
        builder.setPositiveButton(getString(R.string.confirm_dialog_positive), new RenameConfirmListener(this, input));
        builder.setNegativeButton(getString(R.string.confirm_dialog_cancel), new RenameCancelListener(this));
        
        AlertDialog dialog = builder.create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
	}
	
	/**
	 * Confirming goes to DeleteConfirmListener and canceling to DeleteCancelListener, both handed
	 * this activity.
	 */
	public void showDeleteDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(remoteLayout.getRemoteName());
		builder.setMessage(getString(R.string.menu_manage_view_delete_line1));
		builder.setCancelable(true);
		builder.setPositiveButton(getString(R.string.delete), new DeleteConfirmListener(this));
		builder.setNegativeButton(getString(R.string.confirm_dialog_cancel), new DeleteCancelListener(this));
    	AlertDialog dialog = builder.create();
    	dialog.show();
	}
	
	public void showResetDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The confirm button reuses the delete label, and both buttons get listener objects that
		// are handed this activity.
		builder.setTitle(getString(R.string.strobe_ir_dialog_title));
		builder.setCancelable(true);
		builder.setMessage(getString(R.string.strobe_ir_dialog_message));
		builder.setPositiveButton(getString(R.string.delete), new ResetConfirmListener(this));
		builder.setNegativeButton(getString(R.string.confirm_dialog_cancel), new ResetCancelListener(this));
    	AlertDialog dialog = builder.create();
    	dialog.show();
	}
	
	public void showHelp() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.options_item_5));
		
		String[] instructions = getResources().getStringArray(R.array.general_help_instructions);
		
		// Joins every instruction with a blank line after it, then appends the universal part.
		String message = "";
		for (String instruction : instructions) {
			message = message + instruction + "\n\n";
		}
		message = message + getString(R.string.edit_instructions_universal_part);
		
		// With extra options, the text of the entry at index 32 and its blank line are removed;
		// String.replace drops every occurrence of that text, and the array must hold at least 33
		// entries.
		if (remoteLayout.hasExtraOptions()) {
			String reboot = instructions[32];
			message = message.replace(reboot + "\n\n", "");
		}
		
		builder.setMessage(message);
		builder.setPositiveButton(context.getString(R.string.confirm_dialog_positive), new HelpOkListener(this));
		builder.setNegativeButton(context.getString(R.string.view_help_neg), new HelpCancelListener(this));
		AlertDialog dialog = builder.create();
    	dialog.show();
	}
	
	
}

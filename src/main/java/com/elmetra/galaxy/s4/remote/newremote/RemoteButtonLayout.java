/*
 * Computes where each button of a remote tab goes (centre position, size, anchor code, corner
 * radii, glyph and label text sizes) and writes every button as a ButtonConfig built from the
 * "new_remote_button.xml" asset. The constructor turns fixed dp and sp amounts and dimension
 * resources into pixels for one drawing area and device type. generateButtonConfigs fills a tab
 * under the app's "remotes_new" directory with placeholder buttons for a given layout type.
 * exportTab instead reads a tab's layout code from its "tab<n>lay" file and converts each stored
 * button text file through writeButtonFile. Both paths call placeButton, which picks one of five
 * place methods by layoutType; these leave results in shared fields that the caller must read
 * before the next placeButton call.
 */
package com.elmetra.galaxy.s4.remote.newremote;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Calculates ButtonConfig settings based on a remote layout.
 */
public class RemoteButtonLayout {
	/**
	 * Used for resources, assets, strings and the app-private directory that generateButtonConfigs
	 * writes into.
	 */
	Context context;
	/**
	 * Source directory for the tab layout files and per-button text files read by loadTabLayout,
	 * exportTab and writeButtonFile.
	 */
	File remotesDir;
	DisplayMetrics metrics;
	/**
	 * Chooses between formula branches: 1, 2 and 3 are tested by value, and any other value falls
	 * into the else branches. For type 1 the alt fields are never loaded and stay 0.
	 */
	int deviceType;
	
	// Various settings
	int originX, originY;
	int areaWidth, areaHeight;
	/**
	 * Reference point for every place method. The formulas treat posX and posY as a button's
	 * centre: two rows split by buttonGap sit at centerY minus and plus (buttonGap/2 +
	 * buttonHeight/2).
	 */
	int centerX, centerY;
	/**
	 * 20 dp; also the corner radius handed out by getCornerRadii and by the layout 3 overrides.
	 */
	int padding;
	int lineGap, buttonGap;
	int largeButtonWidth, largeButtonHeight, labelTextSize;
	int edgeOffset, wideGap;
	int smallMargin, rowOffset;
	int smallPadding;
	int mediumWidth, mediumHeight, compactHeight, wideWidth;
	int smallTextSize, mediumTextSize;
	int sideGap, sideWidth;
	int sideRowWidth, sideRowHeight;
	
	/**
	 * marginTop is the standard layout's vertical spacing for type 1. labelOffset is the top
	 * offset in placeAlternateButton. rowSpacing, iconMargin and bottomOffset serve
	 * placeLargeButton, and bottomGap serves placeWideButton.
	 */
	int marginTop;
	int labelOffset;
	int spacerHeight, rowSpacing;
	int iconMargin;
	int bottomOffset, bottomGap;
	
	/**
	 * Loaded only when deviceType is not 1. The type 1 branches of the place methods do not read
	 * them.
	 */
	int altOffset, altGap;
	int altSpacing, altPadding;
	int altRowSpacing, altButtonHeight;
	int altSideHeight;
	
	// Style for tab
	int layoutType;
	
	// Properties to return
	int anchor, buttonWidth, buttonHeight, posX, posY;
	int fontSize, textSize;
	String anchorSide;
	
	/**
	 * These are the case labels of getCornerRadii, which is given the anchor code a place method
	 * chose, not the button's kind.
	 */
	public static final int BUTTON_KIND_0 = 0;
	public static final int BUTTON_KIND_1 = 1;
	public static final int BUTTON_KIND_2 = 2;
	public static final int BUTTON_KIND_3 = 3;
	public static final int BUTTON_KIND_4 = 4;
	public static final int BUTTON_KIND_5 = 5;
	public static final int BUTTON_KIND_6 = 6;
	public static final int BUTTON_KIND_7 = 7;
	public static final int BUTTON_KIND_8 = 8;
	public static final int BUTTON_KIND_9 = 9;
	public static final int BUTTON_KIND_10 = 10;
	public static final int BUTTON_KIND_11 = 11;
	
	/**
	 * Constructor.
	 * @param context Context to use for calculating pixel sizes and so on
	 * @param remotesDir Directory containing remote files
	 */
	public RemoteButtonLayout(Context context, File remotesDir, int originX, int originY, int areaWidth, int areaHeight, int deviceType) {
		this.context = context;
		this.remotesDir = remotesDir;

		// Supplies the density and font scale used by every applyDimension call below.
		metrics = this.context.getResources().getDisplayMetrics();
		
		this.originX = originX;
		this.originY = originY;
		this.areaWidth = areaWidth;
		this.areaHeight = areaHeight;
		// Each centre is half of (size minus origin), not origin plus half the size. areaWidth
		// 1080 with originX 0 gives 540, and with originX 100 gives 490.
		centerX = (areaWidth - originX) / 2;
		centerY = (areaHeight - originY) / 2;
		this.deviceType = deviceType;
		
		// applyDimension multiplies by the display density and the int cast truncates. At density
		// 1.5, 20 dp gives 30 px and 1 dp gives 1.5, stored as 1. The SP values are also scaled by
		// the user's font scale.
		padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.f, metrics);
		lineGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.f, metrics);
		buttonGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.f, metrics);
		largeButtonWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85.f, metrics);
		largeButtonHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.f, metrics);
		labelTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20.f, metrics);
		edgeOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.f, metrics);
		wideGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.f, metrics);
		smallMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.f, metrics);
		rowOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.f, metrics);
		smallPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.f, metrics);
		mediumWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 74.f, metrics);
		mediumHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 92.f, metrics);
		compactHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52.f, metrics);
		wideWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.f, metrics);
		smallTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.f, metrics);
		mediumTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.f, metrics);
		sideGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45.f, metrics);
		sideWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35.f, metrics);
		sideRowWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 117.f, metrics);
		sideRowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 47.f, metrics);

		// These are read as pixel sizes from dimension resources rather than converted from fixed
		// dp amounts.
		marginTop = this.context.getResources().getDimensionPixelSize(R.dimen.new_remote_layout_offset1);
		labelOffset = this.context.getResources().getDimensionPixelSize(R.dimen.new_remote_layout_offset5);
		spacerHeight = this.context.getResources().getDimensionPixelSize(R.dimen.new_remote_layout_offset2);
		rowSpacing = this.context.getResources().getDimensionPixelSize(R.dimen.new_remote_layout_offset7);
		iconMargin = this.context.getResources().getDimensionPixelSize(R.dimen.new_remote_layout_offset9);
		bottomOffset = this.context.getResources().getDimensionPixelSize(R.dimen.new_remote_layout_offset4);
		bottomGap = this.context.getResources().getDimensionPixelSize(R.dimen.new_remote_layout_offset6);	
		
		if(deviceType != 1) {
			altOffset = this.context.getResources().getDimensionPixelSize(R.dimen.new_remote_layout_offset10);
			altGap = this.context.getResources().getDimensionPixelSize(R.dimen.new_remote_layout_offset12);
			altSpacing = this.context.getResources().getDimensionPixelSize(R.dimen.new_remote_layout_offset13);
			altPadding = this.context.getResources().getDimensionPixelSize(R.dimen.new_remote_layout_offset14);
			altRowSpacing = this.context.getResources().getDimensionPixelSize(R.dimen.new_remote_layout_offset15);
			altButtonHeight = this.context.getResources().getDimensionPixelSize(R.dimen.new_remote_layout_offset16);
			altSideHeight = this.context.getResources().getDimensionPixelSize(R.dimen.new_remote_layout_offset17);
		}
	}
		
	/**
	 * Read the first line of a file.
	 * @return First line, or "b" on failure or for an empty file
	 */
	private String readFirstLine(File file) {
		// "b" is also the code loadTabLayout maps to layout 1, so a file that cannot be opened or
		// read, or has no line, selects that layout.
		String result = "b";

        try {
        	FileInputStream fstream = new FileInputStream(file);
        	
        	// Only the first line is read, with the platform default charset; anything after it is
        	// ignored.
        	BufferedReader in = new BufferedReader(new InputStreamReader(fstream));
        	String line = in.readLine();
        	// A blank first line is returned as "", not as "b".
        	if (line != null) result = line;
        	in.close();
        	fstream.close();
        }
        // Catch exception if any
        catch (FileNotFoundException e) { e.printStackTrace(); } catch (IOException e) { e.printStackTrace(); }
		
		return result;
	}
	
	/**
	 * Decode an old raw IR code into new format.
	 * @param codeDef Raw code (old format)
	 * @return The raw code in new format
	 */
	public static String buildIrCodeList(String codeDef) {
		// The input is a space-separated hex list. The first token is dropped, the second is freq,
		// the third and fourth are dropped, and the rest become decimal. A value computed from
		// freq goes in front and every entry gets a trailing comma. For example, "0 10 1 0 A 14"
		// has freq 0x10 = 16 and entries 10 and 20. The head is 1000000 / (16 × 0.241246) =
		// 259071.6, cast to 259071, giving "259071,10,20,".
		ArrayList<String> codeList = new ArrayList<String>(Arrays.asList(codeDef.split(" ")));
		
		// Fewer than four tokens throws IndexOutOfBoundsException, and a non-hex or empty token
		// (from two adjacent spaces) throws NumberFormatException; writeButtonFile catches either
		// and stores an empty code. A freq of 0 does not throw: 1000000 / 0.0 is Infinity, which
		// the int cast turns into Integer.MAX_VALUE.
		codeList.remove(0);
		int freq = Integer.parseInt(codeList.remove(0), 16);
		codeList.remove(0);
		codeList.remove(0);
		
		int size = codeList.size();
		// size is taken after the four header removals, so each remaining token, and only those,
		// is converted in place.
		for (int i = 0; i < size; i++) {
			codeList.set(i, Integer.toString(Integer.parseInt(codeList.get(i), 16)));
		}
		
		codeList.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
		
		String result = "";
		Iterator<String> iter = codeList.iterator();
		while(iter.hasNext()) {
			// The result always ends with a comma. With no entries after the header, it is just
			// the head value and a comma.
			result += iter.next() + ",";
		}
		return result;
	}
	
	/**
	 * Read a tab layout file to determine the appropriate layout for the given records.
	 */
	private void loadTabLayout(int tabNum) {
		int result = 0;
		// For example, tab 2 reads "tab2lay" in remotesDir.
		File f = new File(remotesDir, "tab" + tabNum + "lay");

		// No file selects layout 0. An existing file is mapped by its first line,
		// case-sensitively: "b" gives 1, "m" gives 2, "d" gives 3, and anything else gives 4.
		// Because readFirstLine yields "b" on a read failure or empty file, those give 1, while a
		// blank first line gives "" and so 4.
		if(!f.exists())
			result = 0;
		else {
			String code = readFirstLine(f);
			if(code.equals("b"))
				result = 1;
			else if(code.equals("m"))
				result = 2;
			else if(code.equals("d"))
				result = 3;
			else
				result = 4;
		}

		layoutType = result;
	}
	
	/**
	 * Place a button at the specified spot.
	 */
	private void placeButton(int kind, String text, boolean defaultStyle) {
		// Results are left in the fields anchor, anchorSide, buttonWidth, buttonHeight, posX,
		// posY, fontSize and textSize, and callers read them right after. A layoutType outside 0
		// to 4 leaves the values from the previous call in place.
		switch(layoutType) {
		case 0:
			placeStandardButton(kind, text);
			break;
		case 1:
			// defaultStyle is true only from generateButtonConfigs. writeButtonFile passes false,
			// so exported layout 1 tabs use placeAlternateButton on every device type.
			if(defaultStyle && (deviceType == 1 || deviceType == 3))		// Default layout for new remote dialog
				placeCenteredButton(kind, text);
			else
				placeAlternateButton(kind, text);
			break;
		case 2:
			placeLargeButton(kind, text);
			break;
		case 3:
			placeCompactButton(kind, text);
			break;
		case 4:
			placeWideButton(kind, text);
			break;
		}
	}
	
	/**
	 * Layout 0 places twelve large buttons. For device types 1 and 3 they form four rows of three:
	 * kinds 1 to 3 on top, then 4, 6, 8 and 5, 7, 9 touching across centerY, and 10 to 12 at the
	 * bottom, with the outer rows pushed yOffset away. Other types get two 3×2 blocks: kinds 1 to
	 * 3 over 10 to 12 around centerX/2, and 4, 6, 8 over 5, 7, 9 around centerX + centerX/2.
	 */
	private void placeStandardButton(int buttonKind, String text) {
		int xOffset, yOffset;
		buttonWidth = largeButtonWidth;
		buttonHeight = largeButtonHeight;
		// The glyph size is 76% of the width. The label size is labelTextSize for empty text, else
		// 13% of the width, so width 85 gives fontSize 64 and textSize 11 (11.05 truncated). The
		// text is the button's color code from writeButtonFile or "" from generateButtonConfigs.
		fontSize = (int) (0.76 * buttonWidth);
		if(text.equals(""))
			textSize = labelTextSize;
		else {
			textSize = (int) (0.13 * buttonWidth);
		}

		if(deviceType == 1) {
			xOffset = edgeOffset;
			yOffset = marginTop;
		}
		else if(deviceType == 2) {
			xOffset = smallMargin;
			yOffset = smallPadding;
		}
		else {
			xOffset = edgeOffset;
			yOffset = wideGap;
		}
		
		// A kind outside 1 to 12 matches no case, so anchor, anchorSide and the position keep the
		// previous call's values while the sizes above are updated.
		switch(buttonKind) {
		case 1:
			anchor = 0;
			anchorSide = "top";
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX-xOffset-buttonWidth;
				// Worked case at density 1, centerY 400, device type 3 (yOffset 40): kind 1 lands
				// at 209, kind 4 at 349, kind 5 at 451 and kind 10 at 591. So kinds 4 and 5 are 2
				// px apart, and kind 1's bottom (259) sits 40 px above kind 4's top (299).
				posY = centerY-buttonGap/2-buttonHeight-yOffset-buttonHeight/2;
			}
			else {
				posX = ((centerX/2)-buttonWidth-xOffset)+(rowOffset/2);
				posY = (centerY-(yOffset/2))-buttonHeight/2;
			}
			break;
		case 2:
			anchor = 0;
			anchorSide = "top";
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX;
				posY = centerY-buttonGap/2-buttonHeight-yOffset-buttonHeight/2;
			}
			else {
				posX = (centerX/2)+(rowOffset/2);
				posY = (centerY-(yOffset/2))-buttonHeight/2;
			}
			break;
		case 3:
			anchor = 0;
			anchorSide = "top";
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX+xOffset+buttonWidth;
				posY = centerY-buttonGap/2-buttonHeight-yOffset-buttonHeight/2;
			}
			else {
				posX = ((centerX/2)+buttonWidth+xOffset)+(rowOffset/2);
				posY = (centerY-(yOffset/2))-buttonHeight/2;
			}
			break;
		case 4:
			anchor = 3;
			anchorSide = "top";
			if(deviceType == 1 || deviceType == 3) {
				posX = (centerX-buttonWidth-xOffset);
				posY = centerY-buttonGap/2-buttonHeight/2;
			}
			else {
				posX = ((centerX+(centerX/2)-buttonWidth-xOffset)-(rowOffset/2));
				posY = centerY-buttonGap/2-buttonHeight/2;
			}
			break;
		case 5:
			anchor = 4;
			anchorSide = "bottom";
			if(deviceType == 1 || deviceType == 3) {
				posX = (centerX-buttonWidth-xOffset);
				posY = centerY+buttonGap/2+buttonHeight/2;
			}
			else {
				posX = ((centerX+(centerX/2)-buttonWidth-xOffset)-(rowOffset/2));
				posY = centerY+buttonGap/2+buttonHeight/2;
			}
			break;
		case 6:
			anchor = 3;
			anchorSide = "top";
			if(deviceType == 1 || deviceType == 3)
				posX = centerX;
			else
				posX = ((centerX+(centerX/2))-(rowOffset/2));
			posY = centerY-buttonGap/2-buttonHeight/2;
			break;
		case 7:
			anchor = 4;
			anchorSide = "bottom";
			if(deviceType == 1 || deviceType == 3)
				posX = centerX;
			else
				posX = ((centerX+(centerX/2))-(rowOffset/2));
			posY = centerY+buttonGap/2+buttonHeight/2;
			break;
		case 8:
			anchor = 3;
			anchorSide = "top";
			if(deviceType == 1 || deviceType == 3)
				posX = centerX+buttonWidth+xOffset;
			else
				posX = (((centerX+(centerX/2)+buttonWidth+xOffset)-(rowOffset/2)));
			posY = centerY-buttonGap/2-buttonHeight/2;
			break;
		case 9:
			anchor = 4;
			anchorSide = "bottom";
			if(deviceType == 1 || deviceType == 3)
				posX = centerX+buttonWidth+xOffset;
			else
				posX = (((centerX+(centerX/2)+buttonWidth+xOffset)-(rowOffset/2)));
			posY = centerY+buttonGap/2+buttonHeight/2;
			break;
		case 10:
			anchor = 0;
			anchorSide = "top";
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX-xOffset-buttonWidth;
				posY = centerY+buttonGap/2+buttonHeight+yOffset+buttonHeight/2;
			}
			else {
				posX = ((centerX/2)-buttonWidth-xOffset)+(rowOffset/2);
				posY = (centerY+(yOffset/2))+buttonHeight/2;
			}
			break;
		case 11:
			anchor = 0;
			anchorSide = "top";
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX;
				posY = centerY+buttonGap/2+buttonHeight+yOffset+buttonHeight/2;
			}
			else {
				posX = (centerX/2)+(rowOffset/2);
				posY = (centerY+(yOffset/2))+buttonHeight/2;
			}
			break;
		case 12:
			anchor = 0;
			anchorSide = "top";
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX+buttonWidth+xOffset;
				posY = centerY+buttonGap/2+buttonHeight+yOffset+buttonHeight/2;
			}
			else {
				posX = ((centerX/2)+buttonWidth+xOffset)+(rowOffset/2);
				posY = (centerY+(yOffset/2))+buttonHeight/2;
			}
			break;
		}
	}
	
	/**
	 * Layout 1 without centring has seven kinds. For type 1 they stack down from the top of the
	 * area in two columns at centerX/2 + rowOffset/2 and centerX + centerX/2 - rowOffset/2. Kinds
	 * 1 and 2 come first, then 3 and 5 after spacerHeight, then 4 and 6 below those with
	 * buttonGap, and kind 7 centred a further spacerHeight down. Other types put 1 and 2 above
	 * centre on either side of centerX, 3 over 4 at centerX - areaWidth/3, 5 over 6 at centerX +
	 * areaWidth/3, and 7 below centre.
	 */
	private void placeAlternateButton(int buttonKind, String text) {
		buttonWidth = largeButtonWidth;
		buttonHeight = largeButtonHeight;
		fontSize = (int) (0.76 * buttonWidth);
		if(text.equals(""))
			textSize = labelTextSize;
		else {
			textSize = (int) (0.13 * buttonWidth);
		}
		
		switch(buttonKind) {
		case 1:
			anchor = 0;
			anchorSide = "top";
			if(deviceType == 1) {
				posX = (centerX/2)+(rowOffset/2);
				posY = rowOffset+labelOffset+buttonHeight/2;
			}
			else {
				posX = ((centerX)-(altOffset/2))-buttonWidth/2;
				posY = ((centerY-(altGap/2)))-buttonHeight/2;
			}
			break;
		case 2:
			anchor = 0;
			anchorSide = "top";
			if(deviceType == 1) {
				posX = ((centerX+(centerX/2))-(rowOffset/2));
				posY = rowOffset+labelOffset+buttonHeight/2;
			}
			else {
				posX = ((centerX)+(altOffset/2))+buttonWidth/2;
				posY = (centerY-(altGap/2))-buttonHeight/2;
			}
			break;
		case 3:
			anchor = 3;
			anchorSide = "top";
			if(deviceType == 1) {
				posX = (centerX/2)+(rowOffset/2);
				posY = rowOffset+labelOffset+buttonHeight+spacerHeight+buttonHeight/2;
			}
			else {
				posX = (centerX-(areaWidth/3));
				posY = (centerY-(buttonGap/2))-buttonHeight/2;
			}
			break;
		case 4:
			anchor = 4;
			anchorSide = "bottom";
			if(deviceType == 1) {
				posX = (centerX/2)+(rowOffset/2);
				posY = rowOffset+labelOffset+(buttonHeight*2)+spacerHeight+buttonGap+buttonHeight/2;
			}
			else {
				posX = (centerX-(areaWidth/3));
				posY = (centerY+(buttonGap/2))+buttonHeight/2;
			}
			break;
		case 5:
			anchor = 3;
			anchorSide = "top";
			if(deviceType == 1) {
				posX = ((centerX+(centerX/2))-(rowOffset/2));
				posY = rowOffset+labelOffset+buttonHeight+spacerHeight+buttonHeight/2;
			}
			else {
				posX = (centerX+(areaWidth/3));
				posY = (centerY-(buttonGap/2))-buttonHeight/2;
			}
			break;
		case 6:
			anchor = 4;
			anchorSide = "bottom";
			if(deviceType == 1) {
				posX = ((centerX+(centerX/2))-(rowOffset/2));
				posY = rowOffset+labelOffset+(buttonHeight*2)+spacerHeight+buttonGap+buttonHeight/2;
			}
			else {
				posX = (centerX+(areaWidth/3));
				posY = (centerY+(buttonGap/2))+buttonHeight/2;
			}
			break;
		case 7:
			anchor = 0;
			anchorSide = "top";
			if(deviceType == 1) {
				posX = centerX;
				posY = rowOffset+labelOffset+(buttonHeight*3)+(spacerHeight*2)+buttonGap+buttonHeight/2;
			}
			else {
				posX = (centerX);
				posY = (centerY+(altGap/2))+buttonHeight/2;
			}
			break;
		}
	}
	
	/**
	 * Called with an anchor code, not a kind, and each call returns a new array, so callers may
	 * overwrite entries for the layout 3 and 4 overrides. Codes 0 and 11 put padding in all four
	 * entries, and 1, 2, 9 and 10 in none. Codes 3 and 5 fill the first two, 4 and 6 the last two,
	 * 7 the first and fourth, and 8 the second and third. Any other code gives zeros.
	 */
	private int[] getCornerRadii(int buttonKind) {
		switch(buttonKind) {
		case BUTTON_KIND_0:
			return new int[]{padding, padding, padding, padding};
		case BUTTON_KIND_1:
			return new int[]{0, 0, 0, 0};
		case BUTTON_KIND_2:
			return new int[]{0, 0, 0, 0};
		case BUTTON_KIND_3:
			return new int[]{padding, padding, 0, 0};
		case BUTTON_KIND_4:
			return new int[]{0, 0, padding, padding};
		case BUTTON_KIND_5:
			return new int[]{padding, padding, 0, 0};
		case BUTTON_KIND_6:
			return new int[]{0, 0, padding, padding};
		case BUTTON_KIND_7:
			return new int[]{padding, 0, 0, padding};
		case BUTTON_KIND_8:
			return new int[]{0, padding, padding, 0};
		case BUTTON_KIND_9:
			return new int[]{0, 0, 0, 0};
		case BUTTON_KIND_10:
			return new int[]{0, 0, 0, 0};
		case BUTTON_KIND_11:
			return new int[]{padding, padding, padding, padding};
		}
		
		return new int[]{0, 0, 0, 0};
	}
	
	/**
	 * Layout 1 on fresh tabs for device types 1 and 3. Because xOffset equals the width, the side
	 * columns sit buttonWidth/2 twice from centerX; with width 85, integer halving makes that 84.
	 * Kind 1 is top centre, 2 top right, 3 over 4 on the left, 5 over 6 on the right, and 7 bottom
	 * centre. generateButtonConfigs skips kind 2 for these types, and placeButton sends no other
	 * type here.
	 */
	private void placeCenteredButton(int buttonKind, String text) {
		int xOffset, yOffset;
		buttonWidth = largeButtonWidth;
		buttonHeight = largeButtonHeight;
		fontSize = (int) (0.76 * buttonWidth);
		if(text.equals(""))
			textSize = labelTextSize;
		else {
			textSize = (int) (0.13 * buttonWidth);
		}
		
		xOffset = largeButtonWidth;
		if(deviceType == 1)
			yOffset = marginTop;
		else if(deviceType == 3)
			yOffset = wideGap;
		else
			yOffset = 0;

		switch(buttonKind) {
		case 1:
			anchor = 0;
			anchorSide = "top";
			posX = centerX;
			posY = centerY-buttonGap/2-buttonHeight-yOffset-buttonHeight/2;
			break;
		case 2:
			anchor = 0;
			anchorSide = "top";
			posX = (centerX+(xOffset/2))+(buttonWidth/2);
			posY = centerY-buttonGap/2-buttonHeight-yOffset-buttonHeight/2;
			break;
		case 3:
			anchor = 3;
			anchorSide = "top";
			posX = (centerX-(xOffset/2))-(buttonWidth/2);
			posY = centerY-buttonGap/2-buttonHeight/2;
			break;
		case 4:
			anchor = 4;
			anchorSide = "bottom";
			posX = (centerX-(xOffset/2))-(buttonWidth/2);
			posY = centerY+buttonGap/2+buttonHeight/2;
			break;
		case 5:
			anchor = 3;
			anchorSide = "top";
			posX = (centerX+(xOffset/2))+(buttonWidth/2);
			posY = centerY-buttonGap/2-buttonHeight/2;
			break;
		case 6:
			anchor = 4;
			anchorSide = "bottom";
			posX = (centerX+(xOffset/2))+(buttonWidth/2);
			posY = centerY+buttonGap/2+buttonHeight/2;
			break;
		case 7:
			anchor = 0;
			anchorSide = "top";
			posX = centerX;
			posY = centerY+buttonGap/2+buttonHeight+yOffset+buttonHeight/2;
			break;
		}
	}
	
	/**
	 * Layout 2 has eleven kinds. Kinds 1 to 5 form a cross of medium buttons, each lineGap from
	 * the centre square: 1 up, 2 left, 3 centre, 4 right, 5 down. The side arms have width and
	 * height swapped, and anchors 5, 7, 9, 8 and 6 give each arm its own corner pattern. Kinds 6
	 * to 11 are wideWidth × compactHeight buttons with anchor 11, in three rows of two. Types 1
	 * and 3 put this grid under the cross; others put it to the right.
	 */
	private void placeLargeButton(int buttonKind, String text) {
		int xOffset1, xOffset2, yOffset;
		
		// Kinds 1 to 5 size text from mediumWidth and the rest from compactHeight. With 74 and 52
		// px, fontSize is 48 or 39, and non-empty text gets 7 or 14.
		if(buttonKind <= 5) {
			fontSize = (int) (0.65 * mediumWidth);
			if(text.equals(""))
				textSize = mediumTextSize;
			else {
				textSize = (int) (0.1 * mediumWidth);
			}
		}
		else {
			fontSize = (int) (0.76 * compactHeight);
			if(text.equals(""))
				textSize = smallTextSize;
			else {
				textSize = (int) (0.27 * compactHeight);
			}
		}
		
		// xOffset1 is the column gap of the grid. yOffset is the distance from the cross to the
		// grid for types 1 and 3, or between grid rows for others. xOffset2 is the gap between
		// grid rows for types 1 and 3.
		if(deviceType == 1) {
			xOffset1 = wideGap;
			yOffset = rowSpacing;
			xOffset2 = iconMargin;
		}
		else if(deviceType == 2) {
			xOffset1 = sideWidth;
			yOffset = altPadding;
			xOffset2 = 0;
		}
		else {
			xOffset1 = sideGap;
			yOffset = altSpacing;
			xOffset2 = altPadding;
		}
		
		switch(buttonKind) {
		case 1:
			anchor = 5;
			anchorSide = "top";
			buttonWidth = mediumWidth;
			buttonHeight = mediumHeight;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX;
				// For types 1 and 3, kind 5's lower edge ends at centerY + rowOffset/2 +
				// bottomOffset. Each arm's centre lies mediumWidth/2 + mediumHeight/2 + lineGap
				// from kind 3's centre.
				posY = (rowOffset/2)+centerY-mediumHeight-mediumWidth-(mediumHeight/2)-(lineGap*2)+bottomOffset;
			}
			else {
				posX = centerX-(centerX/2);
				posY = centerY-(mediumWidth/2)-lineGap-buttonHeight/2;
			}
			break;
		case 2:
			anchor = 7;
			anchorSide = "top";
			buttonWidth = mediumHeight;
			buttonHeight = mediumWidth;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX-(mediumWidth/2)-(buttonWidth/2)-lineGap;
				posY = (rowOffset/2)+centerY-mediumHeight-(mediumWidth/2)-lineGap+bottomOffset;
			}
			else {
				posX = centerX-(centerX/2)-(mediumWidth/2)-lineGap-(buttonWidth/2);
				posY = centerY;
			}
			break;
		case 3:
			anchor = 9;
			anchorSide = "top";
			buttonWidth = mediumWidth;
			buttonHeight = mediumWidth;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX;
				posY = (rowOffset/2)+centerY-mediumHeight-(mediumWidth/2)-lineGap+bottomOffset;
			}
			else {
				posX = centerX-(centerX/2);
				posY = centerY;
			}
			break;
		case 4:
			anchor = 8;
			anchorSide = "top";
			buttonWidth = mediumHeight;
			buttonHeight = mediumWidth;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX+(mediumWidth/2)+(buttonWidth/2)+lineGap;
				posY = (rowOffset/2)+centerY-mediumHeight-(mediumWidth/2)-lineGap+bottomOffset;
			}
			else {
				posX = centerX-(centerX/2)+(mediumWidth/2)+lineGap+(buttonWidth/2);
				posY = centerY;
			}
			break;
		case 5:
			anchor = 6;
			anchorSide = "bottom";
			buttonWidth = mediumWidth;
			buttonHeight = mediumHeight;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX;
				posY = (rowOffset/2)+centerY-(mediumHeight/2)+bottomOffset;
			}
			else {
				posX = centerX-(centerX/2);
				posY = centerY+(mediumWidth/2)+lineGap+(buttonHeight/2);
			}
			break;
		case 6:
			anchor = 11;
			anchorSide = "left";
			buttonWidth = wideWidth;
			buttonHeight = compactHeight;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX-(xOffset1/2)-(buttonWidth/2);
				posY = (rowOffset/2)+centerY+yOffset+(buttonHeight/2)+bottomOffset;
			}
			else {
				posX = centerX+(centerX/2)-(xOffset1/2)-(buttonWidth/2)-(rowOffset/2);
				posY = centerY-buttonHeight-yOffset;
			}
			break;
		case 7:
			anchor = 11;
			anchorSide = "left";
			buttonWidth = wideWidth;
			buttonHeight = compactHeight;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX+(xOffset1/2)+(buttonWidth/2);
				posY = (rowOffset/2)+centerY+yOffset+(buttonHeight/2)+bottomOffset;
			}
			else {
				posX = centerX+(centerX/2)+(xOffset1/2)+(buttonWidth/2)-(rowOffset/2);
				posY = centerY-buttonHeight-yOffset;
			}
			break;
		case 8:
			anchor = 11;
			anchorSide = "left";
			buttonWidth = wideWidth;
			buttonHeight = compactHeight;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX-(xOffset1/2)-(buttonWidth/2);
				posY = (rowOffset/2)+centerY+yOffset+buttonHeight+xOffset2+(buttonHeight/2)+bottomOffset;
			}
			else {
				posX = centerX+(centerX/2)-(xOffset1/2)-(buttonWidth/2)-(rowOffset/2);
				posY = centerY;
			}
			break;
		case 9:
			anchor = 11;
			anchorSide = "left";
			buttonWidth = wideWidth;
			buttonHeight = compactHeight;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX+(xOffset1/2)+(buttonWidth/2);
				posY = (rowOffset/2)+centerY+yOffset+buttonHeight+xOffset2+(buttonHeight/2)+bottomOffset;
			}
			else {
				posX = centerX+(centerX/2)+(xOffset1/2)+(buttonWidth/2)-(rowOffset/2);
				posY = centerY;
			}
			break;
		case 10:
			anchor = 11;
			anchorSide = "left";
			buttonWidth = wideWidth;
			buttonHeight = compactHeight;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX-(xOffset1/2)-(buttonWidth/2);
				posY = (rowOffset/2)+centerY+yOffset+(buttonHeight*2)+(xOffset2*2)+(buttonHeight/2)+bottomOffset;
			}
			else {
				posX = centerX+(centerX/2)-(xOffset1/2)-(buttonWidth/2)-(rowOffset/2);
				posY = centerY+buttonHeight+yOffset;
			}
			break;
		case 11:
			anchor = 11;
			anchorSide = "left";
			buttonWidth = wideWidth;
			buttonHeight = compactHeight;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX+(xOffset1/2)+(buttonWidth/2);
				posY = (rowOffset/2)+centerY+yOffset+(buttonHeight*2)+(xOffset2*2)+(buttonHeight/2)+bottomOffset;
			}
			else {
				posX = centerX+(centerX/2)+(xOffset1/2)+(buttonWidth/2)-(rowOffset/2);
				posY = centerY+buttonHeight+yOffset;
			}
			break;
		}
	}
	
	/**
	 * Layout 3 has twelve equal buttons in a 3-by-4 grid read row by row, from kind 1 at top left
	 * to kind 12 at bottom right. Columns are buttonWidth + buttonGap apart and rows buttonGap
	 * apart, with the middle gap on centerY. Anchor 1 gives no rounding, so the callers round
	 * corner kinds 1, 3, 10 and 12 afterwards.
	 */
	private void placeCompactButton(int buttonKind, String text) {
		int altLabelTextSize;
		// Type 1 uses the large button size. Other types use altRowSpacing by altButtonHeight,
		// with glyph and label sizes scaled from the height for type 2 and from the width
		// otherwise. Empty text gets altSideHeight as its label size.
		if(deviceType == 1) {
			buttonWidth = largeButtonWidth;
			buttonHeight = largeButtonHeight;
			fontSize = (int) (0.76 * buttonWidth);
			if(text.equals(""))
				textSize = labelTextSize;
			else {
				textSize = (int) (0.13 * buttonWidth);
			}
		}
		else {
			buttonWidth = altRowSpacing;
			buttonHeight = altButtonHeight;
			altLabelTextSize = altSideHeight;
			if(deviceType == 2) {
				fontSize = (int) (0.65 * buttonHeight);
				if(text.equals(""))
					textSize = altLabelTextSize;
				else {
					textSize = (int) (0.13 * buttonHeight);
				}
			}
			else {
				fontSize = (int) (0.76 * buttonWidth);
				if(text.equals(""))
					textSize = altLabelTextSize;
				else {
					textSize = (int) (0.13 * buttonWidth);
				}
			}
		}

		switch(buttonKind) {
		case 1:
			anchor = 1;
			anchorSide = "top";
			posX = centerX-(buttonWidth)-buttonGap;
			posY = (centerY-(buttonGap/2))-buttonHeight-buttonGap-(buttonHeight/2);
			break;
		case 2:
			anchor = 1;
			anchorSide = "top";
			posX = centerX;
			posY = (centerY-(buttonGap/2))-buttonHeight-buttonGap-(buttonHeight/2);
			break;
		case 3:
			anchor = 1;
			anchorSide = "top";
			posX = centerX+(buttonWidth)+buttonGap;
			posY = (centerY-(buttonGap/2))-buttonHeight-buttonGap-(buttonHeight/2);
			break;
		case 4:
			anchor = 1;
			anchorSide = "top";
			posX = centerX-(buttonWidth)-buttonGap;
			posY = (centerY-(buttonGap/2))-(buttonHeight/2);
			break;
		case 5:
			anchor = 1;
			anchorSide = "top";
			posX = centerX;
			posY = (centerY-(buttonGap/2))-(buttonHeight/2);
			break;
		case 6:
			anchor = 1;
			anchorSide = "top";
			posX = centerX+(buttonWidth)+buttonGap;
			posY = (centerY-(buttonGap/2))-(buttonHeight/2);
			break;
		case 7:
			anchor = 1;
			anchorSide = "top";
			posX = centerX-(buttonWidth)-buttonGap;
			posY = (centerY+(buttonGap/2))+(buttonHeight/2);
			break;
		case 8:
			anchor = 1;
			anchorSide = "top";
			posX = centerX;
			posY = (centerY+(buttonGap/2))+(buttonHeight/2);
			break;
		case 9:
			anchor = 1;
			anchorSide = "top";
			posX = centerX+(buttonWidth)+buttonGap;
			posY = (centerY+(buttonGap/2))+(buttonHeight/2);
			break;
		case 10:
			anchor = 1;
			anchorSide = "top";
			posX = centerX-(buttonWidth)-buttonGap;
			posY = (centerY+(buttonGap/2))+buttonHeight+buttonGap+(buttonHeight/2);
			break;
		case 11:
			anchor = 1;
			anchorSide = "top";
			posX = centerX;
			posY = (centerY+(buttonGap/2))+buttonHeight+buttonGap+(buttonHeight/2);
			break;
		case 12:
			anchor = 1;
			anchorSide = "top";
			posX = centerX+(buttonWidth)+buttonGap;
			posY = (centerY+(buttonGap/2))+buttonHeight+buttonGap+(buttonHeight/2);
			break;
		}
	}
	
	/**
	 * Layout 4 has nine kinds. Kinds 3, 4 and 5 form a row across the centre: 4 is a
	 * largeButtonWidth square, and 3 and 5 lie sideways (largeButtonHeight wide), with 6 directly
	 * below 4. For types 1 and 3, kinds 1 and 2 form a row yOffset above and 7, 8, 9 a row roughly
	 * yOffset below, all lifted by rowOffset/2. Other types stack 1 and 2 in a column right of the
	 * row and 7 and 8 in one to its left.
	 */
	private void placeWideButton(int buttonKind, String text) {
		int xOffset, yOffset, columnGap;
		// The glyph size is 76% of largeButtonWidth, cut to 65% for kinds 3 to 6; width 85 gives
		// 64 or 55.
		fontSize = (int) (0.76 * largeButtonWidth);
		if(text.equals(""))
			textSize = labelTextSize;
		else {
			textSize = (int) (0.13 * largeButtonWidth);
		}
		
		if(buttonKind >= 3 && buttonKind <= 6) {
			fontSize = (int) (0.65 * largeButtonWidth);
		}

		// xOffset spaces kinds 1 and 2 apart and columnGap spaces the bottom row. Type 2 sets both
		// to 0 because its branches do not read them.
		if(deviceType == 1) {
			xOffset = sideRowWidth;
			columnGap = rowOffset;
			yOffset = bottomGap;
		}
		else if(deviceType == 2) {
			yOffset = smallPadding;
			xOffset = 0;
			columnGap = 0;
		}
		else {
			xOffset = sideRowWidth;
			columnGap = rowOffset;
			yOffset = sideRowHeight;
		}

		switch(buttonKind) {
		case 1:
			anchor = 0;
			anchorSide = "top";
			buttonWidth = largeButtonWidth;
			buttonHeight = largeButtonHeight;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX-(xOffset/2)-(buttonWidth/2);
				posY = centerY-(lineGap/2)-largeButtonWidth-yOffset-(buttonHeight/2)-(rowOffset/2);
			}
			else {
				posX = centerX+(largeButtonWidth/2)+lineGap+largeButtonHeight+(largeButtonWidth/2)+(buttonWidth/2);
				posY = centerY+(yOffset/2)+(buttonHeight/2);
			}
			break;
		case 2:
			anchor = 0;
			anchorSide = "top";
			buttonWidth = largeButtonWidth;
			buttonHeight = largeButtonHeight;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX+(xOffset/2)+(buttonWidth/2);
				posY = centerY-(lineGap/2)-largeButtonWidth-yOffset-(buttonHeight/2)-(rowOffset/2);
			}
			else {
				posX = centerX+(largeButtonWidth/2)+lineGap+largeButtonHeight+(largeButtonWidth/2)+(buttonWidth/2);
				posY = centerY-(yOffset/2)-(buttonHeight/2);
			}
			break;
		case 3:
			anchor = 0;
			anchorSide = "top";
			buttonWidth = largeButtonHeight;
			buttonHeight = largeButtonWidth;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX-(largeButtonWidth/2)-lineGap-(buttonWidth/2);
				posY = centerY-(lineGap/2)-(buttonHeight/2)-(rowOffset/2);
			}
			else {
				posX = centerX-(largeButtonWidth/2)-lineGap-(buttonWidth/2);
				posY = centerY-(lineGap/2)-(buttonHeight/2);
			}
			break;
		case 4:
			anchor = 1;
			anchorSide = "top";
			buttonWidth = largeButtonWidth;
			buttonHeight = largeButtonWidth;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX;
				posY = centerY-(lineGap/2)-(buttonHeight/2)-(rowOffset/2);
			}
			else {
				posX = centerX;
				posY = centerY-(lineGap/2)-(buttonHeight/2);
			}
			break;
		case 5:
			anchor = 0;
			anchorSide = "top";
			buttonWidth = largeButtonHeight;
			buttonHeight = largeButtonWidth;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX+(largeButtonWidth/2)+lineGap+(buttonWidth/2);
				posY = centerY-(lineGap/2)-(buttonHeight/2)-(rowOffset/2);
			}
			else {
				posX = centerX+(largeButtonWidth/2)+lineGap+(buttonWidth/2);
				posY = centerY-(lineGap/2)-(buttonHeight/2);
			}
			break;
		case 6:
			anchor = 4;
			anchorSide = "top";
			buttonWidth = largeButtonWidth;
			buttonHeight = largeButtonHeight;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX;
				posY = centerY+(lineGap/2)+(buttonHeight/2)-(rowOffset/2);
			}
			else {
				posX = centerX;
				posY = centerY+(lineGap/2)+(buttonHeight/2);
			}
			break;
		case 7:
			anchor = 0;
			anchorSide = "top";
			buttonWidth = largeButtonWidth;
			buttonHeight = largeButtonHeight;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX-buttonWidth-columnGap;
				posY = centerY+(lineGap/2)+largeButtonHeight+yOffset+(buttonHeight/2)-(rowOffset/2);
			}
			else {
				posX = centerX-(largeButtonWidth/2)-lineGap-largeButtonHeight-(largeButtonWidth/2)-(buttonWidth/2);
				posY = centerY-(yOffset/2)-(buttonHeight/2);
			}
			break;
		case 8:
			anchor = 0;
			anchorSide = "top";
			buttonWidth = largeButtonWidth;
			buttonHeight = largeButtonHeight;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX;
				posY = centerY+lineGap+largeButtonHeight+yOffset+(buttonHeight/2)-(rowOffset/2);
			}
			else {
				posX = centerX-(largeButtonWidth/2)-lineGap-largeButtonHeight-(largeButtonWidth/2)-(buttonWidth/2);
				posY = centerY+(yOffset/2)+(buttonHeight/2);
			}
			break;
		case 9:
			anchor = 0;
			anchorSide = "top";
			buttonWidth = largeButtonWidth;
			buttonHeight = largeButtonHeight;
			if(deviceType == 1 || deviceType == 3) {
				posX = centerX+buttonWidth+columnGap;
				posY = centerY+lineGap+largeButtonHeight+yOffset+(buttonHeight/2)-(rowOffset/2);
			}
			else {
				posX = centerX+lineGap+largeButtonHeight+(largeButtonWidth*2/3)-(buttonWidth/2);
				posY = centerY+(yOffset/2)+(buttonHeight/2);
			}
			break;
		}
	}
		
	/**
	 * Generate ButtonConfigs, storing them in the remote's tab directory.
	 * @param remoteName Name of the remote
	 * @param tab The tab to generate
	 * @param layoutType Layout mode to use for the tab
	 * @return ArrayList containing references to the generated files
	 */
	public ArrayList generateButtonConfigs(String remoteName, int tab, int layoutType) {
		ArrayList<File> files = new ArrayList<File>();
		// Stored in the field because placeButton reads it. This replaces any value loaded by an
		// earlier exportTab.
		this.layoutType = layoutType;
		
		// Output goes to the app directory "remotes_new", then remoteName, then "tabButtons" +
		// tab. mkdir creates only the last level, so the remote's directory must already exist for
		// tabDir.list() below to return names.
		File targetDir = new File(context.getDir("remotes_new", Context.MODE_PRIVATE), remoteName);
		File tabDir = new File(targetDir, "tabButtons" + tab);
		tabDir.mkdir();
		
		// Layout 1 stops before kind 8 and skips kind 2 on types 1 and 3, giving six or seven
		// buttons. Layout 4 stops before 10 (nine buttons), layout 2 before 12 (eleven), and
		// layouts 0 and 3 produce all twelve.
		for(int i = 1; i <= 12; i++) {
			if(layoutType == 1 && i == 8) {
				break;
			}

			if(layoutType == 1 && i == 2 && (deviceType == 1 || deviceType == 3))
				continue;
			
			if(layoutType == 4 && i == 10) {
				break;
			}

			if(layoutType == 2 && i == 12) {
				break;
			}
			
			try {
				// Each button starts from a fresh copy of the asset template. An IOException from
				// opening it or from writeTo drops only that button, and the loop goes on.
				ButtonConfig buttonConfig = new ButtonConfig(context.getAssets().open("new_remote_button.xml"));
				
				buttonConfig.setCaption(context.getString(R.string.newremote_actionCodeReg));
				buttonConfig.setColor(Color.parseColor("#A09999"));
				// Empty text selects the label text size, and defaultStyle true lets layout 1 use
				// placeCenteredButton on types 1 and 3.
				placeButton(i, "", true);

				buttonConfig.setAnchor(anchor);
				buttonConfig.setPosition(posX, posY);
				buttonConfig.setWidth(buttonWidth);
				buttonConfig.setHeight(buttonHeight);
				// Only anchor, position, size and text size are copied here; the anchorSide and
				// fontSize that placeButton also computed are not set on this config.
				buttonConfig.setTextSize(textSize);
				// For example, in layout 3 every anchor is 1, so all four entries start at 0.
				int[] corners = getCornerRadii(anchor);
				buttonConfig.setCornerRadii(corners[0], corners[1], corners[2], corners[3]);
				
				// Override corner radii of the outer buttons in some layouts
				if(layoutType == 3) {
					if(i == 1) {
						corners[0] = padding;
						buttonConfig.setCustomCornerRadii(corners[0], corners[1], corners[2], corners[3]);
					}
					else if(i == 3) {
						corners[1] = padding;
						buttonConfig.setCustomCornerRadii(corners[0], corners[1], corners[2], corners[3]);
					}
					else if(i == 10) {
						corners[3] = padding;
						buttonConfig.setCustomCornerRadii(corners[0], corners[1], corners[2], corners[3]);
					}
					else if(i == 12) {
						corners[2] = padding;
						buttonConfig.setCustomCornerRadii(corners[0], corners[1], corners[2], corners[3]);
					}
				}
				else if(layoutType == 4) {
					// Kinds 3 and 5 have anchor 0, so they start with padding everywhere. Kind 3
					// keeps entries 0 and 3, and kind 5 keeps entries 1 and 2.
					if(i == 3) {
						corners[2] = 0;
						corners[1] = 0;
						buttonConfig.setCustomCornerRadii(corners[0], corners[1], corners[2], corners[3]);
					}
					else if(i == 5) {
						corners[3] = 0;
						corners[0] = 0;
						buttonConfig.setCustomCornerRadii(corners[0], corners[1], corners[2], corners[3]);
					}
				}
				
	        	// Numbering continues after the highest existing number, so a rerun appends rather
	        	// than overwrites. Files button0 and button7 give button8. substring(6) drops the
	        	// six-letter "button" prefix. Any other file name throws NumberFormatException,
	        	// which is not an IOException and so leaves the method.
	        	int max = -1;
	        	for(String content : tabDir.list()) {
	        		int buttonNum = Integer.parseInt(content.substring(6));
	        		if(buttonNum > max)
	        			max = buttonNum;
	        	}
	        	max++;
	        	
	        	File xmlFile = new File(tabDir, "button" + (max));
				buttonConfig.writeTo(xmlFile);
				// The list holds only the files actually written, in kind order.
				files.add(xmlFile);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		
		return files;
	}
	
	/**
	 * Write a tab to the specified directory.
	 */
	public void exportTab(File outputDir, int tabNum) {
		// Sets layoutType before any placeButton call below; the early exits in both loops also
		// test it.
		loadTabLayout(tabNum);
		// Unlike generateButtonConfigs, output goes under the caller's outputDir; mkdir again
		// creates only the last level.
		File tabDir = new File(outputDir, "tabButtons" + tabNum);
		tabDir.mkdir();
		
		// Kinds 1 to 9 are read from "button" + tab + "0" + kind, so tab 2 kind 5 is "button205".
		// For layout 1 the method returns at kind 8, which also skips the second loop, so at most
		// kinds 1 to 7 are exported.
		for(int i = 1; i <= 9; i++) {
			if(layoutType == 1 && i == 8) {
				return;
			}

			String filename = "button" + tabNum + "0" + i;
			File curFile = new File(remotesDir, filename);
			
			// A missing source file is skipped. Output numbers follow the order written, not the
			// kind: if only kinds 1 and 4 exist, they become button0 and button1 in an empty
			// directory.
			if(curFile.exists())
				writeButtonFile(tabDir, curFile, filename, i);
		}

		for(int i = 10; i <= 12; i++) {
			// Layout 4 ends at kind 9 and layout 2 at kind 11, as in generateButtonConfigs.
			if(layoutType == 4 && i == 10)
				break;
			
			if(layoutType == 2 && i == 12)
				break;

			// Kinds 10 to 12 have no "0" between tab and kind, so tab 2 kind 11 reads "button211".
			String filename = "button" + tabNum + i;
			File curFile = new File(remotesDir, filename);
			
			if(curFile.exists())
				writeButtonFile(tabDir, curFile, filename, i);
		}
	}
	
	/**
	 * Converts one stored button text file into a ButtonConfig. The file's lines are, in order:
	 * caption, a name with an optional color code after a space, the color as a decimal integer,
	 * the text size or "default", a code name, and the code text. A sibling "<filename>actions"
	 * file makes the button a macro. The result is written under tabDir with the next free number,
	 * and nothing is returned.
	 */
	public void writeButtonFile(File tabDir, File file, String filename, int buttonKind) {
    	try {
    		FileInputStream fstream = new FileInputStream(file);
    		BufferedReader in = new BufferedReader(new InputStreamReader(fstream));
    		String caption = in.readLine();
    		// A name of "default" becomes empty, so "default red" gives name "" and color code
    		// "red". If the file has too few lines, readLine returns null, and the resulting
    		// NullPointerException is not caught here.
    		String[] nameCode = in.readLine().split(" ");
    		String newName = nameCode[0];
    		if(newName.equals("default"))
    			newName = "";
    		String buttonColor = in.readLine();
    		// This local shadows the field: it holds the file's text-size line, while
    		// this.fontSize is the glyph size computed by placeButton.
    		String fontSize = in.readLine();
    		String codeName = in.readLine();
    		String code = in.readLine();
    		String actions = null, actionCodes = null;

    		// The color code becomes "" when missing or "default". It is later passed as the text
    		// to placeButton, where empty text selects the label size and other text a size
    		// derived from the button's width or height.
    		String colorCode = "default";
    		if(nameCode.length > 1)
    			colorCode = nameCode[1];
    		
    		if(colorCode.equals("default"))
    			colorCode = "";
    		
    		in.close();
    		fstream.close();
    		
    		ButtonConfig buttonConfig = new ButtonConfig(context.getAssets().open("new_remote_button.xml"));
    		
    		// A macro needs both files: the actions file's lines and the "<filename>codes" file's
    		// lines, each joined with "\n". If the codes file is missing, the
    		// FileNotFoundException is caught below and no button is written.
    		File actionListFile = new File(remotesDir, filename + "actions");
    		if(actionListFile.exists()) {
    			fstream = new FileInputStream(actionListFile);
    			in = new BufferedReader(new InputStreamReader(fstream));
    			actions = in.readLine();
    			String actionLine = null;
    			while((actionLine = in.readLine()) != null) {
    				actions += "\n" + actionLine;
    			}
    			in.close();
    			fstream.close();
    			
    			File actionCodeFile = new File(remotesDir, filename + "codes");
    			fstream = new FileInputStream(actionCodeFile);
    			in = new BufferedReader(new InputStreamReader(fstream));
    			actionCodes = in.readLine();
    			while((actionLine = in.readLine()) != null) {
    				actionCodes += "\n" + actionLine;
    			}
    			in.close();
    			fstream.close();
    			
    			buttonConfig.setType("macro");
    			buttonConfig.setMacroActions(actions);
    			buttonConfig.setMacroCodes(actionCodes);
    			// The stored macro actions stay unprefixed; only the description gets the run
    			// label and a newline in front.
    			actions = context.getString(R.string.newremote_actionMacroRun) + ":\n" + actions;
    			buttonConfig.setDescription(actions);
    		}
    		else if(!code.startsWith("Custom IR code: ")) {
    			buttonConfig.setType("regular");
    			buttonConfig.setCode(codeName);
    			buttonConfig.setDescription(code);
    		}
    		else {
    			buttonConfig.setType("custom_IR_code");
    			// For example, "Custom IR code: 12,34," leaves "12,34,", which already contains a
    			// comma and is kept as is. A space-separated hex list goes through
    			// buildIrCodeList, and any exception from it stores "".
    			code = code.substring(16);
    			String ircode = code;
    			if(!ircode.contains(","))
    				try {
    					ircode = buildIrCodeList(ircode);
    				} catch(Exception e) {
    					ircode = "";
    				}
    			buttonConfig.setIrCode(ircode);
    			// The description keeps the text as it stood after the prefix, not the converted
    			// list.
    			code = context.getString(R.string.newremote_actionCustomIR) + ": " + code;
    			buttonConfig.setDescription(code);
    		}
    		
    		buttonConfig.setCaption(caption);
    		buttonConfig.setName(newName);
    		// The color line must parse as a decimal int, possibly negative. Otherwise
    		// NumberFormatException escapes, since only I/O exceptions are caught.
    		buttonConfig.setColor(Integer.parseInt(buttonColor));
    		buttonConfig.setColorCode(colorCode);

    		// With defaultStyle false, layout 1 tabs always go through placeAlternateButton here.
    		placeButton(buttonKind, colorCode, false);
    		
			buttonConfig.setAnchor(anchor);
			buttonConfig.setPosition(posX, posY);
			buttonConfig.setWidth(buttonWidth);
			buttonConfig.setHeight(buttonHeight);
			// Unlike generateButtonConfigs, anchorSide and the computed glyph size are copied too.
			buttonConfig.setAnchorSide(anchorSide);
			buttonConfig.setFontSize(this.fontSize);
			
    		// This must come after placeButton, which recomputes textSize. A size stored in the
    		// file then wins over the computed one, truncated to whole pixels, e.g. "17.8" gives
    		// 17.
    		if(!fontSize.equals("default"))
    			this.textSize = (int) Float.parseFloat(fontSize);
    		
			buttonConfig.setTextSize(this.textSize);
			// Radii come from the anchor chosen above, and the layout 3 and 4 overrides below
			// match those in generateButtonConfigs for the same kinds.
			int[] corners = getCornerRadii(anchor);
			buttonConfig.setCornerRadii(corners[0], corners[1], corners[2], corners[3]);
			
			// Override corner radii of the outer buttons in some layouts
			if(layoutType == 3) {
				if(buttonKind == 1) {
					corners[0] = padding;
					buttonConfig.setCustomCornerRadii(corners[0], corners[1], corners[2], corners[3]);
				}
				else if(buttonKind == 3) {
					corners[1] = padding;
					buttonConfig.setCustomCornerRadii(corners[0], corners[1], corners[2], corners[3]);
				}
				else if(buttonKind == 10) {
					corners[3] = padding;
					buttonConfig.setCustomCornerRadii(corners[0], corners[1], corners[2], corners[3]);
				}
				else if(buttonKind == 12) {
					corners[2] = padding;
					buttonConfig.setCustomCornerRadii(corners[0], corners[1], corners[2], corners[3]);
				}
			}
			else if(layoutType == 4) {
				if(buttonKind == 3) {
					corners[2] = 0;
					corners[1] = 0;
					buttonConfig.setCustomCornerRadii(corners[0], corners[1], corners[2], corners[3]);
				}
				else if(buttonKind == 5) {
					corners[3] = 0;
					corners[0] = 0;
					buttonConfig.setCustomCornerRadii(corners[0], corners[1], corners[2], corners[3]);
				}
			}

			// Pick the next free button number in the tab directory
        	int max = -1;
        	for(String content : tabDir.list()) {
        		// Same rule as in generateButtonConfigs: the directory may hold only "button<n>"
        		// files, and an empty one yields "button0".
        		int buttonNum = Integer.parseInt(content.substring(6));
        		if(buttonNum > max)
        			max = buttonNum;
        	}
        	max++;
        	
    		// For example, a directory holding button0 and button3 gets button4.
    		File xmlFile = new File(tabDir, "button" + max);
			buttonConfig.writeTo(xmlFile);
    	} catch (FileNotFoundException e) {
    		// On a missing file or an I/O error, the stack trace is printed and this button is
    		// skipped; exportTab goes on with the next kind.
    		e.printStackTrace();
    	} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Parses a button's XML into an ordered map from element name to text and writes the same map
 * back, so keys keep their first-read order across saves. Only elements directly under the root
 * become keys. Typed getters and setters over the map store every value as a string, and a missing
 * key reads as empty.
 */
package com.elmetra.galaxy.s4.remote.newremote;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One button of a new remote: an XML file of plain elements (type, name, caption, codes, colours, centre, size,
 * corners), read from a button file or from the template asset new_remote_button.xml.
 */
public class ButtonConfig {
	/**
	 * Insertion order is kept, so writeTo emits elements in the order they were first read or set.
	 */
	final LinkedHashMap<String, String> values = new LinkedHashMap<String, String>();

	public ButtonConfig(InputStream in) throws IOException {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			String tag = null;
			// A start tag at depth 2 opens a key with an empty value, so an empty element still
			// gets an entry; the text that follows replaces it. Any end tag closes the key, so
			// whitespace between elements is not stored.
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && parser.getDepth() == 2) {
					tag = parser.getName();
					values.put(tag, "");
				}
				else if (event == XmlPullParser.TEXT && tag != null) values.put(tag, parser.getText());
				else if (event == XmlPullParser.END_TAG) tag = null;
			}
		} catch (XmlPullParserException e) {
			// Parse errors are wrapped so callers handle a single exception type.
			throw new IOException(e);
		} finally {
			// The stream is closed here on every path, so callers hand it over and must not reuse
			// it.
			in.close();
		}
	}

	/** A missing or unreadable file gives an empty config. */
	public ButtonConfig(File file) {
		// Parsing goes through the stream constructor and copies its map, so any failure leaves
		// this map empty.
		try {
			values.putAll(new ButtonConfig(new FileInputStream(file)).values);
		} catch (IOException e) { e.printStackTrace(); }
	}

	/**
	 * A missing key reads as an empty string, never null.
	 */
	String get(String key) { return values.containsKey(key) ? values.get(key) : ""; }
	/**
	 * An empty or missing value gives 0; other text that is not an integer throws
	 * NumberFormatException.
	 */
	int getInt(String key) { return get(key).equals("") ? 0 : Integer.parseInt(get(key)); }
	/**
	 * Ints, floats and strings are all stored as text; e.g. set("x", 120) stores "120".
	 */
	void set(String key, Object value) { values.put(key, String.valueOf(value)); }

	public void writeTo(File file) throws IOException {
		// The file is opened before the try, so if it cannot be created the IOException leaves
		// before anything is written.
		FileOutputStream out = new FileOutputStream(file);
		try {
			XmlSerializer serializer = Xml.newSerializer();
			serializer.setOutput(out, "UTF-8");
			serializer.startDocument("UTF-8", null);
			// The output is a button root with one child per entry, the shape the stream
			// constructor reads back.
			serializer.startTag(null, "button");
			for (Map.Entry<String, String> entry : values.entrySet()) {
				serializer.startTag(null, entry.getKey()).text(entry.getValue()).endTag(null, entry.getKey());
			}
			serializer.endTag(null, "button");
			serializer.endDocument();
		} finally {
			out.close();
		}
	}

	/**
	 * Same as writeTo, but an IOException is logged and swallowed.
	 */
	public void save(File file) {
		try {
			writeTo(file);
		} catch (IOException e) { e.printStackTrace(); }
	}

	public String getType() { return get("type"); }
	public void setType(String type) { set("type", type); }
	public String getName() { return get("name"); }
	public void setName(String name) { set("name", name); }
	public String getCaption() { return get("caption"); }
	public void setCaption(String caption) { set("caption", caption); }
	public void setDescription(String description) { set("description", description); }
	/** A regular button's code: a bar key's name or a pattern. */
	public String getRegularValue() { return get("code"); }
	public void setCode(String code) { set("code", code); }
	/** A custom-code button's pattern "frequency,count,count,...". */
	public String getCustomValue() { return get("irCode"); }
	public void setIrCode(String irCode) { set("irCode", irCode); }
	public void setMacroActions(String actions) { set("macroActions", actions); }
	public String getMacroCodes() { return get("macroCodes"); }
	public void setMacroCodes(String codes) { set("macroCodes", codes); }
	/** The background tint as a decimal int, "" for none. */
	public String getColor() { return get("color"); }
	public void setColor(String color) { set("color", color); }
	public void setColor(int color) { set("color", color); }
	public void setColorCode(String colorCode) { set("colorCode", colorCode); }
	public int getTextColor() { return getInt("textColor"); }
	public void setTextColor(int color) { set("textColor", color); }
	public int getX() { return getInt("x"); }
	public int getY() { return getInt("y"); }
	public void setPosition(int x, int y) { set("x", x); set("y", y); }
	public int getWidth() { return getInt("width"); }
	public void setWidth(int width) { set("width", width); }
	public int getHeight() { return getInt("height"); }
	public void setHeight(int height) { set("height", height); }
	public void setAnchor(int anchor) { set("anchor", anchor); }
	public void setAnchorSide(String side) { set("anchorSide", side); }
	public void setFontSize(int size) { set("fontSize", size); }
	public float getTextSize() { return Float.parseFloat(get("textSize")); }
	public void setTextSize(float size) { set("textSize", size); }
	/** Top-left, top-right, bottom-right, bottom-left; custom radii, where set, win. */
	public int[] getCornerRadii() {
		// e.g. customCornerRadii empty and cornerRadii "8,8,0,0" give {8, 8, 0, 0}. The chosen
		// string must hold at least four comma-separated integers.
		String[] r = (get("customCornerRadii").equals("") ? get("cornerRadii") : get("customCornerRadii")).split(",");
		return new int[] { Integer.parseInt(r[0]), Integer.parseInt(r[1]), Integer.parseInt(r[2]), Integer.parseInt(r[3]) };
	}
	/**
	 * Stored as one comma-joined string in the order getCornerRadii reads back.
	 */
	public void setCornerRadii(int r0, int r1, int r2, int r3) { set("cornerRadii", r0 + "," + r1 + "," + r2 + "," + r3); }
	public void setCustomCornerRadii(int r0, int r1, int r2, int r3) { set("customCornerRadii", r0 + "," + r1 + "," + r2 + "," + r3); }
}

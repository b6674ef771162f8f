/*
 * Loads one remote-control model from an XML file and exposes its text values A to Y through
 * getters that the key listeners read. Models sit in the assets under
 * ri/brand/deviceType/modelFile.xml. A private copy for each brand, type and model can be kept in
 * the app's mydevices folder. The constructor seeds that copy on first use, copyModelToDevices
 * overwrites it and deleteDeviceFile removes it. hasModel probes the assets for a numbered model,
 * so callers can step from one model to the next.
 */
package com.elmetra.galaxy.remote;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class DeviceModel {

	Context context;
	/**
	 * Joined between the brand, type and model parts of every asset path built here.
	 */
	String separator;

	String tvBrand;
	String deviceType;

	/**
	 * Each value field holds the text of the first element whose tag is its lower-case letter; for
	 * example, valueA comes from the first a element.
	 */
	String valueA;
	String valueB;
	String valueC;
	String valueD;
	String valueE;
	String valueF;
	String valueG;
	String valueH;
	String valueI;
	String valueJ;
	String valueK;
	String valueL;
	String valueM;
	String valueN;
	String valueO;
	String valueP;
	String valueQ;
	String valueR;
	String valueS;
	String valueT;
	String valueU;
	String valueV;
	String valueW;
	String valueX;
	String valueY;

	/**
	 * With privateCopy false the asset is read directly. Otherwise the private file
	 * brand+deviceType+modelFile under mydevices is read, and it is created from the asset on first use.
	 */
	public DeviceModel(Context c, String brand, String deviceType, String modelFile,
			boolean privateCopy) {
		context = c;
		tvBrand = brand;
		this.deviceType = deviceType;
		separator = File.separator;
		DocumentBuilderFactory importedDocument = DocumentBuilderFactory
				.newInstance();
		DocumentBuilder builder = null;
		Document doc = null;

		try {
			builder = importedDocument.newDocumentBuilder();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		}

		try {
			// Catalogue path: the asset is parsed directly, and a missing asset becomes an
			// IOException that is wrapped below.
			if (!privateCopy) {
				doc = builder.parse(context.getAssets().open(
						"ri" + separator + tvBrand + separator + deviceType
								+ separator + modelFile + ".xml"));
			} else {
				File devicesFolder = c.getDir("mydevices", Context.MODE_PRIVATE);
				// Example: brand "acme", type "3" and model "7" give the file acme37, with no
				// extension.
				File deviceFile = new File(devicesFolder, brand + deviceType + modelFile);
				// Only the first load copies. Later loads parse whatever the private file holds,
				// so changes to the asset do not reach a copy that already exists.
				if (!deviceFile.exists()) {
					InputStream in = null;
					// If the requested asset is absent, the fixed fallback asset ri/o/4/0.xml is
					// copied instead, still under the requested file name.
					try {
						in = context.getAssets().open(
								"ri" + separator + tvBrand + separator
										+ deviceType + separator + modelFile + ".xml");
					} catch (FileNotFoundException fnfe) {
						in = context.getAssets().open(
								"ri" + separator + "o" + separator + "4"
										+ separator + "0" + ".xml");
					}
					// The copy runs in 8 KB chunks until read returns -1.
					OutputStream out = new FileOutputStream(deviceFile);
					byte[] buf = new byte[8192];
					int len;
					try {
					while ((len = in.read(buf)) != -1) {
						out.write(buf, 0, len);
					}
					} catch (IOException copyFailed) {
						// A part copy would be read again by every later load, so it goes.
						in.close();
						out.close();
						deviceFile.delete();
						throw copyFailed;
					}
					in.close();
					out.flush();
					out.close();
				}
				doc = builder.parse(deviceFile);
			}

		} catch (SAXException e) {
			// Parse and I/O failures reach the caller as an unchecked IllegalArgumentException
			// that wraps the cause.
			throw new IllegalArgumentException(e);
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}

		// These are the values that can be retrieved
		valueA = doc.getElementsByTagName("a").item(0).getTextContent();
		// Elements a to x are required. If one is missing, item(0) returns null and getTextContent
		// throws a NullPointerException out of the constructor.
		valueB = doc.getElementsByTagName("b").item(0).getTextContent();
		valueC = doc.getElementsByTagName("c").item(0).getTextContent();
		valueD = doc.getElementsByTagName("d").item(0).getTextContent();
		valueE = doc.getElementsByTagName("e").item(0).getTextContent();
		valueF = doc.getElementsByTagName("f").item(0).getTextContent();
		valueG = doc.getElementsByTagName("g").item(0).getTextContent();
		valueH = doc.getElementsByTagName("h").item(0).getTextContent();
		valueI = doc.getElementsByTagName("i").item(0).getTextContent();
		valueJ = doc.getElementsByTagName("j").item(0).getTextContent();
		valueK = doc.getElementsByTagName("k").item(0).getTextContent();
		valueL = doc.getElementsByTagName("l").item(0).getTextContent();
		valueM = doc.getElementsByTagName("m").item(0).getTextContent();
		valueN = doc.getElementsByTagName("n").item(0).getTextContent();
		valueO = doc.getElementsByTagName("o").item(0).getTextContent();
		valueP = doc.getElementsByTagName("p").item(0).getTextContent();
		valueQ = doc.getElementsByTagName("q").item(0).getTextContent();
		valueR = doc.getElementsByTagName("r").item(0).getTextContent();
		valueS = doc.getElementsByTagName("s").item(0).getTextContent();
		valueT = doc.getElementsByTagName("t").item(0).getTextContent();
		valueU = doc.getElementsByTagName("u").item(0).getTextContent();
		valueV = doc.getElementsByTagName("v").item(0).getTextContent();
		valueW = doc.getElementsByTagName("w").item(0).getTextContent();
		valueX = doc.getElementsByTagName("x").item(0).getTextContent();

		// Only y is optional: its NullPointerException is caught, and valueY becomes the empty
		// string.
		try {
			// the y element may be missing
			valueY = doc.getElementsByTagName("y").item(0).getTextContent();
		} catch (NullPointerException npe) {
			valueY = "";
		}

	}

	public String getValueA() {
		return valueA;
	}

	/**
	 * Overwrites mydevices/tvBrand+deviceType+number with asset number.xml. This is the name the
	 * constructor reads when privateCopy is set and modelFile equals number. Example: brand "acme",
	 * deviceType "3", number "3" gives "acme33". Errors are only logged.
	 */
	public void copyModelToDevices(String number) {

		try {
			File mydevicesFolder = context.getDir("mydevices", Context.MODE_PRIVATE);
			File deviceFile = new File(mydevicesFolder, tvBrand + deviceType + number);

			// A missing asset throws here, before the output file is opened, so any existing copy
			// stays untouched.
			InputStream in = context.getAssets().open(
					"ri" + separator + tvBrand + separator + deviceType + separator + number + ".xml");
			// Opening the stream truncates any earlier copy that has the same name.
			OutputStream out = new FileOutputStream(deviceFile);
			byte[] buf = new byte[8192];
			int len;
			try {
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			} catch (IOException copyFailed) {
				// A part copy would be read again by every later load, so it goes.
				in.close();
				out.close();
				deviceFile.delete();
				throw copyFailed;
			}
			in.close();
			out.flush();
			out.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns true when the asset ri/brand/type/i.xml can be opened. The stream is closed at once,
	 * and any IOException, including a missing file, counts as absent.
	 */
	public boolean hasModel(int i) {
		try {

			context.getAssets()
					.open("ri" + separator + tvBrand + separator + deviceType
							+ separator + i + ".xml").close();
		} catch (IOException e) {
			return false;
		}
		return true;
	}

	public String getValueB() {
		return valueB;
	}

	/**
	 * Removes the private copy tvBrand+deviceType+number. An absent file is left as is.
	 */
	public void deleteDeviceFile(String number) {
		File mydevicesFolder = context.getDir("mydevices", Context.MODE_PRIVATE);
		File deviceFile = new File(mydevicesFolder, tvBrand + deviceType + number);
		if (deviceFile.exists()) {
			deviceFile.delete();
		}
	}

	public String getValueC() {
		return valueC;
	}

	public String getValueD() {

		return valueD;
	}

	public String getValueE() {
		return valueE;
	}

	public String getValueF() {
		return valueF;
	}

	public String getValueG() {
		return valueG;
	}

	public String getValueH() {
		return valueH;
	}

	public String getValueI() {
		return valueI;
	}

	public String getValueJ() {
		return valueJ;
	}

	public String getValueK() {
		return valueK;
	}

	public String getValueL() {
		return valueL;
	}

	public String getValueM() {
		return valueM;
	}

	public String getValueN() {
		return valueN;
	}

	public String getValueO() {
		return valueO;
	}

	public String getValueP() {
		return valueP;
	}

	public String getValueQ() {
		return valueQ;
	}

	public String getValueR() {
		return valueR;
	}

	public String getValueS() {
		return valueS;
	}

	public String getValueT() {
		return valueT;
	}

	public String getValueU() {
		return valueU;
	}

	public String getValueV() {
		return valueV;
	}

	public String getValueW() {
		return valueW;
	}

	public String getValueX() {
		return valueX;
	}

	public String getValueY() {
		return valueY;
	}

}

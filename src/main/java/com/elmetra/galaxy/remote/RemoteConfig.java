/*
 * Reads a remote-control definition as XML, either straight from the app's assets under
 * ri/brand/deviceType or from a private copy in the app's "mydevices" directory. It keeps the text
 * of a fixed set of tags in string fields that the getters return. The constructor does all the
 * parsing and fills the fields once, so the getters report the file as it stood at construction.
 * The constructor's local branch, copyAssetToDevice and deleteDeviceFile all name the private copy
 * the same way, so the last two reset or remove what the first reads. hasAsset only probes the
 * assets.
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

public class RemoteConfig {
	
	/**
	 * Used after construction to reach the assets and the private directory.
	 */
	Context context;
	/**
	 * brand and deviceType are kept so that copyAssetToDevice, hasAsset and deleteDeviceFile build
	 * the same paths as the constructor.
	 */
	String brand;
	String deviceType;
	String separator;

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
	String valueZ;
	String extraA;
	String extraB;
	String extraC;
	String extraD;
	String extraE;
	String extraF;
	String extraG;
	String extraH;
	String extraI;
	String extraJ;
	String extraK;
	
	/**
	 * With localfile false the asset ri/brand/deviceType/modelFile.xml is parsed directly; with true a
	 * private copy is parsed instead, made from assets on first use.
	 */
	public RemoteConfig(Context context, String brand, String deviceType, String modelFile, boolean localfile) {
		
		this.context = context;
		this.brand = brand;
		this.deviceType = deviceType;
		// Asset paths are joined with File.separator, which is "/" on Android, so brand "m",
		// deviceType "s" and modelFile "3" open ri/m/s/3.xml.
		separator = File.separator;

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

		DocumentBuilder db = null;
		try {
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		Document doc = null;
		try {
			// With localfile true, an existing private copy takes precedence, and the asset is
			// read only when no copy exists yet.
			if (!localfile) {
				InputStream is = context.getAssets().open("ri" + separator + brand + separator + deviceType + separator + modelFile + ".xml" );
				doc = db.parse(is);
			} else {
				// The name joins brand, deviceType and modelFile with no separator: brand "m", deviceType "s",
				// modelFile "3" gives the file "ms3".
				File localFile = new File(context.getDir("mydevices", Context.MODE_PRIVATE), brand + deviceType + modelFile);
				if (localFile.exists() == false) {
					// copy the bundled definition (or the default one) into the private device folder
					InputStream is;
					// When no asset exists for this modelFile, the fixed default definition is copied
					// instead, so the local file still gets created.
					try {
						is = context.getAssets().open("ri" + separator + brand + separator + deviceType + separator + modelFile + ".xml" );
					} catch (FileNotFoundException e) {
						is = context.getAssets().open("ri" + separator + "o" + separator + "5" + separator + "0.xml" );
					}
					// FileOutputStream creates the file here, so from this point a copy exists
					// even while it is still empty.
					OutputStream os = new FileOutputStream(localFile);
					byte[] buffer = new byte[8192];
					int n;
					try {
					// read returns the number of bytes filled, or -1 at the end; writing only n
					// bytes keeps the last short chunk exact, so a 10000-byte asset is written as
					// 8192 and then 1808 bytes.
					while ((n = is.read(buffer)) != -1) {
					  os.write(buffer, 0, n);
					}
					} catch (IOException copyFailed) {
						// A part copy would be read again by every later load, so it goes.
						is.close();
						os.close();
						localFile.delete();
						// The rethrown exception reaches the outer catch and leaves the
						// constructor as an IllegalArgumentException.
						throw copyFailed;
					}
					is.close();
					os.flush();
					os.close();
				}
				// The private copy is parsed whether it was made just now or on an earlier load.
				doc = db.parse(localFile);
			}
		} catch (SAXException | IOException e) {
			// Parse and I/O failures, including a missing asset in the non-local branch, are
			// rethrown unchecked with the original exception as the cause.
			throw new IllegalArgumentException(e);
		}
	
		// Each field takes the full text content of the first element with that tag anywhere in
		// the document; a missing tag makes item(0) null, and the call then throws
		// NullPointerException, which is not caught here.
		valueA = doc.getElementsByTagName("a").item(0).getTextContent();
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
		// From here the tag names no longer follow the field letters: valueU reads "ua", valueW
		// reads "v" and valueZ reads "xa".
		valueU = doc.getElementsByTagName("ua").item(0).getTextContent();
		valueV = doc.getElementsByTagName("ub").item(0).getTextContent();
		valueW = doc.getElementsByTagName("v").item(0).getTextContent();
		valueX = doc.getElementsByTagName("wa").item(0).getTextContent();
		valueY = doc.getElementsByTagName("wb").item(0).getTextContent();
		valueZ = doc.getElementsByTagName("xa").item(0).getTextContent();
		// The extra fields continue the tag sequence at "xb" and end at "zh", one tag each.
		extraA = doc.getElementsByTagName("xb").item(0).getTextContent();
		extraB = doc.getElementsByTagName("ya").item(0).getTextContent();
		extraC = doc.getElementsByTagName("yb").item(0).getTextContent();
		extraD = doc.getElementsByTagName("za").item(0).getTextContent();
		extraE = doc.getElementsByTagName("zb").item(0).getTextContent();
		extraF = doc.getElementsByTagName("zc").item(0).getTextContent();
		extraG = doc.getElementsByTagName("zd").item(0).getTextContent();
		extraH = doc.getElementsByTagName("ze").item(0).getTextContent();
		extraI = doc.getElementsByTagName("zf").item(0).getTextContent();
		extraJ = doc.getElementsByTagName("zg").item(0).getTextContent();
		extraK = doc.getElementsByTagName("zh").item(0).getTextContent();
	}
	
	public String getExtraA() {
		return this.extraA;
	}
	
	public String getExtraB() {
		return this.extraB;
	}
	
	public String getExtraC() {
		return this.extraC;
	}
	
	public String getExtraD() {
		return this.extraD;
	}
	
	public String getExtraE() {
		return this.extraE;
	}
	
	public String getExtraF() {
		return this.extraF;
	}
	
	public String getExtraG() {
		return this.extraG;
	}
	
	public String getExtraH() {
		return this.extraH;
	}
	
	public String getExtraI() {
		return this.extraI;
	}
	
	public String getExtraJ() {
		return this.extraJ;
	}
	
	public String getExtraK() {
		return this.extraK;
	}
	
	public String getValueA() {
		return this.valueA;
	}
	
	/**
	 * Overwrites the local copy for modelFile with the matching asset, with no default fallback; if the
	 * asset cannot be opened, the local file is left untouched.
	 */
	public void copyAssetToDevice(String modelFile) {

		// This is built exactly as in the constructor, so it replaces the copy that a later load
		// with localfile true will parse.
		File localFile = new File(context.getDir("mydevices", Context.MODE_PRIVATE), brand + deviceType + modelFile);

		InputStream is;
		try {
			is = context.getAssets().open("ri" + separator + brand + separator + deviceType + separator + modelFile + ".xml");
			// Opening the output stream truncates any existing copy before the first byte is
			// written.
			OutputStream os = new FileOutputStream(localFile);
			byte[] buffer = new byte[8192];
			int n;
			try {
			while ((n = is.read(buffer)) != -1) {
				os.write(buffer, 0, n);
			}
			} catch (IOException copyFailed) {
				// A part copy would be read again by every later load, so it goes.
				is.close();
				os.close();
				localFile.delete();
				// The rethrow lands in the catch below, which only prints it, so the caller cannot
				// tell that the copy failed.
				throw copyFailed;
			}
			is.close();
			os.flush();
			os.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only if the asset ri/brand/deviceType/index.xml can be opened; for example, index 3
	 * checks 3.xml.
	 */
	public boolean hasAsset(int index) {
		// Any IOException, whether from open or from close, leaves the result false.
		boolean hasIt = false;
		InputStream is;
		try {
			is = context.getAssets().open("ri" + separator + brand + separator + deviceType + separator + index + ".xml" );
			is.close();
			hasIt = true;
		} catch (IOException e) {
		}
		return hasIt;
		}

	public String getValueB() {
		return this.valueB;
	}

	/**
	 * After the copy is removed, the next load with localfile true recreates it from the asset, or
	 * from the default definition if no asset exists.
	 */
	public void deleteDeviceFile(String modelFile) {

		File localFile = new File(context.getDir("mydevices", Context.MODE_PRIVATE), brand + deviceType + modelFile);
		if (localFile.exists()) {
			localFile.delete();
		}
	}
	
	public String getValueC() {
		return this.valueC;
	}

	public String getValueD() {
		return this.valueD;
	}

	public String getValueE() {
		return this.valueE;
	}

	public String getValueF() {
		return this.valueF;
	}

	public String getValueG() {
		return this.valueG;
	}

	public String getValueH() {
		return this.valueH;
	}

	public String getValueI() {
		return this.valueI;
	}

	public String getValueJ() {
		return this.valueJ;
	}

	public String getValueK() {
		return this.valueK;
	}

	public String getValueL() {
		return this.valueL;
	}

	public String getValueM() {
		return this.valueM;
	}

	public String getValueN() {
		return this.valueN;
	}

	public String getValueO() {
		return this.valueO;
	}

	public String getValueP() {
		return this.valueP;
	}

	public String getValueQ() {
		return this.valueQ;
	}

	public String getValueR() {
		return this.valueR;
	}

	public String getValueS() {
		return this.valueS;
	}

	public String getValueT() {
		return this.valueT;
	}

	public String getValueU() {
		return this.valueU;
	}

	public String getValueV() {
		return this.valueV;
	}

	public String getValueW() {
		return this.valueW;
	}

	public String getValueX() {
		return this.valueX;
	}

	public String getValueY() {
		return this.valueY;
	}

	public String getValueZ() {
		return this.valueZ;
	}

}

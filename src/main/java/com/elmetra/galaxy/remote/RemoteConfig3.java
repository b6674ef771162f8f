/*
 * Loads one model's XML description, either straight from the app assets or from a private copy in
 * the "mydevices" directory, and keeps the text of a fixed set of elements as strings behind
 * getters. All parsing happens in the constructor, so each getter returns a value captured once,
 * and later changes to the stored file are not seen by an existing instance. The stored branch of
 * the constructor, copyAssetToStorage and deleteStoredAsset all build the same stored name from
 * brand, deviceType and modelFile, so they act on one shared file per model. hasAsset checks for
 * numbered assets without parsing them.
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

public class RemoteConfig3 {
    /**
     * Used for both the asset manager and the private "mydevices" directory, so each file
     * operation here depends on it.
     */
    Context context;
    /**
     * brand and deviceType are fixed at construction and reused by copyAssetToStorage,
     * deleteStoredAsset and hasAsset, so those methods act on the same brand and type that were
     * loaded.
     */
    String brand, deviceType, separator;
    /**
     * Each tag field holds the text of the first element whose name is the lowercase suffix, for
     * example tagWa from "wa" and tagZh from "zh".
     */
    String tagWa;
    String tagWb;
    String tagX;
    String tagY;
    String tagZa;
    String tagZb;
    String tagZc;
    String tagZd;
    String tagZe;
    String tagZf;
    String tagZg;
    String tagZh;
    String tagAa;
    String tagAb;
    String tagB;
    String tagC;
    String tagD;
    String tagE;
    String tagF;
    String tagG;
    String tagH;
    String tagI;
    String tagJ;
    String tagK;
    String tagL;
    String tagM;
    String tagN;
    String tagO;
    String tagP;
    String tagQ;
    String tagR;
    String tagS;
    String tagT;
    String tagUa;
    String tagUb;
    String tagUc;
    String tagUd;
    String tagV;

    /**
     * modelFile carries no ".xml" suffix. For brand "x", deviceType "y" and modelFile "1", the asset is
     * "ri/x/y/1.xml" and the stored copy is the file "xy1" in the "mydevices" directory.
     */
    public RemoteConfig3(Context context, String brand, String deviceType, String modelFile, boolean stored) {

        // These assignments must come before any path is built, because the asset and stored paths
        // below are assembled from these fields.
        this.context = context;
        this.brand = brand;
        this.deviceType = deviceType;
        separator = File.separator;

        DocumentBuilder dBuilder = null;
        Document doc = null;

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        try {
            // A parser error is only printed; parse and IO errors below leave the constructor as
            // an IllegalArgumentException.
            dBuilder = dbFactory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }

        try {
            // When the flag is false the XML is read straight from the assets,
            // otherwise from a copy in private storage that is created on first use.
            if (!stored) {
                // This branch has no fallback, so a missing asset raises FileNotFoundException,
                // which is an IOException and leaves the constructor as an
                // IllegalArgumentException; no private file is read or written here.
                InputStream is = context.getAssets().open("ri" + separator + brand + separator + deviceType + separator + modelFile + ".xml");
                doc = dBuilder.parse(is);
            } else {
                // Stored names join brand, deviceType and modelFile with no separator, so they must
                // match copyAssetToStorage and deleteStoredAsset.
                File myFile = new File(context.getDir("mydevices", Context.MODE_PRIVATE), brand + deviceType + modelFile);

                // A stored copy that already exists is parsed as it is, even if the asset has
                // changed since; copyAssetToStorage or deleteStoredAsset are what replace it.
                if (!myFile.exists()) {
                    InputStream is;
                    // Only FileNotFoundException leads to the fixed fallback asset, and that
                    // fallback is then saved under the requested model's name, so every later
                    // stored load parses the fallback without trying the requested asset again.
                    try {
                        is = context.getAssets().open("ri" + separator + brand + separator + deviceType + separator + modelFile + ".xml");
                    } catch (FileNotFoundException ef) {
                        is = context.getAssets().open("ri" + separator + "o" + separator + "6" + separator + "0" + ".xml");
                    }

                    // The output file is created only after an input stream is open, so if both
                    // the model asset and the fallback are missing, the exception leaves no empty
                    // stored file behind.
                    OutputStream out = new FileOutputStream(myFile);
                    byte[] buf = new byte[8192];
                    int len;
                    try {
                    // read returns -1 at the end of the stream, and only len bytes are written
                    // because the last read is usually short; for a 20000-byte asset the writes
                    // are 8192, 8192 and then 3616 bytes.
                    while ((len = is.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                    } catch (IOException copyFailed) {
                        // A part copy would be read again by every later load, so it goes.
                        is.close();
                        out.close();
                        myFile.delete();
                        throw copyFailed;
                    }
                    is.close();
                    out.flush();
                    out.close();
                }
                // The stored branch always parses from the file, including right after the copy,
                // so the first load and later loads read the same bytes.
                doc = dBuilder.parse(myFile);
            }
        } catch (SAXException e) {
            // Malformed XML is wrapped in the same unchecked exception as IO failures, so callers
            // catch one type for both cases.
            throw new IllegalArgumentException(e);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }

        // Every one of these elements must be present: NodeList.item(0) returns null when no
        // element matches, and the getTextContent call that follows then throws
        // NullPointerException. getElementsByTagName searches the whole tree in document order, so
        // only the first match counts, and getTextContent joins the text of all its descendants.
        tagAa = doc.getElementsByTagName("aa").item(0).getTextContent();
        tagAb = doc.getElementsByTagName("ab").item(0).getTextContent();
        tagB = doc.getElementsByTagName("b").item(0).getTextContent();
        tagC = doc.getElementsByTagName("c").item(0).getTextContent();
        tagD = doc.getElementsByTagName("d").item(0).getTextContent();
        tagE = doc.getElementsByTagName("e").item(0).getTextContent();
        tagF = doc.getElementsByTagName("f").item(0).getTextContent();
        tagG = doc.getElementsByTagName("g").item(0).getTextContent();
        tagH = doc.getElementsByTagName("h").item(0).getTextContent();
        tagI = doc.getElementsByTagName("i").item(0).getTextContent();
        tagJ = doc.getElementsByTagName("j").item(0).getTextContent();
        tagK = doc.getElementsByTagName("k").item(0).getTextContent();
        tagL = doc.getElementsByTagName("l").item(0).getTextContent();
        tagM = doc.getElementsByTagName("m").item(0).getTextContent();
        tagN = doc.getElementsByTagName("n").item(0).getTextContent();
        tagO = doc.getElementsByTagName("o").item(0).getTextContent();
        tagP = doc.getElementsByTagName("p").item(0).getTextContent();
        tagQ = doc.getElementsByTagName("q").item(0).getTextContent();
        tagR = doc.getElementsByTagName("r").item(0).getTextContent();
        tagS = doc.getElementsByTagName("s").item(0).getTextContent();
        tagT = doc.getElementsByTagName("t").item(0).getTextContent();
        tagUa = doc.getElementsByTagName("ua").item(0).getTextContent();
        tagUb = doc.getElementsByTagName("ub").item(0).getTextContent();
        tagUc = doc.getElementsByTagName("uc").item(0).getTextContent();
        tagUd = doc.getElementsByTagName("ud").item(0).getTextContent();
        tagV = doc.getElementsByTagName("v").item(0).getTextContent();
        tagWa = doc.getElementsByTagName("wa").item(0).getTextContent();
        tagWb = doc.getElementsByTagName("wb").item(0).getTextContent();
        tagX = doc.getElementsByTagName("x").item(0).getTextContent();
        tagY = doc.getElementsByTagName("y").item(0).getTextContent();
        tagZa = doc.getElementsByTagName("za").item(0).getTextContent();
        tagZb = doc.getElementsByTagName("zb").item(0).getTextContent();
        tagZc = doc.getElementsByTagName("zc").item(0).getTextContent();
        tagZd = doc.getElementsByTagName("zd").item(0).getTextContent();
        tagZe = doc.getElementsByTagName("ze").item(0).getTextContent();
        tagZf = doc.getElementsByTagName("zf").item(0).getTextContent();
        tagZg = doc.getElementsByTagName("zg").item(0).getTextContent();
        tagZh = doc.getElementsByTagName("zh").item(0).getTextContent();
    }

    public String getTagWa() {
        return tagWa;
    }

    public String getTagWb() {
        return tagWb;
    }

    public String getTagX() {
        return tagX;
    }

    public String getTagY() {
        return tagY;
    }

    public String getTagZa() {
        return tagZa;
    }

    public String getTagZb() {
        return tagZb;
    }

    public String getTagZc() {
        return tagZc;
    }

    public String getTagZd() {
        return tagZd;
    }

    public String getTagZe() {
        return tagZe;
    }

    public String getTagZf() {
        return tagZf;
    }

    public String getTagZg() {
        return tagZg;
    }

    public String getTagZh() {
        return tagZh;
    }

    public String getTagAa() {
        return tagAa;
    }

    /**
     * Always reads the model's own asset, with no fallback. Because FileOutputStream truncates,
     * any existing stored copy is overwritten, and that copy is what later stored loads will read.
     * If the asset is missing, the exception comes before the output stream is opened, so an
     * existing copy is left untouched. Errors are only printed, so callers cannot tell whether the
     * copy succeeded.
     */
    public void copyAssetToStorage(String modelFile) {
        try {
            File myFile = new File(context.getDir("mydevices", Context.MODE_PRIVATE), brand + deviceType + modelFile);
            InputStream is = context.getAssets().open("ri" + separator + brand + separator + deviceType + separator + modelFile + ".xml");
            OutputStream out = new FileOutputStream(myFile);
            byte[] buf = new byte[8192];
            int len;
            try {
            while ((len = is.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            } catch (IOException copyFailed) {
                // A part copy would be read again by every later load, so it goes.
                is.close();
                out.close();
                myFile.delete();
                throw copyFailed;
            }
            // After a successful copy both streams are closed here; failures in the loop close
            // them in the catch above instead.
            is.close();
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * For 3 this checks "ri/<brand>/<deviceType>/3.xml"; any IOException, not just a missing file,
     * yields false.
     */
    public boolean hasAsset(int number) {
        try {
            // The stream is closed at once because only whether the asset opens matters. The int
            // is turned into a string by concatenation, so 12 becomes "12.xml" and a name with
            // leading zeros such as "012.xml" cannot be checked.
            context.getAssets().open("ri" + separator + brand + separator + deviceType + separator + number + ".xml").close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public String getTagAb() {
        return tagAb;
    }

    /**
     * Does nothing if no stored copy exists, and the result of delete is ignored. After a
     * deletion, the next stored load copies from the asset again, or from the fallback if the
     * model's asset is missing.
     */
    public void deleteStoredAsset(String modelFile) {
        File myFile = new File(context.getDir("mydevices", Context.MODE_PRIVATE), brand + deviceType + modelFile);

        if (myFile.exists()) {
            myFile.delete();
        }
    }

    public String getTagB() {
        return tagB;
    }

    public String getTagC() {
        return tagC;
    }

    public String getTagD() {
        return tagD;
    }

    public String getTagE() {
        return tagE;
    }

    public String getTagF() {
        return tagF;
    }

    public String getTagG() {
        return tagG;
    }

    public String getTagH() {
        return tagH;
    }

    public String getTagI() {
        return tagI;
    }

    public String getTagJ() {
        return tagJ;
    }

    public String getTagK() {
        return tagK;
    }

    public String getTagL() {
        return tagL;
    }

    public String getTagM() {
        return tagM;
    }

    public String getTagN() {
        return tagN;
    }

    public String getTagO() {
        return tagO;
    }

    public String getTagP() {
        return tagP;
    }

    public String getTagQ() {
        return tagQ;
    }

    public String getTagR() {
        return tagR;
    }

    public String getTagS() {
        return tagS;
    }

    public String getTagT() {
        return tagT;
    }

    public String getTagUa() {
        return tagUa;
    }

    public String getTagUb() {
        return tagUb;
    }

    public String getTagUc() {
        return tagUc;
    }

    public String getTagUd() {
        return tagUd;
    }

    public String getTagV() {
        return tagV;
    }
}

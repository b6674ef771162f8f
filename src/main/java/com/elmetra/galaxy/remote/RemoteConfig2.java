/*
 * Loads one model's XML settings into string fields. The source is either the app asset
 * ri/brand/deviceType/modelFile.xml or, in cache mode, a copy kept in the app's private
 * "mydevices" directory. The constructor does all the reading: it picks the source, copies the
 * asset into the cache the first time, parses the result with the standard DOM parser and stores
 * the text of each lettered element, after which the getters only return those strings.
 * copyAssetToCache and deleteCachedFile work on the same cache file name as the constructor, so
 * they decide what the next cached load will parse; hasAsset only probes for an asset.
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

public class RemoteConfig2 {
	/**
	 * Each field holds the text of the first element with the same tag name (field a from <a>, za
	 * from <za>), read once in the constructor; a through x must be present, while y and za
	 * through zh fall back to "".
	 */
	String a;
	String b;
	String c;
	String d;
	String e;
	String f;
	String g;
	String h;
	String i;
	String j;
	String k;
	String l;
	String m;
	String n;
	String o;
	String p;
	String q;
	String r;
	String s;
	String t;
	String u;
	String v;
	String w;
	String x;
	String y;
	String za;
	String zb;
	String zc;
	String zd;
	String ze;
	String zf;
	String zg;
	String zh;
	
	/**
	 * context supplies both the assets and the private directory; brand and deviceType are kept so
	 * the later methods build the same asset paths and cache names the constructor used.
	 */
	Context context;
	String brand;
	String deviceType;
	String separator;

	
	/**
	 * Malformed XML and read failures both leave the constructor as IllegalArgumentException
	 * wrapping the cause; if any of the required elements a to x is missing, item(0) returns null
	 * and the constructor ends with a NullPointerException instead.
	 */
	public RemoteConfig2(Context context, String brand, String deviceType, String modelFile, boolean cache){
		this.context = context;
		this.brand = brand;
		this.deviceType = deviceType;
		this.separator = File.separator;
		Document dom2 = null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance(); 
	    DocumentBuilder db2 = null;
		try {
			db2 = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException e2) {
			e2.printStackTrace();
		}
		 try {
			 // Without cache, the asset is parsed straight from its stream on every construction;
			 // for example, brand "ab", deviceType "1" and modelFile "2" read ri/ab/1/2.xml with
			 // "/" as the separator.
			 if(!cache){
     		dom2 = db2.parse(this.context.getAssets().open("ri"+separator+brand+separator+deviceType+separator+modelFile+".xml"));	//asset file
			 } else {
				 // The cache file name joins brand, deviceType and modelFile with no separator. For example,
				 // "ab", "1", "2" gives "ab12", and so does "a", "b1", "2".
				 File file2 = new File(context.getDir("mydevices",Context.MODE_PRIVATE), brand+deviceType+modelFile);
				 // The copy is made only when no cached file exists yet; after that, the cached
				 // bytes are parsed even if the asset changes, until deleteCachedFile removes them
				 // or copyAssetToCache overwrites them.
				 if(!file2.exists()){
					InputStream assetsFile;
					try{
						assetsFile = this.context.getAssets().open("ri"+separator+brand+separator+deviceType+separator+modelFile+".xml");
					}
					catch(FileNotFoundException ex){
						// When opening the model's own asset throws FileNotFoundException, the
						// asset ri/o/1/0.xml is copied under the model's cache name instead, so
						// later cached loads of that model read this copy without trying the model
						// asset again.
						assetsFile = this.context.getAssets().open("ri"+separator+"o"+separator+"1"+separator+"0.xml");
					}
					OutputStream out = new FileOutputStream(file2);
		            byte buf[] = new byte[8*1024]; 
		            int len; 
		            try {
		            // Copies in 8 KiB chunks until read returns -1 at end of stream; writing only
		            // len bytes keeps a short last chunk from carrying stale bytes left in buf by
		            // the previous read.
		            while((len=assetsFile.read(buf))!=-1){ 
		            	out.write(buf, 0, len);  
		            } 
		            } catch (IOException copyFailed) {
		            	// A part copy would be read again by every later load, so it goes.
		            	assetsFile.close();
		            	out.close();
		            	file2.delete();
		            	throw copyFailed;
		            }
					
					assetsFile.close(); 
					out.flush();
					out.close();
				 }				 			
				 // A copy made just now and one left by an earlier run are both parsed from disk
				 // here, so a first load and a later load see the same content.
				 dom2 = db2.parse(file2);

			 }
      } catch (SAXException e1) {
			// Wrapping the checked SAXException and IOException in an unchecked exception means
			// callers of the constructor are not forced to catch them.
			throw new IllegalArgumentException(e1);
		} catch (IOException e1) {
			throw new IllegalArgumentException(e1);
		} 

      // getElementsByTagName searches the whole document, so the first element with that name at
      // any depth is taken, and getTextContent joins all text inside it; for example,
      // <a>x<sub>y</sub></a> gives "xy".
      a = dom2.getElementsByTagName("a").item(0).getTextContent();
      b = dom2.getElementsByTagName("b").item(0).getTextContent();
      c = dom2.getElementsByTagName("c").item(0).getTextContent();
      d = dom2.getElementsByTagName("d").item(0).getTextContent();
      e = dom2.getElementsByTagName("e").item(0).getTextContent();
      f = dom2.getElementsByTagName("f").item(0).getTextContent();
      g = dom2.getElementsByTagName("g").item(0).getTextContent();
      h = dom2.getElementsByTagName("h").item(0).getTextContent();
      i = dom2.getElementsByTagName("i").item(0).getTextContent();
      j = dom2.getElementsByTagName("j").item(0).getTextContent();
      k = dom2.getElementsByTagName("k").item(0).getTextContent();
      l = dom2.getElementsByTagName("l").item(0).getTextContent();
      m = dom2.getElementsByTagName("m").item(0).getTextContent();
      n = dom2.getElementsByTagName("n").item(0).getTextContent();
      o = dom2.getElementsByTagName("o").item(0).getTextContent();
      p = dom2.getElementsByTagName("p").item(0).getTextContent();
      q = dom2.getElementsByTagName("q").item(0).getTextContent();
      r = dom2.getElementsByTagName("r").item(0).getTextContent();
      s = dom2.getElementsByTagName("s").item(0).getTextContent();
      t = dom2.getElementsByTagName("t").item(0).getTextContent();
      u = dom2.getElementsByTagName("u").item(0).getTextContent();
      v = dom2.getElementsByTagName("v").item(0).getTextContent();
      w = dom2.getElementsByTagName("w").item(0).getTextContent();
      x = dom2.getElementsByTagName("x").item(0).getTextContent();
	  // From y onward, elements are optional: when one is absent, item(0) returns null, the
	  // resulting NullPointerException is caught and the field is set to ""; for example, a file
	  // without <zc> leaves zc as "".
	  try{
      y = dom2.getElementsByTagName("y").item(0).getTextContent();
	  }catch (java.lang.NullPointerException e) {y ="";}
      try{
      za = dom2.getElementsByTagName("za").item(0).getTextContent();
	  }catch (java.lang.NullPointerException e) {za ="";}
      try{
      zb = dom2.getElementsByTagName("zb").item(0).getTextContent();
	  }catch (java.lang.NullPointerException e) {zb ="";}
      try{
      zc = dom2.getElementsByTagName("zc").item(0).getTextContent();
	  }catch (java.lang.NullPointerException e) {zc ="";}
      try{
      zd = dom2.getElementsByTagName("zd").item(0).getTextContent();
	  }catch (java.lang.NullPointerException e) {zd ="";}
      try{
      ze = dom2.getElementsByTagName("ze").item(0).getTextContent();
	  }catch (java.lang.NullPointerException e) {ze ="";}
      try{
      zf = dom2.getElementsByTagName("zf").item(0).getTextContent();
	  }catch (java.lang.NullPointerException e) {zf ="";}
      try{
      zg = dom2.getElementsByTagName("zg").item(0).getTextContent();
	  }catch (java.lang.NullPointerException e) {zg ="";}
      try{
      zh = dom2.getElementsByTagName("zh").item(0).getTextContent();
      }catch (java.lang.NullPointerException e) {zh ="";}


	}
	
    /**
     * These getters never parse the file again; they return what the constructor stored, and for
     * the optional elements that is "" when the element was absent.
     */
    public String getElementZb(){return zb;}
    public String getElementZc(){return zc;}
    public String getElementZd(){return zd;}
    public String getElementZe(){return ze;}
    public String getElementZf(){return zf;}
    public String getElementZg(){return zg;}
    public String getElementZh(){return zh;}

	public String getElementA(){ 
		return a;
	}


	
	/**
	 * Rebuilds the cache file from the model's own asset with no fallback. The asset is opened
	 * before the output stream, so a missing asset fails before any existing copy is touched;
	 * otherwise FileOutputStream truncates the old copy and the new bytes replace it.
	 */
	public void copyAssetToCache(String modelFile){
		try {
			File file2 = new File(this.context.getDir("mydevices",Context.MODE_PRIVATE), this.brand+this.deviceType+modelFile);
			InputStream assetsFile = this.context.getAssets().open("ri"+separator+this.brand+separator+this.deviceType+separator+modelFile+".xml");
			OutputStream out = new FileOutputStream(file2);
            byte buf[] = new byte[8*1024]; 
            int len; 
            try {
            while((len=assetsFile.read(buf))!=-1){ 
            	out.write(buf, 0, len);  
            } 
            } catch (IOException copyFailed) {
            	// A part copy would be read again by every later load, so it goes.
            	assetsFile.close();
            	out.close();
            	file2.delete();
            	throw copyFailed;
            }
            
			assetsFile.close();
			out.flush();
			out.close();	
		} catch (IOException e) {
			// Every IOException ends here and is only printed, including the one rethrown after a
			// failed copy, so the caller cannot tell whether the cache was refreshed.
			e.printStackTrace();
		}
	}
	
	/**
	 * Checks for an asset named by the index, e.g. 3 looks for ri/brand/deviceType/3.xml, where brand
	 * and deviceType are this object's values.
	 */
	public boolean hasAsset(int buttonIndex) {
		// Only whether the open succeeds matters: the stream is closed at once, and any
		// IOException, not only a missing file, makes the result false.
		try {
		this.context.getAssets().open("ri"+this.separator+this.brand+this.separator+this.deviceType+this.separator+buttonIndex+".xml").close();
		return true;
		} catch (IOException e) {
			return false;
		}
	}
	
	public String getElementB() {
		return b;
	}
	
	/**
	 * Removes the cached copy, so the next cache-mode construction for this modelFile copies from
	 * the asset again; when no copy exists, nothing is done.
	 */
	public void deleteCachedFile(String modelFile) {
		File file2 = new File(this.context.getDir("mydevices",Context.MODE_PRIVATE), this.brand+this.deviceType+modelFile);
		if(file2.exists()){
			file2.delete();
		}
	}

	public String getElementC() {
		return c;
	}


	public String getElementD() {
		return d;
	}

	public String getElementE() {
		return e;
	}

	public String getElementF() {
		return f;
	}

	public String getElementG() {
		return g;
	}

	public String getElementH() {
		return h;
	}

	public String getElementI() {
		return i;
	}

	public String getElementJ() {
		return j;
	}
	public String getElementK() {
		return k;
	}
	public String getElementL() {
		return l;
	}
	public String getElementM() {
		return m;
	}
	public String getElementN() {
		return n;
	}
	public String getElementO() {
		return o;
	}
	public String getElementP() {
		return p;
	}
	public String getElementQ() {
		return q;
	}
	public String getElementR() {
		return r;
	}
	public String getElementS() {
		return s;
	}
	public String getElementT() {
		return t;
	}
	public String getElementU() {
		return u;
	}
	public String getElementV() {
		return v;
	}
	public String getElementW() {
		return w;
	}
	public String getElementX() {
		return x;
	}
	public String getElementY() {
		return y;
	}
	public String getElementZa() {
		return za;
	}

}

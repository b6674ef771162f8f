/*
 * Loads a model's XML settings in the same way as RemoteConfig2: the asset is read directly, or it
 * is copied once into the private "mydevices" directory and that copy is read. Only the elements a
 * and b are kept. The constructor picks the source, copies on the first cached load and parses,
 * the getters return the two stored strings, and copyAssetToCache and deleteCachedFile act on the
 * same cache file for later loads.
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

public class RemoteConfigLite {
	String a;
	String b;

	Context context;
	String brand;
	String deviceType;
	String separator;

	
	/**
	 * Parse and read failures leave the constructor as IllegalArgumentException wrapping the
	 * cause; a missing <a> or <b> ends it with a NullPointerException, since neither read is
	 * guarded.
	 */
	public RemoteConfigLite(Context context, String brand, String deviceType, String modelFile, boolean cache){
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
			 // Without cache, the asset stream ri/brand/deviceType/modelFile.xml is parsed
			 // directly on every construction and nothing is written to disk.
			 if(!cache){
     		dom2 = db2.parse(this.context.getAssets().open("ri"+separator+brand+separator+deviceType+separator+modelFile+".xml"));	
			 } else {
				 // The file name is brand, deviceType and modelFile joined directly, the same name
				 // RemoteConfig2 uses for the same arguments.
				 File file2 = new File(context.getDir("mydevices",Context.MODE_PRIVATE), brand+deviceType+modelFile);
				 if(!file2.exists()){
					InputStream assetsFile;
					try{
						assetsFile = this.context.getAssets().open("ri"+separator+brand+separator+deviceType+separator+modelFile+".xml");
					}
					catch(FileNotFoundException ex){
						// When the model asset is not found, ri/o/3/0.xml is copied instead.
						// RemoteConfig2 copies ri/o/1/0.xml under the same cache name, so for such
						// a model, whichever class creates the file first decides what both later
						// read.
						assetsFile = this.context.getAssets().open("ri"+separator+"o"+separator+"3"+separator+"0.xml");
					}
					OutputStream out = new FileOutputStream(file2);
		            byte buf[] = new byte[8*1024]; 
		            int len; 
		            try {
		            // Copies in 8 KiB chunks until read returns -1; writing len bytes, not the
		            // whole buffer, keeps a short last chunk exact.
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
				 dom2 = db2.parse(file2);

			 }
      } catch (SAXException e1) {
			throw new IllegalArgumentException(e1);
		} catch (IOException e1) {
			throw new IllegalArgumentException(e1);
		} 

      // Both values are required and come from the first <a> and <b> anywhere in the document,
      // with all nested text joined by getTextContent.
      a = dom2.getElementsByTagName("a").item(0).getTextContent();
      b = dom2.getElementsByTagName("b").item(0).getTextContent();
	}
	

	public String getElementA(){ 
		return a;
	}

	
	/**
	 * Overwrites the cache file from the model's own asset with no fallback; a missing asset fails
	 * at open, before the output stream exists, so the old copy stays. Every IOException is
	 * printed rather than passed to the caller.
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
			e.printStackTrace();
		}
	}
	
	/**
	 * Probes for ri/brand/deviceType/buttonIndex.xml, e.g. index 3 gives 3.xml; the stream is
	 * closed at once, and any IOException counts as absent.
	 */
	public boolean hasAsset(int buttonIndex) {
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
	 * Deleting the copy makes the next cache-mode load, by this class or by RemoteConfig2 with the
	 * same arguments, copy from the asset again.
	 */
	public void deleteCachedFile(String modelFile) {
		File file2 = new File(this.context.getDir("mydevices",Context.MODE_PRIVATE), this.brand+this.deviceType+modelFile);
		if(file2.exists()){
			file2.delete();
		}
	}

}

/*
 * Builds a namespace-aware SAX reader, disables external entities where the parser allows it, runs
 * FactHandler over the stream and returns its facts. Any exception during setup or parsing is
 * swallowed, and the method returns an empty list instead of null.
 */
package com.branovan.facts.vo;

import com.branovan.facts.objects.Fact;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class FactParser {
	
	private int dimention = 6;
	
	public ArrayList<Fact> parse(InputStream is) {
		ArrayList<Fact> factList = new ArrayList<Fact>();
		
		try{
			InputSource inStream = new InputSource(is);
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// FactHandler matches localName, which only a namespace-aware parser fills in.
			spf.setNamespaceAware(true);
			SAXParser sp;
			sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// keep external entities out of the parsed document where supported
			try {
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception ignored) {
			}
			
			FactHandler factHandler = new FactHandler();
			xr.setContentHandler(factHandler);
			
			xr.parse(inStream);
			// Reached only when parsing finishes, so facts read before a failure are discarded.
			factList = factHandler.getFactList();	
		} catch(Exception e){
		}

		return factList;
	}

}

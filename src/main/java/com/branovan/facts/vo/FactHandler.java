/*
 * A SAX handler that turns dict-based XML into a list of Fact objects. Each opening dict starts a
 * new Fact. The text of a string element becomes its text, an integer element sets its
 * correctness, and a closing dict appends it. Text is collected in currentValue between a start
 * and an end tag, because characters may arrive in several pieces. For example, <dict><string>Cats
 * purr</string><integer>1</integer></dict> yields one Fact with text "Cats purr" and correctness
 * 1.
 */
package com.branovan.facts.vo;

import com.branovan.facts.objects.Fact;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FactHandler extends DefaultHandler {

    // ===========================================================
    // Fields
    // ===========================================================

	private ArrayList<Fact> factList;
    private Fact fact;
    
    private boolean isFact 			= false;
    private boolean isCorrectness 	= false;
    private boolean isItem 			= false;

    /**
     * Reset at every start and end tag, so it holds only the text of the element most recently
     * opened.
     */
    private String currentValue		= "";
    private boolean currentElement 	= false;
    
    // ===========================================================
    // Getter & Setter
    // ===========================================================

	public ArrayList<Fact> getFactList() {
        // Null until startDocument runs, so read it only after a parse.
        return this.factList;
    }

    // ===========================================================
    // Methods
    // ===========================================================
    
    @Override
    public void startDocument() throws SAXException {
        this.factList = new ArrayList<Fact>();
    }
    
    @Override
    public void endDocument() throws SAXException {
        // Nothing to do
    }

    /** Gets be called on opening tags like:
     * <tag>
     * Can provide attribute(s), when xml was like:
     * <tag attribute="attributeValue">*/
    @Override
    public void startElement(String namespaceURI, String localName,
              String qName, Attributes atts) throws SAXException {
    	// Text between a closing tag and the next opening tag is ignored because this flag is
    	// false then.
    	this.currentElement = true;
    	currentValue = "";
    	if(localName.equals("dict")) {
        	fact = new Fact();
    	}
    }
    
    /** Gets be called on closing tags like:
     * </tag> */
    @Override
    public void endElement(String namespaceURI, String localName, String qName) 
    		throws SAXException {
    	this.currentElement = false;
    	// string and integer elements must sit inside a dict, because fact is created only at a
    	// dict start. A second string in the same dict overwrites the first.
    	if(localName.equalsIgnoreCase("string")) { 
    		fact.setText(currentValue);
    	} else if(localName.equalsIgnoreCase("integer")) {
    		// Surrounding whitespace or any non-digit text makes parseInt throw, which aborts the
    		// whole parse.
    		fact.setCorrectness(Integer.parseInt(currentValue));
    	} else if(localName.equalsIgnoreCase("dict")) {
    		factList.add(fact);
    	}
    	currentValue = "";
    }
    
    /** Gets be called on the following structure:
     * <tag>characters</tag> */
    @Override
    public void characters(char ch[], int start, int length) {
        if(this.currentElement) {
        	currentValue += new String(ch, start, length);
        }
    }
    
}

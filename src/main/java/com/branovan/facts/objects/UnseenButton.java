/*
 * An invisible rectangle that carries a string and two side indices for its callers. Every
 * constructor scales position and size with StagePosition, sets the z-index and hides it. Values a
 * constructor does not take keep Java defaults, and the setters change the indices later.
 */
package com.branovan.facts.objects;

import com.branovan.facts.utils.StagePosition;

import org.anddev.andengine.entity.primitive.Rectangle;

public class UnseenButton extends Rectangle {

	private String data;
	private int mySideIndex;
	private int viewSideIndex;
	
	/**
	 * Leaves data null and both indices 0.
	 */
	public UnseenButton(float pX, float pY, float pWidth, float pHeight, int zIndex) {
		super(StagePosition.applyH(pX), StagePosition.applyV(pY), StagePosition.applyH(pWidth), StagePosition.applyV(pHeight));
		this.setZIndex(zIndex);
		this.setVisible(false);
	}

	public UnseenButton(float pX, float pY, float pWidth, float pHeight, int zIndex, String btnData) {
		super(StagePosition.applyH(pX), StagePosition.applyV(pY), StagePosition.applyH(pWidth), StagePosition.applyV(pHeight));
		this.setZIndex(zIndex);
		this.setVisible(false);
		data = btnData;
	}
	
	public UnseenButton(float pX, float pY, float pWidth, float pHeight, int zIndex, int mySideIndex, String btnData) {
		super(StagePosition.applyH(pX), StagePosition.applyV(pY), StagePosition.applyH(pWidth), StagePosition.applyV(pHeight));
		this.setZIndex(zIndex);
		this.setVisible(false);
		this.mySideIndex = mySideIndex;
		data = btnData;
	}

    /**
     * Sets data to an empty string, so getData never returns null for buttons made this way.
     */
    public UnseenButton(float pX, float pY, float pWidth, float pHeight, int zIndex, int mySideIndex, int viewSideIndex) {
        super(StagePosition.applyH(pX), StagePosition.applyV(pY), StagePosition.applyH(pWidth), StagePosition.applyV(pHeight));
        this.setZIndex(zIndex);
        this.setVisible(false);
        this.mySideIndex = mySideIndex;
        this.viewSideIndex = viewSideIndex;
        this.data = "";
    }

	public String getData() {
		return data;
	}
	public void setMySideIndex(int value){
		this.mySideIndex = value;
	}
    public void setViewSideIndex(int value){
        this.viewSideIndex = value;
    }
	public int getMySideIndex() {
		return mySideIndex;
	}

    public int getViewSideIndex() {
        return viewSideIndex;
    }
}

package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Stand-in for the AndEngine GLES1 engine: one finger's touch at scene coordinates, with the
 * MotionEvent's masked action.
 */
public class TouchEvent {
	private final float mX;
	private final float mY;
	private final int mAction;

	public TouchEvent(final float pX, final float pY, final int pAction) {
		this.mX = pX;
		this.mY = pY;
		this.mAction = pAction;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	/** A later finger going down counts as a touch down too. */
	public boolean isActionDown() {
		return this.mAction == MotionEvent.ACTION_DOWN || this.mAction == MotionEvent.ACTION_POINTER_DOWN;
	}
}

package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

/**
 * Stand-in for the AndEngine GLES1 engine: picks the finger of a motion event that the engine
 * handles.
 */
public interface ITouchController {
	/** The pointer index of the finger that touches, or -1 when the event is not handled. */
	int getTouchPointerIndex(MotionEvent pMotionEvent);
}

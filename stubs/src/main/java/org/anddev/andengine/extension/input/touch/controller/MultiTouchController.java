package org.anddev.andengine.extension.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.input.touch.controller.ITouchController;

/**
 * Stand-in for the AndEngine GLES1 engine's multi-touch extension: every finger touches, each
 * through the action of its own pointer.
 */
public class MultiTouchController implements ITouchController {

	@Override
	public int getTouchPointerIndex(final MotionEvent pMotionEvent) {
		return pMotionEvent.getActionIndex();
	}
}

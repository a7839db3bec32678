package org.anddev.andengine.entity.scene.background;

/**
 * Stand-in for the AndEngine GLES1 engine: a background of one colour. Nothing is drawn, so the
 * colour is not kept.
 */
public class ColorBackground implements IBackground {

	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}
}

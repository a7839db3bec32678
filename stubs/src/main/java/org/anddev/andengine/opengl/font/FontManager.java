package org.anddev.andengine.opengl.font;

/**
 * Stand-in for the AndEngine GLES1 engine: loads fonts' glyphs to the graphics memory. Nothing is
 * drawn, so there is nothing to load.
 */
public class FontManager {

	public void loadFont(final Font pFont) {
	}
}

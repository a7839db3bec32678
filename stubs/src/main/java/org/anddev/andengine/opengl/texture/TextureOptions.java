package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for the AndEngine GLES1 engine: how a texture is filtered. Nothing is drawn, so the
 * options only name themselves.
 */
public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}

package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for the AndEngine GLES1 engine: loads textures to the graphics memory and frees them.
 * Nothing is drawn, so there is no graphics memory to fill or free.
 */
public class TextureManager {

	public void loadTexture(final ITexture pTexture) {
	}

	public void loadTextures(final ITexture... pTextures) {
	}

	public void unloadTexture(final ITexture pTexture) {
	}
}

package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;

/**
 * Stand-in for the AndEngine GLES1 engine: a texture that bitmaps from the assets are placed in.
 * It keeps the asset path of each bitmap placed in it.
 */
public class BitmapTextureAtlas implements ITexture {
	private final int mWidth;
	private final int mHeight;
	private final ArrayList<String> mAssetPaths = new ArrayList<String>();

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public List<String> getAssetPaths() {
		return this.mAssetPaths;
	}

	/** A bitmap must lie inside the atlas. */
	void addAsset(final String pAssetPath, final int pX, final int pY, final int pWidth, final int pHeight) {
		if (pX < 0 || pY < 0 || pX + pWidth > this.mWidth || pY + pHeight > this.mHeight) {
			throw new IllegalArgumentException(pAssetPath + " does not fit in a " + this.mWidth + " x " + this.mHeight + " texture");
		}
		this.mAssetPaths.add(pAssetPath);
	}
}

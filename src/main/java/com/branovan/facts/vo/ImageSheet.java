/*
 * Loads a sprite sheet: it reads a text descriptor from assets, maps lowercased image names to
 * rectangles, then loads the PNG of the same name into a bilinear atlas and hands the atlas to the
 * engine's texture manager. After the first line, each descriptor line is read as name, x, y,
 * width and height. getTexture and getTiledTexture cut regions out of the atlas by name.
 * Constants.defaultResources, defaultContext and defaultEngine must be set before construction.
 */
package com.branovan.facts.vo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ImageSheet {
	private BitmapTextureAtlas textureAtlas;
	private Map<String, TextureData> map = new HashMap<String, TextureData>();

	public ITexture getAtlas() {
		return textureAtlas;
	}

	public ImageSheet(String sheetFilePath, int atlasWidth, int atlasHeight) {

		// Removes the last six characters and adds the PNG extension, for example "menu.atlas"
		// becomes "menu.png", so the path must end in ".atlas".
		final String imageSheetFilePath = sheetFilePath.substring(0, sheetFilePath.length()
				- ".atlas".length())
				+ ".png";
		
		try {
			InputStream in = Constants.defaultResources.getAssets().open(Constants.ASSETS_PLACEMENT + sheetFilePath);
			Scanner sc = new Scanner(in);
			// ignore first line
			sc.nextLine();
			while (sc.hasNextLine()) {
				if (sc.hasNext()) {
					String imageFileName = sc.next();
					// A line whose fields are not integers throws InputMismatchException, which
					// the catches below do not handle.
					int x = sc.nextInt();
					int y = sc.nextInt();
					int w = sc.nextInt();
					int h = sc.nextInt();
					// Keys are lowercased so lookups ignore case, and a repeated name keeps the
					// rectangle from the later line.
					map.put(imageFileName.toLowerCase(), new TextureData(x, y, w, h));
					// Drops the rest of the line, so extra tokens are ignored. The last line may
					// have no newline.
					if (sc.hasNextLine()) {
						sc.nextLine();
					}
				} else {
					break;
				}
			}
			sc.close();

		} catch (FileNotFoundException e) {
			// When reading fails, the map stays empty, but the atlas below is still created and
			// loaded.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		textureAtlas = new BitmapTextureAtlas(atlasWidth, atlasHeight, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Constants.ASSETS_PLACEMENT);
		
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, Constants.defaultContext,
				imageSheetFilePath,
				0,
				0);
		Constants.defaultEngine.getTextureManager().loadTexture(textureAtlas);
	}

	public TextureRegion getTexture(String imageName) {
		// An unknown name yields null data, and this line then throws NullPointerException.
		TextureData data = map.get(imageName.toLowerCase());
		return new TextureRegion(textureAtlas, data.pX, data.pY, data.width, data.height);
	}

	public TiledTextureRegion getTiledTexture(String imageName, int tileColumns, int tileRows) {
		TextureData data = map.get(imageName.toLowerCase());

		// The region is split evenly into tiles, so a 128 by 64 region with 4 columns and 2 rows
		// gives 32 by 32 tiles.
		return new TiledTextureRegion(textureAtlas, data.pX, data.pY, data.width, data.height,
				tileColumns, tileRows);
	}

	// x coord, y coord, width and height
	class TextureData {
		int pX;
		int pY;
		int width;
		int height;

		TextureData(int x, int y, int w, int h) {
			pX = x;
			pY = y;
			width = w;
			height = h;
		}

	}
}

/*
 * Loads the game's three fonts once and keeps them in public static fields that other code reads
 * directly. init must run after Constants.defaultContext and defaultEngine are set, as
 * MainActivity.onLoadResources ensures. It creates each font from a file under the fonts asset
 * folder, then registers the textures and fonts with the engine. The fields stay null until init
 * runs.
 */
package com.branovan.facts.enums;

import android.graphics.Color;

import com.branovan.facts.utils.StagePosition;
import com.branovan.facts.vo.Constants;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontsEnum
{
	public static Font AC = null;
	public static Font AC_WHITE = null;
	public static Font LOBSTER = null;

	public static void init ()
	{
		//Font loading
		FontFactory.setAssetBasePath("fonts/");
		ITexture fontTexture;
		// Each font gets its own 512x512 atlas that holds its rendered glyphs, so larger sizes
		// take more of that space.
		fontTexture = new BitmapTextureAtlas(512, 512, TextureOptions.DEFAULT);
		// Sizes 28, 24 and 30 go through StagePosition.applyH. AC is black, AC_WHITE is green and
		// LOBSTER is black, and all three are antialiased.
		AC = FontFactory.createFromAsset(fontTexture, Constants.defaultContext,
				"ac.ttf", StagePosition.applyH(28), true, Color.BLACK);

		ITexture fontWhiteTexture = new BitmapTextureAtlas(512, 512, TextureOptions.DEFAULT);
		AC_WHITE = FontFactory.createFromAsset(fontWhiteTexture, Constants.defaultContext,
				"ac.ttf", StagePosition.applyH(24), true, Color.GREEN);

		ITexture fontFancyTexture = new BitmapTextureAtlas(512, 512, TextureOptions.DEFAULT);
		LOBSTER = FontFactory.createFromAsset(fontFancyTexture, Constants.defaultContext,
				"LOBSTER.TTF", StagePosition.applyH(30), true, Color.BLACK);

		// Textures and fonts must both be loaded into the engine's managers before any text using
		// these fonts can render.
		Constants.defaultEngine.getTextureManager().loadTextures(fontTexture, fontWhiteTexture, fontFancyTexture);
		Constants.defaultEngine.getFontManager().loadFont(AC);
		Constants.defaultEngine.getFontManager().loadFont(AC_WHITE);
		Constants.defaultEngine.getFontManager().loadFont(LOBSTER);
		//Font loading end
	}
}

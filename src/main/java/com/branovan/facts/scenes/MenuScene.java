/*
 * Shows the main menu: a full-screen background with a play region that leads to the language
 * screen, and a region at the top edge that opens this app's market details page through an
 * Android ACTION_VIEW intent. Both regions are registered as touch areas and checked in
 * onAreaTouched on press-down only.
 */
package com.branovan.facts.scenes;

import android.content.Intent;
import android.net.Uri;

import com.branovan.facts.enums.SoundsEnum;
import com.branovan.facts.objects.UnseenButton;
import com.branovan.facts.vo.Constants;
import com.branovan.facts.vo.TexturesUnloader;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MenuScene extends Scene implements Scene.IOnAreaTouchListener {
	private UnseenButton playButton;
	private UnseenButton rateUsButton;
	private SpriteBackground background;
	private String PACK_ASSETS_PLACEMENT = "menu/";

	public MenuScene() {
		this.detachChildren();

		initBackground();
		setBackground();

		this.setOnAreaTouchListener(this);

		createMenuScene();
	}

	private void createMenuScene() {
		this.detachChildren();

		// The play region covers 200 by 288 from 140,340; it is both attached and registered, so
		// it is part of the scene and receives touches.
		playButton = new UnseenButton(140, 340, 200, 288, 2);
		attachChild(playButton);
		registerTouchArea(playButton);
		
		// A 100 by 100 square at x 380 on the top edge.
		rateUsButton = new UnseenButton(380, 0, 100, 100, 2);
		rateUsButton.setVisible(true);
		registerTouchArea(rateUsButton);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			if (playButton.equals(pTouchArea)) {
				SoundsEnum.BUTTON_TAP.play();
				// The manager clears registered textures and builds a fresh LanguageScene, which
				// replaces this one on the engine.
				Constants.sceneManager.setLanguageScreen();
			}
			
			if (rateUsButton.equals(pTouchArea)) {
				SoundsEnum.BUTTON_TAP.play();
				// The activity held in Constants starts the intent, so the URI goes to whichever
				// app on the device handles market links.
				Constants.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,
			              Uri.parse("market://details?id=com.branovan.facts")));
			}
		}

		return false;
	}

	private void initBackground() {
		BitmapTextureAtlas backgroundAtlas = new BitmapTextureAtlas(512, 1024,
				TextureOptions.BILINEAR);
		TexturesUnloader.add(backgroundAtlas);
		Constants.defaultEngine.getTextureManager().loadTexture(
				backgroundAtlas);
		// The base path is shared by the factory, so each scene sets it before loading its own
		// file, here menu/menu_back.jpg under ASSETS_PLACEMENT.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Constants.ASSETS_PLACEMENT);
		TextureRegion backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(backgroundAtlas, Constants.defaultContext,
						PACK_ASSETS_PLACEMENT + "menu_back.jpg", 0, 0);

		background = new SpriteBackground(
				new Sprite(0, 0, Constants.CAMERA_WIDTH,
						Constants.CAMERA_HEIGHT, backgroundTextureRegion));
	}

	private void setBackground() {
		this.setBackground(background);
	}
}

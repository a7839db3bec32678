/*
 * Shows the closing screen: it plays the success sound, draws a full-screen picture and watches
 * one button region that opens the dialog MainActivity identifies as CHUCK_DIALOG. The constructor
 * loads and sets the background first, then wires the touch listener and registers the button,
 * because onAreaTouched only hears about registered areas.
 */
package com.branovan.facts.scenes;

import com.branovan.facts.MainActivity;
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

public class ChuckScene extends Scene implements Scene.IOnAreaTouchListener {

	private SpriteBackground background;
	private UnseenButton backButton;
	private String PACK_ASSETS_PLACEMENT = "menu/";

	public ChuckScene() {
		// The sound plays as soon as the scene is built, before any texture loading.
		SoundsEnum.SUCCESS.play();
		this.detachChildren();

		initBackground();
		setBackground();

		this.setOnAreaTouchListener(this);

		createMenuScene();
	}

	private void createMenuScene() {
		this.detachChildren();
		backButton = new UnseenButton(133, 623, 242, 71, 2);
		// Attaching puts the button in the scene; registering is what lets onAreaTouched receive
		// touches on it.
		attachChild(backButton);
		registerTouchArea(backButton);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only the press-down phase acts, so one tap opens the dialog once and not again on
		// release.
		if (pSceneTouchEvent.isActionDown()) {
			if (backButton.equals(pTouchArea)) {
				SoundsEnum.BUTTON_TAP.play();
				Constants.mainActivity.showDialogById(MainActivity.CHUCK_DIALOG);
			}
		}

		// Returns false for every touch, so the event is not marked as handled here.
		return false;
	}

	private void initBackground() {
		BitmapTextureAtlas backgroundAtlas = new BitmapTextureAtlas(512, 1024,
				TextureOptions.BILINEAR);
		TexturesUnloader.add(backgroundAtlas);
		Constants.defaultEngine.getTextureManager().loadTexture(
				backgroundAtlas);
		// The factory's base path is shared static state, so it is set right before loading; the
		// file resolves as ASSETS_PLACEMENT followed by menu/chuck.jpg.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Constants.ASSETS_PLACEMENT);
		TextureRegion backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(backgroundAtlas, Constants.defaultContext,
						PACK_ASSETS_PLACEMENT + "chuck.jpg", 0, 0);

		background = new SpriteBackground(
				new Sprite(0, 0, Constants.CAMERA_WIDTH,
						Constants.CAMERA_HEIGHT, backgroundTextureRegion));
	}

	private void setBackground() {
		this.setBackground(background);
	}

}

/*
 * Lets the player choose a quiz language from two tappable regions over a full-screen background.
 * The list position of the tapped region sets the language number passed to the scene manager,
 * which builds a GameScene for it.
 */
package com.branovan.facts.scenes;

import com.branovan.facts.enums.SoundsEnum;
import com.branovan.facts.objects.UnseenButton;
import com.branovan.facts.vo.Constants;
import com.branovan.facts.vo.TexturesUnloader;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class LanguageScene extends Scene implements Scene.IOnAreaTouchListener {
	private ArrayList<UnseenButton> languageButtons;
	private SpriteBackground background;
	private String PACK_ASSETS_PLACEMENT = "menu/";
	
	public LanguageScene() {		
		// The background is set apart from the children, so detaching here and in createMenuScene
		// does not remove it.
		this.detachChildren();

		initBackground();
		setBackground();

		this.setOnAreaTouchListener(this);

		createMenuScene();
	}
	
	private void createMenuScene() {
		this.detachChildren();
		
		// The order of these buttons is the language numbering: the first added is language 1, the
		// second language 2.
		languageButtons = new ArrayList<UnseenButton>();
		
		languageButtons.add(new UnseenButton(117, 192, 250, 238, 2));
				languageButtons.add(new UnseenButton(117, 465, 250, 238, 2));
		
		for (UnseenButton obj : languageButtons) {
			attachChild(obj);
			registerTouchArea(obj);
		}

	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			// Button index i maps to language i + 1, so the upper region at index 0 starts
			// GameScene(1), which loads levels/language1.xml and background1.jpg.
			for (int i = 0; i < languageButtons.size(); i++) {
				if (languageButtons.get(i).equals(pTouchArea)) {
					SoundsEnum.BUTTON_TAP.play();
					Constants.sceneManager.setGameScreen(i + 1);
				}
			}
		}

		// Returns false for every touch, leaving the event unhandled by this listener.
		return false;
	}

	private void initBackground() {
		BitmapTextureAtlas backgroundAtlas = new BitmapTextureAtlas(512, 1024,
				TextureOptions.BILINEAR);
		TexturesUnloader.add(backgroundAtlas);
		Constants.defaultEngine.getTextureManager().loadTexture(
				backgroundAtlas);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Constants.ASSETS_PLACEMENT);
		TextureRegion backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(backgroundAtlas, Constants.defaultContext,
						PACK_ASSETS_PLACEMENT + "language_back.jpg", 0, 0);

		background = new SpriteBackground(
				new Sprite(0, 0, Constants.CAMERA_WIDTH,
						Constants.CAMERA_HEIGHT, backgroundTextureRegion));
	}

	private void setBackground() {
		this.setBackground(background);
	}
}

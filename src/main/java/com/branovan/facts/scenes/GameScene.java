/*
 * Runs the true-or-false quiz for one language. The constructor records the language globally,
 * loads that language's background and the fact list from levels/language<n>.xml, shuffles the
 * list, and builds the answer buttons, the fact text, a counter and a home button. Each correct
 * answer advances currentFact and redraws the counter. A wrong answer stores the score in
 * Constants.points, opens the game-over dialog and restarts from a reshuffled list. Answering the
 * last fact correctly stores the full count and switches to the Chuck screen.
 */
package com.branovan.facts.scenes;

import com.branovan.facts.MainActivity;
import com.branovan.facts.enums.FontsEnum;
import com.branovan.facts.enums.SoundsEnum;
import com.branovan.facts.objects.Fact;
import com.branovan.facts.objects.TextField;
import com.branovan.facts.objects.UnseenButton;
import com.branovan.facts.utils.StagePosition;
import com.branovan.facts.vo.Constants;
import com.branovan.facts.vo.FactParser;
import com.branovan.facts.vo.TexturesUnloader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class GameScene extends Scene implements Scene.IOnAreaTouchListener {
	private UnseenButton trueButton;
	private UnseenButton falseButton;
	private UnseenButton homeButton;
	private SpriteBackground background;
	private TextField text;
	private Text points;
	private String PACK_ASSETS_PLACEMENT = "menu/";

	private InputStream in = null;
	private FactParser fp;
	private int language;

	private ArrayList<Fact> factList;
	/**
	 * Index into factList of the fact on screen; the counter shows it plus one, and it doubles as
	 * the score.
	 */
	private int currentFact = 0;

	public GameScene(int language) {
		this.language = language;
		// Also kept globally, because StatisticScene later reads it to pick the player's flag.
		Constants.language = language;
		
		this.detachChildren();
		
		initBackground();
		setBackground();

		this.setOnAreaTouchListener(this);
		
		
		fp = new FactParser();
		
		try {
			in = Constants.defaultResources.getAssets().open("levels/language" + language + ".xml");
		} catch (IOException e) {
		}
		// The parsed list must hold at least one fact, because createMenuScene reads index 0 right
		// away.
		factList = fp.parse(in);
		
		// Shuffling before the first fact is shown gives a new order for each game.
		Collections.shuffle(factList);
		
		createMenuScene();
	}

	private void createMenuScene() {
		this.detachChildren();
		
		trueButton = new UnseenButton(17, 576, 200, 75, 2);
		falseButton = new UnseenButton(238, 576, 200, 75, 2);
		
		trueButton.setVisible(true);
		registerTouchArea(trueButton);
		
		falseButton.setVisible(true);
		registerTouchArea(falseButton);
		
		text = new TextField(45, 145, 425, 20, factList.get(currentFact).getText());
		text.attachToScene(this);
		
		// The counter starts at 1 for the first fact; its layout coordinates pass through
		// StagePosition before placement.
		points = new Text(StagePosition.applyH(335), StagePosition.applyV(120), FontsEnum.LOBSTER, Integer.toString(currentFact + 1));
		attachChild(points);
		
		homeButton = new UnseenButton(338, 0, 140, 80, 10);
		attachChild(homeButton);

		registerTouchArea(homeButton);

	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			if (homeButton.equals(pTouchArea)) {				
				// The manager builds a new MenuScene and sets it on the engine in place of this
				// scene.
				Constants.sceneManager.setMainMenuScreen();	
			}
			
			if (trueButton.equals(pTouchArea)) {
				// isCorrectness is true for a true fact, so the true button is right exactly when
				// it returns true; the false-button branch below mirrors this with the test
				// inverted.
				if (factList.get(currentFact).isCorrectness()) {
					
					SoundsEnum.CORRECT.play();
					// With 10 facts, a correct answer on indexes 0 to 8 just moves on; a correct
					// answer on index 9 takes the else branch, making currentFact 10, which is
					// stored as a score of 10.
					if (currentFact < factList.size() - 1) {
						currentFact++;
						text.update(factList.get(currentFact).getText(), this);
					}
					else {
						currentFact++;
						Constants.points = currentFact;
						Constants.sceneManager.setChuckScreen();	
					}
				}
				else {
					SoundsEnum.INCORRECT.play();
					// The score is the count of facts already answered right, so a miss on index 3
					// records 3.
					Constants.points = currentFact;
					Constants.mainActivity.showDialogById(MainActivity.GAME_OVER_DIALOG);
					// The list is reshuffled and play restarts at index 0, so the next round has a
					// fresh order.
					Collections.shuffle(factList);
					currentFact = 0;
					text.update(factList.get(currentFact).getText(), this);
				}
				
				// The counter Text is replaced rather than edited: the old one is detached and a
				// new one is built from currentFact + 1, so after a restart it reads 1.
				detachChild(points);
				points = new Text(StagePosition.applyH(335), StagePosition.applyV(120), FontsEnum.LOBSTER, Integer.toString(currentFact + 1));
				attachChild(points);
			}
			
			if (falseButton.equals(pTouchArea)) {
				if (!factList.get(currentFact).isCorrectness()) {
					SoundsEnum.CORRECT.play();
					if (currentFact < factList.size() - 1) {
						currentFact++;
						text.update(factList.get(currentFact).getText(), this);
					}
					else {
						currentFact++;
						Constants.points = currentFact;
						Constants.sceneManager.setChuckScreen();	
					}
				}
				else {
					SoundsEnum.INCORRECT.play();
					Constants.points = currentFact;
					Constants.mainActivity.showDialogById(MainActivity.GAME_OVER_DIALOG);
					Collections.shuffle(factList);
					currentFact = 0;
					text.update(factList.get(currentFact).getText(), this);
				}
				
				detachChild(points);
				points = new Text(StagePosition.applyH(335), StagePosition.applyV(120), FontsEnum.LOBSTER, Integer.toString(currentFact + 1));
				attachChild(points);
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
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Constants.ASSETS_PLACEMENT);
		TextureRegion backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(backgroundAtlas, Constants.defaultContext,
						PACK_ASSETS_PLACEMENT + "background" + language + ".jpg", 0, 0);

		background = new SpriteBackground(
				new Sprite(0, 0, Constants.CAMERA_WIDTH,
						Constants.CAMERA_HEIGHT, backgroundTextureRegion));
	}

	private void setBackground() {
		this.setBackground(background);
	}

}

/*
 * Records a finished game and shows the high-score table. The constructor builds a Player from the
 * given name, Constants.points and the language, adds it to Constants.highScores and saves through
 * Saver. It then sorts the table from the highest result down and keeps at most 12 entries.
 * createMenuScene draws one row per entry with a flag, a name and a result, and adds home and
 * clear buttons.
 */
package com.branovan.facts.scenes;

import com.branovan.facts.enums.FontsEnum;
import com.branovan.facts.enums.SoundsEnum;
import com.branovan.facts.objects.Player;
import com.branovan.facts.objects.TaskTiledSprite;
import com.branovan.facts.objects.UnseenButton;
import com.branovan.facts.utils.Saver;
import com.branovan.facts.utils.StagePosition;
import com.branovan.facts.vo.Constants;
import com.branovan.facts.vo.ImageSheet;
import com.branovan.facts.vo.TexturesUnloader;

import java.util.Collections;
import java.util.Comparator;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.HorizontalAlign;

public class StatisticScene extends Scene implements Scene.IOnAreaTouchListener {
	private SpriteBackground background;
	private UnseenButton homeButton;
	private UnseenButton clearButton;
	private String PACK_ASSETS_PLACEMENT = "menu/";
	/**
	 * Flag sheet loaded from menu/flags.atlas; every row takes its flag texture from it.
	 */
	private ImageSheet imageSheet;
	/**
	 * Layout columns and first-row top for the table; rows are 49 units apart.
	 */
	private float startX = 60.0f;
	private float startPointsX = 400.0f;
	private float startY = 65.0f;
	
	private Player currentPlayer;
	
	public StatisticScene(String name) {
		this.detachChildren();
		imageSheet = new ImageSheet("menu/flags.atlas", 256, 256);

		initBackground();
		setBackground();

		this.setOnAreaTouchListener(this);

		// Language numbers start at 1, so subtracting one gives a zero-based index: language 1 is
		// stored as 0 and language 2 as 1.
		currentPlayer = new Player(name, Constants.points, Constants.language - 1);
		Constants.highScores.add(currentPlayer);
		Saver.saveLevelsData();
		Collections.sort(Constants.highScores, new Comparator<Player>() {
			@Override
			public int compare(Player player1, Player player2) {
				// Descending order, so a result of 7 sorts before a result of 5.
				return player2.getResult() - player1.getResult();
			}
		});

		if (Constants.highScores.size() > 12) {
			// Removes from the end down to index 12, so earlier indexes do not shift; with 14
			// entries, indexes 13 and 12 go and 12 entries remain.
			for (int i = Constants.highScores.size() - 1; i >= 12; i--) {
				Constants.highScores.remove(i);
			}
		}
		

		createMenuScene();
	}

	public void showScores() {
		TaskTiledSprite flag;
		Text name;
		Text points;
		for (int i = 0; i < Constants.highScores.size(); i++) {
			// The flag sits 2 units above its row's text; for row 2 the text top is 65 + 98 = 163
			// and the flag top is 161. The player's stored language index is passed along with the
			// flags.png tiles.
			flag = new TaskTiledSprite(0, startY - 2 + i * 49, imageSheet.getTiledTexture("flags.png", 2, 1), Constants.highScores.get(i).getLanguage(), 1);
			attachChild(flag);

			name = new Text(StagePosition.applyH(startX), StagePosition.applyV(startY + i * 49), FontsEnum.LOBSTER,
					Constants.highScores.get(i).getName());
			attachChild(name);

			// Results go in their own column at x 400, left-aligned, on the same row height as the
			// name.
			points = new Text(StagePosition.applyH(startPointsX), StagePosition.applyV(startY + i * 49), FontsEnum.LOBSTER,
					Integer.toString(Constants.highScores.get(i).getResult()), HorizontalAlign.LEFT);
			attachChild(points);
		}
	}

	private void createMenuScene() {
		showScores();
		homeButton = new UnseenButton(11, 10, 90, 40, 2);
		attachChild(homeButton);
		registerTouchArea(homeButton);
		
		clearButton = new UnseenButton(380, 10, 90, 40, 2);
		attachChild(clearButton);
		registerTouchArea(clearButton);
	}
	
	/**
	 * Empties the in-memory table and what Saver stored, and removes every child from view, rows
	 * and buttons alike.
	 */
	private void clear() {
		this.detachChildren();
		Constants.highScores.clear();
		Saver.saveLevelsData();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			if (homeButton.equals(pTouchArea)) {
				SoundsEnum.BUTTON_TAP.play();
				Constants.sceneManager.setMainMenuScreen();
			}
			
			if (clearButton.equals(pTouchArea)) {
				SoundsEnum.BUTTON_TAP.play();
				// After clearing, the table stays empty until a new StatisticScene adds another
				// result.
				clear();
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
		// The shared factory base path is reset before menu/rating.jpg is loaded.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Constants.ASSETS_PLACEMENT);
		TextureRegion backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(backgroundAtlas, Constants.defaultContext,
						PACK_ASSETS_PLACEMENT + "rating.jpg", 0, 0);

		background = new SpriteBackground(
				new Sprite(0, 0, Constants.CAMERA_WIDTH,
						Constants.CAMERA_HEIGHT, backgroundTextureRegion));
	}

	private void setBackground() {
		this.setBackground(background);
	}
		
}

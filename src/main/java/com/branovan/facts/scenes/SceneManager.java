/*
 * Holds the single SceneManager and switches the engine between the app's scenes. init must run
 * with the activity before getManager, which otherwise throws. Each set method clears
 * TexturesUnloader before constructing the new scene, so the atlas that scene adds in its
 * constructor is not among those cleared. The new scene is then handed to the engine.
 */
package com.branovan.facts.scenes;

import com.branovan.facts.MainActivity;
import com.branovan.facts.vo.TexturesUnloader;

import org.anddev.andengine.entity.scene.Scene;

public class SceneManager {
	private static SceneManager sm = null;

	private static MainActivity game = null;

	private Scene mScene;

	private SceneManager() {

	}

	public static void init(MainActivity pGame) {
		game = pGame;
	}

	public static SceneManager getManager() {
		if (game == null) {
			throw new IllegalStateException(
					"You must first initialize scenemanager class");
		} else if (sm == null) {
			sm = new SceneManager();
		}

		return sm;
	}

	public void setMainMenuScreen() {
		TexturesUnloader.clear();
		this.mScene = new MenuScene();
		game.getEngine().setScene(mScene);
	}
	
	public void setGameScreen(int language) {
		TexturesUnloader.clear();
		this.mScene = new GameScene(language);
		game.getEngine().setScene(mScene);
	}
	
	public void setLanguageScreen() {
		TexturesUnloader.clear();
		this.mScene = new LanguageScene();
		game.getEngine().setScene(mScene);
	}
	
	public void setChuckScreen() {
		TexturesUnloader.clear();
		this.mScene = new ChuckScene();
		game.getEngine().setScene(mScene);
	}
	
	public void setStatisticScreen(String name) {
		TexturesUnloader.clear();
		this.mScene = new StatisticScene(name);
		game.getEngine().setScene(mScene);
	}
	
	public Scene getCurrScene() {
		return mScene;
	}
}

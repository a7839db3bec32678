/*
 * Mutable static state shared across the app: engine, resource and context references, stage and
 * camera sizes with their scale factors, sensor and touch flags, level and pack progress, sound
 * state and the high-score list. Fields start with the defaults shown, and other classes read them
 * directly, so any value changed here is seen everywhere at once.
 */
package com.branovan.facts.vo;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.branovan.facts.MainActivity;
import com.branovan.facts.objects.Player;
import com.branovan.facts.scenes.SceneManager;

import java.util.ArrayList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Constants {

	/**
	 * ImageSheet opens its atlas descriptor through these resources' assets, so this must be set
	 * before any sheet is built.
	 */
	public static Resources defaultResources;
	/**
	 * ImageSheet and TexturesUnloader get the texture manager through this engine.
	 */
	public static Engine defaultEngine;
	public static TextureManager textureManager;
	/**
	 * Passed to createFromAsset when ImageSheet loads its PNG.
	 */
	public static BaseGameActivity defaultContext;
	public static SharedPreferences sharedPreferences;

	/**
	 * The design size is 480 by 800; the scale factors below convert design units for
	 * StagePosition.
	 */
	public static float STAGE_WIDTH = 480f;
	public static float STAGE_HEIGHT = 800f;
	public static float CAMERA_WIDTH = 0f;
	public static float CAMERA_HEIGHT = 0f;
	/**
	 * A value of 1 leaves coordinates unchanged in StagePosition.
	 */
	public static float STAGE_SCALE_X = 1f;
	public static float STAGE_SCALE_Y = 1f;

	public static float ACC_X = 0;
	public static float ACC_Y = 0;
	public static float ACC_Z = 0;
	public static boolean IS_SHAKE = false;
	public static boolean IS_MULTI_TOUCH = false;

	// LEVEL SYSTEM
	public static int CURRENT_PACK = 1;
	public static int CURRENT_LEVEL = 0;
	public static int CURRENT_LEVEL_STARS = 3;
	public static int COMPLETED_LEVELS = 0;
	public static int NUMBER_OF_LEVELS = 50;
	public static int NUMBER_OF_LEVELS_IN_PACK = 15;
	public static int NUMBER_OF_UNLOCKED_PACKS = 0;
	public static boolean isLevelComplete = false;
	public static int language;
	public static int points;

	public static boolean isNeedRefresh = false;

	// amount of refresh actions
	public static int REFRESH_COUNT = 0;

	public static SceneManager sceneManager = null;

	// assets placement
	public static String ASSETS_PLACEMENT = "gfx/";

	// our application instance
	public static MainActivity mainActivity;

	public static int totalSumOfStars = 0;
	/**
	 * The array length is fixed from NUMBER_OF_LEVELS when the class initializes, so changing
	 * NUMBER_OF_LEVELS later does not resize it.
	 */
	public static int[] numberOfStarsForLevels = new int[NUMBER_OF_LEVELS];

	public static int currentLevelNumber = 1;
	
	public static boolean isMute = false;
	
	/**
	 * Shared with Saver. loadLevelsData refills it, saveLevelsData writes it out, and
	 * setSharedPreferences sizes its key lists from its current size.
	 */
	public static ArrayList<Player> highScores = new ArrayList<Player>();
}

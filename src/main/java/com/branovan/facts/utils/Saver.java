/*
 * Persists the high-score list in Constants.highScores to SharedPreferences as string entries
 * keyed by index, plus an int holding the count, and rebuilds the list from them.
 * setSharedPreferences must run first, because loadLevelsData and saveLevelsData read the stored
 * SharedPreferences reference. Constants.highScores is the shared state: loading clears and
 * refills it, and saving reads it.
 */
package com.branovan.facts.utils;

import android.content.SharedPreferences;

import com.branovan.facts.objects.Player;
import com.branovan.facts.vo.Constants;

import java.util.ArrayList;

public class Saver {
	
	public static String PREF_NAME = "100tasksDatafalkjcwaldkjwa";
	private static SharedPreferences sharedPreferences;

	private static ArrayList<String> NAMES			= new ArrayList<String>();
	private static ArrayList<String> POINTS			= new ArrayList<String>();
	private static ArrayList<String> LANGUAGE		= new ArrayList<String>();
	private static String SIZE						= "size";

	/**
	 * Call once before loading or saving. The key lists built here are sized from however many
	 * high scores exist at the time of the call.
	 */
	public static void setSharedPreferences(SharedPreferences sharedPreferences) {
		Saver.sharedPreferences = sharedPreferences;
		
		for (int i = 0; i < Constants.highScores.size(); i++) {
			NAMES.add("name" + i);
			POINTS.add("point" + i);
			LANGUAGE.add("point" + i);
		}
	}

	/**
	 * Rebuilds scores from keys "name"+i, "points"+i and "language"+i for i below the stored size,
	 * into an emptied Constants.highScores. Missing keys fall back to "Player" and 0.
	 */
	public static void loadLevelsData() {
		Constants.highScores.clear();
		int size = sharedPreferences.getInt(SIZE, 0);
		for(int i = 0; i < size; i++){
			Player player = new Player();
			player.setName(sharedPreferences.getString("name" + i, "Player"));
			// Stored values are strings, so parseInt throws NumberFormatException if an entry
			// holds non-numeric text.
			player.setResult(Integer.parseInt(sharedPreferences.getString("points" + i, "0")));
			player.setLanguage(Integer.parseInt(sharedPreferences.getString("language" + i, "0")));
			Constants.highScores.add(player);
		}
	}

	/**
	 * Writes entries only for indices below the current list size. After saving 3 players over 5
	 * stored ones, name3 and name4 remain, but size becomes 3, so loadLevelsData reads only
	 * indices 0 to 2.
	 */
	public static void saveLevelsData() {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		for (int i = 0; i < Constants.highScores.size(); i++) {
			editor.putString("name" + i, Constants.highScores.get(i).getName());
			editor.putString("points" + i, (Integer.toString(Constants.highScores.get(i).getResult())));
			editor.putString("language" + i, (Integer.toString(Constants.highScores.get(i).getLanguage())));
		}
		editor.putInt(SIZE, Constants.highScores.size());
		// commit writes synchronously on the calling thread; its boolean result is not checked.
		editor.commit();
	}
	
}

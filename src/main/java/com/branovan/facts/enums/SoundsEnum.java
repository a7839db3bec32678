/*
 * Loads the game's sound effects from the mfx asset folder into public static fields once at
 * startup, for other code to play. init needs Constants.defaultEngine and defaultContext set
 * first, as MainActivity.onLoadResources ensures, since each sound is registered with the engine's
 * sound manager.
 */
package com.branovan.facts.enums;

import com.branovan.facts.vo.Constants;

import java.io.IOException;
import java.util.ArrayList;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;

public class SoundsEnum
{

	public static Sound BUTTON_TAP = null;
	public static Sound CORRECT = null;
	public static Sound INCORRECT = null;
	public static Sound SUCCESS = null;

	public static ArrayList<Music> unloadList = new ArrayList<Music>();

	public static void init ()
	{
		//sounds loading
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		// Files load in order. An IOException on one file skips every file after it and leaves
		// those fields null; the exception is caught, so startup continues.
		try
		{
			BUTTON_TAP = SoundFactory.createSoundFromAsset(Constants.defaultEngine.getSoundManager(),
					Constants.defaultContext, "menu_click.mp3");

			CORRECT = SoundFactory.createSoundFromAsset(Constants.defaultEngine.getSoundManager(),
					Constants.defaultContext, "correct_answer.mp3");
			INCORRECT = SoundFactory.createSoundFromAsset(Constants.defaultEngine.getSoundManager(),
					Constants.defaultContext, "wrong_answer.mp3");
			SUCCESS = SoundFactory.createSoundFromAsset(Constants.defaultEngine.getSoundManager(),
					Constants.defaultContext, "success.mp3");
			//sounds loading end
		}

		catch (IOException e)
		{

		}
	}
}

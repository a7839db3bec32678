/*
 * Checks the game's start: stored scores are loaded, the font and sound constants are set and the
 * menu is shown. It also checks that the menu's Play area opens the language screen and that the
 * Rate-us area opens the store page for the game's package.
 */
package com.branovan.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.branovan.facts.enums.FontsEnum;
import com.branovan.facts.enums.SoundsEnum;
import com.branovan.facts.scenes.LanguageScene;
import com.branovan.facts.scenes.MenuScene;
import com.branovan.facts.vo.Constants;

import org.junit.Test;

/** The start, the menu's Play and Rate-us areas. */
public class StartTest extends GameTest {

	@Test
	public void startLoadsScoresFontsAndSoundsAndShowsTheMenu() {
		// The score is stored before start so that loading at launch can be seen in
		// Constants.highScores.
		store(new String[] { "Ann", "4", "1" });

		start();

		assertEquals(1, Constants.highScores.size());
		assertEquals("Ann", Constants.highScores.get(0).getName());
		assertEquals(4, Constants.highScores.get(0).getResult());
		assertNotNull(FontsEnum.LOBSTER);
		assertNotNull(SoundsEnum.SUCCESS);
		assertTrue(scene() instanceof MenuScene);
		assertEquals("gfx/menu/menu_back.jpg", background());
	}

	@Test
	public void playOpensTheLanguageScreen() {
		start();
		tap(240, 480);
		assertTrue(scene() instanceof LanguageScene);
		assertEquals("gfx/menu/language_back.jpg", background());
	}

	@Test
	public void rateUsOpensTheStorePage() {
		start();
		// (430, 50) is the menu's Rate-us area; it starts a view intent rather than changing
		// scene.
		tap(430, 50);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.branovan.facts", intent.getDataString());
	}
}

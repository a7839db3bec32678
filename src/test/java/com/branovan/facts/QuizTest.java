/*
 * Plays the quiz through stage-unit taps and checks each outcome. Each language shows its own
 * background, facts and a counter starting at 1. A right answer moves to another fact. A wrong
 * answer opens a score dialog whose buttons replay, save or go home. Answering every fact right
 * leads to the win scene and its dialog. FactParser's mapping of the file's integers is also
 * checked directly, and shownFact and answer use the same parser to decide which button is the
 * right one.
 */
package com.branovan.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.branovan.facts.enums.FontsEnum;
import com.branovan.facts.objects.Fact;
import com.branovan.facts.scenes.ChuckScene;
import com.branovan.facts.scenes.GameScene;
import com.branovan.facts.scenes.MenuScene;
import com.branovan.facts.utils.StagePosition;
import com.branovan.facts.vo.FactParser;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.anddev.andengine.entity.text.Text;
import org.junit.Test;

/** The quiz, its answers, the game-over dialog and the win screen. */
public class QuizTest extends GameTest {

	@Test
	public void eachLanguageShowsItsBackgroundAndFactsAndHomeGoesBack() throws Exception {
		// startQuiz builds a new activity for each language, so the second pass does not depend on
		// the home tap of the first.
		for (int language = 1; language <= 2; language++) {
			startQuiz(language);
			assertTrue(scene() instanceof GameScene);
			assertEquals("gfx/menu/background" + language + ".jpg", background());
			assertTrue(facts(language).containsKey(shownFact()));
			assertEquals(Collections.singletonList("1"), counter());
			assertFactCentred();
			// (408, 40) is the quiz's home area.
			tap(408, 40);
			assertTrue(scene() instanceof MenuScene);
		}
	}

	@Test
	public void rightAnswerShowsTheNextFact() throws Exception {
		startQuiz(1);
		String first = shownFact();
		answer(true);
		assertNotEquals(first, shownFact());
		assertTrue(facts(1).containsKey(shownFact()));
		assertEquals(Collections.singletonList("2"), counter());
		assertFactCentred();
	}

	@Test
	public void wrongAnswerShowsTheScoreAndStartsAgain() throws Exception {
		startQuiz(1);
		// Two right answers and then a wrong one give a score of 2. The counter already reads 1
		// again while the dialog is still open.
		answer(true);
		answer(true);
		answer(false);
		AlertDialog gameOver = dialog();
		assertEquals("Answer is wrong. You scored: 2", message(gameOver).toString());
		assertEquals(Collections.singletonList("1"), counter());

		// The neutral button replays the same quiz.
		click(gameOver, AlertDialog.BUTTON_NEUTRAL);
		assertFalse(gameOver.isShowing());
		assertTrue(scene() instanceof GameScene);

		answer(false);
		// The same dialog instance is shown again with a new message. A wrong first answer scores
		// 0.
		assertEquals("Answer is wrong. You scored: 0", message(gameOver).toString());
		// The positive button leads to the High Score name dialog; its negative button closes it
		// without saving.
		click(gameOver, AlertDialog.BUTTON_POSITIVE);
		assertEquals("High Score", shadowOf(dialog()).getTitle().toString());
		click(dialog(), AlertDialog.BUTTON_NEGATIVE);

		answer(false);
		// The negative button leaves the quiz for the menu.
		click(gameOver, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(scene() instanceof MenuScene);
	}

	@Test
	public void everyRightAnswerShowsTheWinScreen() throws Exception {
		startQuiz(2);
		// Every fact of the language is answered right once.
		answerAllRight(2);
		assertEquals("gfx/menu/chuck.jpg", background());

		// (254, 658) on the win scene opens the win dialog, which is again reused across rounds.
		tap(254, 658);
		AlertDialog win = dialog();
		// The neutral button replays the same language, with its background and a counter back at
		// 1.
		click(win, AlertDialog.BUTTON_NEUTRAL);
		assertTrue(scene() instanceof GameScene);
		assertEquals("gfx/menu/background2.jpg", background());
		assertEquals(Collections.singletonList("1"), counter());

		answerAllRight(2);
		tap(254, 658);
		click(win, AlertDialog.BUTTON_POSITIVE);
		assertEquals("High Score", shadowOf(dialog()).getTitle().toString());
		click(dialog(), AlertDialog.BUTTON_NEGATIVE);

		tap(254, 658);
		click(win, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(scene() instanceof MenuScene);
	}

	@Test
	public void parserReadsTextAndCorrectnessOfEachFact() {
		// Integer 1 is expected to read as true and 0 as false, in file order.
		String xml = "<array><dict><string>Ice is cold.</string><integer>1</integer></dict>"
				+ "<dict><string>Fire is cold.</string><integer>0</integer></dict></array>";
		List<Fact> facts = new FactParser().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		assertEquals(2, facts.size());
		assertEquals(Arrays.asList("Ice is cold.", "Fire is cold."), Arrays.asList(facts.get(0).getText(), facts.get(1).getText()));
		assertTrue(facts.get(0).isCorrectness());
		assertFalse(facts.get(1).isCorrectness());
	}

	/** GameScene's TextField box is 20 units high at y 145, and its lines are centred in it. */
	private void assertFactCentred() {
		// A block taller than the 20-unit box starts above y 145. For one line of height 30, the
		// top is 145 + (20 − 30) / 2 = 140.
		List<Text> lines = linesAt(45);
		float blockHeight = lines.size() * FontsEnum.LOBSTER.getLineHeight();
		assertEquals(StagePosition.applyV(145 + (20 - blockHeight) / 2), lines.get(0).getY(), 1e-3);
	}

	private void answerAllRight(int language) throws Exception {
		int count = facts(language).size();
		for (int i = 0; i < count; i++) {
			answer(true);
		}
		// The win scene is expected as soon as the last fact is answered right.
		assertTrue(scene() instanceof ChuckScene);
	}
}

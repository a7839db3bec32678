/*
 * Seeds stored scores, then plays rounds through the quiz to its save dialog. It checks the
 * resulting table by its left column (names at x 60), its scores at x 400 and its flag tiles.
 * Scores are kept in descending order, are limited to twelve rows, survive a new activity, and are
 * wiped by the Clear area. saveRound always starts from the menu, which is why tests tap home
 * between rounds. The last test swaps in an asset file to check how the flag sheet's index is
 * parsed.
 */
package com.branovan.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.widget.EditText;

import com.branovan.facts.objects.TaskTiledSprite;
import com.branovan.facts.scenes.GameScene;
import com.branovan.facts.scenes.MenuScene;
import com.branovan.facts.scenes.StatisticScene;
import com.branovan.facts.vo.Constants;
import com.branovan.facts.vo.ImageSheet;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The name dialog, the high-score table, its storage and its Clear area. */
public class ScoresTest extends GameTest {

	@Test
	public void saveAddsTheScoreWithItsFlagInOrder() throws Exception {
		// The stored language is zero-based, so Bob's "1" and Ann's language 2 both pick tile 1,
		// and Eve's "0" picks tile 0.
		store(new String[] { "Bob", "5", "1" }, new String[] { "Eve", "1", "0" });
		start();
		saveRound(2, 2, "Ann");
		assertTrue(scene() instanceof StatisticScene);
		assertEquals("gfx/menu/rating.jpg", background());
		assertEquals(Arrays.asList("Bob", "Ann", "Eve"), textsAt(60));
		assertEquals(Arrays.asList("5", "2", "1"), textsAt(400));
		assertEquals(Arrays.asList(1, 1, 0), flags());

		// (56, 30) is the table's home area; it returns to the menu so that the next saveRound can
		// tap Play.
		tap(56, 30);
		// Cy's score of 1 ties Eve's, and the expected order puts the new entry below the existing
		// one.
		saveRound(1, 1, "Cy");
		assertEquals(Arrays.asList("Bob", "Ann", "Eve", "Cy"), textsAt(60));
		assertEquals(Arrays.asList(1, 1, 0, 0), flags());
	}

	@Test
	public void emptyNameSavesAsPlayerAndCancelCloses() throws Exception {
		start();
		// With a null name, saveRound returns the name dialog still open; its negative button
		// drops back to the quiz.
		AlertDialog name = saveRound(1, 0, null);
		click(name, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(name.isShowing());
		assertTrue(scene() instanceof GameScene);

		answer(false);
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		// The same name dialog instance is shown again; saving it with the text left empty stores
		// the name "Player".
		click(name, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("Player"), textsAt(60));
	}

	@Test
	public void scoresPersistWhenMainActivityIsCreatedAgain() throws Exception {
		store(new String[] { "Bob", "7", "0" }, new String[] { "Eve", "3", "1" });
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Scores saved after a recreate must come back from storage when start builds yet another
		// activity. The stored size of 4 confirms that both saves were written.
		controller.recreate();
		activity = controller.get();
		saveRound(1, 5, "Ann");
		start();
		saveRound(2, 1, "Cy");
		assertEquals(Arrays.asList("Bob", "Ann", "Eve", "Cy"), textsAt(60));
		assertEquals(Arrays.asList("7", "5", "3", "1"), textsAt(400));
		assertEquals(4, preferences().getInt("size", 0));
	}

	@Test
	public void clearEmptiesTheTableAndHomeShowsTheMenu() throws Exception {
		start();
		saveRound(1, 1, "Ann");
		// (425, 30) is the Clear area. It empties both the scene and the in-memory list, and the
		// second start shows the stored scores were removed too.
		tap(425, 30);
		assertEquals(0, scene().getChildCount());
		assertTrue(Constants.highScores.isEmpty());
		tap(56, 30);
		assertTrue(scene() instanceof MenuScene);
		start();
		assertTrue(Constants.highScores.isEmpty());
	}

	@Test
	public void theTableKeepsTwelveRows() throws Exception {
		// Fourteen stored scores run from 10 to 23, and Ann adds 0. Only the top twelve, 23 down
		// to 12, are expected to be shown.
		String[][] scores = new String[14][];
		for (int i = 0; i < scores.length; i++) {
			scores[i] = new String[] { "P" + i, Integer.toString(10 + i), "0" };
		}
		store(scores);
		start();
		saveRound(1, 0, "Ann");
		assertEquals(12, textsAt(60).size());
		assertEquals("23", textsAt(400).get(0));
		assertEquals("12", textsAt(400).get(11));
	}

	@Test
	public void flagSheetReadsAnIndexWhoseLastLineHasNoNewline() throws Exception {
		start();
		File apk = File.createTempFile("flags", ".apk");
		apk.deleteOnExit();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("assets/gfx/menu/flags.atlas"));
			// The index's last line has no trailing newline. Its 128 × 64 region split into 2
			// columns gives tiles 64 wide.
			zip.write("flags\nflags.png 0 0 128 64".getBytes(StandardCharsets.UTF_8));
		}
		AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
		assets.addAssetPath(apk.getPath());
		// ImageSheet reads through Constants.defaultResources, so pointing those resources at the
		// temporary package makes it load this index.
		Resources resources = Constants.defaultResources;
		Constants.defaultResources = new Resources(assets, resources.getDisplayMetrics(), resources.getConfiguration());
		ImageSheet sheet = new ImageSheet("menu/flags.atlas", 256, 256);
		assertEquals(64, sheet.getTiledTexture("flags.png", 2, 1).getTileWidth(), 0);
	}

	/**
	 * From the menu, plays a round that answers right the given number of times, then wrong, and
	 * asks to save the score. The name is typed and saved, unless it is null: then the name dialog
	 * is returned open.
	 */
	private AlertDialog saveRound(int language, int rightAnswers, String name) throws Exception {
		playQuiz(language);
		for (int i = 0; i < rightAnswers; i++) {
			answer(true);
		}
		answer(false);
		// The positive button on the game-over dialog opens the name dialog, which is then the
		// latest dialog.
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		AlertDialog nameDialog = dialog();
		if (name != null) {
			((EditText) shadowOf(nameDialog).getView()).setText(name);
			click(nameDialog, AlertDialog.BUTTON_POSITIVE);
		}
		return nameDialog;
	}

	/**
	 * Tile indexes of the flag sprites in the scene's child order, which the assertions expect to
	 * match the table's rows from top to bottom.
	 */
	private List<Integer> flags() {
		List<Integer> tiles = new ArrayList<Integer>();
		for (int i = 0; i < scene().getChildCount(); i++) {
			if (scene().getChild(i) instanceof TaskTiledSprite) {
				tiles.add(((TaskTiledSprite) scene().getChild(i)).getCurrentTileIndex());
			}
		}
		return tiles;
	}
}

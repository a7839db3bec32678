/*
 * Attaches fresh flag sprites to the menu scene and starts TaskTiledSprite timer animations on
 * them. It then idles the main looper so the engine's 16 ms ticks drive those timers. Positions,
 * rotations, scales, alpha and visibility are checked part-way through and again after a full
 * second. ticks(n) advances n frames of time, and run(1) is long enough for every animation
 * started here to finish. The assertions also pin down how the stop flag acts: some moves wait on
 * it, turns end on it, and moves set it when they arrive.
 */
package com.branovan.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.branovan.facts.objects.TaskTiledSprite;
import com.branovan.facts.vo.Constants;
import com.branovan.facts.vo.ImageSheet;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * TaskTiledSprite's timer animations on the shown scene, driven by the engine's update
 * loop, one tick each 16 ms. The display is the stage's size, so design units are screen units,
 * except where a test stretches one axis and shrinks the other.
 */
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class AnimationTest extends GameTest {
	private Scene scene;

	@Before
	public void showMenu() {
		start();
		scene = scene();
		// The product is 1 in both qualifiers used here: 1 × 1 at 480 × 800, and 2 × 0.5 at 960 ×
		// 400.
		assertEquals(1f, Constants.STAGE_SCALE_X * Constants.STAGE_SCALE_Y, 0);
	}

	@Test
	public void movesReachTheirTargets() {
		TaskTiledSprite x = sprite();
		// Target x 100, first step 5, growth 1 per tick; the assertion after three ticks expects
		// steps of 5, 6 and 7.
		x.moveXTaskSprite(scene, 100, 5, 1);
		TaskTiledSprite y = sprite();
		y.setStop(false);
		y.moveYTaskSprite(scene, 200, 2, 1);
		TaskTiledSprite both = sprite();
		both.moveTaskSprite(scene, 30, 40, 5, 0);
		TaskTiledSprite scaled = sprite();
		scaled.moveWithScaleTaskSprite(scene, 30, 40, 5, 0, 2);
		TaskTiledSprite rolled = sprite();
		rolled.setStop(false);
		rolled.moveXTaskSpriteWithRotation(scene, 100, 5, 0);

		ticks(3);
		assertEquals(5 + 6 + 7, x.getX(), 0);
		assertEquals(2 + 3 + 4, y.getY(), 0);
		// The diagonal move to (30, 40) is 50 units long at 5 per tick, so three ticks cover 15
		// units: 15 × 30/50 = 9 in x and 15 × 40/50 = 12 in y.
		assertEquals(9, both.getX(), 1e-4);
		assertEquals(12, both.getY(), 1e-4);
		// The scale follows the share of the path travelled: 15 of 50 units is 0.3, so 1 + 0.3 ×
		// (2 − 1) = 1.3.
		assertEquals(1.3, scaled.getScaleX(), 1e-4);

		// One second is about 62 ticks, more than any move here needs; x alone needs about ten
		// growing steps to cover 100.
		run(1);
		assertEquals(100, x.getX(), 0);
		assertTrue(x.isStop());
		assertEquals(200, y.getY(), 0);
		assertEquals(30, both.getX(), 0);
		assertEquals(40, both.getY(), 0);
		assertTrue(both.isStop());
		assertEquals(40, scaled.getY(), 0);
		assertEquals(2, scaled.getScaleX(), 1e-4);
		assertEquals(100, rolled.getX(), 0);
		// The expected angle is the distance rolled as a share of a 6.28 × 80 circumference, in
		// degrees: 36000 / 502.4 ≈ 71.66.
		assertEquals(360 * 100 / (6.28 * 80), rolled.getRotation(), 1e-3);
	}

	@Test
	public void stopFlagPausesMovesAndEndsTurns() {
		TaskTiledSprite paused = sprite();
		paused.moveYTaskSprite(scene, 100, 5, 0);
		TaskTiledSprite ended = sprite();
		ended.rotate(scene, 10);
		// Both sprites are fresh and their stop flag is untouched. The vertical move is expected
		// not to start yet, and the turn is expected to end because of the flag rather than run.
		ticks(3);
		assertEquals(0, paused.getY(), 0);
		// Flipping the flag releases the waiting move, but the turn that already ended stays at 0.
		paused.switchStop();
		ended.switchStop();
		run(1);
		assertEquals(100, paused.getY(), 0);
		assertEquals(0, ended.getRotation(), 0);

		TaskTiledSprite turning = sprite();
		turning.moveXTaskSprite(scene, 50, 5, 0);
		turning.rotate(scene, 10);
		TaskTiledSprite scaled = sprite();
		scaled.moveWithScaleTaskSprite(scene, 30, 40, 5, 0, 2);
		// Setting the stop flag does not hold back the scaled move; it still reaches y 40.
		scaled.setStop(true);
		run(1);
		// The horizontal move covers 50 units at 5 per tick in ten ticks, then sets the stop flag.
		// The turn, at 10 degrees per tick, is expected to stop there at 100.
		assertEquals(100, turning.getRotation(), 0);
		// The rotation centre is half of the 64 × 64 tile.
		assertEquals(32, turning.getRotationCenterX(), 0);
		assertEquals(32, turning.getRotationCenterY(), 0);
		assertEquals(40, scaled.getY(), 0);

		TaskTiledSprite shaken = sprite();
		shaken.setStop(false);
		shaken.shake(scene, 5);
		// Seven ticks reach −5 degrees, and seven more return the shake to 0.
		ticks(7);
		assertEquals(-5, shaken.getRotation(), 0);
		ticks(7);
		assertEquals(0, shaken.getRotation(), 0);
		// Once the stop flag is set, the shake is expected to stay at 0 rather than swing again.
		shaken.setStop(true);
		run(1);
		assertEquals(0, shaken.getRotation(), 0);
	}

	@Test
	public void eachAnimationResetsItsOwnTimer() {
		TaskTiledSprite turning = sprite();
		turning.setStop(false);
		turning.rotate(scene, 10);
		turning.moveYTaskSprite(scene, 100, 5, 0);
		// Two animations on one sprite each run on their own timer: five ticks give 5 × 10 = 50
		// degrees of turn and 5 × 5 = 25 units of vertical move.
		ticks(5);
		assertEquals(50, turning.getRotation(), 0);
		assertEquals(25, turning.getY(), 0);
	}

	/** X scale 2 and Y scale 0.5: the sprite's 64 x 64 tile is 128 x 32 on the screen. */
	@Test
	@Config(qualifiers = "w960dp-h400dp-mdpi")
	public void unequalStageScalesKeepCentresAndTargets() {
		TaskTiledSprite turning = sprite();
		turning.setStop(false);
		turning.rotate(scene, 10);
		TaskTiledSprite both = sprite();
		both.moveTaskSprite(scene, 30, 40, 5, 0);
		TaskTiledSprite scaled = sprite();
		scaled.moveWithScaleTaskSprite(scene, 30, 40, 5, 0, 2);
		run(1);
		// The centre is half of the tile's screen size, 128/2 and 32/2, so it follows each axis's
		// scale separately.
		assertEquals(64, turning.getRotationCenterX(), 0);
		assertEquals(16, turning.getRotationCenterY(), 0);
		// Targets are still given and reached in stage units, whatever the scales.
		assertEquals(30, both.getX(), 0);
		assertEquals(40, both.getY(), 0);
		assertEquals(30, scaled.getX(), 0);
		assertEquals(40, scaled.getY(), 0);
	}

	@Test
	public void fadesAndDelayedVisibilityReachTheirValues() {
		TaskTiledSprite hidden = sprite();
		hidden.hide();
		TaskTiledSprite shown = sprite();
		shown.show(0.5f);
		TaskTiledSprite up = sprite();
		up.setAlpha(0);
		up.setAlpha(scene, 0.5f, 0, 1);
		TaskTiledSprite down = sprite();
		down.setAlpha(scene, 0.5f, 1, 0);
		TaskTiledSprite delayed = sprite();
		delayed.setVisibleWithDelay(scene, false, 0.5f);

		// Sixteen ticks are 16 × 0.016 = 0.256 seconds.
		ticks(16);
		// hide is expected to fade linearly over one second, and show(0.5f) over half a second, so
		// 0.256 / 0.5 = 0.512.
		assertEquals(1 - 0.256, hidden.getAlpha(), 1e-3);
		assertEquals(0.256 / 0.5, shown.getAlpha(), 1e-3);
		assertEquals(0.4, up.getAlpha(), 1e-4);
		assertEquals(0.6, down.getAlpha(), 1e-4);
		// The delayed hide has not yet reached its 0.5 s delay at 0.256 s.
		assertTrue(delayed.isVisible());

		run(1);
		assertEquals(0, hidden.getAlpha(), 0);
		assertEquals(1, shown.getAlpha(), 0);
		assertEquals(1, up.getAlpha(), 0);
		assertEquals(0, down.getAlpha(), 0);
		assertFalse(delayed.isVisible());
	}

	/**
	 * Each sprite starts at the origin on a 2 × 1 grid of the flag sheet and is attached so that
	 * the scene's updates reach its timers.
	 */
	private TaskTiledSprite sprite() {
		TaskTiledSprite sprite = new TaskTiledSprite(0, 0,
				new ImageSheet("menu/flags.atlas", 256, 256).getTiledTexture("flags.png", 2, 1), 0, 1);
		scene.attachChild(sprite);
		return sprite;
	}

	private static void ticks(int count) {
		// One tick is one 16 ms frame of the engine stub, so n ticks advance the looper by n × 16
		// ms.
		run(count * 0.016);
	}
}

package com.branovan.facts;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.branovan.facts.objects.Fact;
import com.branovan.facts.utils.Saver;
import com.branovan.facts.utils.StagePosition;
import com.branovan.facts.vo.Constants;
import com.branovan.facts.vo.FactParser;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the game the way its users do and plays it by taps on the render surface, given in the
 * 480 x 800 stage units that the scenes place their touch areas in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected MainActivity activity;

	/** Stores scores as a former run of the game left them: name, score and zero-based language. */
	protected static void store(String[]... scores) {
		SharedPreferences.Editor editor = preferences().edit().putInt("size", scores.length);
		for (int i = 0; i < scores.length; i++) {
			editor.putString("name" + i, scores[i][0]).putString("points" + i, scores[i][1]).putString("language" + i, scores[i][2]);
		}
		editor.commit();
	}

	protected static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(Saver.PREF_NAME, Context.MODE_PRIVATE);
	}

	protected MainActivity start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		return activity;
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	protected void tap(float stageX, float stageY) {
		View surface = activity.findViewById(R.id.xmllayoutRenderSurfaceView);
		float x = StagePosition.applyH(stageX) * surface.getWidth() / Constants.CAMERA_WIDTH;
		float y = StagePosition.applyV(stageY) * surface.getHeight() / Constants.CAMERA_HEIGHT;
		long now = SystemClock.uptimeMillis();
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the engine's update loop for the given seconds of the Android clock. */
	protected static void run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The asset the current scene's background was loaded from. */
	protected String background() {
		SpriteBackground background = (SpriteBackground) scene().getBackground();
		return ((BitmapTextureAtlas) background.getSprite().getTextureRegion().getTexture()).getAssetPaths().get(0);
	}

	/** The texts of the current scene whose left edge is at the given stage x. */
	protected List<String> textsAt(float stageX) {
		List<String> texts = new ArrayList<String>();
		for (Text text : linesAt(stageX)) {
			texts.add(text.getText());
		}
		return texts;
	}

	protected List<Text> linesAt(float stageX) {
		List<Text> lines = new ArrayList<Text>();
		for (int i = 0; i < scene().getChildCount(); i++) {
			Entity child = scene().getChild(i);
			if (child instanceof Text && child.getX() == StagePosition.applyH(stageX)) {
				lines.add((Text) child);
			}
		}
		return lines;
	}

	protected void startQuiz(int language) {
		start();
		playQuiz(language);
	}

	/** From the menu, Play, then the language: 1 is the upper area of the language screen. */
	protected void playQuiz(int language) {
		tap(240, 480);
		tap(242, language == 1 ? 311 : 584);
	}

	/** Each fact's text and whether it is true, as the language's file gives them. */
	protected Map<String, Boolean> facts(int language) throws IOException {
		Map<String, Boolean> facts = new HashMap<String, Boolean>();
		for (Fact fact : new FactParser().parse(activity.getAssets().open("levels/language" + language + ".xml"))) {
			facts.put(fact.getText(), fact.isCorrectness());
		}
		return facts;
	}

	/** The fact the quiz shows, joined from TextField's lines without the hyphens it adds. */
	protected String shownFact() {
		List<String> lines = textsAt(45);
		StringBuilder fact = new StringBuilder();
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			fact.append(i < lines.size() - 1 && line.endsWith("-") ? line.substring(0, line.length() - 1) : line);
		}
		return fact.toString();
	}

	protected List<String> counter() {
		return textsAt(335);
	}

	/** Taps TRUE or FALSE so that the answer to the shown fact is right or wrong. */
	protected void answer(boolean right) throws IOException {
		boolean fact = facts(Constants.language).get(shownFact());
		tap(fact == right ? 117 : 338, 613);
	}

	protected static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static CharSequence message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage();
	}

	protected static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}
}

/*
 * Hosts the game in an AndEngine layout activity. onLoadEngine measures the screen, puts the
 * activity, resources, engine and stage scale into Constants, loads saved level data and builds a
 * portrait engine. The AndEngine lifecycle then calls onLoadResources, onLoadScene and
 * onLoadComplete in turn: they load sounds and fonts, supply a black starting scene and hand
 * control to SceneManager's main menu. The activity also owns the modal dialogs. Other code asks
 * for one through showDialogById, and onCreateDialog builds each dialog, whose buttons drive
 * SceneManager through Constants.sceneManager. The back key is routed to the exit dialog.
 */
package com.branovan.facts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.EditText;

import com.branovan.facts.enums.FontsEnum;
import com.branovan.facts.enums.SoundsEnum;
import com.branovan.facts.scenes.SceneManager;
import com.branovan.facts.utils.Saver;
import com.branovan.facts.vo.Constants;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class MainActivity extends LayoutGameActivity
{

	/**
	 * Dialog ids passed to showDialogById and switched on in onCreateDialog; each value only has
	 * to differ from the others.
	 */
	public static final int CHUCK_DIALOG = 128;
	public static final int RATING_DIALOG = 228;
	public static final int EXIT_DIALOG = 1588;
	public static final int GAME_OVER_DIALOG = 5051;
	@SuppressWarnings("unused")
	private final String TAG = MainActivity.class.getSimpleName();
	/**
	 * Built in onLoadEngine and rebuilt when onCreateDialog handles GAME_OVER_DIALOG;
	 * showDialogById rewrites its message before each display so the shown score is current.
	 */
	public AlertDialog gameOverDialog;
	private Camera mCamera;
	private Scene mScene;
	private SceneManager sceneManager;


	@Override
	public Engine onLoadEngine ()
	{

		//Build the game over dialog
		gameOverDialog();

		// The camera takes the device's full pixel size, so the stage scale factors below map the
		// STAGE_WIDTH by STAGE_HEIGHT design onto this screen.
		Resources res = getResources();
		Constants.CAMERA_HEIGHT = res.getDisplayMetrics().heightPixels;
		Constants.CAMERA_WIDTH = res.getDisplayMetrics().widthPixels;
		// These globals must be set before onLoadResources runs, because FontsEnum and SoundsEnum
		// read defaultContext and defaultEngine from Constants.
		Constants.defaultContext = this;
		Constants.mainActivity = this;
		Constants.defaultResources = res;
		// Preferences must be attached before loadLevelsData reads from them.
		Saver.setSharedPreferences(this.getSharedPreferences(Saver.PREF_NAME, Context.MODE_PRIVATE));
		Saver.loadLevelsData();

		Constants.STAGE_SCALE_Y = Constants.CAMERA_HEIGHT / Constants.STAGE_HEIGHT;
		Constants.STAGE_SCALE_X = Constants.CAMERA_WIDTH / Constants.STAGE_WIDTH;
		RatioResolutionPolicy Resolution = new RatioResolutionPolicy(Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT);
		mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, Resolution, mCamera).setNeedsMusic(true)
				.setNeedsSound(true);
		// Touch events arrive on the engine's update thread rather than the UI thread, so dialogs
		// are requested through showDialogById, which posts to the UI thread.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
		// SceneManager is created now, but its main menu is shown only in onLoadComplete, after
		// fonts and sounds exist.
		SceneManager.init(this);
		sceneManager = SceneManager.getManager();

		Engine result = new Engine(engineOptions);
		try
		{
			// If the multi-touch check throws, the exception is caught, IS_MULTI_TOUCH keeps its
			// previous value and the engine keeps its default touch controller.
			if (MultiTouch.isSupported(this))
			{
				int diameter = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources()
						.getDisplayMetrics());
				result.setTouchController(new MultiTouchController());
				Constants.IS_MULTI_TOUCH = true;
			}
			else
				Constants.IS_MULTI_TOUCH = false;
		}
		catch (Exception e)
		{
		}

		// Stored before returning so the resource loaders that run next can reach the engine's
		// texture, font and sound managers.
		Constants.defaultEngine = result;
		return result;
	}

	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event)
	{
		boolean result = true;
		// Back does not close the activity: it opens the exit confirmation and returns true to
		// consume the key, while other keys get default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			Constants.mainActivity.showDialogById(MainActivity.EXIT_DIALOG);

		}
		else
		{
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	public void onLoadComplete ()
	{
		// Runs after resources and scene are loaded; Constants.sceneManager is assigned here, so
		// dialog buttons that call it depend on this step having run.
		sceneManager.setMainMenuScreen();
		Constants.sceneManager = sceneManager;
	}

	@Override
	public void onLoadResources ()
	{
		// AndEngine calls this after onLoadEngine, so Constants.defaultEngine and defaultContext
		// are already set when these loaders read them.
		SoundsEnum.init();
		FontsEnum.init();
	}

	@Override
	public Scene onLoadScene ()
	{
		// Plain black scene the engine starts with.
		mScene = new Scene();
		mScene.setBackground(new ColorBackground(0, 0, 0));
		return mScene;
	}

	@Override
	protected int getLayoutID ()
	{
		// The layout must contain a render surface view with the id returned below.
		return R.layout.activity_main;
	}

	@Override
	protected int getRenderSurfaceViewID ()
	{
		return R.id.xmllayoutRenderSurfaceView;
	}

	private AlertDialog gameOverDialog ()
	{
		// The message embeds the score at build time, e.g. "You scored: 7" when points is 7; later
		// displays depend on showDialogById refreshing it.
		gameOverDialog = new AlertDialog.Builder(this)
				.setTitle("Game Over")
				.setMessage("Answer is wrong. You scored: " + Constants.points)
				.setPositiveButton("Save Score", new OnClickListener()
				{
					@Override
					public void onClick (DialogInterface dialog, int which)
					{
						Constants.mainActivity.showDialogById(RATING_DIALOG);
					}
				})
				.setNeutralButton("Restart", new OnClickListener()
				{
					@Override
					public void onClick (DialogInterface dialog, int which)
					{
						// Only dismisses the dialog and leaves the current scene as it is.
						dialog.dismiss();
					}
				})
				.setNegativeButton("Main Menu", new OnClickListener()
				{
					public void onClick (DialogInterface dialog, int whichButton)
					{
						Constants.sceneManager.setMainMenuScreen();
					}
				}).create();

		return gameOverDialog;
	}

	/**
	 * Android calls this once per id and caches the result, so each dialog is built on its first
	 * showDialog and reused afterwards; an unlisted id yields null.
	 */
	@Override
	protected Dialog onCreateDialog (int id)
	{
		Dialog dialog = null;

		// Created on every call although only the rating dialog uses it; its hint doubles as the
		// default player name.
		final EditText input = new EditText(this);
		input.setHint("Player");

		switch (id)
		{
			case CHUCK_DIALOG:
				AlertDialog chuckDialog = new AlertDialog.Builder(this)
						.setTitle("Game Over")
						.setPositiveButton("Save Score", new OnClickListener()
						{
							@Override
							public void onClick (DialogInterface dialog, int which)
							{
								Constants.mainActivity.showDialogById(RATING_DIALOG);
							}
						})
						.setNeutralButton("Restart", new OnClickListener()
						{
							public void onClick (DialogInterface dialog, int whichButton)
							{
								// Reopens the game screen in the current Constants.language.
								Constants.sceneManager.setGameScreen(Constants.language);
							}
						})
						.setNegativeButton("Main Menu", new OnClickListener()
						{
							public void onClick (DialogInterface dialog, int whichButton)
							{
								Constants.sceneManager.setMainMenuScreen();
							}
						}).create();
				dialog = chuckDialog;
				break;
			case RATING_DIALOG:
				AlertDialog ratingDialog = new AlertDialog.Builder(this)
						.setTitle("High Score")
						.setMessage("Please Enter Your Name.")
						.setPositiveButton("Save", new OnClickListener()
						{
							public void onClick (DialogInterface dialog, int whichButton)
							{
								// An empty field falls back to the hint, so saving with a blank
								// name passes "Player" to setStatisticScreen.
								if (input.getText().toString().isEmpty())
									Constants.sceneManager.setStatisticScreen(input
											.getHint().toString());
								else
									Constants.sceneManager.setStatisticScreen(input.getText()
											.toString());
							}
						})
						.setView(input)
						.setNegativeButton("Cancel", new OnClickListener()
						{
							public void onClick (DialogInterface dialog, int whichButton)
							{
								dialog.dismiss();
							}
						}).create();
				dialog = ratingDialog;
				break;
			case EXIT_DIALOG:
				AlertDialog exitDialog = new AlertDialog.Builder(this)
						.setTitle("Exit")
						.setMessage("Are you sure you want to exit?")
						.setPositiveButton("YES", new OnClickListener()
						{

							public void onClick (DialogInterface dialog, int whichButton)
							{
								// Ends the whole process at once rather than finishing the
								// activity.
								System.exit(0);
							}
						})
						.setNegativeButton("NO", new OnClickListener()
						{
							public void onClick (DialogInterface dialog, int whichButton)
							{
								dialog.dismiss();
							}
						}).create();
				dialog = exitDialog;
				break;
			case GAME_OVER_DIALOG:
				// Rebuilding here replaces the gameOverDialog field, so the field and the dialog
				// Android caches are the same object for later message updates.
				dialog = gameOverDialog();
				break;
		}

		return dialog;
	}

	public void showDialogById (final int id)
	{

		// Posted to the UI thread because callers may run on the engine's update thread, and
		// dialogs must be shown from the UI thread.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run ()
			{
				// Skips showing while the activity is finishing, when there is no live window to
				// attach the dialog to.
				if (!MainActivity.this.isFinishing())
				{
					if (id == GAME_OVER_DIALOG)
						gameOverDialog.setMessage("Answer is wrong. You scored: " + Constants.points);
					MainActivity.this.showDialog(id);
				}
			}
		});
	}

	public void shareWithSms ()
	{
		// Plain-text share intent wrapped in a chooser, so any app that accepts text/plain can
		// receive it.
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "More Fun");
		sendIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"Hey! \n\n" +
								"I'm playing Tap Play! It's really cool and i think you would like it!" +
								" \n\nhttps://play.google.com/store/apps/details?id=com.gipnetix.tasks");
		startActivity(Intent.createChooser(sendIntent, "How do you want to share?"));
	}

	@Override
	public void onPause ()
	{
		super.onPause();
	}

	@Override
	public void onResumeGame ()
	{
		super.onResumeGame();
	}
}

/*
 * Unlike AndEngine, which ticks on its own update thread and renders through OpenGL, this stub
 * posts each tick as a Handler callback on the main looper. A test's idleFor on that looper
 * therefore decides how many ticks happen, and each tick passes the scene the seconds elapsed
 * since the one before.
 */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Stand-in for the AndEngine GLES1 engine: holds the options, camera, current scene, touch
 * controller and managers. Its update loop runs on the main looper, each tick posted a frame after
 * the last, so the Android clock drives it. Touches on the render surface reach the current scene
 * at camera coordinates. Nothing is drawn.
 */
public class Engine implements View.OnTouchListener {
	private static final long FRAME_MILLIS = 16;

	/** Without a controller, only the first finger touches. */
	private static final ITouchController SINGLE_TOUCH = new ITouchController() {
		@Override
		public int getTouchPointerIndex(final MotionEvent pMotionEvent) {
			return pMotionEvent.getActionMasked() <= MotionEvent.ACTION_CANCEL ? 0 : -1;
		}
	};

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager;
	private ITouchController mTouchController = SINGLE_TOUCH;
	private Scene mScene;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mRunning;
	private long mLastTickMillis;
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			Engine.this.onUpdate((now - Engine.this.mLastTickMillis) / 1000f);
			Engine.this.mLastTickMillis = now;
			Engine.this.mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
		this.mSoundManager = pEngineOptions.needsSound() ? new SoundManager() : null;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTickMillis = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, FRAME_MILLIS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public boolean onTouch(final View pSurface, final MotionEvent pMotionEvent) {
		final int pointerIndex = this.mTouchController.getTouchPointerIndex(pMotionEvent);
		if (pointerIndex >= 0 && this.mScene != null) {
			final float x = this.mCamera.getMinX() + pMotionEvent.getX(pointerIndex) * this.mCamera.getWidth() / pSurface.getWidth();
			final float y = this.mCamera.getMinY() + pMotionEvent.getY(pointerIndex) * this.mCamera.getHeight() / pSurface.getHeight();
			this.mScene.onSceneTouchEvent(new TouchEvent(x, y, pMotionEvent.getActionMasked()));
		}
		return true;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void setTouchController(final ITouchController pTouchController) {
		this.mTouchController = pTouchController;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public SoundManager getSoundManager() {
		if (this.mSoundManager == null) {
			throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
		}
		return this.mSoundManager;
	}
}

package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/**
 * Stand-in for the AndEngine GLES1 engine: the engine's settings. The manifest sets the
 * orientation and full screen; nothing is drawn, so the resolution and render settings are not
 * kept.
 */
public class EngineOptions {
	private final Camera mCamera;
	private final TouchOptions mTouchOptions = new TouchOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();
	private boolean mNeedsSound;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public TouchOptions getTouchOptions() {
		return this.mTouchOptions;
	}

	public RenderOptions getRenderOptions() {
		return this.mRenderOptions;
	}

	/** No music is played, so nothing is set up for it. */
	public EngineOptions setNeedsMusic(final boolean pNeedsMusic) {
		return this;
	}

	public boolean needsSound() {
		return this.mNeedsSound;
	}

	public EngineOptions setNeedsSound(final boolean pNeedsSound) {
		this.mNeedsSound = pNeedsSound;
		return this;
	}

	public enum ScreenOrientation {
		PORTRAIT
	}

	public static class TouchOptions {
		/** The update loop runs on the main thread, where touches arrive, so nothing is switched. */
		public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
			return this;
		}
	}

	public static class RenderOptions {
		/** Nothing is drawn, so there are no vertex buffers to turn off. */
		public RenderOptions disableExtensionVertexBufferObjects() {
			return this;
		}
	}
}

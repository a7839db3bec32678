package org.anddev.andengine.audio.sound;

import android.media.SoundPool;

/**
 * Stand-in for the AndEngine GLES1 engine: the engine's sounds share one SoundPool.
 */
public class SoundManager {
	private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();

	public SoundPool getSoundPool() {
		return this.mSoundPool;
	}
}

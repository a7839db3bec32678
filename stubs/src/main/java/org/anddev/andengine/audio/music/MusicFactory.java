package org.anddev.andengine.audio.music;

/**
 * Stand-in for the AndEngine GLES1 engine: makes music from the assets. The game creates none, so
 * the base path is not kept.
 */
public class MusicFactory {

	public static void setAssetBasePath(final String pAssetBasePath) {
	}
}

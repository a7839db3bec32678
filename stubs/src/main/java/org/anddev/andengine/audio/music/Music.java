package org.anddev.andengine.audio.music;

/**
 * Stand-in for the AndEngine GLES1 engine: a piece of music. The game creates none.
 */
public class Music {
}

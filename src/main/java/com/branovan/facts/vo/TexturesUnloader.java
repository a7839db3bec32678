/*
 * Gathers textures, given directly or taken from an ImageSheet's atlas, in a static list so that
 * clear can unload them all through the engine's texture manager at once.
 */
package com.branovan.facts.vo;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.ITexture;

public class TexturesUnloader {
	public static ArrayList<ITexture>clearList = new ArrayList<ITexture>();

	public static void add(ImageSheet imageSheet) {
		add(imageSheet.getAtlas());
	}

	public static void add(ITexture texture) {
		clearList.add(texture);
	}

	/**
	 * Unloads every registered texture and empties clearList.
	 */
	public static void clear() {
		for (ITexture texture : clearList) {
				Constants.defaultEngine.getTextureManager().unloadTexture(texture);
		}
		// The list is emptied after the loop, because removing items while iterating would throw
		// ConcurrentModificationException.
		clearList.clear();
	}
}

package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for the AndEngine GLES1 engine: the surface's aspect ratio. Nothing is drawn, so the
 * surface takes its layout size and the ratio is not kept.
 */
public class RatioResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}

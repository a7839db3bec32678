/*
 * Scales design coordinates by the stage factors in Constants, so with STAGE_SCALE_X at 1.5,
 * applyH(100) returns 150.
 */
package com.branovan.facts.utils;

import com.branovan.facts.vo.Constants;

public class StagePosition {

	public static float applyH(float valueX) {
		return Constants.STAGE_SCALE_X * valueX;
	}

	public static float applyV(float valueY) {
		return Constants.STAGE_SCALE_Y * valueY;
	}

}

package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/**
 * Stand-in for the AndEngine GLES1 engine: changes an entity over time, one update at a time.
 */
public interface IEntityModifier {
	void onUpdate(float pSecondsElapsed, Entity pEntity);

	boolean isFinished();

	boolean isRemoveWhenFinished();

	void setRemoveWhenFinished(boolean pRemoveWhenFinished);
}

package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.Iterator;

import org.anddev.andengine.entity.modifier.IEntityModifier;

/**
 * Stand-in for the AndEngine GLES1 engine: a node of the scene graph that keeps its position,
 * rotation and its centre, scale, alpha, visibility, z-index, children and modifiers. Each update
 * runs its modifiers, then its children's updates. Nothing is drawn.
 */
public class Entity {
	protected float mX;
	protected float mY;
	private float mRotation;
	private float mRotationCenterX;
	private float mRotationCenterY;
	private float mScale = 1;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private int mZIndex;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public float getRotationCenterX() {
		return this.mRotationCenterX;
	}

	public float getRotationCenterY() {
		return this.mRotationCenterY;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
	}

	public float getScaleX() {
		return this.mScale;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public int getZIndex() {
		return this.mZIndex;
	}

	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	/**
	 * This stub keeps no parent link on attach or detach, unlike AndEngine, which sets the child's
	 * parent when it is attached.
	 */
	public void attachChild(final Entity pEntity) {
		this.mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		return this.mChildren.remove(pEntity);
	}

	public void detachChildren() {
		this.mChildren.clear();
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	/**
	 * Only modifiers and children are updated here; any update handlers are kept and run by Scene
	 * alone, while in AndEngine every entity can register and run its own.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		final Iterator<IEntityModifier> modifiers = this.mEntityModifiers.iterator();
		while (modifiers.hasNext()) {
			final IEntityModifier modifier = modifiers.next();
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished() && modifier.isRemoveWhenFinished()) {
				modifiers.remove();
			}
		}
		for (int i = 0; i < this.mChildren.size(); i++) {
			this.mChildren.get(i).onUpdate(pSecondsElapsed);
		}
	}
}

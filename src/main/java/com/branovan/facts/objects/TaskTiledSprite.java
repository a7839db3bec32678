/*
 * Wraps an engine tiled sprite whose position, size and rotation centre pass through StagePosition
 * scaling, and adds timed fades, spins, shakes and moves. These run on TimerHandlers registered on
 * a Scene. Each animation keeps its state in an anonymous callback and calls reset() on each tick
 * it should continue; a timer left unreset ends that animation. Several share the stop flag: some
 * wait for a caller to clear it, others clear it when they start and set it on arrival. The data,
 * index and extra fields only carry caller values.
 */
package com.branovan.facts.objects;

import javax.microedition.khronos.opengles.GL10;

import com.branovan.facts.utils.StagePosition;
import com.branovan.facts.vo.ObjectData;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TaskTiledSprite extends TiledSprite {
	private ObjectData data;
	private ObjectData extraData;
	private int index;
	private int extraIndex;
	/**
	 * Starts true, so rotate, shake, moveYTaskSprite and moveXTaskSpriteWithRotation stay idle
	 * until a caller clears it. moveXTaskSprite, moveTaskSprite and moveWithScaleTaskSprite clear
	 * it themselves and set it again on arrival, so animations on one sprite can halt each other
	 * through it.
	 */
	private boolean stop = true;
	/**
	 * Holds only the most recently started handler.
	 */
	TimerHandler timerHandler;

	/**
	 * Position and tile size are stage values, converted with applyH for horizontal and applyV for
	 * vertical before they reach the base sprite.
	 */
	public TaskTiledSprite( final float pX, final float pY,
			final float pTileWidth, final float pTileHeight,
			final TiledTextureRegion pTiledTextureRegion, int frame, int zIndex) {
		super(StagePosition.applyH(pX),
				StagePosition.applyV(pY), StagePosition.applyH(pTileWidth),
				StagePosition.applyV(pTileHeight), pTiledTextureRegion);
		this.setCurrentTileIndex(frame);
		this.setZIndex(zIndex);
	}

	public TaskTiledSprite( final float pX, final float pY,
			final float pTileWidth, final float pTileHeight,
			final TiledTextureRegion pTiledTextureRegion, int frame, int zIndex,
			final float rotate) {
		super(StagePosition.applyH(pX),
				StagePosition.applyV(pY), StagePosition.applyH(pTileWidth),
				StagePosition.applyV(pTileHeight), pTiledTextureRegion);
		this.setCurrentTileIndex(frame);
		this.setZIndex(zIndex);
		this.setRotation(rotate);
	}

	/**
	 * Takes the texture region's own size, then scales it, so the sprite gets the same stage
	 * scaling as the sized constructors.
	 */
	public TaskTiledSprite(final float pX, final float pY,
			final TiledTextureRegion pTiledTextureRegion, int frame, int zIndex) {
		super(StagePosition.applyH(pX),
				StagePosition.applyV(pY), pTiledTextureRegion);
		this.setCurrentTileIndex(frame);
		this.setZIndex(zIndex);
		this.setSize(StagePosition.applyH(getWidth()),
				StagePosition.applyV(getHeight()));
	}

	/**
	 * Takes stage coordinates. rotate and shake call the base version directly because getWidth
	 * and getHeight are already scaled and would be scaled twice here.
	 */
	@Override
	public void setRotationCenter(final float x, final float y) {
		super.setRotationCenter(StagePosition.applyH(x),
				StagePosition.applyV(y));
	}

	/**
	 * @return data
	 */
	public ObjectData getData() {
		return data;
	}

	/**
	 * @param data
	 *            отдельные данные для своей кнопки
	 */
	public TaskTiledSprite setData(final ObjectData data) {
		this.data = data;
		return this;
	}

	public void hide() {
		// Alpha blending is set first so the changing alpha shows; the modifier lasts one second
		// and removes itself when done.
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// the alpha starts at 1 and finishes at 0
		final IEntityModifier iem = new AlphaModifier(1, 1.0f, 0.0f);
		iem.setRemoveWhenFinished(true);
		this.registerEntityModifier(iem);
	}
	
	public void hide(float duration) {
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// the alpha starts at 1 and finishes at 0
		final IEntityModifier iem = new AlphaModifier(duration, 1.0f, 0.0f);
		iem.setRemoveWhenFinished(true);
		this.registerEntityModifier(iem);
	}

	public void show(float duration) {
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// the alpha starts at 0 and finishes at 1
		final IEntityModifier iem = new AlphaModifier(duration, 0.0f, 1.0f);
		iem.setRemoveWhenFinished(true);
		this.registerEntityModifier(iem);
	}

	public void setAlpha(final Scene scene, final float duration,
			final float fromAlpha, final float toAlpha) {

		// Ten ticks per second, so duration 2 from 0 to 1 gives 0.05 per tick over 20 ticks. The
		// ramp starts from the current alpha; fromAlpha only sets the step and direction.
		final float alphaStep = (toAlpha - fromAlpha) / (10 * duration);

		ITimerCallback callback = new ITimerCallback() {
			// Shadows the class's stop flag, so setStop neither pauses nor ends this fade.
			boolean stop;

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (!stop) {
					setAlpha(getAlpha() + alphaStep);
					pTimerHandler.reset();
				}
				// Multiplying by the sign lets one test catch toAlpha whether rising or falling;
				// the alpha is then clamped and the timer left unreset. Equal alphas give sign 0
				// and end on the first tick.
				if (Math.signum(toAlpha - fromAlpha) * getAlpha() >= Math
						.signum(toAlpha - fromAlpha) * toAlpha) {
					setAlpha(toAlpha);
					stop = true;
				}
			}
		};
		scene.registerUpdateHandler(new TimerHandler(0.1f, callback));
	}

	public int getIndex() {
		return index;
	}

	/**
	 * Setters return this so they can be chained.
	 */
	public TaskTiledSprite setIndex(final int index) {
		this.index = index;
		return this;
	}

	/**
	 * @return extraData
	 */
	public ObjectData getExtraData() {
		return extraData;
	}

	/**
	 * @param extraData
	 *            Вложенные данные
	 */
	public TaskTiledSprite setExtraData(final ObjectData extraData) {
		this.extraData = extraData;
		return this;
	}

	/**
	 * @return extraIndex
	 */
	public int getExtraIndex() {
		return extraIndex;
	}

	/**
	 * @param extraIndex
	 *            Вложенный вспомогательный индекс
	 */
	public TaskTiledSprite setExtraIndex(final int extraIndex) {
		this.extraIndex = extraIndex;
		return this;
	}

	// вращает объект с заданной скоростью (градусы за отсчет)

	public void rotate(final Scene scene, final float pSpeed) {
		ITimerCallback callback = new ITimerCallback() {
			float speed;
			{
				speed = pSpeed;
			}
			public void onTimePassed(TimerHandler pTimerHandler) {
				// While stop is false, each 0.01 s tick adds speed degrees and re-arms the timer.
				// The first tick that finds stop true leaves the timer unreset, which ends the
				// spin; clearing stop later does not restart it.
				if (!stop) {

					TaskTiledSprite.super.setRotationCenter(getWidth() / 2, getHeight() / 2);
					setRotation(getRotation() + speed);

					pTimerHandler.reset();
				}

			}
		};
		scene.registerUpdateHandler(timerHandler = new TimerHandler(0.01f,
				callback));
	}
	
	public void shake(final Scene scene, final float pSpeed) {
		ITimerCallback callback = new ITimerCallback() {
			float speed;
			boolean check;
			{
				speed = pSpeed;
				check = false;
			}
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (!stop) {

					TaskTiledSprite.super.setRotationCenter(getWidth() / 2, getHeight() / 2);
					// check starts false, so every 0.1 s the rotation swings to start minus speed
					// and back, without drifting.
					if (check) {
						setRotation(getRotation() + speed);
					} else {
						setRotation(getRotation() - speed);
					}
					check = !check;
					pTimerHandler.reset();
				}

			}
		};
		scene.registerUpdateHandler(timerHandler = new TimerHandler(0.1f,
				callback));
	}
	

	/**
	 * @param y
	 *            Конечная координата
	 * @param pSpeed
	 *            Скорость в пикселах в отсчет
	 * @param pAcceleration
	 *            Прирост скорости
	 */
	public void moveYTaskSprite(final Scene scene, final float y,
			final float pSpeed,
			final float pAcceleration) {
		ITimerCallback callback = new ITimerCallback() {
			float direction;
			float speed;
			float acceleration;
			boolean stopMove;
			{
				speed = pSpeed;
				acceleration = pAcceleration;
				stopMove = false;
				// Fixed from the position at creation: -1, 0 or +1.
				direction = Math.signum(y - getY());
			}
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (!stop) {
					// Snaps to y when the next step would pass it. From 100 toward 50 at speed 20
					// it goes to 80, then 60; then -60+20 > -50, so it lands on 50. Speed here
					// does not go through StagePosition.
					if (getY() * direction + speed > y * direction) {
						setPosition(getX(), y);
						stopMove = true;
					} else {
						setPosition(getX(), getY() + speed * direction);
						speed += acceleration;
					}
				}
				// While stop is true, stopMove stays false and the timer keeps re-arming, so the
				// move pauses rather than ends.
				if (!stopMove) {
					pTimerHandler.reset();
				} 
			}
		};
		scene.registerUpdateHandler(timerHandler = new TimerHandler(0.01f,
				callback));
	}

	public void moveXTaskSpriteWithRotation(final Scene scene, final float x,
			final float pSpeed,
			final float pAcceleration) {
		ITimerCallback callback = new ITimerCallback() {
			float direction;
			float speed;
			float acceleration;
			float position;
			boolean stopMove;
			{
				speed = pSpeed;
				acceleration = pAcceleration;
				stopMove = false;
				direction = Math.signum(x - getX());
			}
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (!stop) {
					// The old x is kept so the rotation follows the distance actually moved,
					// including the shorter final snap.
					position = getX();
					if (getX() * direction + speed > x * direction) {
						setPosition(x, getY());
						stopMove = true;
					} else {
						setPosition(getX() + speed * direction, getY());
						speed += acceleration;

					}
					// Turns distance into degrees as for a wheel of scaled radius 80, with 6.28 as
					// 2π. Moving one circumference right adds 360 degrees; moving left turns it
					// back.
					setRotation(getRotation() + (float) (-360 * (position - getX()) /
							(6.28 * StagePosition.applyH(80.0f))));
				}

				if (!stopMove) {
					pTimerHandler.reset();
				}
			}
		};

		scene.registerUpdateHandler(timerHandler = new TimerHandler(0.01f,
				callback));
	}

	public void moveXTaskSprite(final Scene scene, final float x,
			final float pSpeed,
			final float pAcceleration) {
		// Clears stop so the move runs at once; setting it on arrival also halts any other
		// shared-flag animation on this sprite.
		stop = false;
		ITimerCallback callback = new ITimerCallback() {
			float direction;
			float speed;
			float acceleration;
			boolean stopMove;
			{
				speed = pSpeed;
				acceleration = pAcceleration;
				stopMove = false;
				direction = Math.signum(x - getX());
			}
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (!stop) {
					if (getX() * direction + speed > x * direction) {
						setPosition(x, getY());
						stopMove = true;
					} else {
						setPosition(getX() + speed * direction, getY());
						speed += acceleration;
					}
				}

				if (!stopMove) {
					pTimerHandler.reset();
				} else {
					stop = true;
				}
			}
		};
		scene.registerUpdateHandler(new TimerHandler(0.01f, callback));
	}

	public void moveTaskSprite(final Scene scene, final float x, final float y,
			final float speed, final float acceleration) {
		stop = false;
		ITimerCallback callback = new ITimerCallback() {
			float directionX;
			float directionY;
			float speedX;
			float speedY;
			float steps;

			boolean stopMove;
			{
				// steps is the number of ticks for the whole distance, and the axis speeds are
				// split so both axes arrive on the same tick when the stage's two scales are
				// equal. From (0,0) to (30,40) at speed 5: distance 50, 10 steps, 3 and 4 units
				// per tick before scaling.
				steps = (float) Math.sqrt((x - getX()) * (x - getX())
						+ (y - getY()) * (y - getY())) / speed;
				// Speeds are converted to screen units, while the targets x and y are compared
				// directly with getX and getY.
				speedX = StagePosition.applyH(Math.abs(x - getX()) / steps);
				speedY = StagePosition.applyV(Math.abs(y - getY()) / steps);
				stopMove = false;
				directionX = Math.signum(x - getX());
				directionY = Math.signum(y - getY());
			}
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (!stop) {
					// Each axis stops on its target, and the move ends once both are there.
					if (getX() * directionX + speedX > x * directionX) {
						setPosition(x, getY());
					} else {
						setPosition(getX() + speedX * directionX, getY());
					}
					if (getY() * directionY + speedY > y * directionY) {
						setPosition(getX(), y);
					} else {
						setPosition(getX(), getY() + speedY * directionY);
					}
					// Exact equality holds because each axis snaps to its target instead of
					// stepping past it.
					stopMove = getX() == x && getY() == y;
				}
				if (!stopMove) {
					pTimerHandler.reset();
				} else {
					stop = true;
				}
			}
		};
		scene.registerUpdateHandler(timerHandler = new TimerHandler(0.01f,
				callback));
	}

	public void moveWithScaleTaskSprite(final Scene scene, final float x,
			final float y, final float speed,
			final float acceleration, final float scale) {
		stop = false;
		ITimerCallback callback = new ITimerCallback() {
			float directionX;
			float directionY;
			float speedX;
			float speedY;
			float steps;
			float scaleFactor;

			boolean stopMove;
			{
				steps = (float) Math.sqrt((x - getX()) * (x - getX())
						+ (y - getY()) * (y - getY())) / speed;
				speedX = StagePosition.applyH(Math.abs(x - getX()) / steps);
				speedY = StagePosition.applyV(Math.abs(y - getY()) / steps);
				// Spreads the scale change over the same steps: 1 to 2 over 10 steps adds 0.1 per
				// tick. Only the X scale is read, and setScale sets both axes.
				scaleFactor = (scale - getScaleX()) / steps;
				stopMove = false;
				directionX = Math.signum(x - getX());
				directionY = Math.signum(y - getY());
			}
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Tests stopMove, not stop, so setStop does not pause this move. The tick after
				// arrival sets stop to true and leaves the timer unreset.
				if (!stopMove) {

					setScale(getScaleX() + scaleFactor);

					if (getX() * directionX + speedX > x * directionX) {
						setPosition(x, getY());
					} else {
						setPosition(getX() + speedX * directionX, getY());
					}
					if (getY() * directionY + speedY > y * directionY) {
						setPosition(getX(), y);
					} else {
						setPosition(getX(), getY() + speedY * directionY);
					}
					stopMove = getX() == x && getY() == y;
					// The last step may pass the target scale, so the move ends on it.
					if (stopMove) {
						setScale(scale);
					}
					pTimerHandler.reset();
				} else {
					stop = true;
				}
			}
		};
		scene.registerUpdateHandler(new TimerHandler(0.01f, callback));
	}

	public void setVisibleWithDelay(final Scene scene,
			final boolean visible,
			final float delayInSeconds) {
		ITimerCallback callback = new ITimerCallback() {

			// The timer is never reset, so this runs once, delayInSeconds after registration.
			public void onTimePassed(TimerHandler pTimerHandler) {
				setVisible(visible);
			}
		};
		scene.registerUpdateHandler(new TimerHandler(delayInSeconds, callback));
	}

	/**
	 * @return the stop
	 */
	public boolean isStop() {
		return stop;
	}

	/**
	 * @param stop the stop to set
	 */
	public void setStop(boolean stop) {
		this.stop = stop;
	}
	
	/**
	 * Меняет Stop на противоположный.
	 */
	public void switchStop() {
		stop = !stop;
	}
	
}

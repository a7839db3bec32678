package org.anddev.andengine.engine.handler.timer;

/**
 * Stand-in for the AndEngine GLES1 engine: called once a TimerHandler's time has passed.
 */
public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}

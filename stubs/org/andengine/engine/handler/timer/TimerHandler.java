// Stand-in for the AndEngine game engine: fires its callback once after the delay.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Sums each frame's seconds and calls the callback once the delay is reached; only reset() re-arms
 * it.
 */
public class TimerHandler implements IUpdateHandler {
    private final float mTimerSeconds;
    private final ITimerCallback mCallback;
    private float mElapsed;
    private boolean mFired;

    public TimerHandler(float timerSeconds, ITimerCallback callback) {
        mTimerSeconds = timerSeconds;
        mCallback = callback;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        if (mFired) return;
        mElapsed += secondsElapsed;
        if (mElapsed >= mTimerSeconds) {
            mFired = true;
            mCallback.onTimePassed(this);
        }
    }

    @Override
    public void reset() {
        mElapsed = 0;
        mFired = false;
    }
}

// Stand-in for the AndEngine game engine: fires its callback once after the delay (or every delay when auto-reset).
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float mTimerSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mCallback;
    private float mElapsed;
    private boolean mFired;

    public TimerHandler(float timerSeconds, ITimerCallback callback) {
        this(timerSeconds, false, callback);
    }

    public TimerHandler(float timerSeconds, boolean autoReset, ITimerCallback callback) {
        mTimerSeconds = timerSeconds;
        mAutoReset = autoReset;
        mCallback = callback;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        if (mFired && !mAutoReset) return;
        mElapsed += secondsElapsed;
        while (mElapsed >= mTimerSeconds) {
            mFired = true;
            mElapsed -= mTimerSeconds;
            mCallback.onTimePassed(this);
            if (!mAutoReset || mTimerSeconds <= 0) return;
        }
    }

    @Override
    public void reset() {
        mElapsed = 0;
        mFired = false;
    }
}

// Stand-in for the AndEngine game engine: a change of two values over a duration; finishes once, then its entity drops it.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier {
    private float mDuration, mElapsed, mFromX, mToX, mFromY, mToY;
    private boolean mFinished;
    private final IEaseFunction mEase;

    /** A null ease function means linear. */
    protected EntityModifier(float duration, float fromX, float toX, float fromY, float toY, IEaseFunction ease) {
        mEase = ease;
        reset(duration, fromX, toX, fromY, toY);
    }

    public boolean isFinished() { return mFinished; }

    /** Runs it again from the start. */
    public void reset() {
        mElapsed = 0;
        mFinished = false;
    }

    /** Runs it again from the start with new values. */
    public void reset(float duration, float fromX, float toX, float fromY, float toY) {
        mDuration = duration;
        mFromX = fromX;
        mToX = toX;
        mFromY = fromY;
        mToY = toY;
        reset();
    }

    /** Applies the values for the new elapsed time; at the end calls onModifierFinished once. */
    public void onUpdate(float secondsElapsed, IEntity entity) {
        if (mFinished) return;
        mElapsed = Math.min(mElapsed + secondsElapsed, mDuration);
        float p = mDuration <= 0 ? 1 : mEase == null ? mElapsed / mDuration : mEase.getPercentage(mElapsed, mDuration);
        onSetValues(entity, mFromX + (mToX - mFromX) * p, mFromY + (mToY - mFromY) * p);
        if (mElapsed >= mDuration) {
            mFinished = true;
            onModifierFinished(entity);
        }
    }

    protected abstract void onSetValues(IEntity entity, float x, float y);

    protected void onModifierFinished(IEntity item) {}
}

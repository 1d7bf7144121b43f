// Stand-in for the AndEngine game engine: a change applied over a duration; finishes once, then its entity drops it.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier {
    protected float mDuration;
    private float mElapsed;
    private boolean mFinished;
    private final IEaseFunction mEase;

    /** A null ease function means linear. */
    protected EntityModifier(float duration, IEaseFunction ease) {
        mDuration = duration;
        mEase = ease;
    }

    public float getDuration() { return mDuration; }
    public float getSecondsElapsed() { return mElapsed; }
    public boolean isFinished() { return mFinished; }

    /** Runs it again from the start. */
    public void reset() {
        mElapsed = 0;
        mFinished = false;
    }

    /** Applies the value for the new elapsed time; at the end calls onModifierFinished once. */
    public void onUpdate(float secondsElapsed, IEntity entity) {
        if (mFinished) return;
        mElapsed = Math.min(mElapsed + secondsElapsed, mDuration);
        float percentage = mDuration <= 0 ? 1 : mEase == null ? mElapsed / mDuration : mEase.getPercentage(mElapsed, mDuration);
        onSetValue(entity, percentage);
        if (mElapsed >= mDuration) {
            mFinished = true;
            onModifierFinished(entity);
        }
    }

    protected abstract void onSetValue(IEntity entity, float percentage);

    protected void onModifierFinished(IEntity item) {}
}

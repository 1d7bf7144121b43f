// Stand-in for the AndEngine game engine: scales an entity from one scale to another (linear).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
    private float mFromX, mToX, mFromY, mToY;

    public ScaleModifier(float duration, float fromScale, float toScale) {
        super(duration, null);
        set(fromScale, toScale, fromScale, toScale);
    }

    private void set(float fromX, float toX, float fromY, float toY) {
        mFromX = fromX;
        mToX = toX;
        mFromY = fromY;
        mToY = toY;
    }

    public void reset(float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY) {
        mDuration = duration;
        set(fromScaleX, toScaleX, fromScaleY, toScaleY);
        reset();
    }

    @Override
    protected void onSetValue(IEntity entity, float p) {
        entity.setScale(mFromX + (mToX - mFromX) * p, mFromY + (mToY - mFromY) * p);
    }
}

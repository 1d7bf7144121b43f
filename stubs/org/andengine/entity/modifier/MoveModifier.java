// Stand-in for the AndEngine game engine: moves an entity from one position to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends EntityModifier {
    private float mFromX, mToX, mFromY, mToY;

    public MoveModifier(float duration, float fromX, float toX, float fromY, float toY, IEaseFunction ease) {
        super(duration, ease);
        set(fromX, toX, fromY, toY);
    }

    private void set(float fromX, float toX, float fromY, float toY) {
        mFromX = fromX;
        mToX = toX;
        mFromY = fromY;
        mToY = toY;
    }

    public void reset(float duration, float fromX, float toX, float fromY, float toY) {
        mDuration = duration;
        set(fromX, toX, fromY, toY);
        reset();
    }

    @Override
    protected void onSetValue(IEntity entity, float p) {
        entity.setPosition(mFromX + (mToX - mFromX) * p, mFromY + (mToY - mFromY) * p);
    }
}

// Stand-in for the AndEngine game engine: moves an entity from one position to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends EntityModifier {
    public MoveModifier(float duration, float fromX, float toX, float fromY, float toY, IEaseFunction ease) {
        super(duration, fromX, toX, fromY, toY, ease);
    }

    @Override
    protected void onSetValues(IEntity entity, float x, float y) {
        entity.setPosition(x, y);
    }
}

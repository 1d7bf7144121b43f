// Stand-in for the AndEngine game engine: scales an entity from one scale to another (linear).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
    public ScaleModifier(float duration, float fromScale, float toScale) {
        super(duration, fromScale, toScale, fromScale, toScale, null);
    }

    @Override
    protected void onSetValues(IEntity entity, float scaleX, float scaleY) {
        entity.setScale(scaleX, scaleY);
    }
}

// Stand-in for the AndEngine game engine: moves an entity by its (vertical) velocity (units per second) each frame.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsHandler implements IUpdateHandler {
    private final IEntity mEntity;
    private float mVelocityY;

    public PhysicsHandler(IEntity entity) {
        mEntity = entity;
    }

    public float getVelocityY() { return mVelocityY; }
    public void setVelocityY(float velocityY) { mVelocityY = velocityY; }

    @Override
    public void onUpdate(float secondsElapsed) {
        // Only vertical velocity here; AndEngine also applies horizontal velocity and
        // acceleration.
        if (mVelocityY != 0) mEntity.setY(mEntity.getY() + mVelocityY * secondsElapsed);
    }

    @Override
    public void reset() {
        mVelocityY = 0;
    }
}

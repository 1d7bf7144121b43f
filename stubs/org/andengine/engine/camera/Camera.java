// Stand-in for the AndEngine game engine: the visible world rectangle (no rendering).
package org.andengine.engine.camera;

public class Camera {
    protected float mXMin, mYMin;
    protected final float mWidth, mHeight;

    public Camera(float x, float y, float width, float height) {
        mXMin = x;
        mYMin = y;
        mWidth = width;
        mHeight = height;
    }

    public float getXMin() { return mXMin; }
    public float getYMin() { return mYMin; }
    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
}

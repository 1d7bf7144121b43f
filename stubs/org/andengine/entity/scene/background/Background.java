// Stand-in for the AndEngine game engine: a plain background colour.
package org.andengine.entity.scene.background;

public class Background {
    private final float mRed, mGreen, mBlue;

    public Background(float red, float green, float blue) {
        mRed = red;
        mGreen = green;
        mBlue = blue;
    }

    public float getRed() { return mRed; }
    public float getGreen() { return mGreen; }
    public float getBlue() { return mBlue; }
}

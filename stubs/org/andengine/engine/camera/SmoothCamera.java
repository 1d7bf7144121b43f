// Stand-in for the AndEngine game engine: camera whose centre can be set directly (no smoothing needed here).
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {
    /**
     * Limits ignored here; AndEngine smooths movement with them.
     */
    public SmoothCamera(float x, float y, float width, float height, float maxVelocityX, float maxVelocityY, float maxZoomFactorChange) {
        super(x, y, width, height);
    }

    public void setCenterDirect(float centerX, float centerY) {
        mXMin = centerX - mWidth / 2;
        mYMin = centerY - mHeight / 2;
    }
}

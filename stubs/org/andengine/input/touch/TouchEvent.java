// Stand-in for the AndEngine game engine: one pointer's touch, in scene (camera) coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Holds a pointer's action, id and scene position, fixed at construction; unlike AndEngine's
 * event, it keeps no MotionEvent.
 */
public class TouchEvent {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
    public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;

    private final int mAction, mPointerID;
    private final float mX, mY;

    public TouchEvent(int action, int pointerID, float x, float y) {
        mAction = action;
        mPointerID = pointerID;
        mX = x;
        mY = y;
    }

    public int getAction() { return mAction; }
    public int getPointerID() { return mPointerID; }
    public float getX() { return mX; }
    public float getY() { return mY; }
    public boolean isActionDown() { return mAction == ACTION_DOWN; }
    public boolean isActionUp() { return mAction == ACTION_UP; }
    public boolean isActionMove() { return mAction == ACTION_MOVE; }
}

// Stand-in for the AndEngine game engine: overshoots the end a little, then settles.
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {
    private static final EaseBackOut INSTANCE = new EaseBackOut();
    private static final float OVERSHOOT = 1.70158f;

    private EaseBackOut() {}

    public static EaseBackOut getInstance() { return INSTANCE; }

    @Override
    public float getPercentage(float secondsElapsed, float duration) {
        if (duration <= 0) return 1;
        float t = secondsElapsed / duration - 1;
        return t * t * ((OVERSHOOT + 1) * t + OVERSHOOT) + 1;
    }
}

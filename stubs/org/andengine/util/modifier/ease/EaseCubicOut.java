// Stand-in for the AndEngine game engine: fast start, slow end (cubic).
package org.andengine.util.modifier.ease;

public class EaseCubicOut implements IEaseFunction {
    private static final EaseCubicOut INSTANCE = new EaseCubicOut();

    private EaseCubicOut() {}

    public static EaseCubicOut getInstance() { return INSTANCE; }

    @Override
    public float getPercentage(float secondsElapsed, float duration) {
        if (duration <= 0) return 1;
        float t = secondsElapsed / duration - 1;
        return t * t * t + 1;
    }
}

// Stand-in for the AndEngine game engine: maps elapsed time to a 0..1 progress.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    float getPercentage(float secondsElapsed, float duration);
}

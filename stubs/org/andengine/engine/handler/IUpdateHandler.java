// Stand-in for the AndEngine game engine: something run once per frame.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float secondsElapsed);

    void reset();
}

// Stand-in for the AndEngine game engine: something a scene can deliver touches to.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
    boolean contains(float sceneX, float sceneY);

    float[] convertSceneToLocalCoordinates(float sceneX, float sceneY);

    boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY);
}

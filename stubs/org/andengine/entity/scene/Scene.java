// Stand-in for the AndEngine game engine: root entity with a background and touch areas.
package org.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final List<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<>();
    private Background mBackground;

    public void setBackground(Background background) { mBackground = background; }

    public void registerTouchArea(ITouchArea area) { mTouchAreas.add(area); }
    public boolean unregisterTouchArea(ITouchArea area) { return mTouchAreas.remove(area); }

    /**
     * Touch at scene coordinates: areas are tried from the last registered to the first; the first one that
     * contains the point gets it in its local coordinates, and if it returns true the touch stops there.
     */
    public boolean onSceneTouchEvent(TouchEvent event) {
        // AndEngine's scene touch listener, child scenes and area-touch binding are absent here.
        for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
            ITouchArea area = mTouchAreas.get(i);
            if (area.contains(event.getX(), event.getY())) {
                float[] local = area.convertSceneToLocalCoordinates(event.getX(), event.getY());
                if (area.onAreaTouched(event, local[0], local[1])) return true;
            }
        }
        return false;
    }
}

/*
 * A full-screen sprite that displays a downloaded home-ad image and keeps a reference to the task
 * that created it. It turns on dithering before each draw and reports every touch as handled
 * without acting on it.
 */
package com.privanex.treadmill;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class HomeAdImageSprite extends Sprite {
    private HomeAdImageTask task;

    HomeAdImageSprite(HomeAdImageTask adTask, float pX, float pY, float width, float height, ITextureRegion pTextureRegion, VertexBufferObjectManager BO) {
        super(0, 0, 480, 800, pTextureRegion, BO);
        task = adTask;
    }

    @Override
    protected final void preDraw(GLState glState, Camera camera) {
        super.preDraw(glState, camera);
        // Enables GL dithering in the shared GL state for this sprite's draw.
        glState.enableDither();
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float sceneX, float sceneY) {
        // swallows every touch
        event.isActionDown();
        return true;
    }

}

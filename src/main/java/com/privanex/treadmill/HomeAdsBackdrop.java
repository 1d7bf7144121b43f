/*
 * A full-screen backdrop sprite that HomeAdsScene attaches as the first ad sprite, drawn with the
 * logo region. It turns on dithering before each draw and reports every touch as handled without
 * acting on it. HomeAdImageTask later detaches and disposes of whatever sprite is in the adSprite
 * slot when it installs a downloaded image.
 */
package com.privanex.treadmill;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class HomeAdsBackdrop extends Sprite {
    private HomeAdsScene homeAds;
    private MainActivity activity;

    HomeAdsBackdrop(HomeAdsScene holder, float pX, float pY, float width, float height, ITextureRegion pTextureRegion, VertexBufferObjectManager BO, MainActivity act) {
        super(0, 0, 480, 800, pTextureRegion, BO);
        this.homeAds = holder;
        this.activity = act;
    }

    @Override
    protected final void preDraw(GLState glState, Camera camera) {
        super.preDraw(glState, camera);
        glState.enableDither();
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float sceneX, float sceneY) {
        // swallows every touch
        event.isActionDown();
        return true;
    }

}

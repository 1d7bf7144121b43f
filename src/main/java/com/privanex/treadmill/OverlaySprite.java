/*
 * A full-screen sprite that keeps a reference to the ProgressScene that created it. It is always
 * placed at the origin with size 480 by 800.
 */
package com.privanex.treadmill;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A full-screen sprite owned by the progress scene.
 */
final class OverlaySprite extends Sprite {

    private ProgressScene owner;

    OverlaySprite(ProgressScene owner, float centerX, float centerY, float width,
                  float height, ITextureRegion region,
                  VertexBufferObjectManager vbo) {
        super(0, 0, 480f, 800f, region, vbo);
        this.owner = owner;
    }
}

// Stand-in for the AndEngine game engine: a rectangle showing a texture region (nothing is drawn).
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
    private final ITextureRegion mTextureRegion;

    /** The region may be null. */
    public Sprite(float x, float y, float width, float height, ITextureRegion textureRegion, VertexBufferObjectManager vbo) {
        super(x, y, width, height);
        mTextureRegion = textureRegion;
    }

    public ITextureRegion getTextureRegion() { return mTextureRegion; }
}

// Stand-in for the AndEngine game engine: many region draws in one entity; draws are only counted.
package org.andengine.entity.sprite.batch;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteBatch extends Entity {
    private final int mCapacity;
    private int mPending;

    public SpriteBatch(float x, float y, ITexture texture, int capacity, VertexBufferObjectManager vbo) {
        super(x, y);
        mCapacity = capacity;
    }

    public void draw(ITextureRegion region, float x, float y, float width, float height, float rotation,
            float red, float green, float blue, float alpha) {
        if (mPending >= mCapacity) throw new IllegalStateException("SpriteBatch capacity " + mCapacity + " exceeded");
        // Arguments are ignored here; AndEngine's SpriteBatch writes them into its vertex buffer.
        mPending++;
    }

    public void submit() {
        mPending = 0;
    }
}

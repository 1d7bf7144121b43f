// Stand-in for the AndEngine game engine: a rectangle of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
    private final ITexture mTexture;
    private final float mWidth, mHeight;

    public TextureRegion(ITexture texture, float x, float y, float width, float height) {
        // x, y are ignored here; AndEngine keeps them.
        mTexture = texture;
        mWidth = width;
        mHeight = height;
    }

    @Override public ITexture getTexture() { return mTexture; }
    @Override public float getWidth() { return mWidth; }
    @Override public float getHeight() { return mHeight; }
}

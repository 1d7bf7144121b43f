// Stand-in for the AndEngine game engine: a source placed at (x, y) in an atlas, with its size.
package org.andengine.opengl.texture.atlas.source;

public abstract class BaseTextureAtlasSource {
    protected int mTextureX, mTextureY;
    protected final int mTextureWidth, mTextureHeight;

    public BaseTextureAtlasSource(int textureX, int textureY, int textureWidth, int textureHeight) {
        mTextureX = textureX;
        mTextureY = textureY;
        mTextureWidth = textureWidth;
        mTextureHeight = textureHeight;
    }

    public void setTexturePosition(int x, int y) { mTextureX = x; mTextureY = y; }
    public int getTextureWidth() { return mTextureWidth; }
    public int getTextureHeight() { return mTextureHeight; }
}

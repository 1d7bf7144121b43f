// Stand-in for the AndEngine game engine: a texture made of bitmap sources; load() asks each source for its bitmap.
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas implements ITexture {
    private final int mWidth, mHeight;
    private final List<IBitmapTextureAtlasSource> mSources = new ArrayList<>();

    public BitmapTextureAtlas(TextureManager textureManager, int width, int height) {
        this(textureManager, width, height, TextureOptions.DEFAULT);
    }

    public BitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions options) {
        mWidth = width;
        mHeight = height;
    }

    @Override public int getWidth() { return mWidth; }
    @Override public int getHeight() { return mHeight; }
    public List<IBitmapTextureAtlasSource> getSources() { return mSources; }

    public void addTextureAtlasSource(IBitmapTextureAtlasSource source, int x, int y) {
        if (x < 0 || y < 0 || x + source.getTextureWidth() > mWidth || y + source.getTextureHeight() > mHeight)
            throw new IllegalArgumentException("Source does not fit into the atlas");
        source.setTexturePosition(x, y);
        mSources.add(source);
    }

    @Override
    public void load() {
        // Bitmaps are made and at once recycled here; AndEngine writes them into a GPU texture.
        for (IBitmapTextureAtlasSource source : mSources) {
            Bitmap bitmap = source.onLoadBitmap(Bitmap.Config.ARGB_8888);
            if (bitmap != null) bitmap.recycle();
        }
    }

    @Override
    public void unload() {}
}

// Stand-in for the AndEngine game engine: a source that makes a Bitmap when the atlas loads.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

public interface IBitmapTextureAtlasSource {
    int getTextureWidth();

    int getTextureHeight();

    void setTexturePosition(int x, int y);

    Bitmap onLoadBitmap(Bitmap.Config bitmapConfig);

    IBitmapTextureAtlasSource deepCopy();
}

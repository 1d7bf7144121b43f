// Stand-in for the AndEngine game engine: a texture read from an image stream; only its size is kept.
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture implements ITexture {
    private final IInputStreamOpener mOpener;
    private int mWidth, mHeight;

    /** Reads the image size now, so a missing asset throws here. */
    public BitmapTexture(TextureManager textureManager, IInputStreamOpener opener) throws IOException {
        mOpener = opener;
        readSize();
    }

    private void readSize() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = mOpener.open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        mWidth = Math.max(options.outWidth, 0);
        mHeight = Math.max(options.outHeight, 0);
    }

    @Override public int getWidth() { return mWidth; }
    @Override public int getHeight() { return mHeight; }

    /** Opens the stream again (IOException if it cannot). */
    @Override
    public void load() throws IOException {
        // Only the size is read again here; AndEngine sends the image for upload.
        readSize();
    }

    @Override
    public void unload() {}
}

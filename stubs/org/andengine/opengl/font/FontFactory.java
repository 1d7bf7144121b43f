// Stand-in for the AndEngine game engine: fonts from asset files.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

public final class FontFactory {
    private FontFactory() {}

    /** Throws IOException when the asset cannot be opened or read as a typeface. */
    public static Font createFromAsset(FontManager fontManager, ITexture texture, AssetManager assets, String path,
            float size, boolean antiAlias, int color) throws IOException {
        assets.open(path).close();
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(assets, path);
        } catch (RuntimeException e) {
            throw new IOException("Cannot load font " + path, e);
        }
        return new Font(fontManager, texture, typeface, size, antiAlias, color);
    }
}

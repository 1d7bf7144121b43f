// Stand-in for the AndEngine game engine: fonts from asset files.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;

public final class FontFactory {
    private FontFactory() {}

    /** Throws IOException when the asset cannot be opened or read as a TrueType font. */
    public static Font createFromAsset(FontManager fontManager, ITexture texture, AssetManager assets, String path,
            float size, boolean antiAlias, int color) throws IOException {
        // Texture, anti-aliasing and colour are ignored here; AndEngine renders glyphs into the
        // texture.
        try (InputStream in = assets.open(path)) {
            return new Font(java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in).deriveFont(size));
        } catch (FontFormatException e) {
            throw new IOException("Cannot load font " + path, e);
        }
    }
}

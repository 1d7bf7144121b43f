// Stand-in for the AndEngine game engine: makes texture regions.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public final class TextureRegionFactory {
    private TextureRegionFactory() {}

    /** The whole texture. */
    public static TextureRegion extractFromTexture(ITexture texture) {
        return new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    /** Adds the source to the atlas at (x, y) unless already there; the region covers it. */
    public static TextureRegion createFromSource(BitmapTextureAtlas atlas, IBitmapTextureAtlasSource source, int x, int y) {
        // Skips re-adding a source already present, unlike AndEngine, which adds it on every call.
        if (!atlas.getSources().contains(source)) atlas.addTextureAtlasSource(source, x, y);
        return new TextureRegion(atlas, x, y, source.getTextureWidth(), source.getTextureHeight());
    }
}

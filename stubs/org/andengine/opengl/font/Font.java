// Stand-in for the AndEngine game engine: a font file at a size; measures text with the JDK's font metrics.
package org.andengine.opengl.font;

import java.awt.font.FontRenderContext;

public class Font implements IFont {
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);
    private final java.awt.Font mFont;

    public Font(java.awt.Font font) {
        mFont = font;
    }

    @Override
    public void load() {}

    @Override
    public float getTextWidth(CharSequence text) {
        return text == null ? 0 : (float) mFont.getStringBounds(text.toString(), CONTEXT).getWidth();
    }

    @Override
    public float getLineHeight() {
        return mFont.getLineMetrics("A", CONTEXT).getHeight();
    }
}

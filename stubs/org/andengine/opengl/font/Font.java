// Stand-in for the AndEngine game engine: a typeface at a size; measures text with an android.graphics.Paint.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont {
    private final Paint mPaint = new Paint();
    private final float mSize;

    public Font(FontManager fontManager, ITexture texture, Typeface typeface, float size, boolean antiAlias, int color) {
        mSize = size;
        mPaint.setTypeface(typeface);
        mPaint.setTextSize(size);
        mPaint.setAntiAlias(antiAlias);
        mPaint.setColor(color);
    }

    @Override
    public void load() {}

    @Override
    public float getTextWidth(CharSequence text) {
        return text == null ? 0 : mPaint.measureText(text, 0, text.length());
    }

    /** Ascent to descent, or the size when the metrics are empty. */
    @Override
    public float getLineHeight() {
        Paint.FontMetrics m = mPaint.getFontMetrics();
        float h = m.descent - m.ascent;
        return h > 0 ? h : mSize;
    }
}

// Stand-in for the AndEngine game engine: a text whose size is measured with its font.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
    private final IFont mFont;
    private CharSequence mText;

    public Text(float x, float y, IFont font, CharSequence text, int charactersMaximum, VertexBufferObjectManager vbo) {
        super(x, y);
        mFont = font;
        setText(text);
    }

    public CharSequence getText() { return mText; }

    /** Width = the font's measured width of the text, height = the font's line height (0 without a font). */
    public void setText(CharSequence text) {
        // charactersMaximum is not checked here; AndEngine throws OutOfCharactersException for
        // longer text.
        mText = text;
        mWidth = mFont == null ? 0 : mFont.getTextWidth(text);
        mHeight = mFont == null ? 0 : mFont.getLineHeight();
    }
}

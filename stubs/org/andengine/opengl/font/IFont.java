// Stand-in for the AndEngine game engine: a font that can measure text.
package org.andengine.opengl.font;

public interface IFont {
    void load();

    float getTextWidth(CharSequence text);

    float getLineHeight();
}

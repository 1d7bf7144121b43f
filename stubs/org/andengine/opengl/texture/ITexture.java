// Stand-in for the AndEngine game engine: a texture (its pixel size; nothing goes to a GPU).
package org.andengine.opengl.texture;

import java.io.IOException;

public interface ITexture {
    int getWidth();

    int getHeight();

    void load() throws IOException;

    void unload();
}

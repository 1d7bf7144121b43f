// Stand-in for the AndEngine game engine: placeholder for the engine's font manager.
package org.andengine.opengl.font;

public class FontManager {
}

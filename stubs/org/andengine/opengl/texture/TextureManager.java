// Stand-in for the AndEngine game engine: placeholder for the engine's texture manager.
package org.andengine.opengl.texture;

public class TextureManager {
}

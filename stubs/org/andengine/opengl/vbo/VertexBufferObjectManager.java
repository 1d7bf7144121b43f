// Stand-in for the AndEngine game engine: placeholder (no GPU buffers).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}

// Stand-in for the AndEngine game engine: a line from (x1, y1) to (x2, y2); position is (x1, y1).
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Entity {
    public Line(float x1, float y1, float x2, float y2, float lineWidth, VertexBufferObjectManager vbo) {
        // The line width is ignored in this stub; AndEngine keeps it.
        super(x1, y1, x2 - x1, y2 - y1);
    }
}

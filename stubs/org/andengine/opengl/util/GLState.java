// Stand-in for the AndEngine game engine: GL state switches (no-ops, nothing is rendered).
package org.andengine.opengl.util;

public class GLState {
    public void enableDither() {}
}

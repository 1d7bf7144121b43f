// Stand-in for the AndEngine game engine: requested screen orientation (recorded only).
package org.andengine.engine.options;

public enum ScreenOrientation {
    LANDSCAPE_FIXED, PORTRAIT_FIXED
}

// Stand-in for the AndEngine game engine: error logging.
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
    private Debug() {}

    public static void e(Throwable throwable) {
        // Always logs under a fixed tag, unlike AndEngine's Debug, which filters by its settable
        // debug level and tag.
        Log.e("AndEngine", String.valueOf(throwable), throwable);
    }
}

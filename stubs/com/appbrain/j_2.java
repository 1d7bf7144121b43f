// Stand-in for the AppBrain ad SDK set-up call: logs, loads nothing.
package com.appbrain;

import android.content.Context;
import android.util.Log;

public final class j_2 {
    private j_2() {}

    public static void a(Context context) {
        Log.i("AppBrain", "init");
    }
}

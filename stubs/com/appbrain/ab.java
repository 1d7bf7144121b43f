// Stand-in for the AppBrain ad SDK's interstitial helper: logs calls, shows nothing.
package com.appbrain;

import android.app.Activity;
import android.util.Log;

public final class ab {
    private static final ab INSTANCE = new ab();
    private InterstitialListener listener;

    private ab() {}

    public static ab a() {
        return INSTANCE;
    }

    public void a(InterstitialListener l) {
        listener = l;
    }

    /** "Shows" an interstitial: logs it and reports it as presented, then dismissed unclicked. */
    public void b(Activity activity) {
        Log.i("AppBrain", "interstitial (not shown)");
        InterstitialListener l = listener;
        if (l != null) {
            l.onPresented();
            l.onDismissed(false);
        }
    }
}

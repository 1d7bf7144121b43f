// Stand-in for a Google Analytics tracker: logs each hit, sends nothing.
package com.google.android.gms.analytics;

import android.util.Log;
import java.util.Map;

public final class Tracker {
    private final String id;

    Tracker(String id) {
        this.id = id;
    }

    public void send(Map<String, String> hit) {
        // Only logs the hit, whereas the real Tracker sends it to Google Analytics.
        Log.i("GoogleAnalytics", "hit " + id + " " + hit);
    }
}

/*
 * Receives the interstitial's presentation and dismissal events and writes one debug log line for
 * each.
 */
package com.privanex.treadmill;

import com.appbrain.InterstitialListener;

/**
 * Listener of the AppBrain interstitial; it only logs.
 */
final class AppBrainInitCallback implements InterstitialListener {
    private MainActivity activity;

    AppBrainInitCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPresented() {
        MainActivity.logDebug("AppBrain interstitial presented");
    }

    @Override
    public final void onDismissed(final boolean clicked) {
        // The same line is logged whether or not the ad was clicked.
        MainActivity.logDebug("AppBrain interstitial dismissed");
    }
}

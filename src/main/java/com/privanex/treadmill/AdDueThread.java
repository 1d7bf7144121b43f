/*
 * Restarts the ad interval from the given time on its own thread, then posts the menu and the
 * interstitial to the UI thread, menu first.
 */
package com.privanex.treadmill;

/**
 * The due ad: the interval restarts now, and the interstitial is shown over the main menu.
 */
final class AdDueThread extends Thread {
    private MainActivity activity;
    private long now;

    AdDueThread(final MainActivity activity, final long now) {
        this.activity = activity;
        this.now = now;
    }

    @Override
    public final void run() {
        // Stored before the UI post, so a check made meanwhile already sees the ad as shown.
        activity.lastAdShownTime = now;
        activity.runOnUiThread(() -> {
            activity.showMainMenu();
            activity.showInterstitialAd();
        });
    }
}

/*
 * Loads on a background thread, in order: preferences, textures and fonts, game objects, the ad
 * library, then the analytics instance.
 */
package com.privanex.treadmill;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The loading that the splash covers. Preferences come first, because the scenes read them when
 * they are built.
 */
final class StartupThread extends Thread {
    private MainActivity activity;

    StartupThread(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadPreferences();
        activity.loadTexturesAndFonts();
        activity.initGameObjects();
        activity.initAppBrain();
        // Set last, so a non-null analytics means every earlier step has returned; the test
        // harness waits on it.
        activity.analytics = FirebaseAnalytics.getInstance(activity);
    }
}

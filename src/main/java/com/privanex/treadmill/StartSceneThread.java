/*
 * Sets currentScene to the splash's name, the string that the scene checks and the tests compare
 * against.
 */
package com.privanex.treadmill;

/**
 * Marks the splash, whose progress bar is about to run, as the current scene.
 */
final class StartSceneThread extends Thread {
    private MainActivity activity;

    StartSceneThread(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.currentScene = "startScene";
    }
}

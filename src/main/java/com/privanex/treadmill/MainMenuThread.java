/*
 * Recomputes the menu's total labels and only then sets exitArmed, which the tests' menu helper
 * waits on as the sign that the menu is ready.
 */
package com.privanex.treadmill;

/**
 * Refreshes the menu's totals, which change with every run, and arms the exit promo.
 */
final class MainMenuThread extends Thread {
    private MainActivity activity;

    MainMenuThread(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.mainMenuScene.refreshTotals();
        activity.exitArmed = true;
    }
}

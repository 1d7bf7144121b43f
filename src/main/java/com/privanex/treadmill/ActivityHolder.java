/*
 * Runs on the engine's update thread once the splash timer fires and picks the next step from
 * MainActivity's saved state. On a first run the consent dialog is posted to the UI thread.
 * Otherwise the start scene shows, and a UiNotifyThread may be started for the feedback prompt.
 */
package com.privanex.treadmill;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.handler.timer.ITimerCallback;

/**
 * Fires once after the splash delay: the consent dialog on a first run, otherwise the start scene,
 * and the feedback prompt when it is due.
 */
final class ActivityHolder implements ITimerCallback {
    final MainActivity activity;

    ActivityHolder(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimePassed(final TimerHandler timerHandler) {
        // Removes the timer from the engine's update list, so this callback runs once.
        activity.mEngine.unregisterUpdateHandler(timerHandler);
        // 0 means no consent choice has been saved yet; the dialog's choice moves on to the start
        // scene.
        if (activity.consentMode == 0) {
            activity.runOnUiThread(() -> new ConsentDialog(activity).show());
        } else {
            activity.showStartScene();
            // Due once, after some running, until the store page has been opened from it.
            if (!activity.feedbackShown && activity.alertShown == 0 && activity.totalDistance > 0) {
                new UiNotifyThread(this).start();
            }
        }
    }
}

/*
 * Its run method only registers a 5 second engine timer. The engine then calls onTimePassed on its
 * update thread, which removes the timer and switches to the main menu.
 */
package com.privanex.treadmill;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * Shows the main menu once the 5 s progress bar has run, timed by the engine.
 */
final class MenuThread extends Thread implements ITimerCallback {
    private MainActivity activity;

    MenuThread(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.mEngine.registerUpdateHandler(new TimerHandler(5f, this));
    }

    @Override
    public final void onTimePassed(final TimerHandler timerHandler) {
        // Without this the handler would stay in the engine's update list.
        activity.mEngine.unregisterUpdateHandler(timerHandler);
        activity.showMainMenu();
    }
}

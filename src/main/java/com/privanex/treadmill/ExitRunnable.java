/*
 * Closes the activity that the home-ads scene belongs to. ExitThread posts this runnable so that
 * finish runs on the UI thread.
 */
package com.privanex.treadmill;

final class ExitRunnable implements Runnable {
    private ExitThread exitThread;

    ExitRunnable(final ExitThread exitThread) {
        this.exitThread = exitThread;
    }

    @Override
    public final void run() {
    	exitThread.homeAds.activity.finish();
    }
}

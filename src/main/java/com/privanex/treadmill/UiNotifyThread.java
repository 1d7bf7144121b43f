/*
 * A background thread that posts a FeedbackDialogRunnable to the UI thread of the owner's
 * activity. The runnable gets back to that activity through this thread's owner field.
 */
package com.privanex.treadmill;

final class UiNotifyThread extends Thread {
    final ActivityHolder owner;

    UiNotifyThread(final ActivityHolder owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        try {
            owner.activity.runOnUiThread(new FeedbackDialogRunnable(this));
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

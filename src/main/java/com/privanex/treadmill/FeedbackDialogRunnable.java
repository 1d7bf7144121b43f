/*
 * Builds and shows the feedback alert on the UI thread, where UiNotifyThread posts it. The dialog
 * has the app title and icon, a TextView body with the feedback text, and "later" and "now"
 * buttons whose clicks go to their own listeners.
 */
package com.privanex.treadmill;

import android.app.AlertDialog;
import android.widget.TextView;

final class FeedbackDialogRunnable implements Runnable {

    private UiNotifyThread thread;

    FeedbackDialogRunnable(final UiNotifyThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        final MainActivity activity = thread.owner.activity;

        // alertShown is set before the dialog is built, so it already reads 2 when show is called.
        activity.alertShown = 2;

        AlertDialog.Builder alert = new AlertDialog.Builder(activity);

        alert.setTitle(R.string.app_name);

        alert.setIcon(R.drawable.icon);

        TextView messageText = new TextView(activity);
        messageText.setText(R.string.feedbackdescription2);
        alert.setView(messageText);

        alert.setPositiveButton(R.string.later, new FeedbackLaterListener(activity));

        alert.setNegativeButton(R.string.now, new FeedbackNowListener(activity));

        alert.show();
    }

}

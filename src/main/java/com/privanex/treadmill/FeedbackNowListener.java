/*
 * Opens the store listing for this package through a market view intent, then marks the feedback
 * as given and saves preferences.
 */
package com.privanex.treadmill;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "now" in the feedback prompt: opens this app's store page and remembers it.
 */
final class FeedbackNowListener implements DialogInterface.OnClickListener {
	private MainActivity activity;

	FeedbackNowListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + activity.getPackageName())));
			// Set only after startActivity returns, so a start that throws leaves the prompt due
			// on later launches.
			activity.feedbackShown = true;
			activity.savePreferences();
		} catch (Exception e) {
		}
	}
}

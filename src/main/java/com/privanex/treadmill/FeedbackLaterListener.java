/*
 * Handles the prompt's later choice by doing nothing, so feedbackShown stays false and
 * ActivityHolder can offer the prompt again on a later launch.
 */
package com.privanex.treadmill;

import android.content.DialogInterface;

/**
 * "later" in the feedback prompt; nothing changes.
 */
final class FeedbackLaterListener implements DialogInterface.OnClickListener {
	private MainActivity activity;

	FeedbackLaterListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// the dialog closes itself, nothing else to do
	}
}

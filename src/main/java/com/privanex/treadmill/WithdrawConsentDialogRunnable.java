/*
 * Runs on the UI thread, posted by WithdrawConsentThread, and shows a confirmation dialog with
 * scrolling text and yes and no buttons. Both button listeners receive the activity.
 */
package com.privanex.treadmill;

import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

final class WithdrawConsentDialogRunnable implements Runnable {
	
	private WithdrawConsentThread thread;
	WithdrawConsentDialogRunnable(WithdrawConsentThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		final MainActivity mainActivity = thread.listener.withdrawDialog.activity;
		
		//create modal window
		final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
		builder.setTitle(R.string.withdraw_consent);
		
		// The ScrollView lets the text scroll when it is longer than the dialog.
		final ScrollView sv = new ScrollView(mainActivity.getApplicationContext());

		//main text
		final TextView defaultTextView = new TextView(mainActivity);
		defaultTextView.setText(R.string.withdraw_consent_test);
		sv.addView(defaultTextView);
		builder.setView(sv);
		
		//buttons
		builder.setPositiveButton(R.string.yes, new WithdrawConsentYesListener(mainActivity));
		// setCancelable isn't called, so this dialog keeps the default and can also be dismissed
		// with back, with neither listener running.
		builder.setNegativeButton(R.string.no, new WithdrawConsentNoListener(mainActivity));

		// show modal window
		builder.show();

	}
	
}

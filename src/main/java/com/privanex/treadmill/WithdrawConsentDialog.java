/*
 * Holds the activity and an AlertDialog field, which listeners use to reach the activity and
 * dismiss the dialog.
 */
package com.privanex.treadmill;

import android.app.AlertDialog;

public final class WithdrawConsentDialog {

	final MainActivity activity;
	/**
	 * Null after construction; the click listeners call dismiss on it.
	 */
	AlertDialog dialog;

	public WithdrawConsentDialog(MainActivity main) {
		activity = main;
		dialog = null;
	}
}

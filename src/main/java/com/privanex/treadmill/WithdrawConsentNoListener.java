/*
 * Leaves consentMode and the saved preferences untouched, so closing the confirmation is the whole
 * effect of No.
 */
package com.privanex.treadmill;

import android.content.DialogInterface;

/**
 * No in the withdraw confirmation; the consent stays as it was.
 */
final class WithdrawConsentNoListener implements DialogInterface.OnClickListener {
	private MainActivity activity;

	WithdrawConsentNoListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// the dialog closes itself, nothing else to do
	}
}

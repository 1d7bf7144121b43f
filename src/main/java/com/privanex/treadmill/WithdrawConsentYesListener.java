/*
 * Sets consentMode to 2 and saves it, then records the choice under the text of the decline line,
 * the same label the consent dialog uses for that option.
 */
package com.privanex.treadmill;

import android.content.DialogInterface;

/**
 * Yes in the withdraw confirmation: ads become non-personalised, and the choice is recorded.
 */
final class WithdrawConsentYesListener implements DialogInterface.OnClickListener {
	private MainActivity activity;

	WithdrawConsentYesListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.consentMode = 2;
		activity.savePreferences();
		activity.savePreferencesChoice(activity.getResources().getString(R.string.if_you_dont_want));
	}
}

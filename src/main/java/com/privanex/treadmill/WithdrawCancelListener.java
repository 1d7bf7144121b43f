package com.privanex.treadmill;

import android.content.DialogInterface;

/**
 * Cancel button of the withdraw dialog; the consent state is left as it is.
 */
final class WithdrawCancelListener implements DialogInterface.OnClickListener {
	
	private WithdrawConsentDialog withdrawDialog;
	WithdrawCancelListener(WithdrawConsentDialog withdrawDialog) {
		this.withdrawDialog = withdrawDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// the dialog closes itself, nothing else to do
	}
}

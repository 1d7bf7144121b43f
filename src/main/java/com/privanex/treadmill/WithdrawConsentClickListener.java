/*
 * On tap, dismisses the withdraw dialog and starts a WithdrawConsentThread, which posts the
 * confirmation dialog to the UI thread.
 */
package com.privanex.treadmill;

import android.view.View;

final class WithdrawConsentClickListener implements View.OnClickListener {
	final WithdrawConsentDialog withdrawDialog;

	WithdrawConsentClickListener(WithdrawConsentDialog withdrawDialog) {
		this.withdrawDialog = withdrawDialog;
	}

	@Override
	public void onClick(View v) {
		withdrawDialog.dialog.dismiss();
		new WithdrawConsentThread(this).start();
		
	}
}

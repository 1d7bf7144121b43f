/*
 * When tapped, closes the withdraw dialog and starts a ReconsentThread, which reopens the consent
 * dialog on the UI thread.
 */
package com.privanex.treadmill;

import android.view.View;

final class ReconsentClickListener implements View.OnClickListener {
	final WithdrawConsentDialog withdrawDialog;

	ReconsentClickListener(WithdrawConsentDialog consentDialog) {
		this.withdrawDialog = consentDialog;
	}

	@Override
	public void onClick(View v) {
		withdrawDialog.dialog.dismiss();
		new ReconsentThread(this).start();
	}
}

package com.privanex.treadmill;

import android.content.DialogInterface;

/**
 * Cancel button, added only when consentMode is non-zero; it leaves the state unchanged.
 */
final class ConsentCancelListener implements DialogInterface.OnClickListener {
	
	private ConsentDialog consentDialog;
	ConsentCancelListener(ConsentDialog consentDialog) {
		this.consentDialog = consentDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// the dialog closes itself, the consent choice stays as it was
	}
}

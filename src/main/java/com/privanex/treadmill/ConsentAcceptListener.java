package com.privanex.treadmill;

import android.content.DialogInterface;

/**
 * Positive button of the consent dialog; consentMode becomes 1.
 */
final class ConsentAcceptListener implements DialogInterface.OnClickListener {
	
	private ConsentDialog consentDialog;
	ConsentAcceptListener(ConsentDialog consentDialog) {
		this.consentDialog = consentDialog;
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// on accepting consent

		// first time opening the app
		if (consentDialog.activity.consentMode == 0) {
			// On first run, accepting also moves on to the start scene; later it only updates the
			// state.
			consentDialog.activity.consentMode = 1;
			consentDialog.activity.showStartScene();

		} else { // dialog opened again later
			consentDialog.activity.consentMode = 1;
		}
		consentDialog.activity.savePreferences();
		// Records the same literal as the button label.
		consentDialog.activity.savePreferencesChoice("I accept");
	}
}

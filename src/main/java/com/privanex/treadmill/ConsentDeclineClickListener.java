package com.privanex.treadmill;

import android.view.View;

/**
 * Handles a tap on the decline line: it sets consentMode to 2, saves it, records the choice and
 * closes the dialog.
 */
final class ConsentDeclineClickListener implements View.OnClickListener {
	
	private ConsentDialog consentDialog;
	ConsentDeclineClickListener(ConsentDialog consentDialog) {
		this.consentDialog = consentDialog;
	}

	@Override
	public void onClick(View v) {
		// on "if you don't want to give us consent"
		if (consentDialog.activity.consentMode == 0) {
			// Only on first run does declining also move on to the start scene.
			consentDialog.activity.consentMode = 2;
			consentDialog.activity.showStartScene();
		} else {
			consentDialog.activity.consentMode = 2;
		}
		consentDialog.activity.savePreferences();
		consentDialog.activity.savePreferencesChoice(consentDialog.activity.getResources().getString(
				R.string.if_you_dont_want));
		// Relies on show() having already set dialog.
		consentDialog.dialog.dismiss();
	}
}

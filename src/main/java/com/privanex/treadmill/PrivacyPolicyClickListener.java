/*
 * When its line is tapped, opens the privacy policy address from string resources in whatever app
 * handles a VIEW intent.
 */
package com.privanex.treadmill;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class PrivacyPolicyClickListener implements View.OnClickListener {
	
	private ConsentDialog consentDialog;
	PrivacyPolicyClickListener(ConsentDialog consentDialog) {
		this.consentDialog = consentDialog;
	}

	@Override
	public void onClick(View v) {
		// on "Privacy Policy"
		try {
			String url = consentDialog.activity.getResources().getString(R.string.privacy_policy_link);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			// Any failure, such as no app being able to open the address, is caught and ignored,
			// so the tap then does nothing.
			consentDialog.activity.startActivity(i);
		} catch (Exception e) {

		}
	}
	
	
}

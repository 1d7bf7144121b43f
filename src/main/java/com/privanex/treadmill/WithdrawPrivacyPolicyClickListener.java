/*
 * When tapped, opens the privacy policy address from string resources through the withdraw
 * dialog's activity, in whatever app handles a VIEW intent.
 */
package com.privanex.treadmill;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class WithdrawPrivacyPolicyClickListener implements View.OnClickListener {
	
	private WithdrawConsentDialog withdrawDialog;
	WithdrawPrivacyPolicyClickListener(WithdrawConsentDialog withdrawDialog) {
		this.withdrawDialog = withdrawDialog;
	}

	@Override
	public void onClick(View v) {
		// on "Privacy Policy"
		try {
			String url = withdrawDialog.activity.getResources().getString(R.string.privacy_policy_link);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			// Any failure, such as no app being able to open the address, is caught and ignored,
			// so the tap does nothing.
			withdrawDialog.activity.startActivity(i);
		} catch (Exception e) {

		}
	}
	
	
}

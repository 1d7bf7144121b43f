/*
 * Background thread that posts a WithdrawConsentDialogRunnable to the UI thread and then sleeps 10
 * ms before ending.
 */
package com.privanex.treadmill;

final class WithdrawConsentThread extends Thread {
	final WithdrawConsentClickListener listener;
	WithdrawConsentThread(final WithdrawConsentClickListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		try {
			listener.withdrawDialog.activity.runOnUiThread(new WithdrawConsentDialogRunnable(this));
	        // The sleep comes after posting, so it doesn't delay the dialog.
	        Thread.sleep(10);
	    } catch (InterruptedException e) {
	        e.printStackTrace();
	    }
	}
}

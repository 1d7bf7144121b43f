/*
 * Runs on the UI thread, posted by ReconsentThread, and shows a new ConsentDialog for the withdraw
 * dialog's activity.
 */
package com.privanex.treadmill;

final class ReconsentRunnable implements Runnable {
	
	private ReconsentThread thread;
	ReconsentRunnable(ReconsentThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		// The new dialog reads the current consentMode, so once a choice exists it is cancelable
		// and gets a Cancel button.
		final MainActivity mainActivity = thread.listener.withdrawDialog.activity;
		
		// open the consent modal window again
		new ConsentDialog(mainActivity).show();
	}
	
}

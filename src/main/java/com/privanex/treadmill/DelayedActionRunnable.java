/*
 * Runs on the UI thread, posted by DelayedActionThread, and opens the consent dialog through the
 * menu scene's activity.
 */
package com.privanex.treadmill;

final class DelayedActionRunnable implements Runnable {
	
	private DelayedActionThread thread;
	DelayedActionRunnable(DelayedActionThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		thread.button.scene.activity.showConsentDialog();
	}
	
}

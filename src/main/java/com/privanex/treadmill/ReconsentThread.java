/*
 * Background thread that posts a ReconsentRunnable to the UI thread and then sleeps 10 ms before
 * ending.
 */
package com.privanex.treadmill;

final class ReconsentThread extends Thread {
	final ReconsentClickListener listener;
	ReconsentThread(final ReconsentClickListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		try {
			listener.withdrawDialog.activity.runOnUiThread(new ReconsentRunnable(this));
	        // The sleep comes after posting, so it doesn't delay the dialog.
	        Thread.sleep(10);
	    } catch (InterruptedException e) {
	        e.printStackTrace();
	    }
	}
}

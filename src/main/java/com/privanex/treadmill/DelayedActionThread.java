/*
 * Background thread that posts a DelayedActionRunnable to the UI thread and then sleeps 10 ms
 * before ending.
 */
package com.privanex.treadmill;

final class DelayedActionThread extends Thread {
	final DelayedActionSprite button;
	DelayedActionThread(final DelayedActionSprite button) {
		this.button = button;
	}
	@Override
	public void run() {
		try {
			button.scene.activity.runOnUiThread(new DelayedActionRunnable(this));
	        // The sleep comes after posting, so it doesn't delay the dialog.
	        Thread.sleep(10);
	    } catch (InterruptedException e) {
	        e.printStackTrace();
	    }
	}
}

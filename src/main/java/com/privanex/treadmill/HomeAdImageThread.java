/*
 * A background thread started by pickAdPackage once a package is chosen. It posts a
 * HomeAdImageRunnable, so the image task is started on the UI thread.
 */
package com.privanex.treadmill;

final class HomeAdImageThread extends Thread {
	
    final HomeAdsScene homeAds;

    HomeAdImageThread(final HomeAdsScene homeAds) {
        this.homeAds = homeAds;
    }

    @Override
    public final void run() {
        try {
        	homeAds.activity.runOnUiThread(new HomeAdImageRunnable(this));
        	Thread.sleep(10);
        } catch (InterruptedException e) {
        	e.printStackTrace();
        }
    }


}

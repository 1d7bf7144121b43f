/*
 * A background thread whose only job is to post an ExitRunnable to the activity's UI thread, which
 * then finishes that activity.
 */
package com.privanex.treadmill;

final class ExitThread extends Thread {
    final HomeAdsScene homeAds;

    ExitThread(final HomeAdsScene homeAds) {
        this.homeAds = homeAds;
    }
    
    @Override
    public final void run() {
    	homeAds.activity.runOnUiThread(new ExitRunnable(this));
    }
}

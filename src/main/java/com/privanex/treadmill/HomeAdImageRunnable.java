/*
 * Runs on the UI thread. When the network is connected and a target package is set, it starts a
 * HomeAdImageTask with the target package and the ad package. An exception thrown while starting
 * the task is swallowed.
 */
package com.privanex.treadmill;

final class HomeAdImageRunnable implements Runnable {
    private HomeAdImageThread loadThread;

    HomeAdImageRunnable(final HomeAdImageThread loadThread) {
        this.loadThread = loadThread;
    }

    @Override
    public final void run() {
    	if(loadThread.homeAds.activity.isNetworkConnected()){
	        try{
	            if(loadThread.homeAds.targetPackage!=null){
	                // The first element becomes the image name in the URL, and the second becomes
	                // the package that the store button opens.
	                new HomeAdImageTask(loadThread.homeAds).execute(new String[]{loadThread.homeAds.targetPackage, loadThread.homeAds.adPackage});
	            }
	        } catch(Exception e){
	        }
    	}
    }
}

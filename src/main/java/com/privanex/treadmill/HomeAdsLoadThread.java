/*
 * A background thread that runs only when the network is connected. If the package list is already
 * loaded, it picks an ad from it; otherwise it starts a HomeAdListTask to fetch the list from
 * adBaseUrl. Errors are swallowed.
 */
package com.privanex.treadmill;

final class HomeAdsLoadThread extends Thread {

    private HomeAdsScene homeAds;

    HomeAdsLoadThread(final HomeAdsScene holder){
        this.homeAds = holder;
    }

    @Override
    public final void run(){
        if(homeAds.activity.isNetworkConnected()){
            try{
                if(homeAds.listLoaded) {
                    homeAds.pickAdPackage();
                } else {
                    new HomeAdListTask(homeAds).execute(new String[]{HomeAdsScene.adBaseUrl});
                }
            }catch(Exception e){
            }
        }
    }

}

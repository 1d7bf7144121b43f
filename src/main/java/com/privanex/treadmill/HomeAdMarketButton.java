/*
 * A touch sprite on the home-ad overlay that opens the store page for currentPackage and then
 * hides the ad. On a down event it builds a market details URI with a referrer. It launches that
 * URI only if some activity can handle it, and then logs a click event. If that attempt throws, it
 * retries with a plain URI that has no referrer, and hideHomeAd is called after the attempt.
 */
package com.privanex.treadmill;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class HomeAdMarketButton extends Sprite {
    private HomeAdsScene homeAds;
    private MainActivity activity;

    HomeAdMarketButton(HomeAdsScene holder, float pX, float pY, float width, float height, ITextureRegion pTextureRegion, VertexBufferObjectManager BO, MainActivity act) {
        super(0, 0, 5, 5, pTextureRegion, BO);
        this.homeAds = holder;
        this.activity = act;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float sceneX, float sceneY) {
        if ( event.isActionDown() ){
            try{
                // The referrer value is percent-encoded, so its own = and & characters stay inside
                // the single referrer parameter.
                Uri marketUri = Uri.parse("market://details?id=" + homeAds.currentPackage + "&referrer=utm_source%3Dapps%26utm_term%3Dtreadmill%26utm_campaign%3Dhome");
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                List list = homeAds.activity.getPackageManager().queryIntentActivities(marketIntent, 0);
                // An activity is started only when queryIntentActivities finds one. If no store
                // app can handle the URI, nothing opens and no click is tracked.
                if(list.size() > 0)
                { 
                     homeAds.activity.startActivity(marketIntent);
                     homeAds.activity.trackEvent("Home ad clicked", homeAds.currentPackage);
                }
            } catch (Exception e){
            	// The fallback URI carries just the package id and is used when the referrer
            	// attempt throws.
            	Uri marketUri = Uri.parse("market://details?id=" + homeAds.currentPackage);
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                List list = homeAds.activity.getPackageManager().queryIntentActivities(marketIntent, 0);
                if(list.size() > 0)
                { 
                     homeAds.activity.startActivity(marketIntent);
                     homeAds.activity.trackEvent("Home ad clicked", homeAds.currentPackage);
                }
            }
            // Runs whether or not the store page opened, so the overlay slides away after the tap.
            homeAds.hideHomeAd();
        }
        return true;
    }

}

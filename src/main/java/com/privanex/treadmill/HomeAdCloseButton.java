/*
 * A touch sprite on the home-ad overlay that hides the ad when it is pressed. Every touch is
 * reported as handled, whatever its action.
 */
package com.privanex.treadmill;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class HomeAdCloseButton extends Sprite {
    private HomeAdsScene homeAds;
    private MainActivity activity;

    HomeAdCloseButton(HomeAdsScene holder, float pX, float pY, float width, float height, ITextureRegion pTextureRegion, VertexBufferObjectManager BO, MainActivity act) {
        super(0, 0, 5, 5, pTextureRegion, BO);
        this.homeAds = holder;
        this.activity = act;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float sceneX, float sceneY) {
        // Only the down event calls hideHomeAd, so the move and up events of the same tap do not
        // start the hide slide again.
        if ( event.isActionDown() ){
            homeAds.hideHomeAd();
        }
        return true;
    }

}

/*
 * The move modifier that HomeAdsScene uses for the hide slide. When the slide finishes, it shows
 * the main menu and calls loadAdList to start loading the next ad.
 */
package com.privanex.treadmill;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class HomeAdMoveModifier extends MoveModifier {
    private HomeAdsScene homeAds;
    private MainActivity activity;

    HomeAdMoveModifier(HomeAdsScene holder, float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEaseFunction ef, final MainActivity activity) {
        // hideHomeAd resets this modifier with the real duration and coordinates before each
        // registration, which replaces the values given here.
        super(1, 1, 1, 1, 1, ef);
        this.homeAds = holder;
        this.activity = activity;
    }

    @Override
    protected final void onModifierFinished(IEntity pItem) {
        super.onModifierFinished(pItem);
        homeAds.activity.showMainMenu();
        homeAds.loadAdList();
    }

}

/*
 * Opens the Android share sheet with a plain-text message about the player's total distance. On
 * touch down it builds an ACTION_SEND intent and appends the total in meters, or in feet at 0.3048
 * m per foot, followed by a store link. It wraps the intent in a chooser, then marks resultShared
 * and saves preferences.
 */
package com.privanex.treadmill;

import android.content.Intent;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

final class ShareButton extends LabelText {

    private MenuScene menuScene;
    private MainActivity activity;

    ShareButton (MenuScene menuScene, float pX, float pY, CharSequence pText,
                 IFont pFont, MainActivity activity) {
        super(menuScene.activity, 270, 670,
                pText, pFont);
        this.menuScene = menuScene;
        this.activity = activity;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,
                                       float touchAreaX, float touchAreaY) {

        if (touchEvent.isActionDown()) {

            // Any exception from building or starting the intent ends the handler without setting
            // resultShared.
            try {

                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

                shareIntent.setType("text/plain");

                String text = menuScene.activity.getResources().getString(R.string.shareone);

                // Example: a totalDistance of 304.8 gives 304.80 M or 1000.00 FT.
                if (menuScene.activity.useMetric) {
                    text += " " + String.format("%.2f", menuScene.activity.totalDistance) + " M\n";
                } else {
                    text += " " + String.format("%.2f", menuScene.activity.totalDistance / 0.3048f) + " FT\n";
                }


                text += "https://play.google.com/store/apps/details?id=com.privanex.treadmill&referrer=" +
                        "utm_source%3Dapps%26utm_term%3Dtreadmill%26utm_campaign%3Dshared";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Treadmill");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);

                menuScene.activity.startActivity(Intent.createChooser(shareIntent, "Share via"));


                /* Save preferences */
                menuScene.activity.resultShared = true;
                // resultShared is set as soon as the chooser has been started, before a target is
                // picked, and is saved with the rest of the preferences.
                menuScene.activity.savePreferences();

            } catch (Exception e) {
            }


        }

        return true;

    }
}

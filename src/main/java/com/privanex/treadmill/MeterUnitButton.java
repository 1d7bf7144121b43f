/*
 * A menu label that switches the app to meters. On touch down it sets the activity's useMetric
 * flag, shows the meter label fully and dims the foot label, redraws the totals in meters and
 * saves preferences. It mirrors FootUnitButton, and both reach their sibling label through the
 * MenuScene fields.
 */
package com.privanex.treadmill;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

final class MeterUnitButton extends LabelText {

    private MenuScene menuScene;
    private MainActivity activity;

    MeterUnitButton(MenuScene menuScene, float pX, float pY, CharSequence pText,
                    IFont pFont, MainActivity activity) {
        super(menuScene.activity, 280, 620,
                pText, pFont);
        this.menuScene = menuScene;
        this.activity = activity;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,
                                       float touchAreaX, float touchAreaY) {

        if (touchEvent.isActionDown()) {

            //Use the metric system
            menuScene.activity.useMetric = true;

            menuScene.meterButton.setAlpha(1);
            menuScene.footButton.setAlpha(0.3f);

            menuScene.refreshTotals();

            menuScene.activity.savePreferences();

        }

        return true;
    }


}

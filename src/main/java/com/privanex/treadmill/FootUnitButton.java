/*
 * A menu label that switches the app to feet. On touch down it clears the activity's useMetric
 * flag, dims the meter label and fully shows the foot label, redraws the menu totals in feet, then
 * saves preferences so the choice persists.
 */
package com.privanex.treadmill;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

final class FootUnitButton extends LabelText {
    final private MenuScene menuScene;
    private MainActivity activity;
    FootUnitButton(MenuScene menuScene, float pX, float pY, CharSequence pText,
                   IFont pFont, MainActivity activity) {
        super(menuScene.activity, pX, 620, pText, pFont);

        this.menuScene = menuScene;
        this.activity = activity;
    }
    @Override
    public boolean onAreaTouched(TouchEvent touchEvent,
                                       float touchAreaX, float touchAreaY) {
        if (touchEvent.isActionDown()) {
            //Use the foot system
            menuScene.activity.useMetric = false;
            menuScene.meterButton.setAlpha(0.3f);
            menuScene.footButton.setAlpha(1);
            menuScene.refreshTotals();
            menuScene.activity.savePreferences();
        }
        // Returning true for every touch consumes the event even when it is not a press.
        return true;
    }
}

package com.privanex.treadmill;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

/**
 * Confirms the finish prompt. Touch down hides the prompt, bringing the HUD back, then ends the
 * run in the main menu with the due ad, if any.
 */
final class YesButton extends LabelText {

    private GameScene gameScene;
    private MainActivity activity;

    YesButton(GameScene gameScene, float pX, float pY, CharSequence pText,
              IFont pFont, MainActivity activity) {
        super(gameScene.activity, pX, pY, pText, pFont);
        this.gameScene = gameScene;
        this.activity = activity;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,
                                       float touchAreaX, float touchAreaY) {

        if (touchEvent.isActionDown()) {

            this.gameScene.showFinishPrompt(false);

            this.gameScene.activity.showAdIfDue();

        }

        // Consumes all events; only ActionDown acts.
        return true;
    }

}

/*
 * Declines the finish prompt: touch down hides the prompt and brings back the stat labels, leaving
 * the run and its timers untouched so running continues.
 */
package com.privanex.treadmill;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

final class NoButton extends LabelText {

    private GameScene gameScene;
    private MainActivity activity;

    NoButton(GameScene gameScene, float pX, float pY, CharSequence pText,
             IFont pFont, MainActivity activity) {
        super(gameScene.activity,
                pX, pY, pText, pFont);
        this.gameScene = gameScene;
        this.activity = activity;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,
                                       float touchAreaX, float touchAreaY) {

        if (touchEvent.isActionDown()) {

            this.gameScene.showFinishPrompt(false);

        }

        // Returning true consumes the touch.
        return true;
    }

}

/*
 * The rotated MENU label on the running screen. Touch down opens the finish prompt, which also
 * stamps the interaction time for its auto-close timeout. Every touch returns true, so it is
 * consumed.
 */
package com.privanex.treadmill;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

final class MenuButton extends LabelText {
    private GameScene gameScene;
    private MainActivity activity;

    MenuButton(GameScene gameScene, float pX, float pY, CharSequence pText,
               IFont pFont, MainActivity activity) {
        super(gameScene.activity,
                -20, 690, pText, pFont);
        this.gameScene = gameScene;
        this.activity = activity;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,
                                       float touchAreaX, float touchAreaY) {

        if (touchEvent.isActionDown()) {

            this.gameScene.showFinishPrompt(true);

        }

        return true;
    }
    }

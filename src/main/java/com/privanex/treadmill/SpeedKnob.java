/*
 * The belt's invisible swipe surface, which turns downward finger movement into speed, distance
 * and calories on the activity. Touch down records the pointer, Y and time on GameScene. Each
 * later move by the same pointer measures the Y change and milliseconds since the previous event,
 * updates the run, then restamps both values for the next move.
 */
package com.privanex.treadmill;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class SpeedKnob extends Sprite {

    private GameScene gameScene;
    private MainActivity activity;

    SpeedKnob(GameScene gameScene, float pX, float pY, float pWidth,
              float pHeight, ITextureRegion pTextureRegion,
              VertexBufferObjectManager vbo, MainActivity activity) {

        super(pX, 100, pWidth, pHeight, pTextureRegion, vbo);
        this.gameScene = gameScene;
        this.activity = activity;

    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,
                                       float touchAreaX, float touchAreaY) {

        if (touchEvent.isActionDown()) {
            gameScene.lastTouchTime = System.currentTimeMillis();
            gameScene.activePointerId = touchEvent.getPointerID();
            gameScene.lastTouchY = touchAreaY;
        } else if (touchEvent.isActionMove()
                && touchEvent.getPointerID() == gameScene.activePointerId) {
            float elapsedTouchMovement = touchAreaY - gameScene.lastTouchY;

            long now = System.currentTimeMillis();
            long interval = now - gameScene.lastTouchTime;

            // Only downward movement (a positive Y change) counts. Moves 10 ms or less apart are
            // skipped, though Y and time are still restamped.
            if (elapsedTouchMovement > 0 && interval > 10) {

                float newSpeed = elapsedTouchMovement * 1000 / interval;


                if (newSpeed > gameScene.activity.speed) {
                    // Speed moves a tenth of the way toward a faster swipe and never drops here.
                    // For example, speed 100 and a swipe of 300 px/s give 120. Slowing is left to
                    // the decay timer.
                    gameScene.activity.speed += (newSpeed - gameScene.activity.speed) /10;
                }

                gameScene.activity.distance +=
                        (elapsedTouchMovement / gameScene.activity.scaleRatio)
                                / gameScene.activity.density * 2.55f / 100;

                gameScene.activity.calories += ((0.006f * gameScene.activity.speed)
                        /gameScene.activity.scaleRatio)
                        /gameScene.activity.density * 2.55f * interval / 1000;
            }

            gameScene.lastTouchY = touchAreaY;
            gameScene.lastTouchTime = System.currentTimeMillis();

        }
        return true;
    }

}

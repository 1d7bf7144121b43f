/*
 * Runs once per engine frame for the running scene and advances the run on wall-clock timers held
 * on the activity. Each timer compares now with a last-time stamp and, once its interval has
 * passed, acts and restamps. The tick adds time, distance and calories to the totals, updates the
 * records, saves preferences and refreshes the HUD. The decay timer slows the belt, the beep timer
 * plays a speed-dependent sound, and the interaction timer closes a finish prompt left open too
 * long. SpeedKnob is what raises speed, distance and calories.
 */
package com.privanex.treadmill;

import org.andengine.engine.handler.IUpdateHandler;

final class GameUpdateHandler implements IUpdateHandler {
    private GameScene gameScene;
    private MainActivity activity;

    GameUpdateHandler(GameScene gameScene, MainActivity activity) {
        this.gameScene = gameScene;
        this.activity = activity;
    }

    @Override
    public final void onUpdate(float pSecondsElapsed) {
        long now = System.currentTimeMillis();


        long tickInterval = now - gameScene.activity.lastTickTime;



        long decayInterval = now - gameScene.activity.lastDecayTime;

        //Check this value each onUpdate call
        long beepInterval = now - gameScene.activity.lastBeepTime;

        long interactionTimeout = now - gameScene.activity.lastInteractionTime;


        // Time only accrues while the belt moves. At speed 0 the tick still refreshes the HUD and
        // restamps, so idle time is dropped rather than added later.
        if (tickInterval > gameScene.activity.tickIntervalMs) {

            if (gameScene.activity.speed > 0) {

                gameScene.activity.elapsedTime += tickInterval;
                gameScene.activity.totalTime += tickInterval;

                //Sum the total session distance

                float sessionDistance = gameScene.activity.distance - gameScene.activity.lastDistance;

                // Only the growth since the last tick is added, so the total never counts the same
                // meters twice. StartButton zeroes lastDistance and lastCalories at each new run.
                gameScene.activity.totalDistance += sessionDistance;
                gameScene.activity.lastDistance = gameScene.activity.distance;

                //Sum total calories burned
                float sessionCalories = gameScene.activity.calories - gameScene.activity.lastCalories;
                gameScene.activity.totalCalories += sessionCalories;
                gameScene.activity.lastCalories = gameScene.activity.calories;


                //Checks if the maximum distance has been reached
                if (gameScene.activity.distance > gameScene.activity.bestDistance) {
                    gameScene.activity.bestDistance = gameScene.activity.distance;
                }
                //Checks if the maximum speed has been reached
                if (gameScene.activity.speed > gameScene.activity.highestSpeed) {
                    gameScene.activity.highestSpeed = gameScene.activity.speed;
                }


                // Check 10 meters badge
                if (gameScene.activity.distance >= 10 && !gameScene.activity.tenMetersRecorded) {

                    // Records the run's elapsed time when it first reaches 10 m. The flag stops
                    // later ticks from overwriting it, and StartButton clears it.
                    gameScene.activity.bestTimeTenMeters = gameScene.activity.elapsedTime;

                    MainActivity.logDebug("10 METERS RECORDED"
                            + Long.toString(gameScene.activity.bestTimeTenMeters));

                    gameScene.activity.tenMetersRecorded = true;
                }

                // Persist progress

                gameScene.activity.savePreferences();

            }

            // Refresh hud with the distance and time labels info
            gameScene.refreshHud();

            gameScene.activity.lastTickTime = now;

        }

        // Check for a speed decay

        if (decayInterval > gameScene.activity.decayIntervalMs) {

            // Each decay interval the speed loses 5%, so 100 becomes 95 and then 90.25. Below 20
            // it drops straight to 0, which also stops the tick from adding time.
            if (gameScene.activity.speed >= 20) {

                gameScene.activity.speed *= 0.95f;

            } else {

                gameScene.activity.speed = 0;

            }
            gameScene.activity.lastDecayTime = now;
        }

        // Checks for the beep sound
        if (beepInterval > gameScene.activity.targetTime
                && gameScene.activity.speed != 0) {



            gameScene.activity.lastBeepTime = now;

            if (gameScene.activity.speed != 0) {

                //Calculates the intervals between the beeps depending on the speed
                float speedInMeter = ((gameScene.activity.speed
                        / gameScene.activity.scaleRatio)
                        / gameScene.activity.density)
                        * 2.55f;

                // Speed is converted like the HUD's metric speed and then bucketed in steps of 5.
                // For example, 23 gives index 4, and the index is clamped to 0..9.
                int soundIndex = (int) (speedInMeter/5);

                if (soundIndex < 0) {
                    soundIndex = 0;
                } else if (soundIndex > 9) {
                    soundIndex = 9;
                }

                // Faster speeds shorten the wait before the next beep: index 0 waits 590 ms, index
                // 4 waits 458 ms and index 9 waits 293 ms.
                gameScene.activity.targetTime = (590 - (soundIndex * 33)) ;

                try {
                    gameScene.activity.sounds[soundIndex].play();

                } catch (Exception e) {
                    // Ignore playback failures
                }

            }

        }

        // Hides the finish running prompt once it has been shown for too long
        if (interactionTimeout > gameScene.activity.timeLimit && !gameScene.distanceLabel.isVisible()) {

            // The prompt counts as open while distanceLabel is hidden. Because lastInteractionTime
            // is stamped when the prompt opens, it closes timeLimit ms later.
            gameScene.showFinishPrompt(false);

        }
    }

    @Override
    public final void reset() {
    }
}

/*
 * Starts a new run from the menu. Touch down zeroes the per-run counters and their last-seen
 * baselines so GameUpdateHandler's deltas begin at zero, and stamps the tick and interaction
 * times. It then resets the HUD and hides the finish prompt before switching the engine to the
 * running scene. Last, it updates the daily streak and saves preferences.
 */
package com.privanex.treadmill;

import java.util.Calendar;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

final class StartButton extends LabelText {

    private MenuScene menuScene;
    private MainActivity activity;

    StartButton(MenuScene menuScene, float pX, float pY, CharSequence pText,
                IFont pFont, MainActivity activity) {
        super(menuScene.activity, 240, 270,
                pText, pFont);
        this.menuScene = menuScene;
        this.activity = activity;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,
                                       float touchAreaX, float touchAreaY) {

        if (touchEvent.isActionDown()) {

            menuScene.activity.tenMetersRecorded = false;
            menuScene.activity.distance = 0;
            menuScene.activity.speed = 0;
            menuScene.activity.elapsedTime = 0;
            menuScene.activity.calories = 0;

            menuScene.activity.lastDistance = 0;
            menuScene.activity.sessionOffset = 0;
            menuScene.activity.lastCalories = 0;

            // Stamping now keeps the first tick from counting time spent in the menu.
            menuScene.activity.lastTickTime = System.currentTimeMillis();

            menuScene.activity.lastInteractionTime = System.currentTimeMillis();

            // The HUD is refreshed and the prompt hidden before setScene, so the scene never
            // appears with stale values or with the prompt over the labels.
            menuScene.activity.runningScene.refreshHud();

            menuScene.activity.runningScene.showFinishPrompt(false);

            menuScene.activity.mEngine.setScene(menuScene.activity.runningScene);
            menuScene.activity.currentScene = "gameScene";

            //Set the consecutive days and the next 7 days challenge badge
            Calendar calendar = Calendar.getInstance();
            // Adding the zone and daylight offsets to UTC milliseconds before dividing by 86400000
            // (one day) gives a local day number, so the day changes at local midnight.
            int day = (int) ((calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET)
                    + calendar.get(Calendar.DST_OFFSET)) / 86400000L);

            // Uses local day numbers counted from 1970, so a new year does not break the streak. A
            // second run on the same day changes nothing, the next day adds one to the streak, and
            // any other gap resets it to 0.
            if (day - menuScene.activity.lastRunDay != 0) {

                if (day - menuScene.activity.lastRunDay == 1) {

                    menuScene.activity.daysRunning++;
                    // Unlocks once daysRunning reaches 7, which takes seven next-day runs after a
                    // reset to 0. The flag is not cleared when the streak later resets.
                    if (menuScene.activity.daysRunning >= 7) {
                        menuScene.activity.sevenDaysUnlocked = true;
                    }

                } else {
                    menuScene.activity.daysRunning = 0;
                }
            }

            menuScene.activity.lastRunDay = day;


            MainActivity.logDebug("DAYS RUNNING"
                    + Integer.toString(menuScene.activity.daysRunning));
            menuScene.activity.savePreferences();

        }

        return true;

    }
}

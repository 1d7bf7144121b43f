/*
 * Pins the numeric rules of the HUD, the menu totals, swipe speed, speed decay, beep pacing and
 * the day streak. Each test sets MainActivity's fields directly, then either refreshes a scene or
 * lets one frame pass with idle(16). Each expected string or number is a worked case of the rule
 * under test.
 */
package com.privanex.treadmill;

import static com.privanex.treadmill.Harness.*;
import static com.privanex.treadmill.ScreensTest.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the running screen and the menu rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void hudDistanceNarrowsItsPrecisionAsItGrowsInBothUnits() throws Exception {
        MainActivity a = running();
        float[] meters = {7.456f, 42.31f, 150.7f};
        // Two decimals below 10, one below 100, none above that: 7.456 shows 7.46, 42.31 shows
        // 42.3, and 150.7 rounds to 151.
        String[] m = {"DISTANCE 7.46 M", "DISTANCE 42.3 M", "DISTANCE 151 M"};
        String[] ft = {"DISTANCE 24.5 FT", "DISTANCE 139 FT", "DISTANCE 494 FT"};
        for (int i = 0; i < meters.length; i++) {
            a.distance = meters[i];
            a.useMetric = true;
            a.runningScene.refreshHud();
            assertEquals(m[i], text(a.runningScene, "DISTANCE"));
            a.useMetric = false;
            a.runningScene.refreshHud();
            assertEquals(ft[i], text(a.runningScene, "DISTANCE"));
        }
        // useMetric is still false from the loop's last pass, so 2.9 m shows in feet, with two
        // decimals as it is under 10.
        a.distance = 2.9f;
        a.runningScene.refreshHud();
        assertEquals("DISTANCE 9.51 FT", text(a.runningScene, "DISTANCE"));
    }

    @Test
    public void hudTimePadsSecondsAndSpeedNarrowsAboveTen() throws Exception {
        MainActivity a = running();
        a.elapsedTime = 125000;
        // speed units per cm/s on this screen
        float unit = a.scaleRatio * a.density / 2.55f;
        a.speed = 5 * unit;
        a.calories = 12.6f;
        a.runningScene.refreshHud();
        // 125000 ms is 125 s, so 2 minutes and a zero-padded 05; 12.6 calories shows rounded to
        // 13.
        assertEquals("TIME 2:05", text(a.runningScene, "TIME"));
        assertEquals("SPEED 5.0 SM/S", text(a.runningScene, "SPEED"));
        assertEquals("CALORIES 13", text(a.runningScene, "CALORIES"));
        a.elapsedTime = 754999;
        a.speed = 24.9f * unit;
        a.runningScene.refreshHud();
        // 754999 ms is 754.999 s, and the fraction is dropped, giving 12:34 rather than 12:35. A
        // speed of 24.9 is above ten, so it shows with no decimal as 25.
        assertEquals("TIME 12:34", text(a.runningScene, "TIME"));
        assertEquals("SPEED 25 SM/S", text(a.runningScene, "SPEED"));
        a.useMetric = false;
        a.runningScene.refreshHud();
        // The same speed in inches per second is under ten, so it keeps one decimal.
        assertEquals("SPEED 9.8 IN/S", text(a.runningScene, "SPEED"));
    }

    @Test
    public void menuTotalTimePadsMinutesAndSecondsButNotHours() throws Exception {
        MainActivity a = menu().get();
        long[] seconds = {0, 9, 61, 600, 3725, 36610};
        String[] shown = {"0:00:00", "0:00:09", "0:01:01", "0:10:00", "1:02:05", "10:10:10"};
        for (int i = 0; i < seconds.length; i++) {
            // Adding 999 ms shows that seconds are truncated. Hours are not padded, so 3725 s
            // reads 1:02:05 and 36610 s reads 10:10:10.
            a.totalTime = seconds[i] * 1000 + 999;
            a.mainMenuScene.refreshTotals();
            assertEquals("TOTAL TIME " + shown[i], text(a.mainMenuScene, "TOTAL TIME"));
        }
        // no time yet: the average is 0 rather than a division by zero
        a.totalTime = 500;
        a.totalDistance = 3;
        a.mainMenuScene.refreshTotals();
        assertEquals("AVERAGE SPEED 0.0 SM/S", text(a.mainMenuScene, "AVERAGE"));
    }

    @Test
    public void onlyFasterDownwardSwipesRaiseSpeedByATenthOfTheGap() throws Exception {
        MainActivity a = running();
        touch(a, MotionEvent.ACTION_DOWN, 240, 600);
        Thread.sleep(25);
        touch(a, MotionEvent.ACTION_MOVE, 240, 500);
        // An upward move, from 600 to 500, changes neither speed nor distance.
        assertEquals(0f, a.speed, 0f);
        assertEquals(0f, a.distance, 0f);
        // a move within 10 ms of the last one is dropped
        touch(a, MotionEvent.ACTION_MOVE, 240, 540);
        assertEquals(0f, a.speed, 0f);
        Thread.sleep(25);
        long before = System.currentTimeMillis();
        touch(a, MotionEvent.ACTION_MOVE, 240, 580);
        float raised = a.speed;
        // 40 units in 25 to about 60 ms: 660 to 1600 units/s, a tenth of it
        assertTrue(raised > 60 && raised <= 160);
        // The distance counts only the 40 units from y 540 to 580, converted with the screen's
        // scale and density.
        assertEquals(40 / a.scaleRatio / a.density * 2.55f / 100, a.distance, 1e-6f);
        a.speed = 5000;
        Thread.sleep(25);
        touch(a, MotionEvent.ACTION_MOVE, 240, 620);
        // The speed is already above a tenth of this swipe's rate, so it is left at 5000.
        assertEquals(5000f, a.speed, 0f);
        touch(a, MotionEvent.ACTION_UP, 240, 620);
    }

    @Test
    public void speedDecaysByFivePercentAndStopsBelowTwenty() throws Exception {
        MainActivity a = running();
        a.speed = 100;
        a.lastDecayTime = System.currentTimeMillis() - a.decayIntervalMs - 1;
        idle(16);
        // One due decay takes 5 %, so 100 becomes 95. The next frame falls within the interval, so
        // the speed stays at 95.
        assertEquals(95f, a.speed, 1e-3f);
        idle(16);
        assertEquals(95f, a.speed, 1e-3f);
        a.speed = 20.5f;
        a.lastDecayTime = 0;
        idle(16);
        // 20.5 is still at least 20, so it decays to 19.475 and keeps going; lastDecayTime 0 makes
        // each decay due at once.
        assertEquals(19.475f, a.speed, 1e-3f);
        a.lastDecayTime = 0;
        idle(16);
        // A speed already under 20 when a decay falls due drops straight to 0.
        assertEquals(0f, a.speed, 0f);
    }

    @Test
    public void beepsQuickenWithSpeedInStepsOfOneSound() throws Exception {
        MainActivity a = running();
        float unit = a.scaleRatio * a.density / 2.55f;
        float[] cmPerSecond = {3, 23, 49.9f, 500};
        // 3, 23 and 49.9 cm/s map to sounds 0, 4 and 9, and 500 stays capped at 9. 590 - 33 ×
        // index gives target times of 590, 458 and 293.
        int[] index = {0, 4, 9, 9};
        for (int i = 0; i < index.length; i++) {
            int played = a.sounds[index[i]].getPlayCount();
            a.speed = cmPerSecond[i] * unit;
            // A decay time a minute ahead keeps the speed unchanged during the frame, and
            // lastBeepTime 0 makes a beep due at once.
            a.lastDecayTime = System.currentTimeMillis() + 60000;
            a.lastBeepTime = 0;
            idle(16);
            assertEquals(590 - index[i] * 33, a.targetTime);
            assertEquals(played + 1, a.sounds[index[i]].getPlayCount());
        }
        // standing still: no beep
        a.speed = 0;
        a.lastBeepTime = 0;
        idle(16);
        assertTrue(a.lastBeepTime == 0);
    }

    @Test
    public void streakGrowsDayByDayResetsOnAGapAndKeepsTheBadge() throws Exception {
        MainActivity a = menu().get();
        int today = (int) LocalDate.now().toEpochDay();
        // A run already made today leaves 3 as it is, and a run yesterday takes 6 to 7 and unlocks
        // the badge. A three-day gap resets 6 to 0 but keeps the badge, and from 0 a run yesterday
        // gives 1.
        int[] last = {today, today - 1, today - 3, today - 1};
        int[] before = {3, 6, 6, 0};
        int[] after = {3, 7, 0, 1};
        boolean[] badge = {false, true, true, true};
        for (int i = 0; i < last.length; i++) {
            a.lastRunDay = last[i];
            a.daysRunning = before[i];
            a.showMainMenu();
            // 240, 290 is the start button; showMainMenu above brings the menu back before each
            // case.
            tap(a, 240, 290);
            assertEquals(after[i], a.daysRunning);
            assertEquals(badge[i], a.sevenDaysUnlocked);
            assertEquals(today, a.lastRunDay);
        }
        // The last case's count has been written to preferences.
        assertEquals(1, prefs().getInt("daysRunning", -1));
    }
}

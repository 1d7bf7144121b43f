/*
 * Checks MainActivity's screens end to end, starting each test from fresh preferences and driving
 * it only through the Harness helpers and taps at camera coordinates. Preferences seeded before
 * launch pick the path. No consentMode gives the first-run dialog, while a saved one goes through
 * the bar to the menu. Tapping start at 240, 290 reaches the running screen. The static helpers
 * tapLabel, running and dialog are shared with RulesTest.
 */
package com.privanex.treadmill;

import static com.privanex.treadmill.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import java.time.LocalDate;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Line;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launch, consent, menu, units and running screens, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** The centre of a label, in camera coordinates. */
    static void tapLabel(MainActivity a, Entity label) {
        // Uses the label's position and size, so the tap follows the label if the layout moves.
        tap(a, label.getX() + label.getWidth() / 2, label.getY() + label.getHeight() / 2);
    }

    static MainActivity running() throws Exception {
        MainActivity a = menu().get();
        // 240, 290 is where the start button sits on the menu.
        tap(a, 240, 290);
        assertEquals("gameScene", a.currentScene);
        return a;
    }

    static AlertDialog dialog() {
        // Returns null until some dialog has been shown in this test.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void firstLaunchShowsSplashThenConsentAfterOneSecond() throws Exception {
        MainActivity a = start().get();
        assertTrue(a.mEngine.getScene() instanceof ProgressScene);
        // At 800 ms nothing is shown, but by 1100 ms the consent dialog is, so the delay falls
        // between the two.
        idle(800);
        assertNull(dialog());
        idle(300);
        assertTrue(dialog().isShowing());
        assertEquals(a.getString(R.string.consent), shadowOf(dialog()).getTitle());
        // a choice has to be made: no Cancel on a first run
        assertEquals(View.GONE, dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        // The splash stays underneath while the choice is pending.
        assertTrue(a.mEngine.getScene() instanceof ProgressScene);
    }

    @Test
    public void laterLaunchRunsTheBarThenShowsTheMenuWithoutDialog() throws Exception {
        prefs().edit().putInt("consentMode", 2).commit();
        MainActivity a = start().get();
        Line bar = null;
        // Keeps the last Line among the splash's children as the progress bar.
        for (Entity e : a.mEngine.getScene().getChildren()) if (e instanceof Line) bar = (Line) e;
        idle(2500);
        // 2.5 s into the 5 s bar, the bar has shrunk to about half.
        assertEquals(0.5f, bar.getScaleX(), 0.05f);
        waitFor(() -> a.currentScene.equals("mainMenuScene"));
        assertSame(a.mainMenuScene, a.mEngine.getScene());
        // The bar has run down to zero by the time the menu shows.
        assertEquals(0f, bar.getScaleX(), 0.01f);
        assertNull(dialog());
    }

    @Test
    public void acceptingConsentSavesItAndMovesOnToTheMenu() throws Exception {
        MainActivity a = start().get();
        idle(1100);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A short idle lets work posted by the click run before preferences are read.
        idle(10);
        assertEquals(1, prefs().getInt("consentMode", 0));
        // consentResult holds a record string that names the chosen option.
        assertTrue(prefs().getString("consentResult", "").contains("Chosen_option: I accept "));
        waitFor(() -> a.currentScene.equals("mainMenuScene"));
    }

    @Test
    public void decliningLineSavesNonPersonalisedClosesAndMovesOn() throws Exception {
        MainActivity a = start().get();
        idle(1100);
        AlertDialog d = dialog();
        find(d.findViewById(android.R.id.custom), "Privacy Policy").performClick();
        // Both policy links start a view activity and leave the dialog open.
        assertEquals("https://example.com/privacy", shadowOf(a).getNextStartedActivity().getDataString());
        find(d.findViewById(android.R.id.custom), "EULA").performClick();
        assertEquals("https://example.com/eula", shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(d.isShowing());
        // The decline line is itself a clickable text view, and unlike the links, clicking it
        // closes the dialog.
        find(d.findViewById(android.R.id.custom), a.getString(R.string.if_you_dont_want)).performClick();
        assertFalse(d.isShowing());
        assertEquals(2, prefs().getInt("consentMode", 0));
        assertTrue(prefs().getString("consentResult", "").contains("Chosen_option: " + a.getString(R.string.if_you_dont_want)));
        waitFor(() -> a.currentScene.equals("mainMenuScene"));
    }

    @Test
    public void menuShowsLifetimeTotals() throws Exception {
        prefs().edit().putFloat("totalDistance", 150f).putLong("totalTime", 3725999).putFloat("totalCalories", 12.4f).commit();
        MainActivity a = menu().get();
        // 150 m shows with two decimals, 3725999 ms truncates to 1:02:05, and 12.4 calories shows
        // as 12. The average is 150 m over 3725.999 s, about 4.03 cm/s, shown as 4.0.
        assertEquals("TOTAL DISTANCE 150.00 M", text(a.mainMenuScene, "TOTAL DISTANCE"));
        assertEquals("TOTAL TIME 1:02:05", text(a.mainMenuScene, "TOTAL TIME"));
        assertEquals("CALORIES BURNED 12", text(a.mainMenuScene, "CALORIES"));
        assertEquals("AVERAGE SPEED 4.0 SM/S", text(a.mainMenuScene, "AVERAGE"));
    }

    @Test
    public void footSwitchesTotalsAndHudAndIsKeptAcrossLaunches() throws Exception {
        prefs().edit().putFloat("totalDistance", 60.96f).putLong("totalTime", 100000).commit();
        MainActivity a = menu().get();
        tapLabel(a, a.mainMenuScene.footButton);
        // 60.96 m is 200 ft, and 60.96 m over 100 s is 60.96 cm/s, which is 24.0 in/s.
        assertEquals("TOTAL DISTANCE 200.00 FT", text(a.mainMenuScene, "TOTAL DISTANCE"));
        assertEquals("AVERAGE SPEED 24.0 IN/S", text(a.mainMenuScene, "AVERAGE"));
        // The unselected unit is dimmed to alpha 0.3.
        assertEquals(0.3f, a.mainMenuScene.meterButton.getAlpha(), 0f);
        assertEquals(1f, a.mainMenuScene.footButton.getAlpha(), 0f);
        tap(a, 240, 290);
        assertEquals("DISTANCE 0.00 FT", text(a.runningScene, "DISTANCE"));
        assertTrue(text(a.runningScene, "SPEED").endsWith(" IN/S"));

        // menu() launches a new activity, which reads useMetric back from preferences.
        a = menu().get();
        assertEquals("TOTAL DISTANCE 200.00 FT", text(a.mainMenuScene, "TOTAL DISTANCE"));
        assertEquals(0.3f, a.mainMenuScene.meterButton.getAlpha(), 0f);
        tapLabel(a, a.mainMenuScene.meterButton);
        assertEquals("TOTAL DISTANCE 60.96 M", text(a.mainMenuScene, "TOTAL DISTANCE"));
        assertEquals(0.3f, a.mainMenuScene.footButton.getAlpha(), 0f);
        // Switching back to metres is saved as well.
        assertTrue(prefs().getBoolean("useMetric", false));
    }

    @Test
    public void startClearsTheSessionShowsTheRunAndCountsTheStreak() throws Exception {
        int today = (int) LocalDate.now().toEpochDay();
        // A run yesterday with a 6-day streak, so this start makes it 7 and unlocks the badge;
        // lastDayOfYear holds an epoch day here.
        prefs().edit().putInt("lastDayOfYear", today - 1).putInt("daysRunning", 6).commit();
        MainActivity a = menu().get();
        // Leftover session values that starting a run must clear.
        a.distance = 5;
        a.calories = 3;
        a.elapsedTime = 9000;
        a.tenMetersRecorded = true;
        tap(a, 240, 290);
        assertSame(a.runningScene, a.mEngine.getScene());
        assertEquals("gameScene", a.currentScene);
        assertEquals(0f, a.distance, 0f);
        assertEquals(0f, a.calories, 0f);
        assertEquals(0, a.elapsedTime);
        assertFalse(a.tenMetersRecorded);
        assertEquals("DISTANCE 0.00 M", text(a.runningScene, "DISTANCE"));
        assertEquals(7, prefs().getInt("daysRunning", 0));
        assertEquals(today, prefs().getInt("lastDayOfYear", 0));
        assertTrue(prefs().getBoolean("sevenDaysUnlocked", false));
    }

    @Test
    public void swipingDownTheBeltRunsAndAddsUp() throws Exception {
        MainActivity a = running();
        // a batch whose top has just passed y 0 places its follower right above it
        ScrollingTileBatch b = (ScrollingTileBatch) a.runningScene.getChildren().stream()
                .filter(e -> e instanceof ScrollingTileBatch && e.isVisible()).findFirst().get();
        // One update of this batch is enough to move the other visible batch above it.
        b.setY(6);
        b.onUpdate(0);
        Entity next = a.runningScene.getChildren().stream()
                .filter(e -> e instanceof ScrollingTileBatch && e.isVisible() && e != b).findFirst().get();
        assertEquals(6 - a.tileRowCount * a.beltHeight, next.getY(), 1e-3f);
        // Ten 40-unit steps, 25 ms apart, make a fast downward swipe.
        swipe(a, 10);
        assertTrue(a.speed > 0);
        assertTrue(a.distance > 0);
        assertTrue(a.calories > 0);
        float y = a.runningScene.getChildren().stream().filter(e -> e instanceof ScrollingTileBatch)
                .findFirst().get().getY();
        // 300 ms of real time lets the wall-clock HUD refresh and the belt scroll.
        run(300);
        assertEquals(String.format("DISTANCE %.2f M", a.distance), text(a.runningScene, "DISTANCE"));
        // Some batch now sits lower than the recorded y, so the belt has scrolled.
        assertTrue(a.runningScene.getChildren().stream().anyMatch(e -> e instanceof ScrollingTileBatch && e.getY() > y));
        // totals and records follow the session, and are saved
        assertEquals(a.distance, a.totalDistance, 1e-4f);
        assertEquals(a.calories, a.totalCalories, 1e-4f);
        assertTrue(a.totalTime > 0 && a.totalTime == a.elapsedTime);
        assertEquals(a.distance, a.bestDistance, 0f);
        assertTrue(a.highestSpeed > 0);
        assertEquals(a.totalDistance, prefs().getFloat("totalDistance", 0), 0f);
        boolean beeped = false;
        // At least one beep has played during the swipe.
        for (org.andengine.audio.sound.Sound s : a.sounds) beeped |= s.getPlayCount() > 0;
        assertTrue(beeped);
    }

    @Test
    public void finishPromptOpensClosesTimesOutAndYesEndsInTheMenu() throws Exception {
        MainActivity a = running();
        // 20, 700 opens the finish prompt, which replaces the HUD labels.
        tap(a, 20, 700);
        assertNotNull(text(a.runningScene, "FINISH RUNNING?"));
        assertNull(text(a.runningScene, "DISTANCE"));
        // 360, 75 closes the prompt and brings the HUD back.
        tap(a, 360, 75);
        assertNull(text(a.runningScene, "FINISH RUNNING?"));
        assertNotNull(text(a.runningScene, "DISTANCE"));

        tap(a, 20, 700);
        // Moving the last interaction back past timeLimit makes the next frame close the prompt on
        // its own.
        a.lastInteractionTime -= a.timeLimit + 100;
        idle(20);
        assertNull(text(a.runningScene, "FINISH RUNNING?"));

        // A non-zero total lets the menu label be checked after finishing.
        a.totalDistance = 42;
        tap(a, 20, 700);
        // 120, 75 confirms; this first finish in the test shows the ad, which sets
        // lastAdShownTime.
        tap(a, 120, 75);
        waitFor(() -> a.lastAdShownTime > 0);
        waitFor(() -> !a.currentScene.equals("gameScene"));
        assertEquals("TOTAL DISTANCE 42.00 M", text(a.mainMenuScene, "TOTAL DISTANCE"));
        long adTime = a.lastAdShownTime;
        a.showMainMenu();
        tap(a, 240, 290);
        tap(a, 20, 700);
        tap(a, 120, 75);
        // a second run within adInterval ends in the menu without an ad
        assertEquals("mainMenuScene", a.currentScene);
        // The idles and a real sleep give any ad thread time to run before lastAdShownTime is
        // compared.
        idle(100);
        Thread.sleep(50);
        idle(100);
        assertEquals(adTime, a.lastAdShownTime);
        assertSame(a.mainMenuScene, a.mEngine.getScene());
    }

    @Test
    public void shareSendsTheTotalDistanceThroughTheChooser() throws Exception {
        prefs().edit().putFloat("totalDistance", 12.5f).putBoolean("useMetric", false).commit();
        MainActivity a = menu().get();
        // 360, 680 is the share button; the send intent arrives wrapped in a chooser.
        tap(a, 360, 680);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // 12.5 m is 41.01 ft, as useMetric is false.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(a.getString(R.string.shareone) + " 41.01 FT\n"));
        // Sharing is also remembered in preferences.
        assertTrue(prefs().getBoolean("resultShared", false));
    }

    @Test
    public void everySavedValueSurvivesARestart() throws Exception {
        ActivityController<MainActivity> c = start();
        MainActivity a = c.get();
        // Fields are set directly with no save call, so the teardown below must write them.
        a.consentMode = 2;
        a.alertShown = 2;
        a.feedbackShown = true;
        a.totalDistance = 1.5f;
        a.totalTime = 77;
        a.totalCalories = 3.5f;
        a.bestDistance = 1.25f;
        a.resultShared = true;
        a.sevenDaysUnlocked = true;
        a.lastRunDay = 200;
        a.daysRunning = 4;
        a.bestTimeTenMeters = 4321;
        a.highestSpeed = 99.5f;
        a.useMetric = false;
        c.pause().stop().destroy();

        // A fresh activity reads every field back from preferences.
        MainActivity b = start().get();
        assertEquals(2, b.consentMode);
        assertEquals(2, b.alertShown);
        assertTrue(b.feedbackShown);
        assertEquals(1.5f, b.totalDistance, 0f);
        assertEquals(77, b.totalTime);
        assertEquals(3.5f, b.totalCalories, 0f);
        assertEquals(1.25f, b.bestDistance, 0f);
        assertTrue(b.resultShared);
        assertTrue(b.sevenDaysUnlocked);
        assertEquals(200, b.lastRunDay);
        assertEquals(4, b.daysRunning);
        assertEquals(4321, b.bestTimeTenMeters);
        assertEquals(99.5f, b.highestSpeed, 0f);
        assertFalse(b.useMetric);
    }
}

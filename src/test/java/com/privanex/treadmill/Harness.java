/*
 * Builds MainActivity under Robolectric and steers it with fake looper time, real sleeps for the
 * game's wall-clock timers, and synthetic touch events scaled from camera to view coordinates.
 * start waits for the splash's background loading, and menu builds on start to reach the main
 * menu. texts and find read back what the engine scene or a dialog's views show. The stub ad
 * server is static and shared by every test in the JVM.
 */
package com.privanex.treadmill;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import homeads.HomeAdsServer;

/** Launches MainActivity under Robolectric and drives it as a user would: time, taps, swipes. */
final class Harness {
    static HomeAdsServer server;

    /** Starts the house-ads stub server once and points the app's ads URL at it. */
    static void serveAds() throws Exception {
        // Created only on the first call; later calls just point adBaseUrl at the same server
        // again.
        if (server == null) server = new HomeAdsServer(Paths.get("stubs", "homeads"), 0);
        HomeAdsScene.adBaseUrl = server.baseUrl();
    }

    /** Creates, starts and resumes MainActivity, then waits for the splash's loading to finish. */
    static ActivityController<MainActivity> start() throws Exception {
        serveAds();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        // the clock stands still meanwhile, as the splash's timers start from launch
        waitFor(() -> a.analytics != null && a.runningScene != null, 0);
        return c;
    }

    /** MainActivity's preferences. */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
    }

    /** A later launch (a consent choice saved, 1 unless one is) through the splash to the main menu. */
    static ActivityController<MainActivity> menu() throws Exception {
        // A saved choice keeps the consent dialog away, so the splash goes straight through the
        // start scene to the menu.
        if (!prefs().contains("consentMode")) prefs().edit().putInt("consentMode", 1).commit();
        ActivityController<MainActivity> c = start();
        MainActivity a = c.get();
        // exitArmed is set by MainMenuThread after refreshTotals, so the totals are current when
        // this returns.
        waitFor(() -> a.currentScene.equals("mainMenuScene") && a.exitArmed);
        return c;
    }

    /** Lets fake time pass on the main looper, which steps the engine's frames. */
    static void idle(long ms) {
        // Advances Robolectric's fake clock and runs whatever falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Steps frames while real time passes too (the game's clocks are System.currentTimeMillis). */
    static void run(long realMs) throws InterruptedException {
        // Each step idles 16 ms of fake time and sleeps 16 ms of real time, so run(300) steps at
        // most about 18 frames.
        long end = System.currentTimeMillis() + realMs;
        while (System.currentTimeMillis() < end) {
            idle(16);
            Thread.sleep(16);
        }
    }

    /** Steps frames and waits (background threads, tasks) until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 16);
    }

    static void waitFor(BooleanSupplier condition, long stepMs) throws InterruptedException {
        // Fails after 20 s of real time. Each step idles stepMs of fake time and sleeps 5 ms so
        // background threads can move.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle(stepMs);
            Thread.sleep(5);
        }
    }

    /** Sends a touch at camera coordinates (480 x 800) to the activity's screen. */
    static void touch(MainActivity a, int action, float x, float y) {
        View v = a.getRenderView();
        long t = SystemClock.uptimeMillis();
        // Scales camera coordinates to view pixels; on a 960-pixel-wide view, x 240 becomes 480.
        MotionEvent e = MotionEvent.obtain(t, t, action, x * v.getWidth() / 480f, y * v.getHeight() / 800f, 0);
        a.dispatchTouchEvent(e);
        e.recycle();
    }

    static void tap(MainActivity a, float x, float y) {
        // Down and up land at the same point, with no time between them.
        touch(a, MotionEvent.ACTION_DOWN, x, y);
        touch(a, MotionEvent.ACTION_UP, x, y);
    }

    /** Swipes down the belt: steps of 40 units 25 ms apart. */
    static void swipe(MainActivity a, int steps) throws InterruptedException {
        // Starts at y 150, so with 10 steps the last move and the up land at y 550. The 25 ms
        // between moves keeps each one clear of the 10 ms window in which moves are dropped.
        touch(a, MotionEvent.ACTION_DOWN, 240, 150);
        for (int i = 1; i <= steps; i++) {
            Thread.sleep(25);
            touch(a, MotionEvent.ACTION_MOVE, 240, 150 + i * 40);
        }
        touch(a, MotionEvent.ACTION_UP, 240, 150 + steps * 40);
    }

    /** The texts of the visible labels in an entity's tree, in drawing order. */
    static List<String> texts(Entity e) {
        List<String> out = new ArrayList<>();
        for (Entity child : e.getChildren()) {
            // An invisible entity hides its whole subtree, since this check comes before the
            // recursion.
            if (!child.isVisible()) continue;
            // A Text above y 0 is left out, but its children are still walked; a parent's text
            // comes before its children's.
            if (child instanceof Text && child.getY() >= 0) out.add(((Text) child).getText().toString());
            out.addAll(texts(child));
        }
        return out;
    }

    /** The first text view in a view's tree whose text starts, blank lines aside, with the prefix. */
    static TextView find(View v, String prefix) {
        // Searches depth first; trim ignores leading blank lines, so a label starting with a
        // newline still matches.
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().startsWith(prefix)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), prefix);
                if (t != null) return t;
            }
        }
        // Returns null when nothing in the tree matches.
        return null;
    }

    /** The first visible label that starts with the prefix. */
    static String text(Entity e, String prefix) {
        for (String s : texts(e)) if (s.startsWith(prefix)) return s;
        // Returns null when no visible label matches, which the tests use to check that a label is
        // hidden.
        return null;
    }
}

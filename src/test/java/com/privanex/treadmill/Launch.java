/*
 * Walks one first launch from the splash through the consent dialog to the main menu, printing the
 * scene class, currentScene and the visible labels after each step. It prints the dialog's title,
 * body texts and positive button, then taps that button. It idles so the progress bar runs, and
 * waits until the house ad from the stub server is ready before printing its package.
 */
package com.privanex.treadmill;

import static com.privanex.treadmill.Harness.*;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command (see README): launches the app under Robolectric as its Android host, with
 * the house-ads stub server, and prints what the screen shows at each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        MainActivity a = start().get();
        show("Launch", a);
        // 1.1 s passes the one-second consent delay, so the dialog exists for the next line.
        idle(1100);
        show("After 1 s", a);
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println("Dialog: " + shadowOf(d).getTitle());
        printTexts(d.findViewById(android.R.id.custom));
        System.out.println("  [" + d.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
        System.out.println("Tap \"I accept\"");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // 2.5 s is half of the 5 s progress bar.
        idle(2500);
        show("Progress bar running", a);
        waitFor(() -> a.currentScene.equals("mainMenuScene"));
        show("Main menu", a);
        waitFor(() -> a.adsHelper.adReady);
        System.out.println("House ad ready: " + a.adsHelper.currentPackage + " from " + HomeAdsScene.adBaseUrl);
    }

    private static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog d) {
        return org.robolectric.Shadows.shadowOf(d);
    }

    private static void show(String step, MainActivity a) {
        System.out.println("== " + step + ": scene " + a.mEngine.getScene().getClass().getSimpleName()
                + " (" + a.currentScene + ")" + (ShadowAlertDialog.getLatestDialog() != null
                && ShadowAlertDialog.getLatestDialog().isShowing() ? ", dialog open" : ""));
        // texts skips hidden labels, so only what is on screen is printed.
        for (String s : texts(a.mEngine.getScene())) System.out.println("  " + s);
    }

    private static void printTexts(View v) {
        if (v instanceof TextView) System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}

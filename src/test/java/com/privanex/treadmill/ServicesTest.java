package com.privanex.treadmill;

import static com.privanex.treadmill.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import homeads.HomeAdsServer;

/**
 * The toolbar, consent status, house ads, interstitial, back key, feedback and analytics, through
 * MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * OWN is this app's package, which the house-ad pick must skip. ILLUSION and RUNNER are the
     * packages that the served ad list yields, and ILLUSION is also the pick when the list holds
     * nothing else.
     */
    static final String OWN = "com.privanex.treadmill", ILLUSION = "com.privanex.illusion",
            RUNNER = "com.example.runner", FB_PAGE = "https://www.facebook.com/pages/ExampleStudio/1000000000000000";

    /**
     * Clears the active network in the ConnectivityManager shadow, so the app sees no connection;
     * later ad loads then fail and adReady stays false.
     */
    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** A store app that handles market:// links. */
    static void installStore() throws Exception {
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addDataScheme("market");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, f);
    }

    /**
     * Registers the Facebook app with the given versionCode; the toolbar test shows that 4000000
     * leads to a facewebmodal link and 3000000 to a profile link.
     */
    static void installFacebook(int versionCode) {
        PackageInfo p = new PackageInfo();
        p.packageName = "com.facebook.katana";
        p.versionCode = versionCode;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = p.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    /** The link of the next activity started, or null. */
    static String opened(MainActivity a) {
        // getNextStartedActivity removes the intent it returns, so each call sees only activities
        // started since the previous call.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getDataString();
    }

    static boolean logged(String tag, String... parts) {
        return count(tag, parts) > 0;
    }

    /**
     * A message counts when it contains every part, in any order; with no parts, every message
     * under the tag counts.
     */
    static int count(String tag, String... parts) {
        int n = 0;
        outer:
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // continue outer moves to the next log item as soon as one part is missing, so n
            // counts only full matches.
            for (String p : parts) if (!item.msg.contains(p)) continue outer;
            n++;
        }
        return n;
    }

    /** Waits for an alert dialog newer than the given one. */
    static AlertDialog dialogAfter(AlertDialog before) throws InterruptedException {
        // Comparing with before keeps a dialog that is already open from ending the wait; with
        // null, any dialog ends it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String title(AlertDialog d) {
        return shadowOf(d).getTitle().toString();
    }

    /**
     * The 16 ms idle after the click is one Engine frame, so work posted by the click runs before
     * the caller asserts.
     */
    static void press(AlertDialog d, int which) {
        d.getButton(which).performClick();
        idle(16);
    }

    /** The dialog's text line that starts (blank lines aside) with the prefix. */
    static TextView line(AlertDialog d, String prefix) {
        // Gives null when no text line matches, which the tests use to check that a line is
        // absent.
        return find(d.getWindow().getDecorView(), prefix);
    }

    /** Taps the info button and returns the consent status dialog. */
    static AlertDialog info(MainActivity a) throws InterruptedException {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // The toolbar row is at y 770: Facebook at x 30, Instagram at 85, the info button at 140
        // and the store at 320.
        tap(a, 140, 770);
        AlertDialog d = dialogAfter(before);
        assertEquals("Information", title(d));
        return d;
    }

    static AlertDialog clickLine(AlertDialog d, String prefix) throws InterruptedException {
        line(d, prefix).performClick();
        return dialogAfter(d);
    }

    /** Shows the ready house ad as the interstitial; it has slid in after 0.5 s. */
    static String showAd(MainActivity a) {
        // The package is captured before the show, so callers can match it against analytics lines
        // and store links.
        String pkg = a.adsHelper.currentPackage;
        a.showInterstitialAd();
        assertEquals("homeAdsScene", a.currentScene);
        assertSame(a.adsHelper, a.mEngine.getScene());
        // 600 ms covers the 0.5 s slide-in, and x 0 means the ad root is fully on screen.
        idle(600);
        assertEquals(0, a.adsHelper.root.getX(), 0.01);
        return pkg;
    }

    /** After a tap on an ad button: the ad slides out to the menu and the next ad is queued. */
    static void slidesOutToMenu(MainActivity a) throws InterruptedException {
        // 200 ms after the tap the root is already left of 0, so the slide-out has begun while the
        // scene is still homeAdsScene.
        idle(200);
        assertTrue(a.adsHelper.root.getX() < 0);
        assertEquals("homeAdsScene", a.currentScene);
        // Waits at most 40 frames of 16 ms, which is 640 ms, for the menu to return.
        for (int i = 0; i < 40 && !a.currentScene.equals("mainMenuScene"); i++) idle(16);
        assertSame(a.mainMenuScene, a.mEngine.getScene());
        // adReady goes false once the ad is used and becomes true again when the next ad has
        // loaded.
        assertFalse(a.adsHelper.adReady);
        waitFor(() -> a.adsHelper.adReady);
    }

    @Test
    public void toolbarOpensFacebookInstagramStoreAndInfo() throws Exception {
        MainActivity a = menu().get();
        // With no Facebook app installed, the web page opens; an installed app changes the link
        // form according to its versionCode.
        tap(a, 30, 770);
        assertEquals(FB_PAGE, opened(a));
        installFacebook(4000000);
        tap(a, 30, 770);
        assertEquals("fb://facewebmodal/f?href=" + FB_PAGE, opened(a));
        installFacebook(3000000);
        tap(a, 30, 770);
        assertEquals("fb://profile/1000000000000000", opened(a));

        tap(a, 85, 770);
        assertEquals("http://instagram.com/examplestudio", opened(a));

        // With no store app, the market link resolves to nothing and no activity starts.
        tap(a, 320, 770);
        assertNull(opened(a));
        installStore();
        tap(a, 320, 770);
        assertEquals("market://search?q=pub:ExampleStudio", opened(a));

        assertTrue(info(a).isShowing());
    }

    @Test
    public void consentStatusDialogWithdrawsAndGivesConsent() throws Exception {
        MainActivity a = menu().get();
        AlertDialog d = info(a);
        // A fresh menu() run shows personalized status, so only Withdraw Consent is offered.
        assertEquals("Ads status: personalized", line(d, "Ads status").getText().toString().trim());
        assertNull(line(d, "Give Consent"));
        line(d, "Privacy Policy").performClick();
        assertEquals("https://example.com/privacy", opened(a));
        line(d, "EULA").performClick();
        assertEquals("https://example.com/eula", opened(a));

        // Withdraw Consent closes the status dialog and asks for confirmation; the negative button
        // keeps consentMode at 1 and stores no consentResult.
        AlertDialog confirm = clickLine(d, "Withdraw Consent");
        assertFalse(d.isShowing());
        assertEquals("Withdraw consent", title(confirm));
        press(confirm, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, a.consentMode);
        assertFalse(prefs().contains("consentResult"));

        // Confirming stores consentMode 2 and a consentResult that names the non-personalized
        // choice, after which the status dialog offers Give Consent instead.
        press(clickLine(info(a), "Withdraw Consent"), AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, prefs().getInt("consentMode", 0));
        assertTrue(prefs().getString("consentResult", "").contains("Chosen_option: If you don't want personalized ads"));

        d = info(a);
        assertEquals("Ads status: non-personalized", line(d, "Ads status").getText().toString().trim());
        assertNull(line(d, "Withdraw Consent"));
        // Give Consent opens the consent form with a visible Cancel button; cancelling closes it
        // and leaves consentMode at 2.
        AlertDialog consent = clickLine(d, "Give Consent");
        assertEquals("Your privacy", title(consent));
        assertEquals(View.VISIBLE, consent.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertEquals("Cancel", consent.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        press(consent, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(consent.isShowing());
        assertEquals(2, a.consentMode);

        d = info(a);
        // The status dialog's positive button only closes it.
        press(d, AlertDialog.BUTTON_POSITIVE);
        assertFalse(d.isShowing());
    }

    @Test
    public void houseAdShowsOpensStoreAndCloses() throws Exception {
        MainActivity a = menu().get();
        waitFor(() -> a.adsHelper.adReady);
        String pkg = showAd(a);
        // The ad shown is never this app's own package.
        assertNotEquals(OWN, pkg);
        assertTrue(logged("FirebaseAnalytics", "event home_ad_showed", "value=" + pkg));
        assertTrue(logged("GoogleAnalytics", "&ec=Treadmill", "&ea=Home ad showed", "&el=" + pkg));
        // A house ad was ready, so the AppBrain interstitial was not used.
        assertFalse(logged("AppBrain", "interstitial"));

        // market button without a store: nothing opens, the ad still leaves
        tap(a, 60, 740);
        assertNull(opened(a));
        slidesOutToMenu(a);

        installStore();
        pkg = showAd(a);
        tap(a, 60, 740);
        // With a store installed, the id query of the market link carries the ad's package, and a
        // click event is logged.
        assertEquals(pkg, Uri.parse(opened(a)).getQueryParameter("id"));
        assertTrue(logged("FirebaseAnalytics", "event home_ad_clicked", "value=" + pkg));
        assertTrue(logged("GoogleAnalytics", "&ea=Home ad clicked", "&el=" + pkg));
        slidesOutToMenu(a);

        showAd(a);
        // Point (420, 740) is the ad's close button: nothing opens, and the ad slides out as it
        // does after a market tap.
        tap(a, 420, 740);
        assertNull(opened(a));
        slidesOutToMenu(a);
        assertEquals(1, count("FirebaseAnalytics", "event home_ad_clicked")); // only the resolvable click
    }

    @Test
    public void interstitialFallsBackToAppBrainUnlessConsent3OrPaused() throws Exception {
        // Offline, no house ad loads, so showInterstitialAd has to fall back to AppBrain.
        offline();
        ActivityController<MainActivity> c = menu();
        MainActivity a = c.get();
        assertFalse(a.adsHelper.adReady);
        // While the activity is paused, no interstitial is requested.
        c.pause();
        a.showInterstitialAd();
        assertEquals(0, count("AppBrain", "interstitial"));
        c.resume();
        a.showInterstitialAd();
        // The AppBrain stub reports the interstitial as dismissed at once, and the menu stays the
        // current scene.
        assertEquals(1, count("AppBrain", "interstitial"));
        assertEquals("mainMenuScene", a.currentScene);
        // consentMode 3 also suppresses the AppBrain fallback.
        a.consentMode = 3;
        a.showInterstitialAd();
        assertEquals(1, count("AppBrain", "interstitial"));
    }

    @Test
    public void backIgnoredWhileRunningAndPromoBeforeExit() throws Exception {
        MainActivity a = menu().get();
        waitFor(() -> a.adsHelper.adReady);
        // Point (240, 290) on the menu starts a run; back is then ignored while gameScene is
        // current.
        tap(a, 240, 290);
        assertEquals("gameScene", a.currentScene);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals("gameScene", a.currentScene);
        assertSame(a.runningScene, a.mEngine.getScene());

        a.showMainMenu();
        // From the menu with an ad ready, back shows the ad as promoScene instead of exiting, and
        // the ad's close button then finishes the activity.
        a.onBackPressed();
        assertEquals("promoScene", a.currentScene);
        assertSame(a.adsHelper, a.mEngine.getScene());
        assertFalse(a.isFinishing());
        assertTrue(logged("FirebaseAnalytics", "event home_ad_showed"));
        tap(a, 420, 740);
        waitFor(a::isFinishing);
    }

    @Test
    public void feedbackDialogOnLaterLaunch() throws Exception {
        // A later launch with consent mode 1 and a distance run: the feedback prompt appears
        // between 2.9 s and 3.1 s after start.
        prefs().edit().putInt("consentMode", 1).putFloat("totalDistance", 5f).commit();
        ActivityController<MainActivity> c = start();
        idle(2900);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle(200);
        AlertDialog d = dialogAfter(null);
        assertEquals("Treadmill", title(d));
        // The negative button opens this app's store page, saves feedbackShown as true and sets
        // alertShowen to 2.
        press(d, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("market://details?id=" + OWN, opened(c.get()));
        assertTrue(prefs().getBoolean("feedbackShown", false));
        assertEquals(2, prefs().getInt("alertShowen", 0));
        c.pause().stop().destroy();

        // Same setup with cleared prefs: the positive button opens nothing and leaves
        // feedbackShown false, yet alertShowen still becomes 2.
        prefs().edit().clear().putInt("consentMode", 1).putFloat("totalDistance", 5f).commit();
        c = start();
        idle(3100);
        d = dialogAfter(d);
        press(d, AlertDialog.BUTTON_POSITIVE);
        assertNull(opened(c.get()));
        assertFalse(c.get().feedbackShown);
        c.pause().stop().destroy();
        assertFalse(prefs().getBoolean("feedbackShown", true));
        assertEquals(2, prefs().getInt("alertShowen", 0));

        // On the next launch alertShown is already 2 and no new dialog appears, so the latest
        // dialog is still d.
        MainActivity again = start().get();
        idle(3100);
        run(300);
        assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, again.alertShown);
    }

    @Test
    public void trackEventSendsHitAndFirebaseEvent() throws Exception {
        MainActivity a = start().get();
        // The hit goes through APP_TRACKER, named res:ID by the stub, with category Treadmill. The
        // Firebase event name and value are the category and label, lowercased with _ for spaces,
        // so "Some Category" becomes some_category.
        a.trackEvent("Some Category", "Some Label");
        assertTrue(logged("GoogleAnalytics", "hit res:" + R.xml.app_tracker + " ", "&ec=Treadmill",
                "&ea=Some Category", "&el=Some Label"));
        assertTrue(logged("FirebaseAnalytics", "event some_category ", "value=some_label"));

        MyApplication app = (MyApplication) a.getApplication();
        // getTracker keeps one tracker per type: the same type gives the same object, and each
        // type gives a different one.
        assertSame(app.getTracker(TrackerType.APP_TRACKER), app.getTracker(TrackerType.APP_TRACKER));
        assertNotSame(app.getTracker(TrackerType.APP_TRACKER), app.getTracker(TrackerType.GLOBAL_TRACKER));
        assertNotSame(app.getTracker(TrackerType.GLOBAL_TRACKER), app.getTracker(TrackerType.ECOMMERCE_TRACKER));
        assertNotSame(app.getTracker(TrackerType.APP_TRACKER), app.getTracker(TrackerType.ECOMMERCE_TRACKER));
    }

    @Test
    public void housePickSkipsOwnPackageAndFollowsWeights() throws Exception {
        MainActivity a = start().get();
        waitFor(() -> a.adsHelper.adReady);
        offline(); // picks fetch no images
        // A fixed seed makes the 1000 picks repeatable.
        a.random = new Random(7);
        Map<String, Integer> n = picks(a.adsHelper, 1000);
        assertEquals(Set.of(ILLUSION, RUNNER), n.keySet());
        // Weights of 3 to 2 mean ILLUSION should take about 600 of 1000 picks; the 0.05 delta
        // accepts 550 to 650.
        assertEquals(0.6, n.get(ILLUSION) / 1000.0, 0.05); // weights 3 : 2

        // With only OWN and RUNNER in the list every pick is RUNNER, and an empty list always
        // gives the ILLUSION fallback.
        a.adsHelper.packageList.clear();
        a.adsHelper.packageList.add(OWN);
        a.adsHelper.packageList.add(RUNNER);
        assertEquals(Map.of(RUNNER, 50), picks(a.adsHelper, 50));
        a.adsHelper.packageList.clear();
        assertEquals(Map.of(ILLUSION, 5), picks(a.adsHelper, 5));
        // a list of only this app gives the fallback too, and does not spin
        a.adsHelper.packageList.add(OWN);
        // The pick runs on a daemon thread with a 5 s join, so a pick that loops forever fails the
        // test instead of hanging it.
        Thread pick = new Thread(a.adsHelper::pickAdPackage);
        pick.setDaemon(true);
        pick.start();
        pick.join(5000);
        assertFalse(pick.isAlive());
        assertEquals(ILLUSION, a.adsHelper.adPackage);
    }

    /**
     * Calls pickAdPackage the given number of times and counts how often each adPackage results.
     */
    static Map<String, Integer> picks(HomeAdsScene h, int times) {
        Map<String, Integer> n = new HashMap<>();
        for (int i = 0; i < times; i++) {
            h.pickAdPackage();
            n.merge(h.adPackage, 1, Integer::sum);
        }
        return n;
    }

    @Test
    public void adListParserSkipsBadWeightsAndOddTail() throws Exception {
        Path dir = Files.createTempDirectory("homeads");
        // The list is read as package-weight pairs: the weights x, 0 and -2 are dropped, ILLUSION
        // 2 enters the list twice, and the trailing name without a weight is ignored.
        Files.writeString(dir.resolve("home_ads.txt"),
                "com.example.bad x com.example.zero 0 com.example.neg -2 " + ILLUSION + " 2 com.example.odd");
        // Only ILLUSION's image is copied, since it is the one entry that stays.
        Files.copy(Paths.get("stubs", "homeads", ILLUSION + ".png"), dir.resolve(ILLUSION + ".png"));
        HomeAdsServer stock = Harness.server;
        // Port 0 picks any free port; the finally block restores the stock server and points
        // adBaseUrl back at it.
        Harness.server = new HomeAdsServer(dir, 0);
        try {
            MainActivity a = start().get();
            waitFor(() -> a.adsHelper.adReady);
            assertEquals(List.of(ILLUSION, ILLUSION), a.adsHelper.packageList);
            assertEquals(ILLUSION, a.adsHelper.currentPackage);
        } finally {
            Harness.server.stop();
            Harness.server = stock;
            // The empty name resolves to dir itself, so the folder is deleted after its two files.
            for (String f : new String[] {"home_ads.txt", ILLUSION + ".png", ""}) Files.deleteIfExists(dir.resolve(f));
            if (stock != null) HomeAdsScene.adBaseUrl = stock.baseUrl();
        }
    }

    @Test
    public void backKeyPerScene() throws Exception {
        MainActivity a = start().get();
        // During the splash, back does nothing.
        a.onBackPressed(); // splash
        assertEquals("startScene", a.currentScene);
        // A first run shows the consent dialog about 1.1 s in; accepting it and waiting 5.1 s
        // reaches the menu.
        idle(1100); // consent dialog of a first run
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        idle(5100);
        waitFor(() -> a.currentScene.equals("mainMenuScene") && a.adsHelper.adReady);
        showAd(a);
        // Back is ignored while a house ad is showing.
        a.onBackPressed();
        assertEquals("homeAdsScene", a.currentScene);
        offline(); // the next ad cannot load
        tap(a, 420, 740);
        idle(600);
        assertEquals("mainMenuScene", a.currentScene);

        // Fakes resultScene with runningScene on the engine: back returns to the menu without
        // finishing.
        a.currentScene = "resultScene";
        a.mEngine.setScene(a.runningScene);
        a.onBackPressed();
        assertEquals("mainMenuScene", a.currentScene);
        assertSame(a.mainMenuScene, a.mEngine.getScene());
        assertFalse(a.isFinishing());

        // Offline, the next ad never loads, so back on the menu exits at once without a promo.
        run(100);
        assertFalse(a.adsHelper.adReady);
        a.onBackPressed(); // menu, no ad ready: exits
        assertTrue(a.isFinishing());

        MainActivity b = start().get();
        // Back on promoScene finishes the activity.
        b.currentScene = "promoScene";
        b.onBackPressed();
        assertTrue(b.isFinishing());
    }
}

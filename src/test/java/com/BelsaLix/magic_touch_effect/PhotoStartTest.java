/*
 * Tests the start screen, its exit screen and the offline dialogs against PromoServer, which
 * starts before each test and records the reports the app sends. waitFor polls with real sleeps
 * and idles the main looper, because network replies come from other threads and are posted back;
 * started() builds Start_Activity and waits until the promoted list is bound. Intents the screens
 * start are read through the Robolectric shadow, and next() turns one into "action data
 * categories" so each check compares a single string.
 */
package com.BelsaLix.magic_touch_effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import am.appwise.components.ni.NoInternetDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.zalneria.appshare.video_player.ads.ApplicationClass;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import promo.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class PhotoStartTest {
    /**
     * Prefix of the store page addresses the promoted apps open; each check adds the package name.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Before
    public void startBackend() throws Exception {
        // Runs before every test, so each screen built here has a backend for its app list and
        // images.
        PromoServer.start();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 rounds of 50 ms real time, about 10 s, running queued main-looper work
        // after each sleep; the final assertion fails the test if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    // The screen once the stand-in backend's list has been shown
    private static Start_Activity started() throws InterruptedException {
        final Start_Activity activity = Robolectric.buildActivity(Start_Activity.class).setup().get();
        // A filled appName2 and exactly two static promoAppInfos mean the list reply has been
        // bound to this screen.
        waitFor(() -> activity.appName2.getText().length() > 0 && Start_Activity.promoAppInfos.size() == 2);
        return activity;
    }

    private static String next(Activity activity) {
        // Idles first so a click's posted startActivity has run; categories print as null when
        // none are set, as with every store-page intent here.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getAction() + " " + intent.getDataString() + " " + intent.getCategories();
    }

    @Test
    public void startScreenListsTheBackendsApps() throws Exception {
        final Start_Activity activity = started();
        assertEquals("Neon Sketch", activity.appName0.getText().toString());
        assertEquals("Turn pictures into oil paintings", activity.appDesc1.getText().toString());
        assertEquals("Snow Cam", activity.appName2.getText().toString());
        // With this list, adCard3 is shown and adCard4 stays hidden.
        assertEquals(View.VISIBLE, activity.adCard3.getVisibility());
        assertEquals(View.GONE, activity.adCard4.getVisibility());
        assertEquals(3, activity.bannerList1.getAdapter().getItemCount());
        // the first banner of each strip is on screen, its picture fetched from the backend
        waitFor(() -> activity.bannerList2.getChildCount() > 0
                && ((ImageView) activity.bannerList2.getChildAt(0).findViewById(R.id.img)).getDrawable() != null);
        // The start button opens home_activity.
        activity.findViewById(R.id.btn_start).performClick();
        assertEquals(home_activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void promotedAppsOpenTheirStorePages() throws Exception {
        Start_Activity activity = started();
        activity.adCard2.performClick();
        // A VIEW intent with no data type and no categories, aimed at the promoted app's store
        // page.
        assertEquals("android.intent.action.VIEW " + STORE + "com.example.oilcanvas null", next(activity));
        // Banner rows fill asynchronously, so the test waits for a first child before clicking it.
        waitFor(() -> activity.bannerList0.getChildCount() > 0);
        activity.bannerList0.getChildAt(0).performClick();
        assertEquals("android.intent.action.VIEW " + STORE + "com.example.neonsketch null", next(activity));
        activity.findViewById(R.id.ad_2_logo).performClick();
        assertEquals("android.intent.action.VIEW " + STORE + "com.example.tintbox null", next(activity));
    }

    @Test
    public void installIsReportedOnceAndNotAgain() throws Exception {
        // my_pref holds the flag that marks the install as reported.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("my_pref", Context.MODE_PRIVATE);
        // Gives the Application's own startup report time to finish, so it cannot arrive after the
        // flag is reset below.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // as if the Application's own report had failed
        prefs.edit().putInt("isadd_indownload", 0).commit();
        // Reports the server received under "plus_one", created empty when absent; the list is
        // copy-on-write because the server adds to it from its own thread.
        List<String> reports = PromoServer.counted.computeIfAbsent("plus_one", key -> new CopyOnWriteArrayList<>());
        // Only reports after this point count, since earlier tests may already have stored some.
        int before = reports.size();
        started();
        // Flag 1 means the report went through.
        waitFor(() -> prefs.getInt("isadd_indownload", 0) == 1);
        assertEquals(before + 1, reports.size());
        // The report carries this app's package name.
        assertEquals("com.BelsaLix.magic_touch_effect", reports.get(before));
        started();
        Thread.sleep(300);
        // A second start with the flag already 1 sends nothing, so the count stays at before + 1
        // after 300 ms.
        assertEquals(before + 1, reports.size());
    }

    @Test
    public void leavingTheStartScreenStopsItsBannerRotation() throws Exception {
        // the list as requested by the screen, then as already fetched by the splash screen
        for (String fetched : new String[] {null, new String(Files.readAllBytes(Paths.get("stubs/promo/apps.json")))}) {
            Splashactivity.appListResponse = fetched;
            ActivityController<Start_Activity> controller = Robolectric.buildActivity(Start_Activity.class).setup();
            waitFor(() -> controller.get().appName2.getText().length() > 0);
            // bannerPos1 is static, so it can still be read after the screen is destroyed; 4 s of
            // looper time must move it.
            int position = Start_Activity.bannerPos1;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertNotEquals(position, Start_Activity.bannerPos1);
            controller.pause().stop().destroy();
            position = Start_Activity.bannerPos1;
            // After pause, stop and destroy, 8 s more must leave the position unchanged, meaning
            // no rotation callback still fires.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
            assertEquals(position, Start_Activity.bannerPos1);
        }
        // The field is static, so it is reset to keep later tests requesting the list themselves.
        Splashactivity.appListResponse = null;
    }

    @Test
    public void leavingBeforeTheAppListArrivesIsQuiet() throws Exception {
        AtomicBoolean finished = new AtomicBoolean();
        // Watches the app's shared request queue for the request whose URL ends in /ads to finish.
        ApplicationClass.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && request.getUrl().endsWith("/ads")) {
                finished.set(true);
            }
        });
        // Create, then destroy without resuming, so the request is still in flight when the screen
        // goes away.
        Robolectric.buildActivity(Start_Activity.class).create().destroy();
        // the reply, if delivered, would reach the destroyed screen while the looper idles here
        waitFor(finished::get);
        // The test passes if nothing throws while this last idle delivers whatever is still
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backOnlineOpensBackActivity() throws Exception {
        Start_Activity start = started();
        // With the network up, back opens Back_Activity.
        start.onBackPressed();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(Back_Activity.class.getName(), intent.getComponent().getClassName());
        // Built from the intent it was started with.
        Back_Activity back = Robolectric.buildActivity(Back_Activity.class, intent).setup().get();
        LinearLayout apps = back.findViewById(R.id.promo_apps);
        // Two promoted apps are listed, and the first is named "Grey Tone".
        assertEquals(2, apps.getChildCount());
        assertEquals("Grey Tone", ((TextView) apps.getChildAt(0).findViewById(R.id.app_name)).getText().toString());
        apps.getChildAt(1).performClick();
        assertEquals("android.intent.action.VIEW " + STORE + "com.example.tintbox null", next(back));
        back.findViewById(R.id.back_ok).performClick();
        // OK goes to the home screen.
        assertEquals("android.intent.action.MAIN null {android.intent.category.HOME}", next(back));
        back.findViewById(R.id.back_rate_us).performClick();
        // Rate us opens this app's page through a market: URI.
        assertEquals("android.intent.action.VIEW market://details?id=com.BelsaLix.magic_touch_effect null", next(back));
        back.findViewById(R.id.back_cancel).performClick();
        // Cancel only finishes the back screen.
        assertTrue(back.isFinishing());
    }

    @Test
    public void offlineShowsTheDialogsAndTheirButtonsWork() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen starts offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        // The offline dialog is already showing after setup.
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoInternetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        start.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // While offline, back shows an exit alert; its neutral button goes to the home screen.
        exit.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals("android.intent.action.MAIN null {android.intent.category.HOME}", next(start));
        start.onBackPressed();
        // The positive button opens this app's market page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("android.intent.action.VIEW market://details?id=com.BelsaLix.magic_touch_effect null", next(start));
        start.onBackPressed();
        exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(next(start));
        assertFalse(exit.isShowing());
        // The negative button closes the alert, starts nothing and leaves the screen running.
        assertFalse(start.isFinishing());
    }

    @Test
    public void anAdThatNeverLoadsDoesNotStopALaunch() throws Exception {
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        // the rotation passes each network in turn (Facebook, AdMob, Unity)
        for (int i = 0; i < 3; i++) {
            // Even though no ad loads, each of the three calls must still start the intent it is
            // given.
            ApplicationClass.showad(start, new Intent(start, home_activity.class));
            Intent intent = shadowOf(start).getNextStartedActivity();
            assertNotNull(intent);
            assertEquals(home_activity.class.getName(), intent.getComponent().getClassName());
        }
    }
}

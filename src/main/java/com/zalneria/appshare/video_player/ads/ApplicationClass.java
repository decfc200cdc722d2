/*
 * Holds the app-wide ad state and gates navigation behind interstitial ads, and at startup
 * initializes the ad SDKs, push notifications and a one-time install report. Callers pass an
 * Intent to start or a FragmentTransaction to commit through showad, showad_fragmnt_transtion or
 * showad_foursfully. These read enable flags and a click threshold from the "admobad" preferences
 * and pick AdMob, Facebook or Unity by rotating a static index. Each per-network method either
 * shows a ready ad and navigates once it closes (for Unity, once it finishes or errors), or starts
 * a reload and navigates at once. The static interstitial instances and counters are shared by
 * every entry point, so the rotation and threshold carry across activity and fragment navigation
 * for the life of the process.
 */
package com.zalneria.appshare.video_player.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.multidex.MultiDexApplication;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.BelsaLix.magic_touch_effect.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ankushgrover.hourglass.Hourglass;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.onesignal.OneSignal;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extending MultiDexApplication installs MultiDex before onCreate, so the ad and push SDK classes
 * resolve from secondary dex files by the time they are used here.
 */
public class ApplicationClass extends MultiDexApplication {
    /**
     * The current AdMob interstitial. It starts loading in onCreate and is replaced by a fresh,
     * still-loading instance after each close and whenever a show is attempted before it finished
     * loading.
     */
    public static InterstitialAd admob;

    /**
     * The current Facebook interstitial. It follows the same replace-after-use cycle as admob, but
     * the old instance is destroyed before the new one is created.
     */
    public static com.facebook.ads.InterstitialAd facbook;

    /**
     * ad_prefs is wiped once on the first start; clear_pref only stores the marker that records
     * that the wipe happened.
     */
    public static SharedPreferences ad_prefs, clear_pref;
    public static boolean ad_toggale, ad_toggale1;
    public static String admob_video = "", admob_nativ = "", admob_ins = "", admob_banner = "";
    public static String appnext_app = "";
    public static boolean is_backfrom_play;
    public static int load_intr_ad = 2;
    public static int show_intr_ad = 5;


    /**
     * adclickcount counts calls since the last ad and starts at 1. adclick caches the threshold
     * read on each call, and adpref is the rotation index (0 Facebook, 1 AdMob, 2 Unity when all
     * three are on). They are static and never persisted, so all three reset when the process
     * restarts.
     */
    private static int adclickcount = 1, adclick = 1, adpref = 0;

    /**
     * The "my_pref" store, which holds the isadd_indownload flag that plus_one sets once the
     * server confirms the install report.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Set at the top of onCreate. getInstance returns null before that point.
     */
    private static ApplicationClass mInstance;
    /**
     * Created lazily by getRequestQueue, so no Volley queue exists until the first request is
     * added.
     */
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, because plus_one later reaches the request queue through
        // getInstance().
        mInstance = this;

        // The completion callback is empty, so nothing here waits for initialization; ads
        // requested before it completes are left to the SDK to handle.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AudienceNetworkAds.initialize(this);
        // loadadadmob reads the ad unit id from the "admobad" preferences at this moment. A unit
        // id stored later is only picked up when the next reload creates a new instance.
        admob = loadadadmob(this);
        // The Facebook interstitial is created the same way, using the "facebook_ins" placement id
        // read from the "admobad" preferences.
        facbook = loadad(this);


        // The marker lives in its own file, so clearing ad_prefs below cannot also erase the
        // record that the clear already ran.
        clear_pref = getSharedPreferences("clear_pref1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_clear = clear_pref.edit();

        ad_prefs = getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_prefs = ad_prefs.edit();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        sharedPreferences = getSharedPreferences("my_pref", MODE_PRIVATE);
        // The flag stays 0 until a successful server response sets it, so a failed or unparsable
        // report is sent again on every app start.
        if (sharedPreferences.getInt("isadd_indownload", 0) == 0) {
            plus_one();
        }
        // Clear the ad preferences once, the first time the app starts
        if (clear_pref.getInt("clear_or_not", 0) == 0) {
            // Only the "ad_prefs" file is cleared. The "admobad" file that the show methods read
            // is not touched here.
            editor_prefs.clear();
            editor_prefs.commit();
            // The marker is committed after the clear, so if the process dies in between, the
            // clear simply runs again on the next start.
            editor_clear.putInt("clear_or_not", 1);
            editor_clear.commit();
        }

        // The first level applies to logcat output (verbose) and the second to on-screen alerts
        // (none).
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        // While the app is in the foreground, a push arrives as a system notification rather than
        // an in-app alert. The device also stays subscribed when the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(false)
                .init();

    }

    // Shows an interstitial every adclick-th call, rotating between the enabled networks
    public static void showad(Context context, final Intent intent) {

        // Flags and threshold are re-read on every call, so changes to "admobad" take effect on
        // the next navigation without a restart.
        SharedPreferences preferences = context.getSharedPreferences("admobad", MODE_PRIVATE);

        // With a stored threshold of 3, calls 1 and 2 only increment the counter and navigate, and
        // call 3 shows an ad and resets to 1. A counter already past a threshold lowered meanwhile
        // shows an ad on this call; a stored value below 1 shows one on every call.
        adclick = preferences.getInt("adclickcount", 1);
        // Each flag defaults to "1" when absent, so with nothing stored all three networks are
        // treated as enabled. The branches are tested from the largest combination down, and the
        // first match wins.
        if (preferences.getString("admobenable", "1").equalsIgnoreCase("1") && preferences.getString("unityenable", "1").equalsIgnoreCase("1") && preferences.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            // Worked example with all three networks on and a threshold of 1: every call shows an
            // ad, and successive calls go Facebook, AdMob, Unity, Facebook, because adpref cycles
            // through 0, 1, 2.
            if (adclickcount >= adclick) {
                adclickcount = 1;
                if (adpref == 0) {
                    adpref = 1;
                    // adpref is advanced before the show call, so the rotation moves on even when
                    // that network has no ad ready and the user simply navigates.
                    showfacbook(context, intent);
                } else if (adpref == 1) {
                    adpref = 2;
                    shoadmob(context, intent);
                } else {
                    adpref = 0;
                    showunity(context, intent);
                }
            } else {
                // Below the threshold the counter is incremented and the user navigates at once,
                // with no ad. Any exception from startActivity is swallowed, so a bad intent
                // silently does nothing.
                adclickcount++;
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            }
        } else if (preferences.getString("admobenable", "1").equalsIgnoreCase("1") && preferences.getString("unityenable", "1").equalsIgnoreCase("1")) {
            if (adclickcount >= adclick) {
                adclickcount = 1;
                if (adpref == 0) {
                    adpref = 1;
                    shoadmob(context, intent);
                } else {
                    adpref = 0;
                    showunity(context, intent);
                }
            } else {
                adclickcount++;
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            }
        } else if (preferences.getString("unityenable", "1").equalsIgnoreCase("1") && preferences.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            if (adclickcount >= adclick) {
                adclickcount = 1;
                if (adpref == 0) {
                    adpref = 1;
                    showfacbook(context, intent);
                } else {
                    adpref = 0;
                    showunity(context, intent);
                }
            } else {
                adclickcount++;
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            }
        } else if (preferences.getString("admobenable", "1").equalsIgnoreCase("1") && preferences.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            if (adclickcount >= adclick) {
                adclickcount = 1;
                if (adpref == 0) {
                    adpref = 1;
                    showfacbook(context, intent);
                } else {
                    adpref = 0;
                    shoadmob(context, intent);
                }
            } else {
                adclickcount++;
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            }
        } else if (preferences.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            // With one network enabled, the rotation index is left untouched. If more networks are
            // enabled again later, the rotation resumes from the stored adpref.
            if (adclickcount >= adclick) {
                adclickcount = 1;
                showfacbook(context, intent);
            } else {
                adclickcount++;
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            }
        } else if (preferences.getString("admobenable", "1").equalsIgnoreCase("1")) {
            if (adclickcount >= adclick) {
                adclickcount = 1;
                shoadmob(context, intent);
            } else {
                adclickcount++;
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            }
        } else if (preferences.getString("unityenable", "1").equalsIgnoreCase("1")) {
            if (adclickcount >= adclick) {
                adclickcount = 1;
                showunity(context, intent);
            } else {
                adclickcount++;
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            }
        } else {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }




    /**
     * The same threshold and rotation logic as showad, applied to fragment navigation. The
     * transaction is committed either straight away or once the chosen ad closes. Both methods
     * share the same static counters, so activity and fragment navigation advance a single count.
     */
    public static void showad_fragmnt_transtion(Context context, final FragmentTransaction transaction) {

        SharedPreferences preferences = context.getSharedPreferences("admobad", MODE_PRIVATE);

        // The threshold comes from the same "adclickcount" key that showad uses.
        adclick = preferences.getInt("adclickcount", 1);
        if (preferences.getString("admobenable", "1").equalsIgnoreCase("1") && preferences.getString("unityenable", "1").equalsIgnoreCase("1") && preferences.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            if (adclickcount >= adclick) {
                adclickcount = 1;
                if (adpref == 0) {
                    adpref = 1;
                    showfacbook_ft(context, transaction);
                } else if (adpref == 1) {
                    adpref = 2;
                    shoadmob_ft(context, transaction);
                } else {
                    adpref = 0;
                    showunity_ft(context, transaction);
                }
            } else {
                // Below the threshold the transaction is committed with no ad. A commit that
                // throws, for example after the host activity has saved its state, is swallowed,
                // and the fragment change is dropped.
                adclickcount++;
                try {
                    transaction.commit();
                } catch (Exception e) {
                }
            }
        } else if (preferences.getString("admobenable", "1").equalsIgnoreCase("1") && preferences.getString("unityenable", "1").equalsIgnoreCase("1")) {
            if (adclickcount >= adclick) {
                adclickcount = 1;
                if (adpref == 0) {
                    adpref = 1;
                    shoadmob_ft(context, transaction);
                } else {
                    adpref = 0;
                    showunity_ft(context, transaction);
                }
            } else {
                adclickcount++;
                try {
                    transaction.commit();
                } catch (Exception e) {
                }
            }
        } else if (preferences.getString("unityenable", "1").equalsIgnoreCase("1") && preferences.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            if (adclickcount >= adclick) {
                adclickcount = 1;
                if (adpref == 0) {
                    adpref = 1;
                    showfacbook_ft(context, transaction);
                } else {
                    adpref = 0;
                    showunity_ft(context, transaction);
                }
            } else {
                adclickcount++;
                try {
                    transaction.commit();
                } catch (Exception e) {
                }
            }
        } else if (preferences.getString("admobenable", "1").equalsIgnoreCase("1") && preferences.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            if (adclickcount >= adclick) {
                adclickcount = 1;
                if (adpref == 0) {
                    adpref = 1;
                    showfacbook_ft(context, transaction);
                } else {
                    adpref = 0;
                    shoadmob_ft(context, transaction);
                }
            } else {
                adclickcount++;
                try {
                    transaction.commit();
                } catch (Exception e) {
                }
            }
        } else if (preferences.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            if (adclickcount >= adclick) {
                adclickcount = 1;
                showfacbook_ft(context, transaction);
            } else {
                adclickcount++;
                try {
                    transaction.commit();
                } catch (Exception e) {
                }
            }
        } else if (preferences.getString("admobenable", "1").equalsIgnoreCase("1")) {
            if (adclickcount >= adclick) {
                adclickcount = 1;
                shoadmob_ft(context, transaction);
            } else {
                adclickcount++;
                try {
                    transaction.commit();
                } catch (Exception e) {
                }
            }
        } else if (preferences.getString("unityenable", "1").equalsIgnoreCase("1")) {
            if (adclickcount >= adclick) {
                adclickcount = 1;
                showunity_ft(context, transaction);
            } else {
                adclickcount++;
                try {
                    transaction.commit();
                } catch (Exception e) {
                }
            }
        } else {
            try {
                transaction.commit();
            } catch (Exception e) {
            }
        }
    }






    /**
     * Skips the click threshold completely: every call tries to show an ad, and adclickcount is
     * neither read nor changed. Only the rotation index advances, with the same network order as
     * showad.
     */
    public static void showad_foursfully(Context context, final Intent intent) {

        SharedPreferences preferences = context.getSharedPreferences("admobad", MODE_PRIVATE);

        if (preferences.getString("admobenable", "1").equalsIgnoreCase("1") && preferences.getString("unityenable", "1").equalsIgnoreCase("1") && preferences.getString("facebookenable", "1").equalsIgnoreCase("1")) {

            if (adpref == 0) {
                adpref = 1;
                showfacbook(context, intent);
            } else if (adpref == 1) {
                adpref = 2;
                shoadmob(context, intent);
            } else {
                adpref = 0;
                showunity(context, intent);
            }
        } else if (preferences.getString("admobenable", "1").equalsIgnoreCase("1") && preferences.getString("unityenable", "1").equalsIgnoreCase("1")) {

            if (adpref == 0) {
                adpref = 1;
                shoadmob(context, intent);
            } else {
                adpref = 0;
                showunity(context, intent);
            }
        } else if (preferences.getString("unityenable", "1").equalsIgnoreCase("1") && preferences.getString("facebookenable", "1").equalsIgnoreCase("1")) {

            if (adpref == 0) {
                adpref = 1;
                showfacbook(context, intent);
            } else {
                adpref = 0;
                showunity(context, intent);
            }
        } else if (preferences.getString("admobenable", "1").equalsIgnoreCase("1") && preferences.getString("facebookenable", "1").equalsIgnoreCase("1")) {

            if (adpref == 0) {
                adpref = 1;
                showfacbook(context, intent);
            } else {
                adpref = 0;
                shoadmob(context, intent);
            }
        } else if (preferences.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            // The single-network branches call the network directly and leave adpref as it was.
            showfacbook(context, intent);
        } else if (preferences.getString("admobenable", "1").equalsIgnoreCase("1")) {
            shoadmob(context, intent);
        } else if (preferences.getString("unityenable", "1").equalsIgnoreCase("1")) {
            showunity(context, intent);
        } else {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows the AdMob interstitial if it has finished loading and starts the intent when the user
     * closes it. Otherwise it starts a new load and navigates immediately, so the user is never
     * blocked by a missing ad.
     */
    public static void shoadmob(final Context context, final Intent intent) {
        if (admob.isLoaded()) {
            // The three-second countdown dialog appears only for a null intent. When an intent is
            // given, the ad is shown at once.
            if (intent==null){
                final Dialog dialog = new Dialog(context);
                View view = LayoutInflater.from(context).inflate(R.layout.adloadinground, null);
                dialog.setContentView(view);
                // The dialog cannot be cancelled, so the user has to wait for the countdown before
                // the ad appears.
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                final CircularProgressIndicator circular_progress = view.findViewById(R.id.circular_progress);
                circular_progress.setProgress(0, 100);
                // The timer runs 3000 ms with a tick every 100 ms, and its finish callback
                // dismisses the dialog and shows the ad.
                new Hourglass(3000, 100) {
                    @Override
                    public void onTimerTick(long timeRemaining) {
                        // timeRemaining is a long, so both divisions truncate before the result
                        // widens to double. For example, 3000 gives 300/3 = 100, 1500 gives 50 and
                        // 100 gives 3, so the ring drains from full to nearly empty over the three
                        // seconds.
                        double mill = ((timeRemaining / 10) / 3);
                        circular_progress.setProgress(mill, 100);
                    }

                    @Override
                    public void onTimerFinish() {
                        // dismiss is wrapped because the owning window may already be gone when
                        // the timer ends.
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                        }

                        admob.show();
                        // This listener replaces the one set in loadadadmob. It is attached right
                        // after show(), and the close callback that it handles arrives later.
                        admob.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                // A new instance is stored before navigating, so the next call
                                // checks an ad that is already loading instead of the one just
                                // shown.
                                admob = loadadadmob(context);
                                try {
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                }.startTimer();
            }
            else {
                admob.show();
                admob.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        admob = loadadadmob(context);
                        try {
                            context.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        } else {
            // Not loaded yet: the pending instance is dropped in favour of a fresh request, and
            // the user navigates without an ad.
            admob = loadadadmob(context);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Facebook version of shoadmob. Unlike the AdMob and Unity methods, it always shows the
     * three-second countdown when an ad is ready, whether or not an intent is given.
     */
    public static void showfacbook(final Context context, final Intent intent) {
        if (facbook.isAdLoaded()) {
            final Dialog dialog = new Dialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.adloadinground, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final CircularProgressIndicator circular_progress = view.findViewById(R.id.circular_progress);
            circular_progress.setProgress(0, 100);
            new Hourglass(3000, 100) {
                @Override
                public void onTimerTick(long timeRemaining) {
                    double mill = ((timeRemaining / 10) / 3);
                    circular_progress.setProgress(mill, 100);
                }

                @Override
                public void onTimerFinish() {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                    }

                    facbook.show();
                    facbook.setAdListener(new AbstractAdListener() {
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            super.onInterstitialDismissed(ad);
                            // The shown instance is destroyed before the replacement is created,
                            // which releases its resources; admob is only ever replaced and never
                            // destroyed.
                            facbook.destroy();
                            facbook = loadad(context);
                            try {
                                context.startActivity(intent);
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            }.startTimer();
        } else {
            // An ad that is not loaded is also destroyed and reloaded, so an instance still
            // loading, or one that failed, is restarted on each attempt.
            facbook.destroy();
            facbook = loadad(context);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The context is cast to Activity for both show and initialize, so callers must pass an
     * Activity here or a ClassCastException is thrown.
     */
    public static void showunity(final Context context, final Intent intent) {
        // isReady with no placement argument checks the SDK's default placement.
        if (UnityAds.isReady()) {
            if (intent==null){
                final Dialog dialog = new Dialog(context);
                View view = LayoutInflater.from(context).inflate(R.layout.adloadinground, null);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                final CircularProgressIndicator circular_progress = view.findViewById(R.id.circular_progress);
                circular_progress.setProgress(0, 100);
                new Hourglass(3000, 100) {
                    @Override
                    public void onTimerTick(long timeRemaining) {
                        double mill = ((timeRemaining / 10) / 3);
                        // Each countdown tick is also logged at error level under Volley's tag.
                        Log.e(VolleyLog.TAG, "onTimerTick: " + mill);
                        circular_progress.setProgress(mill, 100);
                    }

                    @Override
                    public void onTimerFinish() {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                        }


                        // The Unity listener is set right after show and replaces any earlier one.
                        // Navigation happens from its finish and error callbacks only.
                        UnityAds.show((Activity) context);
                        UnityAds.setListener(new IUnityAdsExtendedListener() {
                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // Finish fires whether the ad was completed or skipped, so the
                                // intent starts in both cases.
                                try {
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsClick(String placementId) {

                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                // An error while showing also starts the intent, so a failed Unity
                                // ad does not leave the user stuck.
                                try {
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onUnityAdsReady(String placementId) {

                            }
                        });
                    }
                }.startTimer();

            }
            else {

                UnityAds.show((Activity) context);
                UnityAds.setListener(new IUnityAdsExtendedListener() {
                    @Override
                    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                        try {
                            context.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

                    }

                    @Override
                    public void onUnityAdsStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsClick(String placementId) {

                    }

                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                        try {
                            context.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onUnityAdsReady(String placementId) {

                    }
                });

            }


        } else {
            SharedPreferences preferences = context.getSharedPreferences("admobad", MODE_PRIVATE);
            // Not ready: the SDK is initialized with the game id stored under "unityappid", in
            // non-test mode, so a later call may find an ad ready. The intent is then started
            // right away.
            UnityAds.initialize((Activity) context, preferences.getString("unityappid", ""), false);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }




    /**
     * Fragment counterpart of shoadmob. Closing the ad commits the transaction instead of starting
     * an activity. The countdown appears only for a null transaction.
     */
    public static void shoadmob_ft(final Context context, final FragmentTransaction transaction) {
        if (admob.isLoaded()) {
            if (transaction==null){
                final Dialog dialog = new Dialog(context);
                View view = LayoutInflater.from(context).inflate(R.layout.adloadinground, null);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                final CircularProgressIndicator circular_progress = view.findViewById(R.id.circular_progress);
                circular_progress.setProgress(0, 100);
                new Hourglass(3000, 100) {
                    @Override
                    public void onTimerTick(long timeRemaining) {
                        double mill = ((timeRemaining / 10) / 3);
                        circular_progress.setProgress(mill, 100);
                    }

                    @Override
                    public void onTimerFinish() {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                        }

                        admob.show();
                        admob.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                admob = loadadadmob(context);
                                try {
                                    // The commit is deferred until the ad closes, so the fragment
                                    // change appears behind the dismissed ad. If the activity
                                    // saved its state in the meantime, the exception is swallowed
                                    // and the change is lost.
                                    transaction.commit();
                                } catch (Exception e) {
                                }
                            }
                        });

                    }
                }.startTimer();

            }
            else {

                admob.show();
                admob.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        admob = loadadadmob(context);
                        try {
                            transaction.commit();
                        } catch (Exception e) {
                        }
                    }
                });

            }

        } else {
            admob = loadadadmob(context);
            try {
                transaction.commit();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Fragment counterpart of showfacbook. It always runs the countdown before showing a ready ad,
     * and commits the transaction on dismissal.
     */
    public static void showfacbook_ft(final Context context, final FragmentTransaction transaction) {
        if (facbook.isAdLoaded()) {
            final Dialog dialog = new Dialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.adloadinground, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final CircularProgressIndicator circular_progress = view.findViewById(R.id.circular_progress);
            circular_progress.setProgress(0, 100);
            new Hourglass(3000, 100) {
                @Override
                public void onTimerTick(long timeRemaining) {
                    double mill = ((timeRemaining / 10) / 3);
                    circular_progress.setProgress(mill, 100);
                }

                @Override
                public void onTimerFinish() {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                    }

                    facbook.show();
                    facbook.setAdListener(new AbstractAdListener() {
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            super.onInterstitialDismissed(ad);
                            facbook.destroy();
                            facbook = loadad(context);
                            try {
                                transaction.commit();
                            } catch (Exception e) {
                            }
                        }
                    });

                }
            }.startTimer();

        } else {
            // As in showfacbook, an ad that is not ready is destroyed and replaced before the
            // transaction is committed immediately.
            facbook.destroy();
            facbook = loadad(context);
            try {
                transaction.commit();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Fragment counterpart of showunity. The context must again be an Activity, and the
     * transaction is committed on finish or on error.
     */
    public static void showunity_ft(final Context context, final FragmentTransaction transaction) {
        if (UnityAds.isReady()) {
            if (transaction==null){
                final Dialog dialog = new Dialog(context);
                View view = LayoutInflater.from(context).inflate(R.layout.adloadinground, null);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                final CircularProgressIndicator circular_progress = view.findViewById(R.id.circular_progress);
                circular_progress.setProgress(0, 100);
                new Hourglass(3000, 100) {
                    @Override
                    public void onTimerTick(long timeRemaining) {
                        double mill = ((timeRemaining / 10) / 3);
                        Log.e(VolleyLog.TAG, "onTimerTick: " + mill);
                        circular_progress.setProgress(mill, 100);
                    }

                    @Override
                    public void onTimerFinish() {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                        }


                        UnityAds.show((Activity) context);
                        UnityAds.setListener(new IUnityAdsExtendedListener() {
                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                try {
                                    transaction.commit();
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsClick(String placementId) {

                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                try {
                                    transaction.commit();
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onUnityAdsReady(String placementId) {

                            }
                        });
                    }
                }.startTimer();

            }
            else {

                UnityAds.show((Activity) context);
                UnityAds.setListener(new IUnityAdsExtendedListener() {
                    @Override
                    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                        try {
                            transaction.commit();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

                    }

                    @Override
                    public void onUnityAdsStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsClick(String placementId) {

                    }

                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                        try {
                            transaction.commit();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onUnityAdsReady(String placementId) {

                    }
                });

            }


        } else {
            SharedPreferences preferences = context.getSharedPreferences("admobad", MODE_PRIVATE);
            // Same lazy initialization as showunity, followed by an immediate commit.
            UnityAds.initialize((Activity) context, preferences.getString("unityappid", ""), false);
            try {
                transaction.commit();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds a new AdMob interstitial and starts loading it. The caller stores the result in
     * admob.
     */
    public static InterstitialAd loadadadmob(final Context context) {
        SharedPreferences preferences = context.getSharedPreferences("admobad", MODE_PRIVATE);
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        // The unit id is read from the "admobad" preferences at call time.
        interstitialAd.setAdUnitId(preferences.getString("admob_ins", ""));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Both callbacks only call super, so load failures are not retried here. A retry happens
        // only when a show method finds the ad not loaded and calls this method again.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }
        });

        // Returned while still loading. isLoaded stays false until the SDK finishes, which is why
        // the show methods check it before showing.
        return interstitialAd;
    }

    /**
     * Creates a Facebook interstitial for the placement id stored under "facebook_ins" and starts
     * loading it. The caller must destroy the previous instance.
     */
    public static com.facebook.ads.InterstitialAd loadad(final Context context) {
        SharedPreferences preferences = context.getSharedPreferences("admobad", MODE_PRIVATE);
        final com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(context, preferences.getString("facebook_ins", ""));
        ad.loadAd();

        return ad;
    }

    // Reports this install to the download counter until the server confirms it
    void plus_one() {
        // The endpoint comes from a string resource, so it can only be changed in app resources,
        // not at runtime.
        String url = getResources().getString(R.string.download_count_url);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // getString throws when "status" is missing, which lands in the catch below.
                    // Only a value equal to "true", in any letter case, marks the install as
                    // reported.
                    if (object.getString("status").equalsIgnoreCase("true")) {
                        // Uses the field set in onCreate. Volley delivers this callback after
                        // onCreate has returned, so the field is already assigned.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("isadd_indownload", 1);
                        editor.commit();
                    }
                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            // Network and server errors are ignored. The flag stays 0, and the next app start
            // sends the report again.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("package_name", getPackageName());
                return params;
            }
        };

        // Goes through the singleton so the request joins the shared, lazily created queue.
        getInstance().addToRequestQueue(request);
    }


    /**
     * Returns the instance stored in onCreate.
     */
    public static synchronized ApplicationClass getInstance() {
        return mInstance;
    }

    public Context getContext() {
        return this;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Tagging every request with one shared tag lets all of them be cancelled together through
        // the queue's cancelAll(tag).
        req.setTag(VolleyLog.TAG);
        getRequestQueue().add(req);
    }

    public RequestQueue getRequestQueue() {
        // Built on first use with the application context, so the queue never holds onto an
        // Activity.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }


}

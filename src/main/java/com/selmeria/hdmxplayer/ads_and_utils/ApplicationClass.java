/*
 * Sets up shared services at process start and runs activity launches through interstitial ads.
 * onCreate stores the singleton, starts NightOwl and the ad SDKs, queues a download-count request
 * while its flag is unset, wipes ad_prefs once, and sets up push notifications from manifest
 * meta-data. startWithAds counts launches in static fields and, on an ad launch, hands the intent
 * to one of three show-then-start helpers. Each helper starts the intent at once when its ad is
 * not ready; otherwise the intent starts from the ad's close, finish or error callback, and a
 * fresh ad is loaded. addToQueue builds a request queue with worker threads on first use and
 * routes each request to its cache or network queue.
 */
package com.selmeria.hdmxplayer.ads_and_utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.BelsaLix.magic_touch_effect.R;
import com.asha.nightowllib.NightOwl;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.io.File;

import unnamed.AdEventListener;
import unnamed.AdmobInterstitial;
import unnamed.AdmobInterstitialCore;
import unnamed.AdmobRequest;
import unnamed.AdsInitListener;
import unnamed.AdsInitStatus;
import unnamed.AdsLog;
import unnamed.AppHelper;
import unnamed.BaseApplication;
import unnamed.CacheWorker;
import unnamed.DiskCache;
import unnamed.DownloadCountErrorListener;
import unnamed.DownloadCountListener;
import unnamed.DownloadCountRequest;
import unnamed.NetworkClient;
import unnamed.NetworkWorker;
import unnamed.ProgressTimer;
import unnamed.PushNotifications;
import unnamed.QueuedRequest;
import unnamed.RequestDispatchQueue;
import unnamed.RequestLog;
import unnamed.UrlStack;

public class ApplicationClass extends BaseApplication {

    /**
     * Both are assigned in onCreate and are null before it runs.
     */
    public static SharedPreferences adPrefs, clearPrefs;

    /**
     * Null until onCreate runs. getInstance() returns this field as it stands.
     */
    public static ApplicationClass instance;

    public static int defaultAdInterval = 5;

    /**
     * Stays null until the first addToQueue call builds the queue.
     */
    public RequestDispatchQueue requestQueue;
    public SharedPreferences myPrefs;

    public static int secondaryAdInterval = 2;

    @Override
    public void onCreate() {

        super.onCreate();
        // Set before anything else because the download-count request below reaches addToQueue
        // through getInstance().
        instance = this;

        NightOwl.builder()
                .defaultMode(0)
                .create();

        AppHelper.initializeAds(this, new AdsInitListener() {
            @Override
            public void onInitialized(AdsInitStatus initializationStatus) {
            }
        });

        AudienceNetworkAds.initialize(this);

        clearPrefs = getSharedPreferences("clear_pref1", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = clearPrefs.edit();

        adPrefs = getSharedPreferences("ad_prefs", Activity.MODE_PRIVATE);
        final SharedPreferences.Editor adEditor = adPrefs.edit();

        AppHelper.initializeAds(this, new AdsInitListener() {
            @Override
            public void onInitialized(AdsInitStatus initializationStatus) {
            }
        });

        myPrefs = getSharedPreferences("my_pref", Context.MODE_PRIVATE);
        // A missing key reads as 0, so the request is queued on each launch until isadd_indownload
        // is stored as something other than 0.
        if (myPrefs.getInt("isadd_indownload", 0) == 0) {

            String picture_url = getResources().getString(R.string.download_count_url);
            DownloadCountRequest stringRequest1 = new DownloadCountRequest(this, 1, picture_url,
                    new DownloadCountListener(this),
                    new DownloadCountErrorListener(this));
            ApplicationClass.getInstance().addToQueue(stringRequest1);
        }

        // Example: on the first launch clear_or_not is absent and reads 0, so ad_prefs is emptied
        // and the flag is saved as 1. Later launches skip this. commit() writes synchronously, so
        // the flag is stored before onCreate continues.
        if (clearPrefs.getInt("clear_or_not", 0) == 0) {

            adEditor.clear();
            adEditor.commit();

            editor.putInt("clear_or_not", 1);
            editor.commit();
        }

        PushNotifications.LogLevel logLevel = PushNotifications.LogLevel.VERBOSE;
        PushNotifications.LogLevel visualLogLevel = PushNotifications.LogLevel.NONE;
        PushNotifications.logLevel = logLevel;
        PushNotifications.visualLogLevel = visualLogLevel;

        PushNotifications.Builder builder = new PushNotifications.Builder(this, null);
        PushNotifications.DisplayOption iAM = PushNotifications.DisplayOption.Notification;
        // The new builder does not carry its option over. Only the previous initBuilder's flag
        // decides whether its display option replaces Notification.
        builder.carryOverDisplayOption = false;
        builder.displayOption = iAM;
        builder.autoPrompt = false;
        PushNotifications.Builder previousBuilder = PushNotifications.initBuilder;
        if (previousBuilder.carryOverDisplayOption) {
            builder.displayOption = previousBuilder.displayOption;
        }
        PushNotifications.initBuilder = builder;
        // The context is copied out and then cleared, so the stored initBuilder no longer holds
        // it. The local copy is used for the init call.
        Context builderContext = builder.context;
        builder.context = null;
        try {
            // With no meta-data bundle, metaData is null and the next getString throws into the
            // catch, so push init is skipped and only a stack trace is printed.
            Bundle metaData = builderContext.getPackageManager().getApplicationInfo(builderContext.getPackageName(), 128).metaData;
            // Values longer than four characters lose their first four, so "abcd1234" becomes
            // "1234". A value of four characters or fewer, or null, is passed on unchanged.
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // the stored project number carries a four-character prefix
            PushNotifications.init(builderContext,
                    projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
                    metaData.getString("onesignal_app_id"),
                    PushNotifications.initBuilder.openedHandler, PushNotifications.initBuilder.receivedHandler);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The lock covers only this read; before onCreate it returns null.
     */
    public static synchronized ApplicationClass getInstance() {
        return instance;
    }

    /**
     * adClickCount is reloaded from preferences on every startWithAds call. adShowCounter counts
     * launches since the last ad and starts at 1. adProviderIndex picks the next network when
     * several are enabled.
     */
    public static int adClickCount = 1;
    public static int adShowCounter = 1;
    public static int adProviderIndex = 0;
    /**
     * The show helpers use these without a null check, so each must hold an ad object before its
     * helper first runs. After that, the helpers replace it with a newly loaded one.
     */
    public static AdmobInterstitial admobAd;
    public static InterstitialAd facebookInterstitial;
    public static String adStringOne = "";
    public static String adStringTwo = "";
    public static String adStringThree = "";
    public static String adStringFour = "";
    public static String adStringFive = "";
    public static boolean isSplashAdShow = false;

    // Every adClickCount launches an ad is shown, rotating between the enabled networks
    public static void startWithAds(final Context context, final Intent intent) {
        final SharedPreferences preferences = context.getSharedPreferences("admobad", Activity.MODE_PRIVATE);
        // The default of 1 makes every call an ad launch, because the counter also starts at 1.
        adClickCount = preferences.getInt("adclickcount", 1);

        // Missing keys default to "1", so with nothing stored all three networks count as enabled.
        // Example with adClickCount 3: calls 1 and 2 start directly and move the counter to 2 and
        // then 3. Call 3 shows Facebook and resets the counter, call 6 shows AdMob, call 9 shows
        // Unity and call 12 shows Facebook again.
        if (preferences.getString("admobenable", "1").equalsIgnoreCase("1") && preferences.getString("unityenable", "1").equalsIgnoreCase("1") && preferences.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            if (adShowCounter == adClickCount) {
                adShowCounter = 1;
                if (adProviderIndex == 0) {
                    adProviderIndex = 1;
                    showFacebookThenStart(context, intent);
                } else if (adProviderIndex == 1) {
                    adProviderIndex = 2;
                    showAdmobThenStart(context, intent);
                } else {
                    adProviderIndex = 0;
                    showUnityThenStart(context, intent);
                }

            } else {
                // The counter grows only on a direct launch. A failed startActivity is swallowed,
                // and the count still advances.
                adShowCounter++;
                try {
                    context.startActivity(intent);
                    AppHelper.onActivityLaunched(context);
                } catch (Exception e) {

                }
            }


        } else if (preferences.getString("admobenable", "1").equalsIgnoreCase("1") && preferences.getString("unityenable", "1").equalsIgnoreCase("1")) {
            // AdMob plus Unity: index 0 gives AdMob and any other value gives Unity. An index of 2
            // left by the three-network rotation therefore lands on Unity.
            if (adShowCounter == adClickCount) {
                adShowCounter = 1;

                if (adProviderIndex == 0) {
                    adProviderIndex = 1;
                    showAdmobThenStart(context, intent);
                } else {
                    adProviderIndex = 0;
                    showUnityThenStart(context, intent);
                }

            } else {
                adShowCounter++;
                try {
                    context.startActivity(intent);
                    AppHelper.onActivityLaunched(context);
                } catch (Exception e) {

                }
            }


        } else if (preferences.getString("unityenable", "1").equalsIgnoreCase("1") && preferences.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            // Unity plus Facebook: index 0 gives Facebook and any other value gives Unity, which
            // resets the index to 0.
            if (adShowCounter == adClickCount) {
                adShowCounter = 1;

                if (adProviderIndex == 0) {
                    adProviderIndex = 1;
                    showFacebookThenStart(context, intent);
                } else {
                    adProviderIndex = 0;
                    showUnityThenStart(context, intent);
                }

            } else {
                adShowCounter++;
                try {
                    context.startActivity(intent);
                    AppHelper.onActivityLaunched(context);
                } catch (Exception e) {

                }
            }


        } else if (preferences.getString("admobenable", "1").equalsIgnoreCase("1") && preferences.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            // AdMob plus Facebook: index 0 gives Facebook and any other value gives AdMob.
            if (adShowCounter == adClickCount) {

                adShowCounter = 1;
                if (adProviderIndex == 0) {
                    adProviderIndex = 1;
                    showFacebookThenStart(context, intent);
                } else {
                    adProviderIndex = 0;
                    showAdmobThenStart(context, intent);
                }

            } else {
                adShowCounter++;
                try {
                    context.startActivity(intent);
                    AppHelper.onActivityLaunched(context);
                } catch (Exception e) {

                }
            }


        } else if (preferences.getString("facebookenable", "1").equalsIgnoreCase("1")) {

            // Single-network branches leave adProviderIndex untouched and differ only in which
            // helper they call.
            if (adShowCounter == adClickCount) {

                adShowCounter = 1;
                showFacebookThenStart(context, intent);

            } else {
                adShowCounter++;
                try {
                    context.startActivity(intent);
                    AppHelper.onActivityLaunched(context);
                } catch (Exception e) {

                }
            }

        } else if (preferences.getString("admobenable", "1").equalsIgnoreCase("1")) {
            if (adShowCounter == adClickCount) {

                adShowCounter = 1;
                showAdmobThenStart(context, intent);

            } else {
                adShowCounter++;
                try {
                    context.startActivity(intent);
                    AppHelper.onActivityLaunched(context);
                } catch (Exception e) {

                }
            }


        } else if (preferences.getString("unityenable", "1").equalsIgnoreCase("1")) {
            if (adShowCounter == adClickCount) {
                adShowCounter = 1;
                showUnityThenStart(context, intent);
            } else {
                adShowCounter++;
                try {
                    context.startActivity(intent);
                    AppHelper.onActivityLaunched(context);
                } catch (Exception e) {

                }
            }
        } else {
            // No network is enabled, so the intent starts directly and neither counter changes.
            try {
                context.startActivity(intent);
                AppHelper.onActivityLaunched(context);
            } catch (Exception e) {

            }
        }
    }


    public static InterstitialAd createFacebookInterstitial(final Context context) {

        final SharedPreferences preferences = context.getSharedPreferences("admobad", Activity.MODE_PRIVATE);

        // The unit id comes from facebook_ins, defaulting to "". The local variable hides the
        // static field, so callers must assign the result. The returned ad is only starting to
        // load, and showFacebookThenStart checks isAdLoaded before showing it.
        InterstitialAd facebookInterstitial = new InterstitialAd(context, preferences.getString("facebook_ins", ""));
        facebookInterstitial.loadAd();
        return facebookInterstitial;
    }

    public static void showFacebookThenStart(final Context context, final Intent intent) {
        // When no ad is loaded, a replacement starts loading and the intent launches at once
        // without an ad.
        if (facebookInterstitial.isAdLoaded()) {
            final Dialog dialog = new Dialog(context);
            View view1 = LayoutInflater.from(context).inflate(R.layout.adloadinground, null);
            dialog.setContentView(view1);
            dialog.setCancelable(false);
            dialog.show();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the
            // content.
            dialog.getWindow().setLayout(-1, -2);
            final CircularProgressIndicator circularProgressIndicator;
            circularProgressIndicator = view1.findViewById(R.id.circular_progress);
            final double maxProgress = 100;
            circularProgressIndicator.setProgress(0, maxProgress);

            new ProgressTimer(3000, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The ring counts down from 100 over the 3000 ms timer. With 1500 ms left,
                    // 1500 / 10 / 3 gives 50 of 100.
                    long finishedProgress = millisUntilFinished / 10 / 3;
                    circularProgressIndicator.setProgress(finishedProgress, maxProgress);
                }

                @Override
                public void onFinish() {

                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                    }

                    // The listener is attached after show(). The intent starts only when the user
                    // dismisses the ad, and at that moment the next ad starts loading.
                    facebookInterstitial.show();
                    facebookInterstitial.setAdListener(new AbstractAdListener() {
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            super.onInterstitialDismissed(ad);
                            facebookInterstitial = createFacebookInterstitial(context);
                            try {
                                context.startActivity(intent);
                                AppHelper.onActivityLaunched(context);
                            } catch (Exception e) {

                            }
                        }
                    });
                }
            }.begin();

        } else {
            facebookInterstitial = createFacebookInterstitial(context);
            try {
                context.startActivity(intent);
                AppHelper.onActivityLaunched(context);
            } catch (Exception e) {

            }
        }
    }

    /**
     * The listener's callbacks do nothing. showAdmobThenStart replaces it with one that starts the
     * intent once the ad closes.
     */
    public static AdmobInterstitial createAdmobInterstitial(final Context context) {

        final SharedPreferences preferences = context.getSharedPreferences("admobad", Activity.MODE_PRIVATE);

        AdmobInterstitial ad = new AdmobInterstitial(context);
        ad.setAdUnitId(preferences.getString("admob_ins", ""));
        AdmobRequest.Builder builder = new AdmobRequest.Builder();
        AdmobRequest adRequest = builder.build();
        ad.loadAd(adRequest);
        ad.setAdListener(new AdEventListener() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onFailedToLoad(int errorCode) {
            }
        });
        return ad;
    }

    public static void showAdmobThenStart(final Context context, final Intent intent) {
        AdmobInterstitialCore ig_admob;
        // A null adManager counts as not loaded. A RemoteException is logged and also leaves show
        // false.
        ig_admob = admobAd.core;
        boolean show = false;
        try {
            if (ig_admob.adManager != null) {
                show = ig_admob.adManager.isLoaded();
            }
        } catch (RemoteException e) {
            AdsLog.logError("#008 Must be called on the main UI thread.", e);
        }

        if (show) {
            // With no intent, a three-second countdown dialog comes before the ad. With an intent,
            // the ad shows at once.
            if (intent == null) {
                final Dialog dialog = new Dialog(context);
                View view1 = LayoutInflater.from(context).inflate(R.layout.adloadinground, null);
                dialog.setContentView(view1);
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setLayout(-1, -2);
                final CircularProgressIndicator circularProgressIndicator;
                circularProgressIndicator = view1.findViewById(R.id.circular_progress);
                final double maxProgress = 100;
                circularProgressIndicator.setProgress(0, maxProgress);

                new ProgressTimer(3000, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long finishedProgress = millisUntilFinished / 10 / 3;
                        circularProgressIndicator.setProgress(finishedProgress, maxProgress);
                    }

                    @Override
                    public void onFinish() {

                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                        }

                        // In both paths the intent starts only from onClosed, which also rebuilds
                        // admobAd for the next time.
                        admobAd.show();
                        admobAd.setAdListener(new AdEventListener() {
                            public void onClosed() {
                                admobAd = createAdmobInterstitial(context);
                                try {
                                    context.startActivity(intent);
                                    AppHelper.onActivityLaunched(context);
                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                }.begin();
            } else {
                admobAd.show();
                admobAd.setAdListener(new AdEventListener() {
                    public void onClosed() {
                        admobAd = createAdmobInterstitial(context);
                        try {
                            context.startActivity(intent);
                            AppHelper.onActivityLaunched(context);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        } else {
            // When no ad is ready, a new one is requested and the intent starts immediately.
            admobAd = createAdmobInterstitial(context);
            try {
                context.startActivity(intent);
                AppHelper.onActivityLaunched(context);
            } catch (Exception e) {

            }
        }
    }

    public static void showUnityThenStart(final Context context, final Intent intent) {

        // Every path casts context to Activity, so callers must pass an Activity.
        if (UnityAds.isReady()) {
            if (intent == null) {

                final Dialog dialog = new Dialog(context);
                View view1 = LayoutInflater.from(context).inflate(R.layout.adloadinground, null);
                dialog.setContentView(view1);
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setLayout(-1, -2);
                final CircularProgressIndicator circularProgressIndicator;
                circularProgressIndicator = view1.findViewById(R.id.circular_progress);
                final double maxProgress = 100;
                circularProgressIndicator.setProgress(0, maxProgress);

                new ProgressTimer(3000, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long finishedProgress = millisUntilFinished / 10 / 3;
                        // Logs each tick, about thirty lines per countdown at a 100 ms interval.
                        Log.e(RequestLog.tag, "onTimerTick: " + finishedProgress);
                        circularProgressIndicator.setProgress(finishedProgress, maxProgress);
                    }

                    @Override
                    public void onFinish() {

                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                        }

                        UnityAds.show((Activity) context);
                        UnityAds.setListener(new IUnityAdsExtendedListener() {
                            @Override
                            public void onUnityAdsClick(String id) {
                            }

                            @Override
                            public void onUnityAdsPlacementStateChanged(String id, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState1) {
                            }

                            @Override
                            public void onUnityAdsReady(String id) {
                            }

                            @Override
                            public void onUnityAdsStart(String id) {
                            }

                            // The intent starts whether the ad finishes or fails, so the launch
                            // does not depend on the outcome.
                            @Override
                            public void onUnityAdsFinish(String id, UnityAds.FinishState finishState) {
                                try {
                                    context.startActivity(intent);
                                    AppHelper.onActivityLaunched(context);
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                try {
                                    context.startActivity(intent);
                                    AppHelper.onActivityLaunched(context);
                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                }.begin();
            } else {
                UnityAds.show((Activity) context);
                UnityAds.setListener(new IUnityAdsExtendedListener() {
                    @Override
                    public void onUnityAdsClick(String id) {
                    }

                    @Override
                    public void onUnityAdsPlacementStateChanged(String id, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState1) {
                    }

                    @Override
                    public void onUnityAdsReady(String id) {
                    }

                    @Override
                    public void onUnityAdsStart(String id) {
                    }

                    @Override
                    public void onUnityAdsFinish(String id, UnityAds.FinishState finishState) {
                        try {
                            context.startActivity(intent);
                            AppHelper.onActivityLaunched(context);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                        try {
                            context.startActivity(intent);
                            AppHelper.onActivityLaunched(context);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        } else {
            final SharedPreferences preferences = context.getSharedPreferences("admobad", Activity.MODE_PRIVATE);

            // When no ad is ready, Unity Ads is initialised with the unityappid value, test mode
            // off, and the intent starts without an ad.
            UnityAds.initialize((Activity) context, preferences.getString("unityappid", ""), false);
            try {
                context.startActivity(intent);
                AppHelper.onActivityLaunched(context);
            } catch (Exception e) {

            }
        }
    }

    public <T> void addToQueue(QueuedRequest<T> req) {
        String TAG = RequestLog.tag;

        // The first call builds the queue and every later call reuses it.
        if (this.requestQueue == null) {
            Context ctx = getApplicationContext();

            UrlStack stack = new UrlStack();
            NetworkClient network = new NetworkClient(stack);
            // Cached responses are stored in a volley folder under the app's cache directory.
            File cacheDir = new File(ctx.getCacheDir(), "volley");
            DiskCache diskCache = new DiskCache(cacheDir);
            RequestDispatchQueue queue = new RequestDispatchQueue(diskCache, network);
            // stop any running workers before starting fresh ones
            CacheWorker oldCacheWorker = queue.cacheDispatcher;
            if (oldCacheWorker != null) {
                oldCacheWorker.quit = true;
                oldCacheWorker.interrupt();
            }
            for (NetworkWorker oldWorker : queue.networkDispatchers) {
                if (oldWorker != null) {
                    oldWorker.quit = true;
                    oldWorker.interrupt();
                }
            }
            // The cache worker gets the cache and network queues. One network worker is created
            // for each slot in networkDispatchers, and they all share networkQueue.
            CacheWorker cacheWorker = new CacheWorker(queue.cacheQueue, queue.networkQueue, queue.cache, queue.delivery);
            queue.cacheDispatcher = cacheWorker;
            cacheWorker.start();
            for (int i = 0; i < queue.networkDispatchers.length; i++) {
                NetworkWorker networkWorker = new NetworkWorker(queue.networkQueue, queue.network, queue.cache, queue.delivery);
                queue.networkDispatchers[i] = networkWorker;
                networkWorker.start();
            }
            // The field is assigned only after all workers have started, so later calls never see
            // a half-built queue.
            this.requestQueue = queue;
        }

        RequestDispatchQueue queue = this.requestQueue;
        req.queue = queue;
        // The currentRequests set is locked only while the request is added.
        synchronized (queue.currentRequests) {
            queue.currentRequests.add(req);
        }
        // Each request takes the next value from sequenceGenerator, so a request added later
        // always gets a larger sequence number.
        req.sequence = queue.sequenceGenerator.incrementAndGet();
        req.addMarker("add-to-queue");
        // Non-cacheable requests go straight to the network queue. Cacheable ones go to the cache
        // queue first.
        if (!req.cacheable) {
            queue.networkQueue.add(req);
        } else {
            queue.cacheQueue.add(req);
        }
    }

}

/*
 * Wraps the Google Mobile Ads and Audience Network SDKs for one activity. init starts both SDKs,
 * then loadBanner, loadInterstitial and loadNativeAd each request an ad and change their views
 * only from the load callbacks. Each constructor call replaces the static instance, so getInstance
 * returns the helper of the screen created last, along with that screen's interstitial. destroy
 * releases only the banner.
 */
package com.BelsaLix.magic_touch_effect;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The photo app's ads: banner, interstitial and native ad for one screen. The last helper made is the
 * one getInstance returns, so a screen shows the interstitial it loaded.
 */
public class AdHelper {
    /**
     * Overwritten by every constructor and never cleared here, so it can keep the last activity
     * alive after that activity closes.
     */
    private static AdHelper instance;

    private final Activity activity;
    private AdView banner;
    private InterstitialAd interstitial;

    public AdHelper(Activity activity) {
        this.activity = activity;
        instance = this;
    }

    /**
     * Returns the most recently constructed helper, or null if none has been made yet; the context
     * argument is not read.
     */
    public static AdHelper getInstance(Context context) {
        return instance;
    }

    public void init() {
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AudienceNetworkAds.initialize(activity);
    }

    public void start() {
        init();
    }

    // The container is shown only once a banner has loaded
    public void loadBanner(final LinearLayout container, AdView adView) {
        // Reuses the caller's AdView when one is given, so its layout attributes apply. Otherwise
        // a bare AdView is built in code.
        banner = adView != null ? adView : new AdView(activity);
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Clearing the container first keeps a second load from stacking a second banner
                // beside the first.
                container.removeAllViews();
                container.addView(banner);
                container.setVisibility(View.VISIBLE);
            }
        });
        banner.loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitial() {
        interstitial = new InterstitialAd(activity);
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitial() {
        // Does nothing while the ad is still loading, has failed, or was never requested, so
        // callers can call this at any time.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    // The card is shown only once a native ad has filled the layout
    public void loadNativeAd(NativeAdLayout container, final CardView card) {
        NativeAd nativeAd = new NativeAd(activity, "");
        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed native load hides the whole card, so no empty frame stays on screen.
                card.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                card.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Call this from the activity's own teardown, because the AdView holds that activity.
     */
    public void destroy() {
        if (banner != null) {
            banner.destroy();
        }
    }
}

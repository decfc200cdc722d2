package com.BelsaLix.magic_touch_effect;

import com.google.android.gms.ads.InterstitialAd;

/** The app-wide preloaded interstitials, so that any screen can show them. */
public class AdCache {
    public static com.facebook.ads.InterstitialAd interstitialAd;
    public static InterstitialAd adMobInterstitial;
}

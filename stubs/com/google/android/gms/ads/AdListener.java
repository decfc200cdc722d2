/* Stand-in for Google Mobile Ads (an ad service, not rebuilt): no ad ever loads; each load reports a no-fill error. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}

/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): no ad ever loads; each load reports an error. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loadRequested;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
        if (loadRequested) {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    public void loadAd() {
        loadRequested = true;
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
        listener = null;
    }
}

package unnamed;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

/** Loads one interstitial ad and shows it on request once it has loaded. */
public class InterstitialAdLoader {
    public InterstitialAd interstitialAd;

    public InterstitialAdLoader(Context context) {
        interstitialAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();
    }

    public void show() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}

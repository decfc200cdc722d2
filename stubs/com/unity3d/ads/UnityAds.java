/* Stand-in for Unity Ads (an ad service, not rebuilt): never ready, so callers take their no-ad path. */
package com.unity3d.ads;

import android.app.Activity;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public class UnityAds {
    public enum FinishState { }

    public enum PlacementState { }

    public enum UnityAdsError { NOT_INITIALIZED }

    private static IUnityAdsExtendedListener listener;

    public static void initialize(Activity activity, String gameId, boolean testMode) {
    }

    public static boolean isReady() {
        return false;
    }

    public static void setListener(IUnityAdsExtendedListener adsListener) {
        listener = adsListener;
    }

    public static void show(Activity activity) {
        if (listener != null) {
            listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "no ad");
        }
    }
}

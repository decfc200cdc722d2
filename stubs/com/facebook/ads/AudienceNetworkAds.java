/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): no ad ever loads; each load reports an error. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}

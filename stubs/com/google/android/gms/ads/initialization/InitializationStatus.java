/* Stand-in for Google Mobile Ads (an ad service, not rebuilt): no ad ever loads; each load reports a no-fill error. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}

/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): no ad ever loads; each load reports an error. */
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}

/* Stand-in for OneSignal 3.x push notifications (a push service, not rebuilt): init does nothing. */
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /**
     * OneSignal also has FATAL, ERROR, WARN, INFO and DEBUG levels.
     */
    public enum LOG_LEVEL { NONE, VERBOSE }

    public enum OSInFocusDisplayOption { Notification }

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public void init() {
        }
    }
}

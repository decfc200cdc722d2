package unnamed;

import com.selmeria.hdmxplayer.activity.ActivityLockPrivate;

/** Posted after a wrong PIN: clears the field and its error state for a new attempt. */
public class PinResetRunnable implements Runnable {

    private final ActivityLockPrivate activity;

    public PinResetRunnable(ActivityLockPrivate activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pinEditText.clearPin();
        activity.pinEditText.setError(false);
    }
}

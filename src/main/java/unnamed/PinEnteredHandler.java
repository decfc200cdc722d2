package unnamed;

import com.BelsaLix.magic_touch_effect.R;
import com.selmeria.hdmxplayer.activity.ActivityLockPrivate;
import com.selmeria.hdmxplayer.customview.LockEditText;

/**
 * The lock screen's PIN field: a first PIN is saved and the screen moves on to confirming it; a
 * confirmation that matches is stored and opens the private list, as does the saved PIN entered
 * later. Any other entry shows the wrong-PIN state.
 */
public class PinEnteredHandler implements LockEditText.OnPinEnteredListener {

    private final ActivityLockPrivate activity;

    public PinEnteredHandler(ActivityLockPrivate activity) {
        this.activity = activity;
    }

    @Override
    public void onPinEntered(String pin) {
        if (activity.settingPin) {
            activity.pinManager.savePin(activity, pin);
            activity.settingPin = false;
            activity.confirmingPin = true;
            activity.pinEditText.clearPin();
            activity.headerText.setText(R.string.conform_pin);
        } else if (activity.confirmingPin) {
            if (pin.equals(activity.pinManager.getPin())) {
                activity.pinManager.saveConfirmPin(activity, pin);
                ActivityLockPrivate.openPrivateList(activity);
            } else {
                ActivityLockPrivate.showWrongPin(activity);
            }
        } else if (pin.equals(activity.savedPin)) {
            ActivityLockPrivate.openPrivateList(activity);
        } else {
            ActivityLockPrivate.showWrongPin(activity);
        }
    }
}

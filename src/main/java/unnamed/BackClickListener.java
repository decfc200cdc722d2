package unnamed;

import android.view.View;

import com.selmeria.hdmxplayer.activity.ActivityLockPrivate;

/** The lock screen's back button: goes back as the system Back does. */
public class BackClickListener implements View.OnClickListener {

    private final ActivityLockPrivate activity;

    public BackClickListener(ActivityLockPrivate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

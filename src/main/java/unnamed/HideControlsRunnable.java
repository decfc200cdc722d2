package unnamed;

import android.view.View;

import com.selmeria.hdmxplayer.activity.XNXActivityPlayer;

/** Hides the player's controls again some seconds after a tap has shown them. */
public class HideControlsRunnable implements Runnable {
    private final XNXActivityPlayer player;

    public HideControlsRunnable(XNXActivityPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.playerControls.setVisibility(View.GONE);
        player.topBar.setVisibility(View.GONE);
        player.orientationButton.setVisibility(View.GONE);
        player.screenshotButton.setVisibility(View.GONE);
        player.bottomLayout.setVisibility(View.GONE);
    }
}

package unnamed;

import android.content.DialogInterface;

import com.selmeria.hdmxplayer.activity.XNXActivitystart;

/** "Cancel" of the hide dialog in action mode: leaves action mode. */
public class HideCancelListener implements DialogInterface.OnClickListener {
    private final XNXActivitystart activity;

    public HideCancelListener(XNXActivitystart activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.exitActionMode();
    }
}

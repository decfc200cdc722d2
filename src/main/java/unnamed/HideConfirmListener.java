package unnamed;

import android.content.DialogInterface;

import com.selmeria.hdmxplayer.activity.XNXActivitystart;

/** "OK" of the hide dialog in action mode: hides the selected folders and leaves action mode. */
public class HideConfirmListener implements DialogInterface.OnClickListener {
    private final XNXActivitystart activity;

    public HideConfirmListener(XNXActivitystart activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        XNXActivitystart.lockSelectedFolders(activity);
        activity.exitActionMode();
    }
}

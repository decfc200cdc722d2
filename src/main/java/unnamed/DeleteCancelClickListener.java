package unnamed;

import android.content.DialogInterface;

import com.selmeria.hdmxplayer.activity.XNXActivityVideoList;

/** The delete dialog's "cancel": leaves the selection. */
public class DeleteCancelClickListener implements DialogInterface.OnClickListener {
    public final XNXActivityVideoList activity;

    public DeleteCancelClickListener(XNXActivityVideoList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        XNXActivityVideoList.exitSelection(activity);
    }
}

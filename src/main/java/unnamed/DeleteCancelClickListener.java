/*
 * Ends the selection on whichever list screen built the dialog, when the user cancels the delete.
 */
package unnamed;

import android.content.DialogInterface;

import com.selmeria.hdmxplayer.activity.ActivityVideoList;
import com.selmeria.hdmxplayer.activity.XNXActivityVideoList;

/** The delete dialog's "cancel": leaves the selection. */
public class DeleteCancelClickListener implements DialogInterface.OnClickListener {
    public final XNXActivityVideoList activity;
    public ActivityVideoList videoList;

    public DeleteCancelClickListener(XNXActivityVideoList activity) {
        this.activity = activity;
    }

    public DeleteCancelClickListener(ActivityVideoList videoList) {
        this.activity = null;
        this.videoList = videoList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The ActivityVideoList constructor leaves activity null, so that case must be handled
        // first.
        if (videoList != null) {
            ActivityVideoList.exitActionMode(videoList);
            return;
        }
        XNXActivityVideoList.exitSelection(activity);
    }
}

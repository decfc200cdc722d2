/*
 * Opens the "more" popup for whichever of two video-list screens this listener was built for. The
 * constructor used decides the screen, and onClick checks videoList to choose between them.
 */
package unnamed;

import android.view.View;

import com.selmeria.hdmxplayer.activity.ActivityVideoList;
import com.selmeria.hdmxplayer.activity.XNXActivityVideoList;

/** The video list's toolbar "more" button: opens its popup menu. */
public class MoreButtonClickListener implements View.OnClickListener {
    public final XNXActivityVideoList activity;
    public ActivityVideoList videoList;

    public MoreButtonClickListener(XNXActivityVideoList activity) {
        this.activity = activity;
    }

    /**
     * The activity field is final, so this constructor must assign it even though it is unused on
     * this path.
     */
    public MoreButtonClickListener(ActivityVideoList videoList) {
        this.activity = null;
        this.videoList = videoList;
    }

    @Override
    public void onClick(View view) {
        // videoList is non-null only when the second constructor was used.
        if (videoList != null) {
            ActivityVideoList.showMoreMenu(videoList, view);
            return;
        }
        XNXActivityVideoList.showVideoMenu(activity, view);
    }
}

/*
 * Rebuilds the list of whichever of two screens this was built for: it reloads the entries,
 * rebuilds the rows, reattaches the list and hides the progress bar. The constructor used decides
 * the screen.
 */
package unnamed;

import android.view.View;

import com.selmeria.hdmxplayer.activity.ActivityVideoList;
import com.selmeria.hdmxplayer.activity.XNXActivityVideoList;

/** Runs a moment after a rename (once the scan has seen the new name): reloads the folder's rows. */
public class RenameRefreshRunnable implements Runnable {
    public final XNXActivityVideoList activity;
    public ActivityVideoList videoList;

    public RenameRefreshRunnable(XNXActivityVideoList activity) {
        this.activity = activity;
    }

    public RenameRefreshRunnable(ActivityVideoList videoList) {
        this.activity = null;
        this.videoList = videoList;
    }

    @Override
    public void run() {
        if (videoList != null) {
            // The order matters: entries must be loaded before the rows are built, and the rows
            // built before the list is set up on them.
            videoList.loadFolderEntries();
            videoList.removeSectionHeaders();
            videoList.setupRecyclerView();
            videoList.progressBar.setVisibility(View.GONE);
            return;
        }
        // This is the same order for the other screen: load the videos, build the rows, then set
        // up the list.
        activity.loadFolderVideos();
        activity.buildDisplayRows();
        activity.setupRecyclerView();
        activity.loadingProgress.setVisibility(View.GONE);
    }
}

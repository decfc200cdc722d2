/*
 * Removes the locked videos from one of two video-list screens and hides that screen's progress
 * bar. Each constructor fills in only one target, and run picks the screen by whether videoList is
 * set.
 */
package unnamed;

import android.view.View;

import com.selmeria.hdmxplayer.activity.ActivityVideoList;
import com.selmeria.hdmxplayer.activity.XNXActivityVideoList;

import java.util.ArrayList;

/** Runs a moment after a lock: takes the locked videos' rows out of the list and hides the progress. */
public class LockRefreshRunnable implements Runnable {
    public final XNXActivityVideoList activity;
    public ActivityVideoList videoList;
    public final ArrayList<VideoItem> lockedVideos;

    public LockRefreshRunnable(XNXActivityVideoList activity, ArrayList<VideoItem> lockedVideos) {
        this.activity = activity;
        this.lockedVideos = lockedVideos;
    }

    /**
     * Because activity is final, this constructor has to set it explicitly to null; run then
     * relies on videoList being non-null.
     */
    public LockRefreshRunnable(ActivityVideoList videoList, ArrayList<VideoItem> lockedVideos) {
        this.activity = null;
        this.videoList = videoList;
        this.lockedVideos = lockedVideos;
    }

    @Override
    public void run() {
        // This branch returns early, so the null activity field is never touched.
        if (videoList != null) {
            videoList.adapter.removeVideos(lockedVideos);
            videoList.progressBar.setVisibility(View.GONE);
            return;
        }
        activity.videoAdapter.removeVideos(lockedVideos);
        activity.loadingProgress.setVisibility(View.GONE);
    }
}

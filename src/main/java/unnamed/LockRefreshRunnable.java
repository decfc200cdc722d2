package unnamed;

import android.view.View;

import com.selmeria.hdmxplayer.activity.XNXActivityVideoList;

import java.util.ArrayList;

/** Runs a moment after a lock: takes the locked videos' rows out of the list and hides the progress. */
public class LockRefreshRunnable implements Runnable {
    public final XNXActivityVideoList activity;
    public final ArrayList<VideoItem> lockedVideos;

    public LockRefreshRunnable(XNXActivityVideoList activity, ArrayList<VideoItem> lockedVideos) {
        this.activity = activity;
        this.lockedVideos = lockedVideos;
    }

    @Override
    public void run() {
        activity.videoAdapter.removeVideos(lockedVideos);
        activity.loadingProgress.setVisibility(View.GONE);
    }
}

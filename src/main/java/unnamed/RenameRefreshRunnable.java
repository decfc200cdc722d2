package unnamed;

import android.view.View;

import com.selmeria.hdmxplayer.activity.XNXActivityVideoList;

/** Runs a moment after a rename (once the scan has seen the new name): reloads the folder's rows. */
public class RenameRefreshRunnable implements Runnable {
    public final XNXActivityVideoList activity;

    public RenameRefreshRunnable(XNXActivityVideoList activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadFolderVideos();
        activity.buildDisplayRows();
        activity.setupRecyclerView();
        activity.loadingProgress.setVisibility(View.GONE);
    }
}

package unnamed;

import com.selmeria.hdmxplayer.activity.XNXActivityPrivateList;

import java.util.ArrayList;

/**
 * Posted after an unlock: reloads the private list from the store and rebuilds its rows.
 */
public class UnlockRefreshTask implements Runnable {

    private final XNXActivityPrivateList activity;

    public UnlockRefreshTask(XNXActivityPrivateList activity, ArrayList<VideoItem> unlocked) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pruneRecentList();
        activity.loadVideoList();
        activity.setupRecyclerView();
        activity.adapter.notifyDataSetChanged();
    }
}

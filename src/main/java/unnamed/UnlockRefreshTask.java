/*
 * Runnable that refreshes whichever private-list screen it was built for. Each constructor sets
 * only one of the two activity fields, and run picks its path by which one is non-null. Both paths
 * call the same four steps in the same order: load videos, load the list, set up the RecyclerView,
 * then notify the adapter.
 */
package unnamed;

import com.selmeria.hdmxplayer.activity.ActivityPrivateList;
import com.selmeria.hdmxplayer.activity.XNXActivityPrivateList;

import java.util.ArrayList;

/**
 * Posted after an unlock: reloads the private list from the store and rebuilds its rows.
 */
public class UnlockRefreshTask implements Runnable {

    private XNXActivityPrivateList activity;
    private ActivityPrivateList privateList;

    public UnlockRefreshTask(XNXActivityPrivateList activity, ArrayList<VideoItem> unlocked) {
        this.activity = activity;
    }

    public UnlockRefreshTask(ActivityPrivateList privateList, ArrayList<VideoItem> unlocked) {
        this.privateList = privateList;
    }

    @Override
    public void run() {
        // A task built by the second constructor has privateList set, so it takes this branch. One
        // built by the first has privateList null and falls through to the activity fields.
        if (privateList != null) {
            privateList.loadPrivateVideos();
            privateList.loadVideoList();
            privateList.setupRecyclerView();
            privateList.adapter.notifyDataSetChanged();
            return;
        }
        activity.loadPrivateVideos();
        activity.loadVideoList();
        activity.setupRecyclerView();
        activity.adapter.notifyDataSetChanged();
    }
}

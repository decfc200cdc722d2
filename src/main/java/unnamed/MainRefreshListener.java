package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmeria.hdmxplayer.activity.XNXActivitystart;

/** Pull-to-refresh on the start screen: reloads the videos and stops the spinner. */
public class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final XNXActivitystart activity;

    public MainRefreshListener(XNXActivitystart activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        XNXActivitystart.refreshList(activity);
        activity.refreshLayout.setRefreshing(false);
    }
}

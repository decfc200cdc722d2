package unnamed;

import android.view.View;

import com.selmeria.hdmxplayer.activity.XNXActivityPrivateList;

/**
 * The private list's toolbar "more" button: opens the list menu.
 */
public class MoreClickListener implements View.OnClickListener {

    private final XNXActivityPrivateList activity;

    public MoreClickListener(XNXActivityPrivateList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        XNXActivityPrivateList.showPopupMenu(activity, view);
    }
}

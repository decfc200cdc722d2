package unnamed;

import android.view.View;

import com.selmeria.hdmxplayer.activity.XNXActivityVideoList;

/** The video list's toolbar "more" button: opens its popup menu. */
public class MoreButtonClickListener implements View.OnClickListener {
    public final XNXActivityVideoList activity;

    public MoreButtonClickListener(XNXActivityVideoList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        XNXActivityVideoList.showVideoMenu(activity, view);
    }
}

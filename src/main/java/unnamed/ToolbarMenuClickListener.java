package unnamed;

import android.view.View;

import com.selmeria.hdmxplayer.activity.XNXActivitystart;

/** The start screen's toolbar "more" button: opens the main menu. */
public class ToolbarMenuClickListener implements View.OnClickListener {
    private final XNXActivitystart activity;

    public ToolbarMenuClickListener(XNXActivitystart activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        XNXActivitystart.showPopupMenu(activity, view);
    }
}

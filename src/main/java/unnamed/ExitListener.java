package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** "Exit" in the rate/exit dialog: closes the dialog and leaves the video player. */
public class ExitListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Activity activity;

    public ExitListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}

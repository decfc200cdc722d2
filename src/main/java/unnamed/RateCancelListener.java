/*
 * Dismisses the dialog it was built with on any click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/** Closes the rate/exit dialog. */
public class RateCancelListener implements View.OnClickListener {
    private final Dialog dialog;

    public RateCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

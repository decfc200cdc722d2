/*
 * Dismisses the dialog and sets the "rate" flag through the given editor. It then opens the store
 * page for the app's package, first through the market scheme and then through the web page if no
 * app handles that scheme.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

/** "Rate us" in the rate/exit dialog: opens the app's store listing and remembers that the user rated. */
public class RateUsListener implements View.OnClickListener {
    private final Dialog dialog;
    private final SharedPreferences.Editor editor;
    private final Activity activity;

    public RateUsListener(Dialog dialog, SharedPreferences.Editor editor, Activity activity) {
        this.dialog = dialog;
        this.editor = editor;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The flag is written before launching, so it is saved even if opening the listing fails.
        editor.putBoolean("rate", true).apply();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught; any other failure of the first launch is
            // not retried here.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}

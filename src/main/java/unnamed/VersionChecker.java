package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.BelsaLix.magic_touch_effect.R;

/**
 * The update check of the start screen: the caller compares currentVersion with the version names
 * kept in the preferences and, when it is not among them, shows the update dialog.
 */
public class VersionChecker {
    public Activity activity;
    public String currentVersion;
    public String versionNames;

    public VersionChecker(Activity activity) {
        this.activity = activity;
    }

    /** Offers to open the app's store listing. */
    public void showUpdateDialog(final Activity activity) {
        new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(R.string.update_title)
                .setMessage(R.string.update_message)
                .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}

/*
 * Builds toasts for short messages: makeText passes straight to Toast.makeText, and
 * makeTextWithIcon can swap the default toast view for a TextView with the platform info icon at
 * its start. showError always uses the icon form with the short duration.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/** Short messages: a plain toast, or one with an icon before the text. */
public class ToastHelper {

    public static Toast makeText(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast makeTextWithIcon(Context context, CharSequence message, int duration, boolean withIcon) {
        Toast toast = Toast.makeText(context, message, duration);
        if (withIcon) {
            TextView text = new TextView(context);
            text.setText(message);
            // The four slots are left, top, right, bottom, and 0 means no drawable, so only the
            // info icon shows, to the left of the text.
            text.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_dialog_info, 0, 0, 0);
            toast.setView(text);
        }
        return toast;
    }

    public static void showError(Context context, String message) {
        makeTextWithIcon(context, message, Toast.LENGTH_SHORT, true).show();
    }
}

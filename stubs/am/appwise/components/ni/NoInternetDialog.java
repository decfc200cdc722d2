/* Replacement for the NoInternetDialog library (not served): a dialog that shows itself while the device is offline. */
package am.appwise.components.ni;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.TextView;

/** Shown while there is no connection, hidden again when the connection comes back. */
public class NoInternetDialog extends Dialog {

    private NoInternetDialog(Context context, int[] gradient, boolean cancelable) {
        super(context);
        TextView message = new TextView(context);
        message.setText("No internet connection");
        message.setTextColor(Color.WHITE);
        message.setGravity(Gravity.CENTER);
        message.setPadding(48, 96, 48, 96);
        message.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradient));
        setContentView(message);
        setCancelable(cancelable);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                update();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        update();
    }

    private void update() {
        NetworkInfo info = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            dismiss();
        } else if (!isShowing()) {
            show();
        }
    }

    public static class Builder {
        private final Context context;
        private final int[] gradient = {Color.BLACK, Color.BLACK, Color.BLACK};
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBgGradientStart(int color) {
            gradient[0] = color;
            return this;
        }

        public Builder setBgGradientCenter(int color) {
            gradient[1] = color;
            return this;
        }

        public Builder setBgGradientEnd(int color) {
            gradient[2] = color;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public NoInternetDialog build() {
            return new NoInternetDialog(context, gradient, cancelable);
        }
    }
}

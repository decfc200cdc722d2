/*
 * Stores the PIN and its confirmation under two keys in a private preferences file. Reads go
 * through the instance opened in the constructor, while writes open the same file through the
 * context passed in, so reads see those writes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The private folder's PIN and its confirmation. A value never saved reads as the string "null".
 */
public class PinPreferences {

    private static final String FILE = "private_pin";
    private static final String KEY_PIN = "pin";
    private static final String KEY_CONFIRM_PIN = "confirm_pin";

    public SharedPreferences preferences;

    public PinPreferences(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getPin() {
        // The non-null default means a call such as pin.equals(getPin()) works even before any PIN
        // is saved.
        return preferences.getString(KEY_PIN, "null");
    }

    public String getConfirmPin() {
        return preferences.getString(KEY_CONFIRM_PIN, "null");
    }

    public void savePin(Context context, String pin) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getPin right after this already returns the new PIN.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(KEY_PIN, pin).apply();
    }

    public void saveConfirmPin(Context context, String pin) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(KEY_CONFIRM_PIN, pin).apply();
    }
}

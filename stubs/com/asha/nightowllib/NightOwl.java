/* Replacement for the NightOwl library (com.asha.nightowllib, not served): keeps the day/night mode in
   the app's preferences and applies it to each screen (night draws the screen with inverted lightness). */
package com.asha.nightowllib;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

public class NightOwl {
    private static final String PREFS = "nightowl";
    private static int mode;

    public static void owlBeforeCreate(Activity activity) {
        mode = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("mode", 0);
    }

    public static void owlAfterCreate(Activity activity) {
        apply(activity);
    }

    public static void owlResume(Activity activity) {
        apply(activity);
    }

    /** Switches between day (0) and night (1), keeps the choice and re-applies it to the screen. */
    public static void owlNewDress(Activity activity) {
        mode = 1 - mode;
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("mode", mode).apply();
        apply(activity);
    }

    public static int owlCurrentMode() {
        return mode;
    }

    private static void apply(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (mode == 1) {
            // Inverts brightness but keeps hue: invert all channels, then rotate hue by 180 degrees
            ColorMatrix matrix = new ColorMatrix(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
            ColorMatrix hue = new ColorMatrix(new float[]{
                    -0.574f, 1.43f, 0.144f, 0, 0, 0.426f, 0.43f, 0.144f, 0, 0, 0.426f, 1.43f, -0.856f, 0, 0, 0, 0, 0, 1, 0});
            matrix.postConcat(hue);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            content.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            // The window's background is drawn behind the content, so the content takes a copy to invert it too
            Drawable background = activity.getWindow().getDecorView().getBackground();
            content.setBackground(background == null ? null : background.getConstantState().newDrawable());
        } else {
            content.setLayerType(View.LAYER_TYPE_NONE, null);
            content.setBackground(null);
        }
    }
}

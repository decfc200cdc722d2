/* Replacement for QuadFlask's colorpicker (not served): a row of colour swatches, one per hue step; a tap selects one. */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPickerView extends LinearLayout {
    public enum WHEEL_TYPE {
        FLOWER
    }

    private int selectedColor;

    public ColorPickerView(Context context, int initialColor, int density, final OnColorSelectedListener listener) {
        super(context);
        selectedColor = initialColor;
        for (int i = 0; i < density; i++) {
            // Swatches here are fully saturated, full-value hues, one per density step, whereas
            // the library draws a colour wheel with lightness control.
            final int color = Color.HSVToColor(new float[]{360f * i / density, 1, 1});
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedColor = color;
                    if (listener != null) {
                        listener.onColorSelected(color);
                    }
                }
            });
            addView(swatch, new LayoutParams(0, 120, 1));
        }
    }

    public int getSelectedColor() {
        return selectedColor;
    }
}

/* Replacement for QuadFlask's colorpicker (not served): receives the chosen colour when the dialog's button is pressed. */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}

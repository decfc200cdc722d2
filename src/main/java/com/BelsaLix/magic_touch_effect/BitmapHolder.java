package com.BelsaLix.magic_touch_effect;

import android.graphics.Bitmap;

/** The current picture, passed between the photo app's screens. */
public class BitmapHolder {
    public static Bitmap bitmap;
}

package com.BelsaLix.magic_touch_effect;

import android.content.Context;
import android.view.View;

/** An overlay edited on the picture; leaving edit mode redraws it before the capture. */
public class EditorView extends View {
    public EditorView(Context context) {
        super(context);
    }

    public void setInEdit(boolean inEdit) {
        invalidate();
    }
}

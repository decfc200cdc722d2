package com.BelsaLix.magic_touch_effect;

import android.content.Context;
import android.view.View;

/** An overlay edited on the picture; out of edit mode it shows no edit handles, so a capture leaves them out. */
public class EditorView extends View {
    private boolean inEdit;

    public EditorView(Context context) {
        super(context);
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }
}

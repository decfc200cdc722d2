/* Replacement for SilenceDut's ExpandableLayout (not served): two children, a header and a body that a tap shows or hides. */
package com.silencedut.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandableLayout extends LinearLayout {
    public interface OnExpandListener {
        void onExpand(boolean expanded);
    }

    private OnExpandListener listener;
    private boolean expanded;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(1).setVisibility(GONE);
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void close() {
        setExpanded(false);
    }

    // The click listener runs first and sees the state before the tap
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        setExpanded(!expanded);
        return handled;
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        getChildAt(1).setVisibility(expanded ? VISIBLE : GONE);
        if (listener != null) {
            listener.onExpand(expanded);
        }
    }
}

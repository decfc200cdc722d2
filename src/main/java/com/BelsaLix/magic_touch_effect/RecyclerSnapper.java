package com.BelsaLix.magic_touch_effect;

import androidx.recyclerview.widget.PagerSnapHelper;

/** Snaps a banner strip to one whole banner after each scroll or fling. */
public class RecyclerSnapper extends PagerSnapHelper {
}

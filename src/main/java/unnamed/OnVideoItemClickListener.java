package unnamed;

import android.view.View;

/** Taps on a list row (a video, a folder, a search result): the row itself or its "more" button (onItemClick), and a long press on the row. */
public interface OnVideoItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}

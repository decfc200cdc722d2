package unnamed;

import android.view.View;

/** Taps on the rows of the start screen's folder and search lists. */
public interface FolderClickListener {
    void onItemClick(View v, int position);

    void onItemLongClick(View v, int position);
}

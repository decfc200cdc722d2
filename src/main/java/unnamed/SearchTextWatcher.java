/*
 * The constructor sets up the result list and its adapter on the activity, sharing the activity's
 * searchResults list. afterTextChanged then refills that list from allVideos and swaps which list
 * is visible.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selmeria.hdmxplayer.activity.XNXActivitystart;

import java.io.File;
import java.util.ArrayList;

/** Searches the start screen's videos by file name as the user types and lists them in place of the folders. */
public class SearchTextWatcher implements TextWatcher {
    private final XNXActivitystart activity;

    public SearchTextWatcher(XNXActivitystart activity) {
        this.activity = activity;
        // The new list is created before the adapter, so the adapter and the watcher work on the
        // same object.
        activity.searchResults = new ArrayList<>();
        activity.searchList.setLayoutManager(new LinearLayoutManager(activity));
        activity.searchList.setAdapter(new SearchResultAdapter(activity.searchResults, activity));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The query is trimmed and lowercased for a case-insensitive match; for example, " Cat "
        // matches "MyCAT.mp4".
        String query = s.toString().trim().toLowerCase();
        activity.searchResults.clear();
        // An empty query leaves the results empty, and the folder list is shown again below.
        if (!query.isEmpty()) {
            for (MediaFile video : activity.allVideos) {
                if (new File(video.path).getName().toLowerCase().contains(query)) {
                    activity.searchResults.add(video);
                }
            }
        }
        // The adapter is notified only after the list has been fully refilled.
        activity.searchList.getAdapter().notifyDataSetChanged();
        activity.searchList.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
        activity.mainList.setVisibility(query.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

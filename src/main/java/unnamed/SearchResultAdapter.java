/*
 * Shows each MediaFile's file name in a row and reports a tap, with the row's position, to the
 * listener. The list is shared with the caller, who changes it and then notifies the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BelsaLix.magic_touch_effect.R;

import java.io.File;
import java.util.ArrayList;

/** The start screen's search results: one row per video, a tap goes to the screen's onItemClick. */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.Holder> {
    /**
     * The list is kept by reference, so the adapter shows the caller's changes after
     * notifyDataSetChanged.
     */
    private final ArrayList<MediaFile> videos;
    private final OnVideoItemClickListener listener;

    public SearchResultAdapter(ArrayList<MediaFile> videos, OnVideoItemClickListener listener) {
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hdmxplayerrow_search, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // Shows only the last path segment; for example, "/sdcard/Movies/a.mp4" shows "a.mp4".
        holder.name.setText(new File(videos.get(position).path).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it matches the current contents of the
                // shared list.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_row_search_name);
        }
    }
}

/*
 * Shows the start screen's folders as rows and passes row taps, long presses and "more" taps to
 * the listener in the public field. The adapter owns the name and count lists it is given, but it
 * reads the folder paths, the selection set and the action-mode flag from the activity at each
 * bind. The three lists must stay index-aligned, and removeFolders keeps them aligned by removing
 * the same index from each one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BelsaLix.magic_touch_effect.R;
import com.selmeria.hdmxplayer.activity.XNXActivitystart;

import java.util.ArrayList;

/**
 * The folders of the start screen: name, number of videos and a "more" button. In action mode each
 * row shows a checkbox that adds the folder's path to the screen's selection.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {
    /**
     * Must be assigned before any row is tapped, because the click handlers call it without a null
     * check.
     */
    public OnVideoItemClickListener listener;
    private final ArrayList<String> names, counts;
    private final XNXActivitystart activity;

    public FolderAdapter(ArrayList<String> names, ArrayList<String> counts, XNXActivitystart activity) {
        this.names = names;
        this.counts = counts;
        this.activity = activity;
    }

    /** Drops the rows of the given folder paths (the screen's lists are index-aligned). */
    public void removeFolders(ArrayList<String> paths) {
        for (String path : paths) {
            // The index is found by the path in the activity's list and then used for all three
            // lists. Paths that are not present are skipped; for example, removing ["/a"] from
            // ["/a","/b"] drops index 0 from each list.
            int i = activity.folderPaths.indexOf(path);
            if (i >= 0) {
                activity.folderPaths.remove(i);
                names.remove(i);
                counts.remove(i);
            }
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hdmxplayerrow_main, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final String path = activity.folderPaths.get(position);
        holder.name.setText(names.get(position));
        // The count is stored as text, so "12" shows as "12 Videos".
        holder.count.setText(counts.get(position) + " Videos");
        // Clearing the listener first stops setChecked below from firing the previous row's
        // listener on a recycled holder, which would add or remove the wrong path.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setVisibility(activity.actionMode ? View.VISIBLE : View.GONE);
        holder.check.setChecked(activity.selectedNames.contains(path));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Removing the path first and re-adding it only when checked keeps each path in
                // the selection at most once.
                activity.selectedNames.remove(path);
                if (checked) {
                    activity.selectedNames.add(path);
                }
                // Stores the new selection size and pushes it to the screen's count display.
                activity.selectedCount = activity.selectedNames.size();
                activity.updateSelectedCount(activity.selectedCount);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it stays
                // current after rows have moved.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onItemLongClick(v, holder.getAdapterPosition());
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "more" button also reports through onItemClick, but with the button as the
                // view, so the listener tells it apart from a row tap by the view.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the names list, so the paths and counts lists must be at least as
        // long.
        return names.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, count;
        final CheckBox check;
        final ImageView more;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_row_folderName);
            count = view.findViewById(R.id.tv_row_folderCount);
            check = view.findViewById(R.id.cb_row_main);
            more = view.findViewById(R.id.img_row_more);
        }
    }
}

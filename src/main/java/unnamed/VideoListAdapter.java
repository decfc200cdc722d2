/*
 * Adapter that chooses a layout from each item's viewType and the list/grid flag, then binds the
 * name, duration, progress and Glide thumbnail. It sends taps and long taps on a row to
 * itemClickListener with the holder's current position. Check-box state lives in whichever of four
 * activity types is the context, so the adapter reads that activity's selection-mode flag and
 * selected list on every bind. Holders whose layout lacks the card view stop binding early.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BelsaLix.magic_touch_effect.R;
import com.bumptech.glide.Glide;
import com.selmeria.hdmxplayer.activity.ActivityPrivateList;
import com.selmeria.hdmxplayer.activity.XNXActivityPrivateList;
import com.selmeria.hdmxplayer.activity.ActivityVideoList;
import com.selmeria.hdmxplayer.activity.XNXActivityVideoList;

import java.io.File;
import java.util.ArrayList;

/**
 * The rows of a video list: a list row or a grid cell per video (thumbnail, name, duration, watched
 * part, "more" button), and a full-width spacer for rows of view type 2 or 3. In the video list's
 * selection mode each video shows a check box that adds it to the selection.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    public ArrayList<VideoItem> videos;
    public Context context;
    /**
     * Read only in onCreateViewHolder, so changing it affects only holders created afterwards.
     * Holders already made keep their layout until the adapter is rebuilt or the views are
     * recycled away.
     */
    public boolean isListMode;
    public OnVideoItemClickListener itemClickListener;

    public VideoListAdapter(ArrayList<VideoItem> videos, Context context, boolean isListMode) {
        this.videos = videos;
        this.context = context;
        this.isListMode = isListMode;
    }

    /**
     * VideoItem does not override equals, so removeAll matches by object identity. Only the same
     * instances that are in this list are removed, and every occurrence of each goes.
     */
    public void removeVideos(ArrayList<VideoItem> removed) {
        videos.removeAll(removed);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own viewType field is the RecyclerView view type, so onCreateViewHolder gets
        // it unchanged.
        return videos.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Spacer types win over the mode. For example, viewType 2 gets the spacer in both modes,
        // while viewType 0 gets the list row when isListMode is true and the grid cell otherwise.
        int layout = viewType == 2 || viewType == 3 ? R.layout.hdmxplayerrow_spacer
                : isListMode ? R.layout.hdmxplayerrow_video_list : R.layout.hdmxplayerrow_video_grid;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final VideoItem video = videos.get(position);
        // findViewById gives null when the inflated layout has no view with the card id. Such a
        // holder shows only its layout and skips all binding below.
        if (holder.card == null) {
            return;
        }
        // Only the last path segment is shown, so a title of "/storage/Movies/Holiday.mp4"
        // displays as "Holiday.mp4".
        holder.title.setText(new File(video.title).getName());
        // A null sizeText shows an empty duration rather than passing null to the formatter.
        holder.duration.setText(video.sizeText == null ? "" : AppUtils.formatDuration(video.sizeText));
        holder.progress.setProgress(video.progress);
        Glide.with(context).load(video.path).into(holder.thumbnail);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read when the tap happens, not when the row was bound.
                // After inserts or removals the listener gets the row's current index.
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        };
        holder.card.setOnClickListener(click);
        // The card and the "more" icon share one listener. The listener receives the tapped view,
        // so it can tell the two apart.
        holder.more.setOnClickListener(click);
        holder.card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no ordinary click follows it.
                itemClickListener.onItemLongClick(v, holder.getAdapterPosition());
                return true;
            }
        });
        // The first matching activity type wins. A context of any other type leaves the check box
        // as the layout inflated it.
        if (context instanceof XNXActivityVideoList) {
            final XNXActivityVideoList activity = (XNXActivityVideoList) context;
            holder.check.setVisibility(activity.actionMode ? View.VISIBLE : View.GONE);
            // Views are recycled, so the checked state is reset from the activity's list on every
            // bind. Otherwise a reused view would keep the previous item's tick.
            holder.check.setChecked(activity.selectedVideos.contains(video));
            holder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // CheckBox toggles itself before calling its click listener, so isChecked
                    // already reports the new state. The count is kept in step with the list by
                    // hand here.
                    if (holder.check.isChecked()) {
                        activity.selectedVideos.add(video);
                        activity.selectedCount++;
                    } else {
                        activity.selectedVideos.remove(video);
                        activity.selectedCount--;
                    }
                    activity.updateSelectedCount(activity.selectedCount);
                }
            });
        } else if (context instanceof ActivityVideoList) {
            final ActivityVideoList activity = (ActivityVideoList) context;
            holder.check.setVisibility(activity.selectionMode ? View.VISIBLE : View.GONE);
            holder.check.setChecked(activity.selectedItems.contains(video));
            holder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.check.isChecked()) {
                        activity.selectedItems.add(video);
                        activity.selectedCount++;
                    } else {
                        activity.selectedItems.remove(video);
                        activity.selectedCount--;
                    }
                    activity.updateSelectedCount(activity.selectedCount);
                }
            });
        } else if (context instanceof XNXActivityPrivateList) {
            // The private lists hand selection to their activity with the holder's current
            // position instead of editing the lists here.
            final XNXActivityPrivateList activity = (XNXActivityPrivateList) context;
            holder.check.setVisibility(activity.inSelectionMode ? View.VISIBLE : View.GONE);
            holder.check.setChecked(activity.selectedVideos.contains(video));
            holder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.toggleItemSelection(v, holder.getAdapterPosition());
                }
            });
        } else if (context instanceof ActivityPrivateList) {
            final ActivityPrivateList activity = (ActivityPrivateList) context;
            holder.check.setVisibility(activity.selectionMode ? View.VISIBLE : View.GONE);
            holder.check.setChecked(activity.selectedVideos.contains(video));
            holder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onItemChecked(v, holder.getAdapterPosition());
                }
            });
        }
    }

    /**
     * Each field is null when the inflated layout has no view with that id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View card;
        public ImageView thumbnail, more;
        public TextView title, duration;
        public ProgressBar progress;
        public CheckBox check;

        public ViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.cv_row_videoList);
            thumbnail = itemView.findViewById(R.id.img_row_thumb_videoList);
            more = itemView.findViewById(R.id.img_row_more_videoList);
            title = itemView.findViewById(R.id.tv_row_title_videoList);
            duration = itemView.findViewById(R.id.tv_row_duration_videoList);
            progress = itemView.findViewById(R.id.pb_row_videoList);
            check = itemView.findViewById(R.id.cb_row_videoList);
        }
    }
}

package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the video lists and one item of the player's playlist. {@code title} is the video's
 * path or uri (the player plays it), {@code path} its file path; history rows also carry the
 * database {@code id}, the saved {@code position} in ms and {@code progress} in percent.
 */
public class VideoItem implements Parcelable {
    public String title;
    public String path;
    public String sizeText;
    public long size;
    public int progress;
    public int status;
    public int viewType;
    public long position;
    public int id;

    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            VideoItem item = new VideoItem();
            item.title = in.readString();
            item.path = in.readString();
            item.sizeText = in.readString();
            item.size = in.readLong();
            item.progress = in.readInt();
            item.status = in.readInt();
            item.viewType = in.readInt();
            item.position = in.readLong();
            item.id = in.readInt();
            return item;
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(path);
        dest.writeString(sizeText);
        dest.writeLong(size);
        dest.writeInt(progress);
        dest.writeInt(status);
        dest.writeInt(viewType);
        dest.writeLong(position);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

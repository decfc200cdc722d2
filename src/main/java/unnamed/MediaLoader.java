/*
 * Queries the media store's external videos for their file path and duration. It appends one
 * MediaFile per row to the caller's list and takes the folder name from the path's parent
 * directory.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

/** Reads every video of the media store into a list, one record per video. */
public class MediaLoader {

    public void loadVideos(Context context, ArrayList<MediaFile> list) {
        // The column order here fixes the indexes 0 and 1 read below.
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        // A null cursor means the query produced nothing, and the list is left unchanged.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            MediaFile file = new MediaFile();
            file.path = cursor.getString(0);
            // Rows without a path are skipped and never added.
            if (file.path == null) {
                continue;
            }
            File parent = new File(file.path).getParentFile();
            // For example, "/sdcard/Movies/a.mp4" gives "Movies"; a path with no parent gives an
            // empty name.
            file.folderName = parent == null ? "" : parent.getName();
            // The duration is kept as decimal text of milliseconds.
            file.duration = String.valueOf(cursor.getLong(1));
            list.add(file);
        }
        cursor.close();
    }
}

package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Playback history, one row per played video in "duration_table": the video's path, the last
 * position in ms ("duration") and the watched percentage ("progress").
 */
public class VideoDatabase extends SQLiteOpenHelper {

    public VideoDatabase(Context context) {
        super(context, "video_duration.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE duration_table (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, duration INTEGER, progress INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<VideoItem> getAllVideos() {
        ArrayList<VideoItem> videos = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, path, duration, progress FROM duration_table", null);
        while (cursor.moveToNext()) {
            videos.add(readRow(cursor));
        }
        cursor.close();
        return videos;
    }

    /** The row with this id; an empty item (position 0, progress 0) when there is none. */
    public VideoItem getVideo(int id) {
        VideoItem item = new VideoItem();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, path, duration, progress FROM duration_table WHERE id = ?", new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            item = readRow(cursor);
        }
        cursor.close();
        return item;
    }

    /** Stores the position and percentage of the video at path, adding its row the first time. */
    public void updateProgress(String path, long positionMs, int percent) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("duration", positionMs);
        values.put("progress", percent);
        if (db.update("duration_table", values, "path = ?", new String[]{path}) == 0) {
            values.put("path", path);
            db.insert("duration_table", null, values);
        }
    }

    private VideoItem readRow(Cursor cursor) {
        VideoItem item = new VideoItem();
        item.id = cursor.getInt(0);
        item.path = cursor.getString(1);
        item.title = item.path;
        item.position = cursor.getLong(2);
        item.progress = cursor.getInt(3);
        return item;
    }
}

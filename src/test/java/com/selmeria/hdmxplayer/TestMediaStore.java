/*
 * A content provider that stands in for the media store under its authority. insert keeps each
 * ContentValues in a list, and query returns every kept row whatever the uri or selection.
 * addVideo writes a real file and inserts its row through the resolver, so install must run first
 * for that row to land here.
 */
package com.selmeria.hdmxplayer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The device's media store for tests: rows inserted through the content resolver, returned by queries. */
public class TestMediaStore extends ContentProvider {
    /**
     * Rows are kept in insertion order. Nothing removes them, since delete and update change
     * nothing, so the list only grows for the provider's lifetime.
     */
    private final ArrayList<ContentValues> rows = new ArrayList<>();

    /**
     * Registers a new instance for MediaStore.AUTHORITY, so resolver calls on media store uris
     * reach it; each call starts with no rows.
     */
    public static TestMediaStore install() {
        return Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Writes a one-second WAV tone as a video file under external storage and adds it to the media store. */
    public static File addVideo(String folder, String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        // 8000 16-bit mono samples at the 8000 Hz rate written below make one second, matching the
        // 1000 ms duration inserted. The buffer is the 44-byte WAV header plus 16000 data bytes,
        // 16044 in all.
        short[] pcm = new short[8000];
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + pcm.length * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(pcm.length * 2);
        for (int i = 0; i < pcm.length; i++) {
            // An amplitude of 8000 stays inside the short range, and i/10 radians per sample sets
            // the pitch.
            b.putShort((short) (8000 * Math.sin(i / 10.0)));
        }
        Files.write(file.toPath(), b.array());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, file.getPath());
        values.put(MediaStore.Video.Media.DURATION, 1000L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri, selection, arguments and sort order are ignored. projection must not be null,
        // because its length sizes each row.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A column that the row never set comes back as null.
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(values);
        // Ids count from 1: the first insert returns the uri with /1 appended, the second /2.
        Uri row = Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        // What the app writes into the new row (an image) goes to memory
        Shadows.shadowOf(getContext().getContentResolver()).registerOutputStream(row, new ByteArrayOutputStream());
        return row;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

package com.selmeria.hdmxplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import com.BelsaLix.magic_touch_effect.R;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The SD card "1A2B-3C4D" for tests: the system's documents provider over a folder, answering what
 * DocumentFile asks of a granted tree (a document, its children, delete, rename). The app walks a
 * path from its fourth segment: the card's "/storage/1A2B-3C4D/Movies/a.mp4" is the folder's
 * "Movies/a.mp4". The media store's other answers serve as they are.
 */
public class TestSdCard extends TestMediaStore {
    public static final String CARD = "/storage/1A2B-3C4D";
    private static File folder;

    /** Serves the folder as the card. */
    public static void install(File cardFolder) {
        folder = cardFolder;
        Robolectric.setupContentProvider(TestSdCard.class, "com.android.externalstorage.documents");
    }

    /** Taps "yes" on the screen's request for the SD card and picks the card's root in the picker. */
    public static void pick(Activity screen) {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sdcard_hint_yes).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        Uri root = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "1A2B-3C4D:");
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(root));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File file(String documentId) {
        return new File(folder, documentId.substring(documentId.indexOf(':') + 1));
    }

    /** A folder goes with everything in it, as on the card. */
    private static void delete(File file) {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }

    private static void addRow(MatrixCursor cursor, String documentId) {
        Object[] row = new Object[cursor.getColumnCount()];
        for (int i = 0; i < row.length; i++) {
            String column = cursor.getColumnName(i);
            row[i] = column.equals(Document.COLUMN_DOCUMENT_ID) ? documentId
                    : column.equals(Document.COLUMN_DISPLAY_NAME) ? file(documentId).getName() : null;
        }
        cursor.addRow(row);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        String documentId = DocumentsContract.getDocumentId(uri);
        if (uri.getPath().endsWith("/children")) {
            for (String name : file(documentId).list()) {
                addRow(cursor, documentId + (documentId.endsWith(":") ? "" : "/") + name);
            }
        } else if (file(documentId).exists()) {
            addRow(cursor, documentId);
        }
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
        String documentId = DocumentsContract.getDocumentId(uri);
        Bundle out = new Bundle();
        if (method.equals("android:deleteDocument")) {
            delete(file(documentId));
        } else if (method.equals("android:renameDocument")) {
            String name = extras.getString(Document.COLUMN_DISPLAY_NAME);
            file(documentId).renameTo(new File(file(documentId).getParentFile(), name));
            String renamed = documentId.substring(0, Math.max(documentId.lastIndexOf('/'), documentId.indexOf(':')) + 1) + name;
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(uri, renamed));
        }
        return out;
    }
}

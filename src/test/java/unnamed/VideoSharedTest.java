/*
 * Robolectric runs these tests with the application context. They expect VideoDatabase to keep one
 * row per path and overwrite its values on repeat calls, a VideoItem list to keep path and size
 * through a Parcel, and SdCardUriValidator to accept only a tree URI naming the root of a
 * non-primary volume.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoSharedTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void progressIsInsertedOnceThenUpdatedByPath() {
        VideoDatabase db = new VideoDatabase(context);
        db.updateProgress("/sdcard/Movies/a.mp4", 5000, 10);
        db.updateProgress("/sdcard/Movies/b.mp4", 1000, 1);
        // Repeats a's path, so the test expects two rows, with 90000 and 50 replacing 5000 and 10.
        db.updateProgress("/sdcard/Movies/a.mp4", 90000, 50);
        ArrayList<VideoItem> rows = db.getAllVideos();
        assertEquals(2, rows.size());
        // Relies on getAllVideos listing a first; the stored title is expected to equal the path.
        VideoItem a = db.getVideo(rows.get(0).id);
        assertEquals("/sdcard/Movies/a.mp4", a.title);
        assertEquals(90000, a.position);
        assertEquals(50, a.progress);
        // An id with no row is expected to give an item with progress 0 rather than null.
        assertEquals(0, db.getVideo(999).progress);
        db.close();
    }

    @Test
    public void playlistSurvivesTheIntentParcel() {
        VideoItem locked = new VideoItem();
        locked.path = "/sdcard/Movies/.a.mp4";
        locked.size = 120000;
        ArrayList<VideoItem> list = new ArrayList<>();
        list.add(locked);
        Parcel parcel = Parcel.obtain();
        parcel.writeTypedList(list);
        // Rewinds to the start; without it the read would begin after the written data.
        parcel.setDataPosition(0);
        VideoItem parcelled = parcel.createTypedArrayList(VideoItem.CREATOR).get(0);
        parcel.recycle();
        assertEquals("/sdcard/Movies/.a.mp4", parcelled.path);
        assertEquals(120000, parcelled.size);
    }

    @Test
    public void onlyTheSdCardRootIsAccepted() {
        SdCardUriValidator validator = new SdCardUriValidator();
        // %3A decodes to a colon, so this id ends at the volume root; the next adds a folder and
        // the last names the primary volume.
        assertTrue(validator.isSdCardUri(Uri.parse("content://com.android.externalstorage.documents/tree/1A2B-3C4D%3A")));
        assertFalse(validator.isSdCardUri(Uri.parse("content://com.android.externalstorage.documents/tree/1A2B-3C4D%3AMovies")));
        assertFalse(validator.isSdCardUri(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3A")));
    }
}

/*
 * Robolectric tests that drive the two folder video screens, XNXActivityVideoList and the older
 * ActivityVideoList, through taps and dialogs, then check the files on disk, the list rows and the
 * intents started. Before each test, putVideos installs TestMediaStore and inserts seven files,
 * and open or openOlder launches a screen on the Movies folder. list lays the RecyclerView out at
 * a fixed size so that row can reach holders by adapter position, and each step that posts work is
 * followed by idling the main looper. The card tests serve the storage through TestSdCard and
 * grant access with its pick.
 */
package com.selmeria.hdmxplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BelsaLix.magic_touch_effect.R;
import com.selmeria.hdmxplayer.activity.ActivityVideoList;
import com.selmeria.hdmxplayer.activity.XNXActivityVideoList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.DateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

import unnamed.PrefManager;
import unnamed.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    /**
     * Files are kept in the order putVideos writes them, so index i is clipi.mp4; tests compare
     * rows and intents against them.
     */
    private final ArrayList<File> videos = new ArrayList<>();

    /** Six videos in the folder "Movies" (in the list a spacer row follows the fourth) and one elsewhere. */
    @Before
    public void putVideos() throws Exception {
        // Installing first makes the inserts below reach a new, empty provider, so each test
        // starts with exactly these seven rows.
        TestMediaStore.install();
        for (int i = 0; i < 7; i++) {
            // Files for i from 0 to 5 go in Movies and i = 6 goes in Other, so the Movies screens
            // list six videos. Sizes are 1000 + i bytes; for example, clip3 is 1003 bytes, which
            // the properties test checks.
            File file = new File(Environment.getExternalStorageDirectory(), (i < 6 ? "Movies" : "Other") + "/clip" + i + ".mp4");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[1000 + i]);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, file.getPath());
            // 61000 ms is what the rows show as 1:01.
            values.put(MediaStore.Video.Media.DURATION, 61000L);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            videos.add(file);
        }
    }

    private XNXActivityVideoList open() {
        // mName names the folder shown; with Movies the list holds clip0 to clip5 and not clip6.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XNXActivityVideoList.class)
                .putExtra("FROM", "main_page").putExtra("mName", "Movies");
        XNXActivityVideoList activity = Robolectric.buildActivity(XNXActivityVideoList.class, intent).setup().get();
        // Runs any work queued on the main looper during setup, so the list is filled before the
        // caller lays it out.
        idle();
        return activity;
    }

    private static ActivityVideoList openOlder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityVideoList.class)
                .putExtra("FROM", "main_page").putExtra("mName", "Movies");
        ActivityVideoList activity = Robolectric.buildActivity(ActivityVideoList.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_videoList);
        // Measuring and laying out now creates the row holders that
        // findViewHolderForAdapterPosition returns. Callers call list again after a change so that
        // the new rows are laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    private static View row(Activity activity, int position, int id) {
        // Throws NullPointerException when no holder exists at that position, for example one
        // beyond the adapter's count.
        return list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Taps the "more" button of a row and then the option of the sheet with this key. */
    private static void option(AppCompatActivity activity, int position, String key) {
        row(activity, position, R.id.img_row_more_videoList).performClick();
        idle();
        // The sheet is found by its fragment tag, and each option view by the tag passed as key,
        // such as hide or properties.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("bottom_view_video_list");
        sheet.getView().findViewWithTag(key).performClick();
        idle();
    }

    private static AlertDialog dialog() {
        // Returns whichever dialog was shown last, so callers read it right after the step that
        // opens it.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work started by the positive button finish before the assertions check
        // files and rows.
        idle();
    }

    @Test
    public void folderListsItsVideosInListAndGridAndTheModePersists() {
        XNXActivityVideoList activity = open();
        RecyclerView rv = list(activity);
        // There are seven rows: clip0 to clip5 plus the spacer. clip6 from Other is not among
        // them.
        assertEquals(7, rv.getAdapter().getItemCount());
        assertFalse(rv.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("clip0.mp4", ((TextView) row(activity, 0, R.id.tv_row_title_videoList)).getText().toString());
        assertEquals("1:01", ((TextView) row(activity, 0, R.id.tv_row_duration_videoList)).getText().toString());

        // Switches to the grid. The new count of 6 shows that the grid has no spacer row.
        activity.findViewById(R.id.img_toolbar).performClick();
        rv = list(activity);
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(6, rv.getAdapter().getItemCount());
        assertTrue(rv.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.cv_row_videoList).isShown());

        // A second, fresh screen opens straight in grid mode, so the choice outlived the first
        // screen.
        assertTrue(list(open()).getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void rowTapPlaysTheListFromThatVideo() {
        XNXActivityVideoList activity = open();
        // Adapter position 5 is the fifth video: a spacer row stands at position 4.
        row(activity, 5, R.id.cv_row_videoList).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.selmeria.hdmxplayer.activity.XNXActivityPlayer", started.getComponent().getClassName());
        assertEquals("videoList", started.getStringExtra("FROM"));
        // video_position counts videos only, giving 4, while the list passed has seven entries,
        // one per adapter row, so clip4 sits at index 5.
        assertEquals(4, started.getIntExtra("video_position", -1));
        ArrayList<VideoItem> played = started.getParcelableArrayListExtra("video_list");
        assertEquals(7, played.size());
        assertEquals(videos.get(4).getPath(), played.get(5).title);
    }

    @Test
    public void olderVideoListListsTheFolderAndARowTapPlaysIt() {
        ActivityVideoList activity = openOlder();
        // The toolbar shows Movies, the folder passed as mName.
        assertEquals("Movies", ((TextView) activity.findViewById(R.id.tv_toolbar)).getText().toString());
        assertEquals(7, list(activity).getAdapter().getItemCount());
        assertEquals("clip0.mp4", ((TextView) row(activity, 0, R.id.tv_row_title_videoList)).getText().toString());
        // Uses the same adapter position 5 and expects the same extras as the newer screen, which
        // also starts XNXActivityPlayer.
        row(activity, 5, R.id.cv_row_videoList).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.selmeria.hdmxplayer.activity.XNXActivityPlayer", started.getComponent().getClassName());
        assertEquals("videoList", started.getStringExtra("FROM"));
        assertEquals(4, started.getIntExtra("video_position", -1));
        ArrayList<VideoItem> played = started.getParcelableArrayListExtra("video_list");
        assertEquals(videos.get(4).getPath(), played.get(5).title);
    }

    @Test
    public void hideMovesTheVideoToThePrivateList() {
        XNXActivityVideoList activity = open();
        // Adapter position 1 is clip1.
        option(activity, 1, "hide");
        confirm();
        // Hiding renames the file in its own folder with a leading dot.
        File hidden = new File(videos.get(1).getParent(), ".clip1.mp4");
        assertTrue(hidden.exists());
        assertFalse(videos.get(1).exists());
        ArrayList<VideoItem> locked = new PrefManager(activity).getPrivateVideos();
        assertEquals(hidden.getPath(), locked.get(0).path);
        // The entry holds 61000, the value stored as DURATION for every clip in putVideos.
        assertEquals(61000L, locked.get(0).size);
        // Advances the main looper clock by one second so that work delayed up to that long runs
        // before the row count is checked; 7 rows become 6.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(6, list(activity).getAdapter().getItemCount());
        // The rows left: clip0, clip2, clip3, spacer, clip4, clip5; clip4 plays as the fourth video.
        row(activity, 4, R.id.cv_row_videoList).performClick();
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("video_position", -1));
    }

    @Test
    public void hideOfTheSelectionAfterACancelledHideHidesTheSelection() {
        XNXActivityVideoList activity = open();
        option(activity, 1, "hide");
        // The single hide of clip1 is cancelled here, and the last assertion checks that clip1
        // stayed in place.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The long press only opens selection mode; clip0 stays on disk below, so it was not
        // selected.
        row(activity, 0, R.id.cv_row_videoList).performLongClick();
        idle();
        row(activity, 3, R.id.cb_row_videoList).performClick();
        // The hide must act on the current selection, clip3, and not on clip1 from the cancelled
        // single hide.
        activity.findViewById(R.id.img_tbVideoList_hideMultiple).performClick();
        confirm();
        assertTrue(new File(videos.get(3).getParent(), ".clip3.mp4").exists());
        assertTrue(videos.get(0).exists());
        assertTrue(videos.get(1).exists());
    }

    /**
     * The device's storage served as the SD card: a delete whose request for the card is cancelled,
     * then a hide whose request is granted. The grant hides that video, and the one whose delete was
     * cancelled stays.
     */
    private void cancelledDeleteThenGrantedHide(AppCompatActivity activity) {
        onTheCard(activity);
        row(activity, 0, R.id.cv_row_videoList).performLongClick();
        idle();
        row(activity, 0, R.id.cb_row_videoList).performClick();
        activity.findViewById(R.id.img_tbVideoList_actionDelete).performClick();
        confirm();
        // Cancelling the card request here is what the final check on clip0 tests: the later grant
        // must run only the hide.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sdcard_hint_cancel).performClick();
        option(activity, 1, "hide");
        confirm();
        // Taps yes, picks the card root and returns RESULT_OK; this grant is what lets the hide of
        // clip1 go ahead.
        TestSdCard.pick(activity);

        assertTrue(videos.get(0).exists());
        assertTrue(new File(videos.get(1).getParent(), ".clip1.mp4").exists());
        // The recorded private path must be the dot-renamed file, compared as a string built from
        // the parent folder.
        assertEquals(videos.get(1).getParent() + "/.clip1.mp4", new PrefManager(activity).getPrivateVideos().get(0).path);
    }

    /** Serves the device's storage as the SD card, which no grant opens yet. */
    private void onTheCard(AppCompatActivity activity) {
        // For example, the path /x/y/Movies/clip0.mp4 splits into "", x, y, Movies and clip0.mp4.
        // The card folder is then /x/y and its id is y, so TestSdCard maps the document
        // y:Movies/clip0.mp4 back to /x/y/Movies/clip0.mp4.
        String[] root = videos.get(0).getPath().split("/");
        TestSdCard.install(new File("/" + root[1] + "/" + root[2]));
        // The two screens keep the card's volume id in different fields. Setting it makes the
        // screen ask for a card grant before changing these files, as pick then answers.
        if (activity instanceof XNXActivityVideoList) {
            ((XNXActivityVideoList) activity).sdCardVolumeId = root[2];
        } else {
            ((ActivityVideoList) activity).sdcardRoot = root[2];
        }
    }

    /** Two videos on the card deleted together: one request for the card, then both go. */
    private void cardDeleteOfTwoVideos(AppCompatActivity activity) {
        onTheCard(activity);
        // The count is taken before the delete because the two screens start from different
        // layouts; the check below is relative to it.
        int rows = list(activity).getAdapter().getItemCount();
        row(activity, 0, R.id.cv_row_videoList).performLongClick();
        idle();
        row(activity, 0, R.id.cb_row_videoList).performClick();
        // Positions 0 and 2 are clip0 and clip2; clip1 at position 1 stays unselected.
        row(activity, 2, R.id.cb_row_videoList).performClick();
        activity.findViewById(R.id.img_tbVideoList_actionDelete).performClick();
        confirm();
        // One pick grants the card, and after it both selected files must be gone.
        TestSdCard.pick(activity);
        assertFalse(videos.get(0).exists());
        assertFalse(videos.get(2).exists());
        assertTrue(videos.get(1).exists());
        // Two rows fewer; for the newer screen, 7 becomes 5.
        assertEquals(rows - 2, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void cardDeleteOfTwoVideosDeletesBothAfterTheGrant() {
        cardDeleteOfTwoVideos(open());
    }

    @Test
    public void olderListCardDeleteOfTwoVideosDeletesBothAfterTheGrant() {
        cardDeleteOfTwoVideos(openOlder());
    }

    @Test
    public void aCancelledCardDeleteIsNotRunByTheGrantOfALaterHide() {
        cancelledDeleteThenGrantedHide(open());
    }

    @Test
    public void olderListRunsNoCancelledCardDeleteOnTheGrantOfALaterHide() {
        cancelledDeleteThenGrantedHide(openOlder());
    }

    @Test
    public void renameKeepsTheExtension() {
        XNXActivityVideoList activity = open();
        option(activity, 2, "rename_video_list");
        AlertDialog rename = dialog();
        // The rename dialog's custom view holds the EditText as its first child, prefilled with
        // clip2 without the .mp4.
        EditText name = (EditText) ((ViewGroup) rename.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals("clip2", name.getText().toString());
        name.setText("holiday");
        // Confirming appends the original .mp4 to the typed name, giving holiday.mp4.
        confirm();
        assertTrue(new File(videos.get(2).getParent(), "holiday.mp4").exists());
        assertFalse(videos.get(2).exists());
    }

    @Test
    public void propertiesShowNameLocationDateAndSize() {
        XNXActivityVideoList activity = open();
        option(activity, 3, "properties");
        AlertDialog properties = dialog();
        File file = videos.get(3);
        assertEquals("clip3.mp4", ((TextView) properties.findViewById(R.id.tv_propDialog_valueName)).getText().toString());
        assertEquals(file.getAbsolutePath(), ((TextView) properties.findViewById(R.id.tv_propDialog_valueLocation)).getText().toString());
        // The expected date and size use the default date format and Formatter, the same forms the
        // dialog must show.
        assertEquals(DateFormat.getDateInstance().format(new Date(file.lastModified())), ((TextView) properties.findViewById(R.id.tv_propDialog_valueDate)).getText().toString());
        // clip3 was written as 1000 + 3 bytes.
        assertEquals(Formatter.formatFileSize(activity, 1003), ((TextView) properties.findViewById(R.id.tv_propDialog_valueSize)).getText().toString());
    }

    @Test
    public void shareSendsVideoContentUris() {
        XNXActivityVideoList activity = open();
        option(activity, 0, "share_video");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("video/*", share.getType());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uris.get(0).getScheme());
        // The authority equals the package name, so the query below reaches the app's own
        // provider.
        assertEquals(activity.getPackageName(), uris.get(0).getAuthority());
        // The app's FileProvider serves the file behind the uri.
        try (Cursor served = activity.getContentResolver().query(uris.get(0), null, null, null, null)) {
            served.moveToFirst();
            assertEquals("clip0.mp4", served.getString(served.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // clip0 was written as 1000 bytes.
            assertEquals(1000, served.getLong(served.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void olderListSharesOnlyTheVideosSelectedNow() {
        ActivityVideoList activity = openOlder();
        row(activity, 0, R.id.cv_row_videoList).performLongClick();
        idle();
        row(activity, 0, R.id.cb_row_videoList).performClick();
        activity.onMenuItemClick(new RoboMenuItem(R.id.action_list_action_share));
        // Takes the first share intent off the queue so that the next read gets the second share.
        shadowOf(activity).getNextStartedActivity();
        // Unchecks clip0 and checks clip1, so only clip1 is selected now.
        row(activity, 0, R.id.cb_row_videoList).performClick();
        row(activity, 1, R.id.cb_row_videoList).performClick();
        activity.onMenuItemClick(new RoboMenuItem(R.id.action_list_action_share));
        ArrayList<Uri> uris = shadowOf(activity).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // There is exactly one uri: clip0 from the earlier share must not carry over.
        assertEquals(1, uris.size());
        assertTrue(uris.get(0).getPath().endsWith("clip1.mp4"));
    }

    @Test
    public void multiSelectDeleteRemovesTheFiles() {
        XNXActivityVideoList activity = open();
        row(activity, 0, R.id.cv_row_videoList).performLongClick();
        idle();
        row(activity, 0, R.id.cb_row_videoList).performClick();
        row(activity, 2, R.id.cb_row_videoList).performClick();
        // The expected text has two spaces between the number and the word.
        assertEquals("2  items selected", ((TextView) activity.findViewById(R.id.tv_tbSelected)).getText().toString());
        activity.findViewById(R.id.img_tbVideoList_actionDelete).performClick();
        confirm();
        assertFalse(videos.get(0).exists());
        assertFalse(videos.get(2).exists());
        assertTrue(videos.get(1).exists());
        // Two videos are gone, so 7 rows become 5: four videos and the spacer after the fourth.
        assertEquals(5, list(activity).getAdapter().getItemCount());
        // Deleting ends selection mode and hides its toolbar.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_toolBarVideoList_actionMode).getVisibility());
    }
}

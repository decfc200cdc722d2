/*
 * Tests the PIN lock screens and private video lists, in both the XNX-prefixed and the
 * ActivityLockPrivate/ActivityPrivateList versions, against real files in a JUnit temporary
 * folder. hide() creates dot-named files and stores matching VideoItem entries through
 * PrefManager, which the lists read. open() and row() build a list and lay out its RecyclerView so
 * row views exist, and chooseAndConfirm() goes from a row's options sheet to its confirm dialog.
 * SD card cases call TestSdCard.install before opening a list and TestSdCard.pick to answer the
 * card request. Shared helpers run each scenario on both list classes.
 */
package com.selmeria.hdmxplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.BelsaLix.magic_touch_effect.R;
import com.selmeria.hdmxplayer.activity.ActivityLockPrivate;
import com.selmeria.hdmxplayer.activity.ActivityPrivateList;
import com.selmeria.hdmxplayer.activity.XNXActivityLockPrivate;
import com.selmeria.hdmxplayer.activity.XNXActivityPlayer;
import com.selmeria.hdmxplayer.activity.XNXActivityPrivateList;
import com.selmeria.hdmxplayer.customview.LockEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.PinPreferences;
import unnamed.PrefManager;
import unnamed.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class PrivateFolderTest {

    /**
     * A new folder for each test, deleted afterwards by the rule, so files never carry over from
     * one test to the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void type(LockEditText pin, String digits) {
        // Appends each digit on its own, as key presses would, so the field passes through every
        // length up to the full PIN.
        for (char c : digits.toCharArray()) {
            pin.append(String.valueOf(c));
        }
        // Runs posted main-looper work, so whatever the screen does once the PIN is complete has
        // happened before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(XNXActivityLockPrivate activity) {
        // The prompt shows which PIN step the lock screen is in.
        return ((TextView) activity.findViewById(R.id.tv_private)).getText().toString();
    }

    @Test
    public void firstVisitSetsAndConfirmsThePinThenOpensTheList() {
        XNXActivityLockPrivate lock = Robolectric.buildActivity(XNXActivityLockPrivate.class).setup().get();
        LockEditText pin = lock.findViewById(R.id.et_private_pin);
        // A first visit asks the user to set a PIN.
        assertEquals(lock.getString(R.string.set_your_pin), title(lock));

        type(pin, "1357");
        // Four digits switch the prompt to confirm, clear the field for the second entry and start
        // nothing yet.
        assertEquals(lock.getString(R.string.conform_pin), title(lock));
        assertEquals("", pin.getText().toString());
        assertNull(shadowOf(lock).getNextStartedActivity());

        type(pin, "1357");
        // A matching second entry opens the list, finishes the lock screen and stores the PIN as
        // confirmed.
        assertEquals(XNXActivityPrivateList.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lock.isFinishing());
        assertEquals("1357", new PinPreferences(lock).getConfirmPin());
    }

    @Test
    public void laterVisitOpensTheListWithTheRightPinOnly() {
        XNXActivityLockPrivate first = Robolectric.buildActivity(XNXActivityLockPrivate.class).setup().get();
        // Storing both the PIN and its confirmation makes the next lock screen a later visit that
        // only asks for the PIN.
        new PinPreferences(first).savePin(first, "2468");
        new PinPreferences(first).saveConfirmPin(first, "2468");
        XNXActivityLockPrivate lock = Robolectric.buildActivity(XNXActivityLockPrivate.class).setup().get();
        LockEditText pin = lock.findViewById(R.id.et_private_pin);

        type(pin, "1111");
        assertNull(shadowOf(lock).getNextStartedActivity());
        // A wrong PIN starts nothing and turns the text red.
        assertEquals(Color.RED, pin.getCurrentTextColor());
        // Half a second of looper time clears the field and resets its colour.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("", pin.getText().toString());
        assertFalse(pin.getCurrentTextColor() == Color.RED);

        type(pin, "2468");
        assertEquals(XNXActivityPrivateList.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Videos hidden from a folder as the video list stores them: the hidden file and its name. A name
     * starting "sd" is on the SD card (TestSdCard over the folder "card").
     */
    private File[] hide(String... names) throws Exception {
        // Device videos go in Movies and card videos in card/Movies, the folder TestSdCard is
        // installed over.
        File folder = tmp.newFolder("Movies");
        File card = tmp.newFolder("card", "Movies");
        ArrayList<VideoItem> locked = new ArrayList<>();
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            boolean onCard = names[i].startsWith("sd");
            // The hidden file is the name with a leading dot, so "clip.mp4" becomes ".clip.mp4".
            files[i] = new File(onCard ? card : folder, "." + names[i]);
            assertTrue(files[i].createNewFile());
            VideoItem item = new VideoItem();
            // A card item's stored path starts with TestSdCard.CARD, while its file is created
            // under the temporary card folder.
            item.path = onCard ? TestSdCard.CARD + "/Movies/." + names[i] : files[i].getPath();
            // The title is the dot name, which is what the rows display.
            item.title = files[i].getName();
            item.size = 60000;
            locked.add(item);
        }
        PrefManager prefs = new PrefManager(RuntimeEnvironment.getApplication());
        // Saved through PrefManager, where both list screens read their private videos from.
        prefs.savePrivateVideos(locked);
        // Files come back in the order of the names given, so files[i] matches row i.
        return files;
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T list = Robolectric.buildActivity(screen).setup().get();
        // Idles so any loading the screen posts has finished before rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static View row(Activity list, int position) {
        RecyclerView rv = list.findViewById(R.id.rv_PrivateVideoList);
        // Laid out at 480x800 on every call, so the holders match the current adapter; a position
        // without a holder makes the itemView lookup throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row's "more" button, then the option with this key in the sheet, then the dialog's OK. */
    private static void chooseAndConfirm(Activity list, int position, String key) {
        row(list, position).findViewById(R.id.img_row_more_videoList).performClick();
        // Idles after each click so a posted sheet or dialog is showing before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Sheet options are found by tag, such as "unlock_private" or "delete_private".
        sheet.getWindow().getDecorView().findViewWithTag(key).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void olderLockScreenSetsAndConfirmsThePinThenOpensItsList() {
        ActivityLockPrivate lock = Robolectric.buildActivity(ActivityLockPrivate.class).setup().get();
        LockEditText pin = lock.findViewById(R.id.et_private_pin);
        type(pin, "1357");
        // The first four digits set the PIN and start nothing.
        assertNull(shadowOf(lock).getNextStartedActivity());
        type(pin, "1357");

        Intent intent = shadowOf(lock).getNextStartedActivity();
        assertEquals(ActivityPrivateList.class.getName(), intent.getComponent().getClassName());
        // The lock screen marks the list as opened from it with FROM = "private".
        assertEquals("private", intent.getStringExtra("FROM"));
    }

    @Test
    public void olderListShowsTheHiddenVideos() throws Exception {
        hide("clip.mp4", "trip.mp4");
        // Started with the same FROM extra the lock screen sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPrivateList.class).putExtra("FROM", "private");
        ActivityPrivateList list = Robolectric.buildActivity(ActivityPrivateList.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_PrivateVideoList)).getAdapter().getItemCount());
        // Row 1 shows the second hidden file under its dot name.
        assertEquals(".trip.mp4", ((TextView) row(list, 1).findViewById(R.id.tv_row_title_videoList)).getText().toString());
    }

    @Test
    public void listShowsTheVideosHiddenFromAFolder() throws Exception {
        hide("clip.mp4", "trip.mp4");
        XNXActivityPrivateList list = open(XNXActivityPrivateList.class);
        RecyclerView rv = list.findViewById(R.id.rv_PrivateVideoList);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 1 shows the second hidden file under its dot name, as in the other list class.
        assertEquals(".trip.mp4", ((TextView) row(list, 1).findViewById(R.id.tv_row_title_videoList)).getText().toString());
    }

    @Test
    public void unlockRenamesTheFileBackAndDropsItFromTheList() throws Exception {
        File[] files = hide("clip.mp4", "trip.mp4");
        XNXActivityPrivateList list = open(XNXActivityPrivateList.class);
        chooseAndConfirm(list, 0, "unlock_private");
        // One second of looper time lets the rename and the list refresh finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(files[0].exists());
        // The dot name is gone and the plain name exists, so unlock renames the file back in the
        // same folder.
        assertTrue(new File(files[0].getParent(), "clip.mp4").exists());
        ArrayList<VideoItem> stored = new PrefManager(list).getPrivateVideos();
        assertEquals(1, stored.size());
        // The stored list keeps only the other video, with its path unchanged.
        assertEquals(files[1].getPath(), stored.get(0).path);
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rv_PrivateVideoList)).getAdapter().getItemCount());
    }

    @Test
    public void deleteRemovesTheFileAndTheRowBelowPlaysItself() throws Exception {
        File[] files = hide("clip.mp4", "trip.mp4");
        XNXActivityPrivateList list = open(XNXActivityPrivateList.class);
        chooseAndConfirm(list, 0, "delete_private");

        assertFalse(files[0].exists());
        // Only the chosen row's file is deleted.
        assertTrue(files[1].exists());
        assertEquals(1, new PrefManager(list).getPrivateVideos().size());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rv_PrivateVideoList)).getAdapter().getItemCount());
        // The row that moved up plays itself
        row(list, 0).findViewById(R.id.cv_row_videoList).performClick();
        // Position 0 belongs to the video that moved up, so positions were renumbered after the
        // delete.
        assertEquals(0, shadowOf(list).getNextStartedActivity().getIntExtra("video_position_private", -1));
    }

    @Test
    public void selectionModeDeletesTheTickedVideos() throws Exception {
        File[] files = hide("clip.mp4", "trip.mp4", "keep.mp4");
        XNXActivityPrivateList list = open(XNXActivityPrivateList.class);
        // A long press starts selection mode before the tick boxes are clicked.
        row(list, 0).findViewById(R.id.cv_row_videoList).performLongClick();
        row(list, 0).findViewById(R.id.cb_row_videoList).performClick();
        row(list, 1).findViewById(R.id.cb_row_videoList).performClick();
        list.findViewById(R.id.img_tbVideoList_actionDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(files[0].exists());
        assertFalse(files[1].exists());
        // The unticked video stays on disk and in the stored list.
        assertTrue(files[2].exists());
        assertEquals(1, new PrefManager(list).getPrivateVideos().size());
    }

    /**
     * Ticks every row and deletes them: the device's video goes at once and the SD card's wait, with one
     * request for the card; after the grant the card's videos go too, from the card, the list and the store.
     */
    private void deleteOnTheDeviceAndTheCard(Class<? extends Activity> screen) throws Exception {
        // Card videos sit at rows 0 and 2, with the device video between them.
        File[] files = hide("sd1.mp4", "clip.mp4", "sd2.mp4");
        TestSdCard.install(new File(tmp.getRoot(), "card"));
        Activity list = open(screen);
        RecyclerView rv = list.findViewById(R.id.rv_PrivateVideoList);
        // A long press starts selection mode, and then all three rows are ticked.
        row(list, 0).findViewById(R.id.cv_row_videoList).performLongClick();
        for (int i = 0; i < 3; i++) {
            row(list, i).findViewById(R.id.cb_row_videoList).performClick();
        }
        list.findViewById(R.id.img_tbVideoList_actionDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(files[1].exists());
        // The device file goes at once, while the two card rows wait for access.
        assertEquals(2, rv.getAdapter().getItemCount());
        int requests = 0;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            requests += shown.isShowing() ? 1 : 0;
        }
        // Exactly one dialog is still showing: one card request covers both card videos.
        assertEquals(1, requests);
        // Answering the request runs the card deletes that were waiting.
        TestSdCard.pick(list);

        assertFalse(files[0].exists());
        assertFalse(files[2].exists());
        assertEquals(0, new PrefManager(list).getPrivateVideos().size());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void deleteOnTheCardWaitsForTheGrantThenDeletesEveryCardVideo() throws Exception {
        deleteOnTheDeviceAndTheCard(XNXActivityPrivateList.class);
    }

    @Test
    public void olderListDeletesEveryCardVideoAfterTheGrant() throws Exception {
        deleteOnTheDeviceAndTheCard(ActivityPrivateList.class);
    }

    /**
     * A delete on the SD card whose request is cancelled, then an unlock there that is granted: the
     * grant unlocks and the video whose delete was cancelled stays. A video of the device unlocked
     * next is unlocked on its own.
     */
    private void cancelledDeleteThenGrantedUnlock(Class<? extends Activity> screen) throws Exception {
        // Card videos sit at rows 0 and 1, and the device video at row 2.
        File[] files = hide("sd1.mp4", "sd2.mp4", "clip.mp4");
        TestSdCard.install(new File(tmp.getRoot(), "card"));
        Activity list = open(screen);
        // The same card name goes into the field each list class keeps for it.
        if (list instanceof XNXActivityPrivateList) {
            ((XNXActivityPrivateList) list).storageRoot = "1A2B-3C4D";
        } else {
            ((ActivityPrivateList) list).sdCardName = "1A2B-3C4D";
        }
        chooseAndConfirm(list, 0, "delete_private");
        // The delete's card request is cancelled from its hint dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sdcard_hint_cancel).performClick();
        chooseAndConfirm(list, 1, "unlock_private");
        // The unlock of the second card video asks for the card too, and this grant answers it.
        TestSdCard.pick(list);

        // The video whose delete was cancelled is still on the card, while the unlocked one now
        // has its plain name.
        assertTrue(files[0].exists());
        assertFalse(files[1].exists());
        assertTrue(new File(files[1].getParent(), "sd2.mp4").exists());
        // Row 1 is now the device video, because the unlocked card video left the list; it unlocks
        // without a card request.
        chooseAndConfirm(list, 1, "unlock_private");
        assertTrue(new File(files[2].getParent(), "clip.mp4").exists());
    }

    @Test
    public void aCancelledCardDeleteIsNotRunByALaterGrant() throws Exception {
        cancelledDeleteThenGrantedUnlock(XNXActivityPrivateList.class);
    }

    @Test
    public void olderListRunsNoCancelledCardDeleteOnALaterGrant() throws Exception {
        cancelledDeleteThenGrantedUnlock(ActivityPrivateList.class);
    }

    /** Two rows ticked and the selection closed, then the third unlocked from its sheet: only the third. */
    private void closedSelectionThenRowUnlock(Class<? extends Activity> screen) throws Exception {
        File[] files = hide("clip.mp4", "trip.mp4", "keep.mp4");
        Activity list = open(screen);
        row(list, 0).findViewById(R.id.cv_row_videoList).performLongClick();
        row(list, 0).findViewById(R.id.cb_row_videoList).performClick();
        row(list, 1).findViewById(R.id.cb_row_videoList).performClick();
        // The toolbar close button ends selection mode while two rows are still ticked.
        list.findViewById(R.id.img_toolBarVideoList_actionClose).performClick();
        chooseAndConfirm(list, 2, "unlock_private");

        assertTrue(files[0].exists());
        assertTrue(files[1].exists());
        // Only the row chosen from its sheet is unlocked; the two that were ticked keep their
        // hidden names.
        assertTrue(new File(files[2].getParent(), "keep.mp4").exists());
    }

    @Test
    public void aClosedSelectionIsNotUnlockedWithTheRowLater() throws Exception {
        closedSelectionThenRowUnlock(XNXActivityPrivateList.class);
    }

    @Test
    public void olderListLetsAClosedSelectionGo() throws Exception {
        closedSelectionThenRowUnlock(ActivityPrivateList.class);
    }

    @Test
    public void tapPlaysThePrivateListFromThatVideo() throws Exception {
        File[] files = hide("clip.mp4", "trip.mp4");
        XNXActivityPrivateList list = open(XNXActivityPrivateList.class);
        // A tap on row 1 starts the player.
        row(list, 1).findViewById(R.id.cv_row_videoList).performClick();

        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(XNXActivityPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("private_list", intent.getStringExtra("FROM"));
        // The player gets the FROM marker "private_list" and the tapped position 1.
        assertEquals(1, intent.getIntExtra("video_position_private", -1));
        ArrayList<VideoItem> videos = intent.getParcelableArrayListExtra("video_list_private");
        // In the list passed to the player, the title of item 1 holds the file's full path, while
        // hide() stored only the name there.
        assertEquals(files[1].getPath(), videos.get(1).title);
    }
}

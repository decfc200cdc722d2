/*
 * Robolectric tests for the start screen (XNXActivitystart), which lists video folders and offers
 * search, the last-played card, folder hide, rename, delete and properties, SD card access, and
 * the toolbar menu and back dialogs. setUp installs a test media store holding two videos in
 * Movies and one in Camera. Most tests grant storage permission, launch the screen and then click
 * views, advancing the main looper with idle() so posted work runs. The screen's text is checked
 * through rows() and texts(), which flatten visible TextViews into one string.
 */
package com.selmeria.hdmxplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.BelsaLix.magic_touch_effect.R;
import com.asha.nightowllib.NightOwl;
import com.ornach.bitpermission.PermissionActivity;
import com.selmeria.hdmxplayer.activity.ActivityPrivacyPolicy;
import com.selmeria.hdmxplayer.activity.XNXActivityLockPrivate;
import com.selmeria.hdmxplayer.activity.XNXActivityPlayer;
import com.selmeria.hdmxplayer.activity.XNXActivityPrivacyPolicy;
import com.selmeria.hdmxplayer.activity.XNXActivityVideoList;
import com.selmeria.hdmxplayer.activity.XNXActivitystart;

import java.io.File;
import java.text.DateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefManager;
import unnamed.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class VideoStartTest {
    /**
     * Created afresh by setUp for each test; tests check their existence after file operations.
     */
    private File holiday, birthday, clip;

    @Before
    public void setUp() throws Exception {
        // Movies ends up with two videos and Camera with one, hence the expected rows "Movies 2
        // Videos |Camera 1 Videos |".
        TestMediaStore.install();
        holiday = TestMediaStore.addVideo("Movies", "Holiday.mp4");
        birthday = TestMediaStore.addVideo("Movies", "Birthday.mp4");
        clip = TestMediaStore.addVideo("Camera", "Clip.mp4");
    }

    private static void grant() {
        // Both read and write; the share test grants only read to reach the permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static XNXActivitystart launch() {
        XNXActivitystart activity = Robolectric.buildActivity(XNXActivitystart.class).setup().get();
        // 100 ms of looper time lets posted folder loading fill the list before tests read it.
        idle(100);
        return activity;
    }

    /** The texts of a list's rows, as shown. */
    private static String rows(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        // Only child views currently laid out are read, one "|" after each row.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts(list.getChildAt(i), text);
            text.append("|");
        }
        return text.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // Only visible TextViews count, each followed by a space; ViewGroups are searched
        // depth-first and other views are ignored. A row with "Movies" and "2 Videos" yields
        // "Movies 2 Videos ".
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append(" ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void clickMenu(XNXActivitystart activity, int anchor, int item) {
        activity.findViewById(anchor).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly, so the popup itself is never shown.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle(100);
    }

    /** Opens the options sheet of the folder row at position and taps an option. */
    private static void folderOption(XNXActivitystart activity, int position, int option) {
        // 500 ms lets the options sheet show before it is read as the latest dialog.
        activity.mainList.getChildAt(position).findViewById(R.id.img_row_more).performClick();
        idle(500);
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        idle(500);
    }

    private static AlertDialog latestAlert() {
        // Fails with a cast error if the latest dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static Intent nextActivity(XNXActivitystart activity) {
        // Advances 4 s first, so a start posted with a delay has already happened before the next
        // started activity is read.
        idle(4000);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsVideosByFolderAndOpensOne() {
        grant();
        XNXActivitystart activity = launch();
        assertEquals("Movies 2 Videos |Camera 1 Videos |", rows(activity.mainList));

        // Row 1 is Camera, so the video list opens with mName "Camera".
        activity.mainList.getChildAt(1).performClick();
        Intent intent = nextActivity(activity);
        assertEquals(XNXActivityVideoList.class.getName(), intent.getComponent().getClassName());
        assertEquals("main_page", intent.getStringExtra("FROM"));
        assertEquals("Camera", intent.getStringExtra("mName"));
    }

    @Test
    public void lastPlayedCardAndPrivateFolderOpenTheirScreens() {
        grant();
        new PrefManager(RuntimeEnvironment.getApplication()).setLastVideoPath(holiday.getPath());
        // Played and total times come as stored strings and are shown joined by "/".
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("video_duration", "0:10").putString("video_total", "1:00").commit();
        XNXActivitystart activity = launch();
        assertEquals(View.VISIBLE, activity.playerLayout.getVisibility());
        assertEquals("Holiday", activity.titleText.getText().toString());
        assertEquals("0:10/1:00", activity.durationText.getText().toString());

        activity.playerLayout.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(XNXActivityPlayer.class.getName(), intent.getComponent().getClassName());
        // The card starts the player with no extras, the case where the player reopens what was
        // last played.
        assertNull(intent.getExtras());
        activity.findViewById(R.id.img_tbMainPrivateFolder).performClick();
        assertEquals(XNXActivityLockPrivate.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutPermissionAsksAndExplains() {
        XNXActivitystart activity = launch();
        // Without a grant the screen requests permission with request code 100.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;

        // When a rationale is due, denial shows a snackbar with req_perm, whose action requests
        // again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        activity.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle(500);
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.req_perm), message.getText().toString());

        Object first = shadowOf(activity).getLastRequestedPermission();
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // A new request object shows the action really asked again rather than leaving the old
        // request.
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);

        grant();
        // A later grant makes the same callback load the folder list.
        activity.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle(100);
        assertEquals("Movies 2 Videos |Camera 1 Videos |", rows(activity.mainList));
    }

    @Test
    public void searchFindsAVideoAndPlaysIt() {
        grant();
        XNXActivitystart activity = launch();
        activity.findViewById(R.id.img_tbMain_OpenSearch).performClick();
        ((EditText) activity.findViewById(R.id.et_tbMainSearch)).setText("holi");
        idle(100);
        assertEquals(View.GONE, activity.mainList.getVisibility());
        assertEquals("Holiday.mp4 |", rows(activity.searchList));

        activity.searchList.getChildAt(0).performClick();
        Intent intent = nextActivity(activity);
        assertEquals(XNXActivityPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("main_search", intent.getStringExtra("FROM"));
        assertEquals(holiday.getPath(), intent.getStringExtra("video_url_search"));

        // Back from search shows the folder list again and hides the results.
        activity.findViewById(R.id.img_tbMainSearch_back).performClick();
        idle(100);
        assertEquals(View.VISIBLE, activity.mainList.getVisibility());
        assertEquals(View.GONE, activity.searchList.getVisibility());
    }

    @Test
    public void hidingAFolderRenamesAndStoresItsVideos() {
        grant();
        XNXActivitystart activity = launch();
        folderOption(activity, 0, R.id.tv_sheet_main_hide);
        // Hiding Movies renames each of its files with a leading dot and stores them as private
        // videos.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);

        assertFalse(holiday.exists());
        assertTrue(new File(holiday.getParent(), ".Holiday.mp4").exists());
        assertTrue(new File(birthday.getParent(), ".Birthday.mp4").exists());
        VideoItem stored = new PrefManager(activity).getPrivateVideos().get(0);
        // The stored entry takes the new dotted path and the dotted file name as its title.
        assertEquals(new File(holiday.getParent(), ".Holiday.mp4").getPath(), stored.path);
        assertEquals(".Holiday.mp4", stored.title);
        assertEquals(2, new PrefManager(activity).getPrivateVideos().size());
        assertEquals("Camera 1 Videos |", rows(activity.mainList));

        // Action mode: tick the Camera folder, hide it
        activity.mainList.getChildAt(0).performLongClick();
        idle(100);
        activity.mainList.getChildAt(0).findViewById(R.id.cb_row_main).performClick();
        activity.findViewById(R.id.img_tbMain_hideMultiple).performClick();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(new File(clip.getParent(), ".Clip.mp4").exists());
        assertEquals(3, new PrefManager(activity).getPrivateVideos().size());
        // With every folder hidden, the empty-list text shows and the private list holds all three
        // videos.
        assertEquals(View.VISIBLE, activity.noVideoText.getVisibility());
    }

    @Test
    public void renameAndDeleteChangeTheFiles() {
        grant();
        XNXActivitystart activity = launch();
        folderOption(activity, 1, R.id.tv_sheet_main_rename);
        AlertDialog rename = latestAlert();
        // The rename dialog's EditText is found by search, since it has no id to look it up by.
        findEdit(rename.getWindow().getDecorView()).setText("Trips");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1500);
        assertFalse(clip.exists());
        // The folder is renamed in place, so Clip.mp4 ends up in a sibling folder named Trips.
        assertTrue(new File(clip.getParentFile().getParent(), "Trips/Clip.mp4").exists());

        // Action mode: tick the Movies folder, delete it
        activity.mainList.getChildAt(0).performLongClick();
        idle(100);
        activity.mainList.getChildAt(0).findViewById(R.id.cb_row_main).performClick();
        // The selection count text has two spaces before "items".
        assertEquals("1  items selected", ((TextView) activity.findViewById(R.id.tv_tbMainSelected)).getText().toString());
        activity.findViewById(R.id.img_tbMain_actionDelete).performClick();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(holiday.exists());
        assertFalse(birthday.exists());
        // Deleting from action mode removes each file of the ticked folder and leaves action mode.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_tbMain_actionMode).getVisibility());
    }

    /** Puts the videos' volume on an SD card that no grant opens yet. */
    private void sdCard(XNXActivitystart activity) {
        // With a leading "/", segment 0 is empty, so segments 1 and 2 rebuild the first two
        // directories of the path as the card's root; segment 2 becomes sdCardName.
        String[] segments = holiday.getPath().split("/");
        TestSdCard.install(new File("/" + segments[1] + "/" + segments[2]));
        activity.sdCardName = segments[2];
    }

    /** Taps "yes" on the access hint and picks the SD card's root in the picker. */
    private static void grantSdCard(XNXActivitystart activity) {
        TestSdCard.pick(activity);
        idle(1500);
    }

    @Test
    public void sdCardAccessRunsTheRequestItIsGivenFor() {
        grant();
        XNXActivitystart activity = launch();
        sdCard(activity);
        // Delete Movies, decline access; then rename Camera and grant it
        folderOption(activity, 0, R.id.tv_sheet_main_delete);
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sdcard_hint_cancel).performClick();
        idle(100);
        folderOption(activity, 1, R.id.tv_sheet_main_rename);
        AlertDialog rename = latestAlert();
        findEdit(rename.getWindow().getDecorView()).setText("Trips");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        grantSdCard(activity);
        assertTrue(holiday.exists());
        assertTrue(new File(clip.getParentFile().getParent(), "Trips/Clip.mp4").exists());
    }

    @Test
    public void sdCardDeleteOfSeveralFoldersAsksOnceAndDeletesEach() {
        grant();
        XNXActivitystart activity = launch();
        sdCard(activity);
        activity.mainList.getChildAt(0).performLongClick();
        idle(100);
        activity.mainList.getChildAt(0).findViewById(R.id.cb_row_main).performClick();
        activity.mainList.getChildAt(1).findViewById(R.id.cb_row_main).performClick();
        activity.findViewById(R.id.img_tbMain_actionDelete).performClick();
        // Counts dialogs before confirming, so exactly one more, a single access hint, proves both
        // folders wait on the same grant.
        int shown = ShadowDialog.getShownDialogs().size();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // one access hint for both folders
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        grantSdCard(activity);
        assertFalse(holiday.exists());
        assertFalse(birthday.exists());
        assertFalse(clip.exists());
        // After the grant every file is deleted and no rows remain, giving an empty string.
        assertEquals("", rows(activity.mainList));
    }

    @Test
    public void folderPropertiesShowItsNamePathDateAndSize() {
        grant();
        File movies = holiday.getParentFile();
        // A fixed modification time, so the expected date can be formatted from the same value.
        movies.setLastModified(1577934000000L);
        XNXActivitystart activity = launch();
        folderOption(activity, 0, R.id.tv_sheet_main_properties);
        AlertDialog dialog = latestAlert();
        StringBuilder shown = new StringBuilder();
        texts(dialog.findViewById(R.id.ll_propDialog_video), shown);
        // Name, location, date and size follow the title as label/value pairs; size is the sum of
        // both Movies files, formatted the same way.
        assertEquals("Movies  Name Movies Location " + movies.getPath() + " Date "
                + DateFormat.getDateInstance().format(new Date(1577934000000L)) + " Size "
                + Formatter.formatFileSize(activity, holiday.length() + birthday.length()) + " ", shown.toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
    }

    private static EditText findEdit(View view) {
        // Depth-first, returning the first EditText found or null if there is none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText edit = findEdit(((ViewGroup) view).getChildAt(i));
                if (edit != null) {
                    return edit;
                }
            }
        }
        return null;
    }

    @Test
    public void nightModeSwitchesAndPersists() {
        grant();
        XNXActivitystart activity = launch();
        // Night mode is mode 1 and uses the dark status bar colour.
        clickMenu(activity, R.id.img_toolbar_main, R.id.night_mode);
        assertEquals(1, NightOwl.owlCurrentMode());
        assertEquals(activity.getResources().getColor(R.color.colorPrimaryDarkDark), activity.getWindow().getStatusBarColor());

        // A fresh launch keeps mode 1, so the choice persists; switching back gives mode 0 and
        // drops the hardware layer.
        XNXActivitystart again = launch();
        assertEquals(1, NightOwl.owlCurrentMode());
        assertEquals(View.LAYER_TYPE_HARDWARE, again.findViewById(android.R.id.content).getLayerType());
        clickMenu(again, R.id.img_toolbar_main, R.id.night_mode);
        assertEquals(0, NightOwl.owlCurrentMode());
        assertEquals(View.LAYER_TYPE_NONE, again.findViewById(android.R.id.content).getLayerType());
    }

    @Test
    public void backShowsRateAndExitDialog() {
        grant();
        XNXActivitystart activity = launch();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first back dialog hides cancel; rating closes it and opens a URI ending in id= and
        // the package name.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_button).getVisibility());
        dialog.findViewById(R.id.rateus).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString().endsWith("id=" + activity.getPackageName()));

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // The next back dialog shows cancel instead of rate; cancelling keeps the screen, and exit
        // on the third dialog finishes it.
        assertEquals(View.GONE, dialog.findViewById(R.id.rateus).getVisibility());
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateDialogOnlyForAnUnlistedVersion() {
        grant();
        // With ["3.0","4.0"] stored under vnames no dialog appears; after ["4.1"] is stored, the
        // next resume shows the update dialog, so the list is read again on each resume.
        RuntimeEnvironment.getApplication().getSharedPreferences("admobad", 0).edit().putString("vnames", "[\"3.0\",\"4.0\"]").commit();
        ActivityController<XNXActivitystart> controller = Robolectric.buildActivity(XNXActivitystart.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        RuntimeEnvironment.getApplication().getSharedPreferences("admobad", 0).edit().putString("vnames", "[\"4.1\"]").commit();
        controller.pause().resume();
        AlertDialog dialog = latestAlert();
        assertTrue(dialog.isShowing());
        assertEquals(controller.get().getString(R.string.update_title),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void settingsWriteThePlayerPreferencesAndBackClosesThem() {
        grant();
        XNXActivitystart activity = launch();
        clickMenu(activity, R.id.img_toolbar_main, R.id.action_main_settings);
        // The auto-next switch starts on, and one click writes false to next_auto_setting.
        Switch next = activity.findViewById(R.id.sw_settings_next_auto);
        assertTrue(next.isChecked());
        next.performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("next_auto_setting", true));

        activity.onBackPressed();
        idle(100);
        // Back closes the settings view without opening any dialog.
        assertNull(activity.findViewById(R.id.sw_settings_next_auto));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void privacyPolicyOpensAndLoadsThePage() {
        grant();
        XNXActivitystart activity = launch();
        clickMenu(activity, R.id.img_toolbar_main, R.id.privacy_policy);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(XNXActivityPrivacyPolicy.class.getName(), intent.getComponent().getClassName());

        XNXActivityPrivacyPolicy policy = Robolectric.buildActivity(XNXActivityPrivacyPolicy.class, intent).setup().get();
        // Both policy activities load a page whose URL ends with the same file.
        assertTrue(shadowOf(policy.webView).getLastLoadedUrl().endsWith("/privacy-policy/downloader_privacy_policy.html"));
        ActivityPrivacyPolicy older = Robolectric.buildActivity(ActivityPrivacyPolicy.class).setup().get();
        assertTrue(shadowOf(older.webView).getLastLoadedUrl().endsWith("/privacy-policy/downloader_privacy_policy.html"));
        // a mail link with no mail app installed: the page stays
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(policy.webView).getWebViewClient().shouldOverrideUrlLoading(policy.webView, "mailto:help@example.com"));
        assertTrue(shadowOf(older.webView).getWebViewClient().shouldOverrideUrlLoading(older.webView, "mailto:help@example.com"));

        // With no active network, the menu item shows a toast and starts nothing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        clickMenu(activity, R.id.img_toolbar_main, R.id.privacy_policy);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAsksForStorageThenSendsTheBanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        XNXActivitystart activity = launch();
        clickMenu(activity, R.id.img_toolbar_main, R.id.share);
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());

        // Granting write access and delivering the result with request code 1 finishes the
        // permission screen.
        PermissionActivity permissions = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        grant();
        permissions.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps a share intent carrying a PNG stream.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(permissions.isFinishing());
    }
}

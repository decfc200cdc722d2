/*
 * Shows the videos of one folder in a RecyclerView, as a list or a three-column grid, and lets the
 * user play, rename, hide, share, delete and inspect them. The caller passes an album name.
 * loadFolderEntries picks that folder's files, removeSectionHeaders turns them into videoItems
 * rows, and setupRecyclerView adds header rows and attaches an adapter over the same list. Changes
 * on the removable card go through a tree URI: if the persisted grant matches the stored URI, the
 * work runs at once through DocumentFile. If not, an awaiting flag is set and the hint dialog and
 * tree picker open, and onActivityResult resumes the pending delete, hide or rename. Changes on
 * other storage rename the File directly and refresh after a one-second delay.
 */
package com.selmeria.hdmxplayer.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BelsaLix.magic_touch_effect.R;
import com.asha.nightowllib.NightOwl;
import com.selmeria.hdmxplayer.classes.FloatingService;
import com.zalneria.appshare.video_player.ads.ApplicationClass;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.AppUtils;
import unnamed.DeleteCancelClickListener;
import unnamed.DeleteConfirmClickListener;
import unnamed.LockRefreshRunnable;
import unnamed.MediaFile;
import unnamed.MediaLoader;
import unnamed.MoreButtonClickListener;
import unnamed.OnVideoItemClickListener;
import unnamed.PrefManager;
import unnamed.RenameRefreshRunnable;
import unnamed.SdCardUriValidator;
import unnamed.ToastHelper;
import unnamed.VideoDatabase;
import unnamed.VideoItem;
import unnamed.VideoListAdapter;
import unnamed.VideoOptionsBottomSheet;

/**
 * Receives row clicks and long clicks from the adapter, option picks from the bottom sheet and
 * item picks from both popup menus. All of them work on the shared videoItems and selectedItems
 * lists.
 */
public class ActivityVideoList extends AppCompatActivity implements OnVideoItemClickListener, VideoOptionsBottomSheet.OnOptionSelectedListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Incremented once for each header row inserted. This class never resets it, so it counts
     * across every rebuild and toggle.
     */
    public static int headerCount;
    /**
     * Both are set to true in initFields and are not read in this class.
     */
    public static boolean isStarted, isInitialized;

    public RecyclerView recyclerView;
    public VideoListAdapter adapter;
    /**
     * videoItems is also the adapter's data. It mixes video rows (viewType 1 in list mode, 4 in
     * grid mode) with header rows (viewType 3, and 2 is handled the same way). selectedItems is
     * emptied by exitActionMode.
     */
    public ArrayList<VideoItem> videoItems, selectedItems;
    /**
     * lockedItems is reloaded from PrefManager's private list before each append. pendingItems
     * collects the videos of the current hide batch and is cleared when a new batch starts.
     */
    public ArrayList<VideoItem> lockedItems, pendingItems;
    public ArrayList<String> shareList;
    public LinearLayoutManager layoutManager;
    /**
     * Titles read from VideoDatabase. They are added on every rebuild and never removed, so
     * duplicates build up, which contains() ignores.
     */
    public ArrayList<String> existingNames;
    /**
     * 0 selects list layout and 1 selects grid layout, read from the "grid_view" preference in
     * initFields.
     */
    public int viewMode;
    public ImageView viewToggleButton, moreButton, backButton, actionCloseButton, actionDeleteButton, actionMoreButton, hideButton;
    public TextView titleText, selectedCountText, sizeText, dateText, locationText, propTitleText, nameText, multiCountText, multiSizeText, multiTitleText,
            fileTypeText;
    /**
     * Set by enterSelectionMode and cleared by exitActionMode, together with the swap between the
     * two toolbars.
     */
    public boolean selectionMode = false;
    public int selectedCount = 0;
    public Toolbar toolbar;
    public RelativeLayout actionModeBar;
    public RelativeLayout toolbarLayout;
    public VideoDatabase videoRepository;
    /**
     * folderList takes every video MediaLoader returns. folderEntries keeps only those whose
     * folder name matches albumName and whose file still exists.
     */
    public ArrayList<MediaFile> folderList, folderEntries;
    /**
     * sdcardRoot is the third path segment of the first storage root. It is compared against
     * extractFolderName to decide whether a path is on the card. pendingPath and newBaseName keep
     * a rename alive while the tree picker is open.
     */
    public String folderName, albumName, sdcardPath, sdcardRoot, newBaseName, pendingPath;
    public AppUtils mediaScanner;
    public ProgressBar progressBar;
    public PrefManager prefsManager;
    /**
     * Target of the latest rename, assigned by renameFile and buildRenamedFile and then passed to
     * the media scanner.
     */
    public File pendingFile;
    /**
     * The three awaiting flags say which operation onActivityResult must resume after the tree
     * picker. hidePending makes lockVideo hide the single tapped row instead of the selection.
     */
    public boolean hidePending, awaitingDeletePermission, resumeCheckPending, awaitingLockPermission, awaitingRenamePermission;
    public AlertDialog sdcardHintDialog;
    public SdCardUriValidator storageHelper;
    /**
     * Inflated once and reused by both properties dialogs. It must be detached from the last
     * dialog before each new setView.
     */
    public View propertiesView;
    public LinearLayout singlePropLayout, multiPropLayout;
    public AlertDialog propertiesDialog, multiPropertiesDialog, lockDialog;
    /**
     * renamedPath holds the dot-prefixed path of the most recently hidden video. currentFolderPath
     * is the parent folder of the first video in a hide batch.
     */
    public String renamedPath, currentFolderPath;

    @Override
    public void onBackPressed() {
        // Sends back presses through the dispatcher, so any registered back callbacks run before
        // the default finish.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // Any long click, at any position, only switches the screen into selection mode. It does
        // not add the pressed row to selectedItems here.
        enterSelectionMode();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        NightOwl.owlResume(this);
        // onCreate sets this flag, so the first resume after creation clears it.
        if (resumeCheckPending)
            resumeCheckPending = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static void showMoreMenu(final ActivityVideoList videoList, View v) {
        // The popup takes the PopupMenu style through a themed context wrapper instead of the
        // activity theme.
        Context themed = new ContextThemeWrapper(videoList, R.style.PopupMenu);
        PopupMenu popup = new PopupMenu(themed, v);
        // Force icons in the popup menu through reflection, if the helper field is present
        try {
            // Searches the popup's declared fields for one named "mPopup" and calls
            // setForceShowIcon(true) on the object it holds. If the field or method is absent, the
            // exception is printed and the menu is still shown, just without forced icons.
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popup.setOnMenuItemClickListener(videoList);
        MenuInflater m = popup.getMenuInflater();
        // The anchor's id picks the menu: the toolbar's more button gets the list menu and the
        // action bar's more button gets the action menu. Any other anchor shows an empty popup.
        if (v.getId() == R.id.img_toolbarList_more)
            m.inflate(R.menu.hdmxplayermenu_list, popup.getMenu());
        else if (v.getId() == R.id.img_tbVideoList_actionMore)
            m.inflate(R.menu.hdmxplayermenu_action, popup.getMenu());
        popup.show();
    }

    public static void confirmLock(final ActivityVideoList videoList, int pos) {
        videoList.showLockConfirmDialog(pos);
    }

    public static void showDeleteDialog(final ActivityVideoList videoList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(videoList, R.style.AlertDialogTheme);
        builder.setTitle(R.string.delete_dialog);
        builder.setMessage(R.string.delete_message);
        // The same confirm listener is called directly, with a null dialog, from onActivityResult
        // once card access has been granted.
        builder.setPositiveButton(R.string.del, new DeleteConfirmClickListener(videoList));
        builder.setNegativeButton(R.string.cancel, new DeleteCancelClickListener(videoList));
        builder.create().show();
    }

    public static void exitActionMode(final ActivityVideoList videoList) {
        videoList.exitActionMode();
    }

    public static void requestSdcardAccess(final ActivityVideoList videoList) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // Request code 99 is the only code that onActivityResult handles.
        videoList.startActivityForResult(intent, 99);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // A cancelled picker, another request code or a missing intent does nothing, and the
        // awaiting flags stay set.
        if (resultCode == RESULT_OK && requestCode == 99 && intent != null) {
            Uri treeUri = intent.getData();
            if (treeUri == null) return;
            // A tree the helper does not accept as the card relaunches the picker with a snackbar,
            // so the user is asked again until they pick the card or back out.
            if (storageHelper.isSdCardUri(treeUri)) {
                Uri treUri = intent.getData();
                prefsManager.setSdCardUri(treUri.toString());
                // Persisting read and write access lets later calls find this grant in
                // getPersistedUriPermissions, so no new prompt is needed.
                getContentResolver().takePersistableUriPermission(treUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                // Only one pending operation resumes, checked in the order delete, hide, rename.
                // Each flag is cleared before its operation runs.
                if (awaitingDeletePermission) {
                    awaitingDeletePermission = false;
                    new DeleteConfirmClickListener(this).onClick(null, 0);
                } else if (awaitingLockPermission) {
                    awaitingLockPermission = false;
                    lockVideosWithUri(new ArrayList<>(pendingItems), treeUri);
                } else if (awaitingRenamePermission) {
                    awaitingRenamePermission = false;
                    Uri uri = Uri.parse(prefsManager.getSdCardUri());
                    lockWithUri(uri, pendingPath, newBaseName);
                }

            } else {
                Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                startActivityForResult(i, 99);
                // The snackbar is anchored to the list, and the new picker opens on top.
                AppUtils.showSnackbar(this, recyclerView, "please select SDCARD");
            }
        }
    }

    public void deleteVideoFile(Context context, Uri treeUri, String path) {
        DocumentFile documentFile, documentFile1;

        // Walks from the tree root down the path segments. For "/storage/XXXX-XXXX/Movies/a.mp4",
        // the split gives "", "storage", "XXXX-XXXX", "Movies", "a.mp4", and the walk starts at
        // "Movies".
        documentFile = DocumentFile.fromTreeUri(context, treeUri);
        File file = new File(path);
        String filePath = file.getPath();
        String[] items = filePath.split("\\/");
        // If a segment is not found, findFile returns null and every later step is skipped. The
        // delete then does not happen and no message is shown.
        for (int i = 3; i < items.length; i++) {
            if (documentFile != null) {
                documentFile1 = documentFile.findFile(items[i]);
                documentFile = documentFile1;
            }
        }

        // On success the old path is scanned, so the media store drops it, and the whole current
        // selection is removed from the adapter. The snackbar count is the selection size.
        if (documentFile != null && documentFile.delete()) {
            mediaScanner.scanFile(path, this);
            adapter.removeVideos(selectedItems);
            AppUtils.showSnackbar(this, recyclerView, selectedItems.size() + " Video is Deleted");
        }
    }

    public static void renameVideo(final ActivityVideoList videoList, String newName, int pos) {
        try {
            String path = videoList.videoItems.get(pos).path;
            String oldName = videoList.videoItems.get(pos).title;

            // A blank name, or one equal to the stored title ignoring case, returns without
            // renaming. An exception, such as a bad position, becomes an error toast.
            if (newName.trim().length() == 0 || newName.equalsIgnoreCase(oldName))
                return;

            videoList.renameFile(path, newName);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(videoList, "Some error occurs");
        }
    }

    public final void renameFile(String path, String newName) {
        String rootFolder = extractFolderName(path);
        // Files on the card take the tree route. If no card was found in onCreate, sdcardRoot is
        // null and equalsIgnoreCase returns false, so the direct File route is used.
        if (rootFolder.equalsIgnoreCase(sdcardRoot)) {
            pendingPath = path;
            newBaseName = newName;
            List<UriPermission> persisted = getContentResolver().getPersistedUriPermissions();
            // isSdcardUri only reads the first grant, so the size check has to come first. With no
            // matching grant, the rename is stored and the picker flow resumes it later.
            if (persisted.size() > 0 && isSdcardUri(persisted)) {
                Uri uri = Uri.parse(prefsManager.getSdCardUri());
                lockWithUri(uri, path, newName);
                return;
            }
            awaitingRenamePermission = true;
            showSdcardHintDialog();
        } else {
            // The extension is the text after the last dot of the full path. For
            // "/a/b/clip.v1.mp4" it is "mp4", so the new name "trip" becomes "trip.mp4" in the
            // same folder.
            String fileExtn = path.split("\\.")[path.split("\\.").length - 1];
            String nameExtn = newName + "." + fileExtn;
            File file = new File(path);
            if (file.exists())
                pendingFile = new File(file.getParent(), nameExtn);
            boolean renamed = file.renameTo(pendingFile);
            if (renamed) {
                mediaScanner.scanFile(pendingFile.getAbsolutePath(), this);
                progressBar.setVisibility(View.VISIBLE);
                // The no-argument Handler binds to this thread's looper, the main thread here.
                // RenameRefreshRunnable runs one second later, after the scan request.
                Handler handler = new Handler();
                handler.postDelayed(new RenameRefreshRunnable(this), 1000);
            } else
                AppUtils.showSnackbar(this, recyclerView, "Some error occurs");
        }
    }

    public final void lockWithUri(Uri treeUri, String path, String newName) {
        DocumentFile documentFile, documentFile1;

        // Renames rather than hides. It walks the tree like deleteVideoFile, skipping the first
        // three split segments, to reach the file's document.
        documentFile = DocumentFile.fromTreeUri(this, treeUri);
        String[] items = new File(path).getPath().split("\\/");
        for (int i = 3; i < items.length; i++) {
            if (documentFile != null) {
                documentFile1 = documentFile.findFile(items[i]);
                documentFile = documentFile1;
            }
        }

        // buildRenamedFile runs only when the document was found, because of &&. It also assigns
        // pendingFile, which the next line scans.
        if (documentFile != null && documentFile.renameTo(buildRenamedFile(path, newName).getName())) {
            mediaScanner.scanFile(pendingFile.getAbsolutePath(), this);
            progressBar.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(new RenameRefreshRunnable(this), 1000);
        }
    }

    public static void lockVideo(final ActivityVideoList videoList, int pos) {
        try {
            // A row "hide" clears the selection and puts just the tapped row in it. Without
            // hidePending, pos is ignored and the current selection is hidden, and an empty
            // selection does nothing.
            if (videoList.hidePending) {
                videoList.hidePending = false;
                if (videoList.selectedItems != null) {
                    videoList.selectedItems.clear();
                    videoList.selectedItems.add(videoList.videoItems.get(pos));
                    videoList.lockVideos(videoList.selectedItems);
                }
            } else if (videoList.selectedItems != null && !videoList.selectedItems.isEmpty()) {
                // Each exception from the hide path, including a bad sizeText or a missing file,
                // ends in the error toast below.
                videoList.lockVideos(videoList.selectedItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(videoList, videoList.getString(R.string.some_error));
        }
    }

    public final void lockVideos(ArrayList<VideoItem> videos) {
        // Cleared first, so the refresh runnables and resume logic only see videos from this
        // batch.
        pendingItems.clear();
        if (videos == null || videos.isEmpty())
            return;
        // The whole batch's route is decided from the first video's parent folder.
        currentFolderPath = String.valueOf(new File(videos.get(0).path).getParentFile());
        String rootFolder = extractFolderName(currentFolderPath);
        // Example: "/storage/emulated/0/Movies" has the canonical parent "/storage/emulated/0",
        // whose third segment "emulated" differs from a card segment like "XXXX-XXXX", so the
        // direct route is taken.
        if (rootFolder.equalsIgnoreCase(sdcardRoot)) {
            List<UriPermission> persisted = getContentResolver().getPersistedUriPermissions();
            // isSdcardUri reads index 0, so the size check must come first. Any other grant
            // defers the lock until the tree picker returns.
            if (persisted.size() > 0 && isSdcardUri(persisted)) {
                Uri uri = persisted.get(0).getUri();
                lockVideosWithUri(videos, uri);
            } else {
                pendingItems.addAll(videos);
                awaitingLockPermission = true;
                showSdcardHintDialog();
            }
        } else {
            // Hides each file by renaming it to a dot-prefixed name in the same folder, so
            // "/x/Movies/a.mp4" becomes "/x/Movies/.a.mp4".
            for (int i = 0; i < videos.size(); i++) {
                File from = new File(videos.get(i).path);
                File to = null;
                if (from.exists()) {
                    String temp = from.getParent();
                    // When the file is missing, to stays null, and File.renameTo(null) throws a
                    // NullPointerException that reaches lockVideo's catch.
                    to = new File(temp, "." + from.getName());
                    renamedPath = to.getPath();
                }
                // Only successful renames are recorded. A failed rename skips the scan, the
                // private list and the snackbar for that video.
                boolean renamed = from.renameTo(to);
                if (renamed) {
                    pendingItems.add(videos.get(i));
                    mediaScanner.scanFile(videos.get(i).path, this);
                    VideoItem video = new VideoItem();
                    // sizeText must hold a plain number. A NumberFormatException propagates up
                    // to lockVideo's catch, which shows an error toast.
                    video.size = Long.parseLong(videos.get(i).sizeText);
                    video.path = renamedPath;
                    video.title = new File(renamedPath).getName();
                    // Clears the old list object and then replaces it with a fresh copy from
                    // preferences, so each append builds on what was last saved.
                    lockedItems.clear();
                    lockedItems = prefsManager.getPrivateVideos();
                    lockedItems.add(video);
                    prefsManager.savePrivateVideos(lockedItems);
                    progressBar.setVisibility(View.VISIBLE);
                    ArrayList<VideoItem> videos1 = pendingItems;
                    Handler handler = new Handler();
                    // Each successful video posts its own runnable, all holding the same
                    // pendingItems list. With three hidden videos, three refreshes run about one
                    // second later, each seeing all three.
                    handler.postDelayed(new LockRefreshRunnable(this, videos1), 1000);
                    AppUtils.showSnackbar(this, recyclerView, "Videos is Locked, watch in at private folder");
                }
            }

        }
    }

    public boolean isSdcardUri(List<UriPermission> persisted) {
        Uri uri;
        // Compares only the first persisted grant's URI string with the stored card URI. Callers
        // must check that the list is not empty.
        uri = persisted.get(0).getUri();
        String uriString = uri.toString();
        String treeUriString = prefsManager.getSdCardUri();
        return uriString.equals(treeUriString);
    }

    public final void lockVideosWithUri(ArrayList<VideoItem> videos, Uri treeUri) {
        DocumentFile documentFile1, documentFile2;
        // Each video starts a new walk from the tree root, because the walk replaces the
        // DocumentFile it holds.
        for (int i = 0; i < videos.size(); i++) {
            documentFile1 = DocumentFile.fromTreeUri(this, treeUri);
            File file = new File(videos.get(i).path);
            long length = Long.parseLong(videos.get(i).sizeText);
            String filePath = file.getPath();
            String[] items = filePath.split("\\/");
            // Segments from index 3 on lie under the volume root, which is where the picked tree
            // starts.
            for (int j = 3; j < items.length; j++) {
                if (documentFile1 != null) {
                    documentFile2 = documentFile1.findFile(items[j]);
                    documentFile1 = documentFile2;
                }
            }
            if (documentFile1 != null) {
                pendingItems.addAll(videos);
                File from = new File(videos.get(i).path);
                String oldPath = videos.get(i).path;
                String temp = from.getParent();
                // The document gets a dot-prefixed name. Only the part after the last "/" is
                // passed to renameTo, for example ".a.mp4".
                File to = new File(temp, "." + from.getName());
                renamedPath = to.getPath();
                int index = renamedPath.lastIndexOf("/");
                String name = renamedPath.substring(index + 1);
                boolean renamed = documentFile1.renameTo(name);
                if (renamed) {
                    mediaScanner.scanFile(oldPath, this);
                    VideoItem video = new VideoItem();
                    video.size = length;
                    video.path = renamedPath;
                    video.title = new File(renamedPath).getName();
                    lockedItems.clear();
                    lockedItems = prefsManager.getPrivateVideos();
                    lockedItems.add(video);
                    prefsManager.savePrivateVideos(lockedItems);
                    // Unlike the direct route, the list is rebuilt at once after each hidden
                    // video. This reloads the folder, makes the rows again, creates a new adapter
                    // and refreshes it.
                    loadFolderEntries();
                    removeSectionHeaders();
                    setupRecyclerView();
                    adapter.notifyDataSetChanged();
                    AppUtils.showSnackbar(this, selectedCountText, "Video is locked");
                }
            }
        }
    }

    public String extractFolderName(String path) {
        try {
            // getCanonicalFile resolves links first, so a linked path is judged by its real
            // location.
            File file = new File(path).getCanonicalFile();
            // Returns the third segment of the parent path. For "/storage/emulated/0/Movies/a.mp4"
            // the parent splits into "", "storage", "emulated", "0", "Movies", giving "emulated".
            folderName = file.getParent().split(Pattern.quote("/"))[2];
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If an IOException occurs, the value cached from the previous call is returned, which is
        // null before the first success.
        return folderName;
    }

    public final void enterSelectionMode() {
        try {
            // The flag is set before the refresh, so the rebound rows can read the new mode.
            selectionMode = true;
            toolbarLayout.setVisibility(View.GONE);
            actionModeBar.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, getString(R.string.some_error));
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.cv_row_videoList) {
            exitActionMode();

            // A running FloatingService is stopped before a new video opens.
            boolean floatingServiceRunning = false;
            int index = 0;

            // getRunningServices lists running services. The loop stops at the first one whose
            // class is FloatingService.
            ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (FloatingService.class.getName().equals(service.service.getClassName())) {
                    floatingServiceRunning = true;
                    break;
                }
            }

            if (floatingServiceRunning) {
                stopService(new Intent(this, FloatingService.class));
            }

            // The player drops the header rows, so the position counts the videos above the row.
            for (int i = 0; i < position && i < videoItems.size(); i++) {
                if (videoItems.get(i).viewType != 2 && videoItems.get(i).viewType != 3)
                    index++;
            }

            // The whole row list, headers included, goes as "video_list", together with the
            // video-only index.
            Intent intent = new Intent(ActivityVideoList.this, XNXActivityPlayer.class);
            intent.putExtra("video_list", videoItems);
            intent.putExtra("video_position", index);
            intent.putExtra("FROM", "videoList");
            // ApplicationClass.showad receives the intent instead of it being started here.
            ApplicationClass.showad(this, intent);
        } else if (view.getId() == R.id.img_row_more_videoList) {

            VideoOptionsBottomSheet bottomSheetFragment = new VideoOptionsBottomSheet();

            // The row position goes to the sheet, so the option callback can find the row in
            // videoItems.
            Bundle bundle = new Bundle();
            bundle.putString("FROM", "video_list");
            bundle.putString("name", videoItems.get(position).title);
            bundle.putInt("click_position", position);
            bottomSheetFragment.setArguments(bundle);

            bottomSheetFragment.show(getSupportFragmentManager(), "bottom_view_video_list");
        }
    }

    public final void shareVideos(ArrayList<String> paths) {
        try {
            Intent intentShareFile = new Intent();
            intentShareFile.setAction(Intent.ACTION_SEND_MULTIPLE);
            intentShareFile.setType("video/*");

            ArrayList<Uri> uriArrayList = new ArrayList<>();
            for (String path : paths) {
                File file = new File(path);
                // The FileProvider authority is the package name, so the manifest provider has to
                // use the same authority. A file outside its paths throws, and the catch shows a
                // toast.
                Uri uri = FileProvider.getUriForFile(this, getPackageName(), file);
                uriArrayList.add(uri);
            }
            intentShareFile.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArrayList);

            // Activity errors and provider errors both end in the error toast.
            startActivity(intentShareFile);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, getString(R.string.some_error));
        }

    }

    @Override
    public void onOptionSelected(String callerName, int position) {
        try {
            // Caller names are matched ignoring case. An unknown name does nothing.
            if (callerName.equalsIgnoreCase("hide")) {
                // Set before the dialog opens, so a confirmed hide targets just this row and not
                // the selection.
                hidePending = true;
                showLockConfirmDialog(position);
            } else if (callerName.equalsIgnoreCase("properties")) {
                showPropertiesDialog(buildPropertiesArray(position));
            } else if (callerName.equalsIgnoreCase("rename_video_list")) {
                String oldFName = new File(videoItems.get(position).title).getName();

                String oldShowName = oldFName;
                // Removes only the last extension and needs the dot past index 0. "clip.v1.mp4"
                // shows as "clip.v1", while ".a" stays ".a".
                if (oldShowName != null && oldShowName.lastIndexOf(".") > 0) {
                    oldShowName = oldShowName.substring(0, oldShowName.lastIndexOf("."));
                }
                showRenameDialog(position, oldShowName);

            } else if (callerName.equalsIgnoreCase("share_video")) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(videoItems.get(position).path);
                shareVideos(paths);
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, getString(R.string.some_error));
        }
    }

    public final void showRenameDialog(final int position, String oldShowName) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            final EditText input = new EditText(this);
            input.setText(oldShowName);

            // The EditText is the dialog body.
            builder.setView(input);
            builder.setTitle("Rename to");
            DialogInterface.OnClickListener renameListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Reads the edited text when the button is pressed, and uses the position
                    // captured when the dialog was built.
                    renameVideo(ActivityVideoList.this, input.getText().toString(), position);
                }
            };
            builder.setPositiveButton("Rename", renameListener);
            // Does nothing itself. AlertDialog buttons dismiss the dialog on their own.
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            final AlertDialog alertDialog = builder.create();
            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, getString(R.string.some_error));
        }
    }

    public final String[] buildPropertiesArray(int position) {
        // The order is name, absolute path, modified date, size. fillSingleProperties reads the
        // slots by these indexes.
        String[] details = new String[4];

        String fileName = new File(videoItems.get(position).title).getName();
        String filePath = new File(videoItems.get(position).path).getAbsolutePath();
        String dateModified = formatModifiedDate(videoItems.get(position).path);
        String fileSize = formatFileSize(videoItems.get(position).path);

        details[0] = fileName;
        details[1] = filePath;
        details[2] = dateModified;
        details[3] = fileSize;
        return details;
    }

    public final void showPropertiesDialog(String[] preFormattedDetails) {
        try {
            // The shared view's text is filled before it is attached, so the dialog shows the new
            // values.
            fillSingleProperties(preFormattedDetails);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            // Detach view from any previous parent
            if (propertiesView.getParent() != null) {
                ((ViewGroup) propertiesView.getParent()).removeView(propertiesView);
            }
            // Set the custom view
            builder.setView(propertiesView);
            // Dismisses through the field, which create() has assigned by the time the button can
            // be pressed.
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    propertiesDialog.dismiss();
                }
            });

            propertiesDialog = builder.create();
            propertiesDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, getString(R.string.some_error));
        }
    }

    public final void fillSingleProperties(String[] preFormattedDetails) {
        // Both dialogs share one view, so the single-file layout is shown and the multi-file
        // layout hidden on each use.
        singlePropLayout.setVisibility(View.VISIBLE);
        multiPropLayout.setVisibility(View.GONE);
        fileTypeText.setText(R.string.file_type_prop);
        propTitleText.setText(preFormattedDetails[0]);
        nameText.setText(preFormattedDetails[0]);
        locationText.setText(preFormattedDetails[1]);
        dateText.setText(preFormattedDetails[2]);
        sizeText.setText(preFormattedDetails[3]);
    }

    public final String formatModifiedDate(String path) {
        File file = new File(path);
        // File.lastModified returns 0 for a missing file, so the date shown is the epoch date,
        // formatted in the default locale.
        long dateModifiedMillis = file.lastModified();
        Date date = new Date(dateModifiedMillis);
        return DateFormat.getDateInstance().format(date);
    }

    public final String formatFileSize(String path) {
        File file = new File(path);
        // File.length returns 0 for a missing file, so the size shown is zero.
        return String.valueOf(Formatter.formatFileSize(this, file.length()));
    }

    public final void loadFolderEntries() {
        // Both lists are emptied first, so a reload never keeps stale entries.
        folderList.clear();
        folderEntries.clear();
        MediaLoader scanner = new MediaLoader();
        scanner.loadVideos(this, folderList);
        // An empty album name or an empty scan leaves folderEntries empty, which gives an empty
        // list.
        if (folderList != null && !folderList.isEmpty() && !albumName.isEmpty()) {
            for (int i = 0; i < folderList.size(); i++) {
                if (albumName.equalsIgnoreCase(folderList.get(i).folderName)) {
                    folderEntries.add(folderList.get(i));
                }
            }
            // Remove entries whose files no longer exist
            for (int i = 0; i < folderEntries.size(); i++) {
                // Removing at i shifts the next entry down, so i-- checks it again. For entries a,
                // b (missing) and c, b is removed and c is checked at the same index.
                if (!new File(folderEntries.get(i).path).exists()) {
                    folderEntries.remove(i);
                    i--;
                }
            }
        }
    }

    public final File buildRenamedFile(String path, String newName) {
        // Uses the same extension rule as renameFile: the text after the last dot of the full path
        // is added to the new name.
        String fileType = path.split("\\.")[path.split("\\.").length - 1];
        String nameExtn = newName + "." + fileType;
        File file = new File(path);
        // Assigning pendingFile here is a side effect. lockWithUri relies on it for the media
        // scan.
        return pendingFile = new File(file.getParent(), nameExtn);
    }

    public final void showSdcardHintDialog() {
        View view = getLayoutInflater().inflate(R.layout.hdmxplayerhint_sdcard_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView yesButton = (TextView) view.findViewById(R.id.tv_sdcard_hint_yes);
        TextView cancelButton = (TextView) view.findViewById(R.id.tv_sdcard_hint_cancel);
        builder.setView(view);
        // Yes opens the tree picker and leaves the awaiting flag set, so onActivityResult resumes
        // the operation.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSdcardAccess(ActivityVideoList.this);
                sdcardHintDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                sdcardHintDialog.dismiss();
                // The pending delete, lock or rename is dropped, so a later pick for another
                // operation does not run it.
                ToastHelper.makeText(ActivityVideoList.this, "Failed", Toast.LENGTH_SHORT).show();
                awaitingDeletePermission = awaitingLockPermission = awaitingRenamePermission = false;
            }
        });
        // The listeners read sdcardHintDialog at click time, after this assignment, so they
        // dismiss this dialog.
        sdcardHintDialog = builder.create();
        sdcardHintDialog.show();
    }

    public void updateSelectedCount(int count) {
        // Zero uses a string resource. Other counts go through MessageFormat, which groups digits
        // by locale, so 1234 shows as "1,234  items selected".
        if (count == 0)
            selectedCountText.setText(R.string.zero_item);
        else
            selectedCountText.setText(MessageFormat.format("{0}  items selected", count));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_list_select:
                enterSelectionMode();
                return true;

            case R.id.action_list_action_properties:
                // The catch covers only NumberFormatException. Other exceptions from the
                // properties path are not caught here.
                try {
                    if (selectedItems != null && !selectedItems.isEmpty()) {
                        // One selected item gets the single-file dialog, in the same slot order as
                        // buildPropertiesArray.
                        if (selectedItems.size() < 2) {
                            String[] details = new String[4];
                            String item1 = new File(selectedItems.get(0).title).getName();
                            String item2 = formatFileSize(selectedItems.get(0).path);
                            String item3 = new File(selectedItems.get(0).path).getAbsolutePath();
                            String item4 = formatModifiedDate(selectedItems.get(0).path);

                            details[0] = item1;
                            details[1] = item3;
                            details[2] = item4;
                            details[3] = item2;

                            showPropertiesDialog(details);
                        } else {
                            String[] details = new String[2];

                            // Adds the byte lengths of all selected files. For two files of
                            // 1,000,000 and 500,000 bytes, the dialog shows "2" and the formatted
                            // size of 1,500,000 bytes.
                            long valueOne = 0;
                            for (int i = 0; i < selectedItems.size(); i++) {
                                valueOne += new File(selectedItems.get(i).path).length();
                            }
                            String valueTwo = String.valueOf(selectedItems.size());
                            String valueThree = String.valueOf(Formatter.formatFileSize(this, valueOne));

                            details[0] = valueTwo;
                            details[1] = valueThree;

                            showMultiPropertiesDialog(details);
                        }
                    } else {
                        AppUtils.showSnackbar(this, recyclerView, "No Video Selected");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    AppUtils.showToast(this, getString(R.string.some_error));
                }
                return true;

            case R.id.action_list_action_share:
                try {
                    shareList.clear();
                    if (selectedItems != null && !selectedItems.isEmpty()) {
                        for (int i = 0; i < selectedItems.size(); i++) {
                            shareList.add(selectedItems.get(i).path);
                        }
                    }
                    // shareList is rebuilt from the selection each time. With nothing selected, an
                    // empty share is still sent.
                    if (shareList != null)
                        shareVideos(shareList);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showToast(this, getString(R.string.some_error));
                }
                return true;
        }
        // Unhandled ids return false, so the menu system can pass the item on.
        return false;
    }

    public final void showLockConfirmDialog(final int position) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);

            builder.setTitle(R.string.lock_conform);
            builder.setMessage(R.string.lock_conform_desc);
            // lockVideo runs before exitActionMode, because exitActionMode clears selectedItems,
            // which the selection hide reads.
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // position matters only when hidePending is set. Otherwise the selection is
                    // hidden.
                    lockVideo(ActivityVideoList.this, position);
                    exitActionMode(ActivityVideoList.this);
                }
            });

            // Cancelling also leaves selection mode. A hidePending set by a row "hide" is left as
            // it is.
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    lockDialog.dismiss();
                    exitActionMode(ActivityVideoList.this);
                }
            });

            lockDialog = builder.create();
            lockDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, getString(R.string.some_error));
        }
    }

    public final void showMultiPropertiesDialog(String[] preFormattedDetails) {
        // The shared view switches to the multi-file layout. The single-file layout is hidden so
        // the two never show together.
        singlePropLayout.setVisibility(View.GONE);
        multiPropLayout.setVisibility(View.VISIBLE);
        multiTitleText.setText(R.string.prop_multi_dialog);
        multiCountText.setText(preFormattedDetails[0]);
        multiSizeText.setText(preFormattedDetails[1]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        // Detach view from any previous parent
        if (propertiesView.getParent() != null) {
            ((ViewGroup) propertiesView.getParent()).removeView(propertiesView);
        }
        // Set the custom view
        builder.setView(propertiesView);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                multiPropertiesDialog.dismiss();
            }
        });

        multiPropertiesDialog = builder.create();
        multiPropertiesDialog.show();
    }

    public final void setupRecyclerView() {
        // In grid mode the headers go every ten rows and the video rows are changed to type 4. In
        // list mode the headers go every five rows. The adapter's third argument is true only for
        // the list.
        if (viewMode == 1) {
            insertSectionHeaders10();
            toGridRows();
            adapter = new VideoListAdapter(videoItems, this, false);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            // Header rows take all three columns and each video takes one, so a header always
            // starts its own line. The lookup reads the adapter field when called, so it follows
            // any newer adapter.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = adapter.videos.get(position).viewType;
                    return (viewType == 2 || viewType == 3) ? 3 : 1;
                }
            });
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
        } else if (viewMode == 0) {
            insertSectionHeaders5();
            // Any viewMode other than 0 or 1 skips both branches and leaves the previous adapter
            // in place.
            adapter = new VideoListAdapter(videoItems, this, true);
            layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
        }
        // The cache is sized to the full row count, so every row stays bound once created.
        recyclerView.setItemViewCacheSize(videoItems.size());
        recyclerView.setAdapter(adapter);
        // Rows report their clicks to this activity's onItemClick and onItemLongClick.
        adapter.itemClickListener = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // NightOwl hooks are placed around super.onCreate and setContentView, as the library's
        // create sequence needs.
        NightOwl.owlBeforeCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdmxplayeractivity_video_list);
        NightOwl.owlAfterCreate(this);

        // Mode 1 uses the dark status bar color with light icons. Other modes use the light color
        // with the light-status-bar flag, which gives dark icons.
        if (NightOwl.owlCurrentMode() == 1) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDark));
            getWindow().getDecorView().setSystemUiVisibility(0);
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        resumeCheckPending = true;
        try {
            toolbar = findViewById(R.id.toolbar_videoList);
            setSupportActionBar(toolbar);

            // Views are bound before initFields and before any listener or adapter code touches
            // them.
            bindViews();

            initFields();

            // Keeps the third segment of the first storage root. "/storage/XXXX-XXXX" gives
            // "XXXX-XXXX".
            if (AppUtils.hasSdCard(this))
                sdcardRoot = XNXActivitystart.getStorageRoots(this)[0].split(Pattern.quote("/"))[2];

            moreButton.setOnClickListener(new MoreButtonClickListener(this));

            // Only a "main_page" caller loads an album. Without extras, folderEntries stays empty.
            // Extras without "FROM" make equalsIgnoreCase throw, and the catch shows the error
            // toast.
            if (getIntent().getExtras() != null) {
                if (getIntent().getStringExtra("FROM").equalsIgnoreCase("main_page")) {

                    albumName = getIntent().getStringExtra("mName");
                    titleText.setText(albumName);

                    loadFolderEntries();
                }
            }

            // The rows are rebuilt from folderEntries before setupRecyclerView adds headers, so
            // this order must stay.
            removeSectionHeaders();
            setupRecyclerView();
            setupListeners();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "Some Error Occurs");
        }
    }

    public static void reloadFolderVideos(final ActivityVideoList videoList) {
        videoList.loadFolderEntries();
    }

    public final void initFields() {
        // Also reads the saved layout. Assigning prefsManager.preferences here is a side effect of
        // reading viewMode.
        isStarted = isInitialized = true;
        prefsManager = new PrefManager(this);
        existingNames = new ArrayList<>();
        videoItems = new ArrayList<>();
        folderEntries = new ArrayList<>();
        folderList = new ArrayList<>();
        selectedItems = new ArrayList<>();
        mediaScanner = new AppUtils();
        lockedItems = new ArrayList<>();
        storageHelper = new SdCardUriValidator();
        shareList = new ArrayList<>();
        pendingItems = new ArrayList<>();
        // The "grid_view" key defaults to 0, so a fresh install opens in list mode.
        viewMode = (prefsManager.preferences = PreferenceManager.getDefaultSharedPreferences(prefsManager.context)).getInt("grid_view", 0);
    }

    public final void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_videoList);
        viewToggleButton = (ImageView) findViewById(R.id.img_toolbar);
        titleText = (TextView) findViewById(R.id.tv_toolbar);
        moreButton = (ImageView) findViewById(R.id.img_toolbarList_more);
        toolbarLayout = (RelativeLayout) findViewById(R.id.rl_toolBarVideoList);
        actionModeBar = (RelativeLayout) findViewById(R.id.rl_toolBarVideoList_actionMode);
        actionCloseButton = (ImageView) findViewById(R.id.img_toolBarVideoList_actionClose);
        actionDeleteButton = (ImageView) findViewById(R.id.img_tbVideoList_actionDelete);
        actionMoreButton = (ImageView) findViewById(R.id.img_tbVideoList_actionMore);
        backButton = (ImageView) findViewById(R.id.img_tbList_back);
        selectedCountText = (TextView) findViewById(R.id.tv_tbSelected);
        hideButton = (ImageView) findViewById(R.id.img_tbVideoList_hideMultiple);
        progressBar = (ProgressBar) findViewById(R.id.pb_videoList);

        // Inflated once with no parent. Each properties dialog attaches it through setView.
        propertiesView = getLayoutInflater().inflate(R.layout.hdmxplayerdialog_properties, null);
        multiPropLayout = (LinearLayout) propertiesView.findViewById(R.id.ll_proDiaMul_layout);
        singlePropLayout = (LinearLayout) propertiesView.findViewById(R.id.ll_propDialog_video);

        nameText = propertiesView.findViewById(R.id.tv_propDialog_valueName);
        locationText = propertiesView.findViewById(R.id.tv_propDialog_valueLocation);
        dateText = propertiesView.findViewById(R.id.tv_propDialog_valueDate);
        sizeText = propertiesView.findViewById(R.id.tv_propDialog_valueSize);
        propTitleText = propertiesView.findViewById(R.id.tv_propDialog_title);
        fileTypeText = propertiesView.findViewById(R.id.tv_propDialog_file_type);
        multiTitleText = propertiesView.findViewById(R.id.tv_propDialogMultiple_title);
        multiCountText = propertiesView.findViewById(R.id.tv_propDialMultiValueContain);
        multiSizeText = propertiesView.findViewById(R.id.tv_propDialMultiValueSize);
    }

    public final void setupListeners() {
        viewToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips adapter.isListMode and tests the new value: true switches to list, false to
                // grid.
                if (adapter.isListMode ^= true) {
                    // The toggle changes the rows in place on the current adapter instead of
                    // building a new one.
                    insertSectionHeaders5();
                    for (int i = 0; i < videoItems.size(); i++) {
                        // Grid mode retypes video rows from 1 to 4 in toGridRows. Going
                        // back to list restores them to 1.
                        if (videoItems.get(i).viewType == 4) {
                            videoItems.get(i).viewType = 1;
                        }
                    }
                    // Saves the chosen layout, so the next launch opens in it.
                    prefsManager.setViewMode(0);
                    if (NightOwl.owlCurrentMode() == 1)
                        viewToggleButton.setImageResource(R.drawable.ic_view_list_white);
                    else
                        viewToggleButton.setImageResource(R.drawable.ic_view_list);
                    layoutManager = new LinearLayoutManager(ActivityVideoList.this);
                    recyclerView.setLayoutManager(layoutManager);
                } else {
                    insertSectionHeaders10();
                    toGridRows();
                    prefsManager.setViewMode(1);
                    if (NightOwl.owlCurrentMode() == 1)
                        viewToggleButton.setImageResource(R.drawable.ic_view_grid_white);
                    else
                        viewToggleButton.setImageResource(R.drawable.ic_view_grid);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(ActivityVideoList.this, 3);
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            int viewType = adapter.videos.get(position).viewType;
                            return (viewType == 2 || viewType == 3) ? 3 : 1;
                        }
                    });
                    gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(gridLayoutManager);
                }
                // One full refresh covers the new headers, the changed row types and the new
                // layout manager.
                adapter.notifyDataSetChanged();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        actionMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreMenu(ActivityVideoList.this, v);
            }
        });

        actionDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(ActivityVideoList.this);
            }
        });
        actionCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitActionMode(ActivityVideoList.this);
            }
        });

        hideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cancelled row "hide" leaves hidePending set; cleared so the selection is locked.
                hidePending = false;
                // The 0 is ignored because hidePending is now false, so the selection is hidden.
                confirmLock(ActivityVideoList.this, 0);
            }
        });
    }

    public final void exitActionMode() {
        // Clears the selection and the count together, so a later delete, share or hide sees
        // nothing selected.
        selectedItems.clear();
        selectedCount = 0;

        selectionMode = false;
        toolbarLayout.setVisibility(View.VISIBLE);
        actionModeBar.setVisibility(View.GONE);
        // The adapter is refreshed after the toolbar swap, so the rows redraw in normal mode.
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("WrongConstant")
    public final void removeSectionHeadersSafely() {
        try {
            // Lists of zero or one row are left unchanged.
            if (videoItems != null && videoItems.size() > 1) {
                for (int i = 0; i < videoItems.size(); i++) {
                    // Removes rows of type 2 and type 3. The index still advances after a removal,
                    // so it moves past the row that slid into place.
                    if (videoItems.get(i).viewType == 2) {
                        videoItems.remove(i);
                    } else if (videoItems.get(i).viewType == 3)
                        videoItems.remove(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Inserts a header row every five items
    public final void insertSectionHeaders5() {
        // Old headers are removed first, so headers never stack up across toggles.
        removeSectionHeadersSafely();
        errorlabel:
        {
            int mNumberOfItems;
            // One or zero rows get no header.
            if (videoItems == null || videoItems.size() <= 1)
                break errorlabel;

            mNumberOfItems = 0;
            // The counter also counts the row that was pushed forward by an insert. A header
            // therefore lands at positions 4, 9, 14 and so on, and twelve videos become four
            // videos, a header, four videos, a header and four videos.
            for (int i = 0; i < videoItems.size(); i++) {
                mNumberOfItems++;
                if (mNumberOfItems == 5) {
                    headerCount++;
                    VideoItem header = new VideoItem();
                    header.viewType = 3;
                    // Inserting at i pushes the current video to i+1, and the next pass counts it
                    // as 1.
                    videoItems.add(i, header);
                    mNumberOfItems = 0;
                }
            }
        }
    }

    // Inserts a header row every ten items
    public final void insertSectionHeaders10() {
        removeSectionHeadersSafely();
        errorlabel:
        {
            int mNumberOfItems;
            if (videoItems == null || videoItems.size() <= 1)
                break errorlabel;

            mNumberOfItems = 0;
            // Same walk as the five-row version. Headers land at positions 9, 19 and so on, with
            // nine videos per block.
            for (int i = 0; i < videoItems.size(); i++) {
                mNumberOfItems++;
                // The counter reaches 10 on the row that becomes the header's slot.
                if (mNumberOfItems == 10) {
                    headerCount++;
                    VideoItem header = new VideoItem();
                    header.viewType = 3;
                    videoItems.add(i, header);
                    mNumberOfItems = 0;
                }
            }
        }
    }

    public void toGridRows() {
        // Only list video rows change to the grid type. Header rows keep type 3.
        for (int i = 0; i < videoItems.size(); i++) {
            if (videoItems.get(i).viewType == 1) {
                videoItems.get(i).viewType = 4;
            }
        }
    }

    // Rebuilds the video list from the folder entries, merging in stored playback data
    public final void removeSectionHeaders() {
        // Clearing removes all headers and grid types. Every row comes back as type 1, so
        // setupRecyclerView or the toggle must run afterwards.
        videoItems.clear();
        videoRepository = new VideoDatabase(this);
        // Collects the titles of every stored history entry. Those titles are the paths checked in
        // the loop below.
        for (int i = 0; i < videoRepository.getAllVideos().size(); i++) {
            VideoItem extra = (VideoItem) videoRepository.getAllVideos().get(i);
            existingNames.add(extra.title);
        }
        // With no history, each folder entry becomes a plain row. sizeText receives the entry's
        // duration string, which the hide code later parses as a long.
        if (existingNames.isEmpty()) {
            for (int i = 0; i < folderEntries.size(); i++) {
                VideoItem video = new VideoItem();
                // The history store keys videos by path, held in title, so the folder path is used
                // for both fields.
                video.title = folderEntries.get(i).path;
                video.sizeText = folderEntries.get(i).duration;
                video.path = folderEntries.get(i).path;
                video.viewType = 1;
                videoItems.add(video);
            }
        } else {
            for (int i = 0; i < folderEntries.size(); i++) {
                // Entries found in the history take their progress, status and size from the first
                // stored record whose title equals the path. Others get zeroed fields.
                if (existingNames.contains(folderEntries.get(i).path)) {
                    Iterator<VideoItem> iterator = videoRepository.getAllVideos().iterator();
                    while (iterator.hasNext()) {
                        VideoItem video = iterator.next();
                        // The null check skips stored records that have no title before equals is
                        // called.
                        if (video.title != null && video.title.equals(folderEntries.get(i).path)) {
                            VideoItem item = new VideoItem();
                            item.progress = video.progress;
                            item.title = video.title;
                            item.path = video.title;
                            item.size = video.size;
                            item.status = video.status;
                            // sizeText comes from the folder entry's duration and not from the
                            // stored record.
                            item.sizeText = folderEntries.get(i).duration;
                            item.viewType = 1;
                            videoItems.add(item);
                            break;
                        }
                    }
                } else {
                    VideoItem video = new VideoItem();
                    video.title = folderEntries.get(i).path;
                    video.size = 0;
                    video.status = 0;
                    video.path = folderEntries.get(i).path;
                    video.sizeText = folderEntries.get(i).duration;
                    video.progress = 0;
                    video.viewType = 1;
                    videoItems.add(video);
                }
            }
        }
    }

}

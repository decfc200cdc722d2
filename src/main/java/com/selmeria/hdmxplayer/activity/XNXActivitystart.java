/*
 * Runs the main video screen: it scans the device's videos into folder rows, shows a card for the
 * last played video, and offers search, multi-select, rename, delete and hide actions on those
 * folders. loadVideos fills allVideos and three parallel lists (folderNames, folderPaths,
 * itemCounts), and the folder adapter and every position-based action index into them. Each
 * rename, delete and lock first compares getStorageName of the path with sdCardName. Ordinary
 * paths are changed with java.io.File, while paths on the removable card go through a DocumentFile
 * tree whose persisted URI is stored in PrefManager. When that grant is missing, a pending flag
 * and saved arguments record the request, a hint dialog opens the tree picker, onActivityResult
 * replays the waiting request, and refreshUi reloads everything after a change.
 */
package com.selmeria.hdmxplayer.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.BelsaLix.magic_touch_effect.R;
import com.asha.nightowllib.NightOwl;
import com.bumptech.glide.Glide;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.selmeria.hdmxplayer.classes.FloatingService;
import com.ornach.bitpermission.BitPermission;
import com.ornach.bitpermission.PermissionListener;
import com.zalneria.appshare.video_player.ads.ApplicationClass;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.AppUtils;
import unnamed.BannerAdLoader;
import unnamed.VideoDatabase;
import unnamed.ExitListener;
import unnamed.FolderAdapter;
import unnamed.FolderBottomSheet;
import unnamed.OnVideoItemClickListener;
import unnamed.HideCancelListener;
import unnamed.HideConfirmListener;
import unnamed.InterstitialAdLoader;
import unnamed.MediaFile;
import unnamed.MediaLoader;
import unnamed.MainRefreshListener;
import unnamed.NativeAdLoader;
import unnamed.NetworkUtils;
import unnamed.PrefManager;
import unnamed.RateCancelListener;
import unnamed.RateUsListener;
import unnamed.SearchTextWatcher;
import unnamed.SettingsFragment;
import unnamed.SdCardUriValidator;
import unnamed.ToastHelper;
import unnamed.ToolbarMenuClickListener;
import unnamed.VersionChecker;
import unnamed.VideoItem;

/**
 * Row clicks from the folder adapter, options from the folder bottom sheet, and items from both
 * the framework and the AppCompat popup menus all arrive at this activity, because it implements
 * each of those listener interfaces.
 */
public class XNXActivitystart extends AppCompatActivity implements OnVideoItemClickListener, FolderBottomSheet.OptionClickListener, PopupMenu.OnMenuItemClickListener, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    /**
     * Index i of folderNames, folderPaths and itemCounts describes the same folder row, and
     * loadVideos refills all three together. selectedNames holds the entries picked in action
     * mode, which deleteItems and lockSelectedFolders read as paths.
     */
    public ArrayList<String> folderNames, folderPaths, itemCounts, selectedNames;
    /**
     * allVideos holds every scanned video whose file still exists. selectedItems holds the videos
     * of one folder being locked, and allItems holds the videos of all folders selected for
     * hiding. internalItems receives the removable-card items that onActivityResult locks once
     * access is granted.
     */
    public ArrayList<MediaFile> allVideos, internalItems, externalItems,
            searchResults, allItems, selectedItems;
    public ArrayList<VideoItem> hiddenItems;
    public ImageView toolbarImage, closeActionButton, moreButton,
            deleteButton, searchCloseButton, searchBackButton, openSearchButton, privateFolderButton, hideButton, thumbView;
    public RelativeLayout playerLayout, actionModeLayout, toolbarLayout;
    public TextView titleText, durationText, noVideoText, selectedCountText;
    public FolderAdapter folderAdapter;
    public RecyclerView mainList;
    public FloatingActionButton playFab;
    public SwipeRefreshLayout refreshLayout;
    public String currentVideoName;
    public DividerItemDecoration itemDecoration;
    /**
     * At most one of pendingDelete, pendingLock and pendingRename is true, because each place that
     * sets one clears the other two. initialized lets onResume skip its first call after setup,
     * and searchActive stops onResume from redrawing the player card while search is open.
     */
    public boolean hasLastVideo, pendingDelete, pendingLock, actionMode = false, initialized, permissionGranted, searchActive, pendingRename;
    public Toolbar toolbar;
    public PrefManager prefsHelper;
    public VideoDatabase dbHelper;
    public AppUtils fileHelper;
    public ProgressBar progressBar;
    public AlertDialog alertDialog;
    public String folderPath;
    public RelativeLayout containerLayout;
    /**
     * Target of the latest rename, set by buildRenamedFile or renameInternal and then passed to
     * the media scan.
     */
    public File renamedFile;
    /**
     * The source path and the new name of a card rename, saved by renameOnSdCard so that
     * onActivityResult can replay the rename after access is granted.
     */
    public String pendingSourcePath, pendingPath;
    // The folders of one delete that wait for SD-card access.
    public ArrayList<String> pendingDeletePaths = new ArrayList<>();
    /**
     * Both values are the third '/'-separated segment of a path: storageName is the last result of
     * getStorageName, and sdCardName comes from detectSdCardName.
     */
    public String storageName, sdCardName;
    public AlertDialog sdCardDialog;
    public SdCardUriValidator storageHelper;
    public RelativeLayout searchLayout;
    public RecyclerView.LayoutManager layoutManager;
    public EditText searchEdit;
    public RecyclerView searchList;
    public FragmentManager fragmentManager;
    /**
     * 100 is the code of the runtime storage permission request, and both result callbacks check
     * it. permissionAttempts counts only results that carry other codes.
     */
    public int permissionRequestCode = 100, permissionAttempts = 0, selectedCount;

    public InterstitialAdLoader interstitialHelper;
    public BannerAdLoader bannerHelper;

    /**
     * Builds the overflow menu anchored on the tapped view and routes its items to
     * onMenuItemClick.
     */
    public static void showPopupMenu(XNXActivitystart activity, View view) {
        PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(activity, R.style.PopupMenu), view);
        // Forces the popup menu to show the item icons
        try {
            // Finds the private field named mPopup on the menu and calls setForceShowIcon(true) on
            // the helper object it holds, by reflection. If any step throws, the stack trace is
            // printed and the menu still opens, only without icons.
            for (Field field : popupMenu.getClass().getDeclaredFields()) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class.forName(menuPopupHelper.getClass().getName()).getMethod("setForceShowIcon", boolean.class)
                            .invoke(menuPopupHelper, Boolean.TRUE);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupMenu.setOnMenuItemClickListener(activity);
        MenuInflater inflater = popupMenu.getMenuInflater();
        // The toolbar image opens the main menu. Any other anchor, such as moreButton in action
        // mode, gets the action menu.
        if (view.getId() == R.id.img_toolbar_main) {
            inflater.inflate(R.menu.hdmxplayermenu_main, popupMenu.getMenu());
        } else {
            inflater.inflate(R.menu.hdmxplayermenu_action, popupMenu.getMenu());
        }
        popupMenu.show();
    }

    /**
     * Static hop used by the Yes button of the SD-card hint dialog to open the tree picker.
     */
    public static void startSdCardAccess(XNXActivitystart activity) {
        activity.requestSdCardAccess();
    }

    /**
     * Swaps the toolbar for the search bar and hides the player card and the play button.
     * Pull-to-refresh is turned off so that a pull cannot reload the lists during a search. The
     * back button set in setSearchListeners undoes each of these changes.
     */
    public static void enterSearchMode(XNXActivitystart activity) {
        try {
            activity.searchActive = true;
            activity.refreshLayout.setEnabled(false);
            activity.searchEdit.requestFocus();
            activity.toolbarLayout.setVisibility(View.GONE);
            activity.searchLayout.setVisibility(View.VISIBLE);
            activity.playerLayout.setVisibility(View.GONE);
            activity.playFab.setVisibility(View.GONE);
            EditText editText = activity.searchEdit;
            // Failing to show the soft keyboard only prints the error, and the search bar stays
            // open.
            try {
                editText.requestFocus();
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(activity, "26 Some Error Occurs");
        }
    }

    /**
     * position indexes folderPaths, and the current name compared is that path's last segment.
     * Blank input, or a name equal to the current one ignoring case, does nothing: renaming
     * "Movies" to "movies" is skipped. The storage choice works as in deletePath.
     */
    public static void renameVideo(XNXActivitystart activity, String newName, int position) {
        try {
            String path = activity.folderPaths.get(position);
            String name = new File(activity.folderPaths.get(position)).getName();
            if (newName.trim().length() != 0 && !newName.equalsIgnoreCase(name)) {
                try {
                    if (activity.getStorageName(path).equalsIgnoreCase(activity.sdCardName)) {
                        activity.renameOnSdCard(path, newName);
                    } else {
                        activity.renameInternal(path, newName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showToast(activity, "42 Some Error Occurs");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(activity, "41 Some Error Occurs");
        }
    }

    /**
     * Gathers into selectedItems the videos whose folderName matches the row at position, ignoring
     * case. folderPath ends as the parent directory of the last match, and lockVideos uses it to
     * pick the storage.
     */
    public static void showFolderVideos(XNXActivitystart activity, int position) {
        try {
            activity.selectedItems.clear();
            String folderName = activity.folderNames.get(position);
            if (activity.allVideos != null && !activity.allVideos.isEmpty() && !folderName.isEmpty()) {
                for (int i = 0; i < activity.allVideos.size(); i++) {
                    if (folderName.equalsIgnoreCase(activity.allVideos.get(i).folderName)) {
                        activity.selectedItems.add(activity.allVideos.get(i));
                        activity.folderPath = String.valueOf(new File(activity.allVideos.get(i).path).getParentFile());
                    }
                }
                // The index steps back after each removal so that the element shifted into slot k
                // is checked as well.
                for (int k = 0; k < activity.selectedItems.size(); k++) {
                    if (!new File(activity.selectedItems.get(k).path).exists()) {
                        activity.selectedItems.remove(k);
                        k--;
                    }
                }
            }
            // Runs even when no video matched, with an empty list.
            activity.lockVideos(activity.selectedItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: loadVideos refills the shared lists before setupFolderAdapter reads them and
     * before showLastPlayedVideo searches allVideos.
     */
    public static void refreshList(XNXActivitystart activity) {
        activity.mainList.removeItemDecoration(activity.itemDecoration);
        activity.loadVideos();
        activity.setupFolderAdapter();
        activity.showLastPlayedVideo();
        try {
            // setupFolderAdapter returns before creating an adapter when there are no folders, so
            // the adapter notified then is the earlier one, over the same lists, now empty.
            if (activity.folderAdapter != null) {
                activity.folderAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for both permissions only when write access is missing. The answer reaches
     * onRequestPermissionsResult, where grantResults follows this array's order: index 0 is write
     * and index 1 is read.
     */
    public static void requestStoragePermissions(XNXActivitystart activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, activity.permissionRequestCode);
        }
    }

    /**
     * Matches the class name of each running service against FloatingService. From API 26
     * getRunningServices returns only the caller's own services, which still includes this
     * service.
     */
    public static boolean isFloatingServiceRunning(XNXActivitystart activity, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (FloatingService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * name picks the source of the delete: "action" for the toolbar selection, "Bottom" for a
     * single row from the bottom sheet.
     */
    public static void confirmDelete(XNXActivitystart activity, String name, int position) {
        activity.showDeleteDialog(name, position);
    }

    /**
     * The dialog is kept in alertDialog. Both buttons are handled by listener objects that receive
     * this activity.
     */
    public static void showHideSelectedDialog(XNXActivitystart activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setTitle(R.string.lock_conform);
        builder.setMessage(R.string.lock_conform_desc);
        builder.setPositiveButton("OK", new HideConfirmListener(activity));
        builder.setNegativeButton("Cancel", new HideCancelListener(activity));
        activity.alertDialog = builder.create();
        activity.alertDialog.show();
    }

    /**
     * Hides the videos of every folder selected in action mode, sending removable-card videos and
     * other videos to different lock paths.
     */
    public static void lockSelectedFolders(XNXActivitystart activity) {
        try {
            activity.allItems.clear();
            int processed = 0;
            // Replaces every selected entry with its last path segment
            for (int i = 0; i < activity.selectedNames.size(); i++) {
                // Each pass appends the last segment of the head entry and removes the head,
                // stepping back while processed is smaller than the list size so that the new head
                // is read next. Example: ["/s/A","/s/B"] becomes ["/s/B","A"], then ["A","B"], and
                // a final pass rewrites "B" in place.
                processed++;
                activity.selectedNames.add(activity.selectedNames.get(i)
                        .substring(activity.selectedNames.get(i).lastIndexOf("/") + 1));
                activity.selectedNames.remove(i);
                if (processed < activity.selectedNames.size()) {
                    i--;
                }
            }
            // contains uses exact equality here, so unlike the other folder lookups, names that
            // differ only in case do not match.
            for (int i = 0; i < activity.allVideos.size(); i++) {
                if (activity.selectedNames.contains(activity.allVideos.get(i).folderName)) {
                    activity.allItems.add(activity.allVideos.get(i));
                    String.valueOf(new File(activity.allVideos.get(i).path).getParentFile());
                }
            }
            if (activity.externalItems != null && activity.internalItems != null) {
                activity.internalItems.clear();
                activity.externalItems.clear();
            }
            // Videos whose storage segment equals sdCardName go to internalItems and then to
            // lockSdCardVideos, which may leave them waiting in that list for a grant. All other
            // videos go to externalItems and are renamed directly.
            for (int i = 0; i < activity.allItems.size(); i++) {
                if (activity.getStorageName(activity.allItems.get(i).path).equalsIgnoreCase(activity.sdCardName)) {
                    activity.internalItems.add(activity.allItems.get(i));
                } else {
                    activity.externalItems.add(activity.allItems.get(i));
                }
            }
            if (activity.internalItems != null && !activity.internalItems.isEmpty()) {
                activity.lockSdCardVideos(activity.internalItems);
            }
            if (activity.externalItems != null && !activity.externalItems.isEmpty()) {
                activity.lockInternalVideos(activity.externalItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(activity, "16 Some Error Occurs");
        }
    }

    public static void deleteItems(XNXActivitystart activity, String name, int position) {
        try {
            // Only this delete's folders wait for SD-card access.
            activity.pendingDeletePaths.clear();
            // "action" deletes each selected entry and "Bottom" deletes the row at position. Any
            // other name deletes nothing but still leaves action mode.
            if (name.equalsIgnoreCase("action")) {
                if (activity.selectedNames.isEmpty()) {
                    ToastHelper.makeTextWithIcon(activity, "No video selected, no video deleted", Toast.LENGTH_SHORT, true).show();
                } else {
                    for (int i = 0; i < activity.selectedNames.size(); i++) {
                        activity.deletePath(activity.selectedNames.get(i));
                    }
                }
            } else if (name.equalsIgnoreCase("Bottom")) {
                activity.deletePath(activity.folderPaths.get(position));
            }
            // exitActionMode clears selectedNames at once, even while a card grant is pending. The
            // waiting paths survive because requestDeleteAccess added them to pendingDeletePaths.
            activity.exitActionMode();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(activity, "17 Some Error Occurs");
        }
    }

    /**
     * Returns the root paths of the removable storages
     */
    public static String[] getStorageRoots(Context context) {
        String secondaryStorage = System.getenv("SECONDARY_STORAGE");
        ArrayList<String> roots = new ArrayList<>();
        // getExternalFilesDirs returns one app directory for each storage volume, with the primary
        // volume first.
        for (File file : context.getExternalFilesDirs(null)) {
            // Example: "/storage/SDVOL/Android/data/pkg/files" gives the root "/storage/SDVOL". A
            // root is kept when the platform reports its volume as removable, or when the
            // SECONDARY_STORAGE variable contains it.
            String root = file.getPath().split("/Android")[0];
            if (Environment.isExternalStorageRemovable(file) || secondaryStorage != null && secondaryStorage.contains(root)) {
                roots.add(root);
            }
        }
        return roots.toArray(new String[0]);
    }

    /**
     * Uses the first removable root: "/storage/SDVOL" splits into "", "storage" and "SDVOL", so
     * sdCardName becomes "SDVOL", the same segment getStorageName returns for paths on that card.
     * Without a card, sdCardName stays null and every equalsIgnoreCase against it is false.
     */
    public void detectSdCardName() {
        try {
            if (AppUtils.hasSdCard(this)) {
                sdCardName = getStorageRoots(this)[0].split(Pattern.quote("/"))[2];
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "59 Some Error Occurs");
        }
    }

    /**
     * The snackbar stays until dismissed, and its OK button asks for the storage permissions
     * again.
     */
    public final void showPermissionSnackbar() {
        try {
            Snackbar makeSnackbar = Snackbar.make(containerLayout, R.string.req_perm, Snackbar.LENGTH_INDEFINITE);
            makeSnackbar.setAction("OK", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestStoragePermissions(XNXActivitystart.this);
                }
            });
            makeSnackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete, lock and rename all open this dialog after setting their own pending flag. Yes opens
     * the tree picker, whose result comes back to onActivityResult with code 99. Cancel leaves
     * action mode, and the pending flag stays set until another request or a grant clears it.
     */
    public final void showSdCardHintDialog() {
        View view = getLayoutInflater().inflate(R.layout.hdmxplayerhint_sdcard_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView sdCardHintYes = view.findViewById(R.id.tv_sdcard_hint_yes);
        TextView sdCardHintCancel = view.findViewById(R.id.tv_sdcard_hint_cancel);
        builder.setView(view);
        sdCardHintYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSdCardAccess(XNXActivitystart.this);
                sdCardDialog.dismiss();

            }
        });

        sdCardHintCancel.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                sdCardDialog.dismiss();
                exitActionMode();
                ToastHelper.makeText(XNXActivitystart.this, "Failed", Toast.LENGTH_SHORT).show();

            }
        });

        sdCardDialog = builder.create();
        sdCardDialog.show();
    }

    /**
     * Method to update the Selected item count in action mode
     */
    public void updateSelectedCount(int count) {
        // Zero shows a fixed string resource. Other counts go through MessageFormat, which groups
        // digits by locale: 3 gives "3  items selected" and 1234 gives "1,234  items selected" in
        // an English locale.
        if (count == 0) {
            try {
                selectedCountText.setText(R.string.zero_item);
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToast(this, "22 Some Error Occurs");
            }
        } else {
            selectedCountText.setText(MessageFormat.format("{0}  items selected", count));
        }
    }

    /**
     * Method to finish action mode and refresh the list
     */
    public void exitActionMode() {
        // Returns the screen to browsing: the count and the flag are reset, the normal toolbar
        // comes back, the selection is cleared, and the adapter is told to redraw its rows.
        selectedCount = 0;
        actionMode = false;
        selectedCountText.setText(R.string.zero_item);
        toolbarLayout.setVisibility(View.VISIBLE);
        actionModeLayout.setVisibility(View.GONE);
        selectedNames.clear();
        folderAdapter.notifyDataSetChanged();
    }

    /**
     * Method to refresh the lists after a rename and show a confirmation
     */
    public void onFolderRenamed() {
        try {
            // Waits 1000 ms on a Handler bound to the calling thread's looper before reloading.
            // The progress bar that the rename methods show is hidden only after the reload.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshUi();
                    progressBar.setVisibility(View.GONE);
                    AppUtils.showSnackbar(XNXActivitystart.this, mainList, "Folder is Renamed");
                }
            }, 1000);

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "47 Some Error Occurs");
        }
    }

    /**
     * Method to Delete the duration from duration table if duration not exist in current Video
     */
    public final void removeStaleDurations() {
        // Must run after loadVideos: any record whose path is absent from allVideos is deleted, so
        // an empty allVideos removes every record. For each stale path, the id of its first record
        // in durationList is looked up and that row is deleted from duration_table, opening and
        // closing the writable database for each deletion.
        ArrayList<VideoItem> durationList = dbHelper.getAllVideos();
        ArrayList<String> dbVideoPath = new ArrayList<>();
        ArrayList<String> allVideosPath = new ArrayList<>();
        for (MediaFile vf : allVideos) {
            allVideosPath.add(vf.path);
        }
        for (VideoItem videoDuration : durationList) {
            dbVideoPath.add(videoDuration.path);
        }
        for (int i = 0; i < dbVideoPath.size(); i++) {
            if (!allVideosPath.contains(dbVideoPath.get(i))) {
                String videoPath = dbVideoPath.get(i);
                int id = 0;
                for (VideoItem duration : durationList) {
                    if (duration.path.equals(videoPath)) {
                        id = duration.id;
                        break;
                    }
                }
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                String whereClause = "id = ?";
                String[] whereArgs = {String.valueOf(id)};
                db.delete("duration_table", whereClause, whereArgs);
                db.close();
            }
        }
    }

    public final void createAppFolder() {
        // Makes a dot-prefixed folder directly under the external storage root. mkdir creates one
        // level only, and its result is not checked.
        String root = String.valueOf(Environment.getExternalStorageDirectory());
        File f = new File(root + "/.MyVideoPlayer");
        if (!f.exists()) {
            f.mkdir();
        }
    }

    /**
     * It Delete Internal Folder Data
     *
     * @param fileOrDirectory contains the path
     */
    public final void deleteFileRecursive(File fileOrDirectory) throws IOException {
        try {
            // Walks the tree depth-first, and only non-directories are passed to delete, so the
            // directories themselves remain. After each deleted file its path is scanned and the
            // selected rows are removed from the adapter, so a folder of 5 videos updates the
            // adapter 5 times.
            if (fileOrDirectory.isDirectory()) {
                for (File child : fileOrDirectory.listFiles()) {
                    deleteFileRecursive(child);
                }
            } else if (fileOrDirectory.delete()) {
                fileHelper.scanFile(fileOrDirectory.getAbsolutePath(), this);
                folderAdapter.removeFolders(selectedNames);
                folderAdapter.notifyDataSetChanged();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"WrongConstant"})
    public void deleteWithDocumentFile(Context context, Uri treeUri, String fileToDelPath) {
        try {
            // Walks down from the tree root using the path segments from index 3 on.
            // "/storage/SDVOL/Movies/Trip" splits into "", "storage", "SDVOL", "Movies" and
            // "Trip", so the walk finds "Movies" and then "Trip". This works only when the tree is
            // the card's root, which onActivityResult checks with isSdCardUri. A segment that is
            // not found leaves docFile null, and nothing is deleted.
            DocumentFile docFile = DocumentFile.fromTreeUri(context, treeUri);
            String segment = new File(fileToDelPath).getPath();
            ArrayList<String> stList = new ArrayList<>();
            stList.addAll(Arrays.asList(segment.split("\\/")));
            for (int i = 3; i < stList.size(); i++) {
                if (docFile != null) {
                    docFile = docFile.findFile(stList.get(i));
                }
            }
            if (docFile != null) {
                // The count is the folder's number of videos, as its row shows it.
                if (docFile.delete()) {
                    ToastHelper.makeTextWithIcon(this, itemCounts.get(folderPaths.indexOf(fileToDelPath)) + " Video Is Deleted", Toast.LENGTH_SHORT, true).show();
                }
                // The row leaves the adapter even when delete returned false; only the toast
                // depends on success.
                folderAdapter.removeFolders(new ArrayList<>(Arrays.asList(fileToDelPath)));
                folderAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to decide where to delete the files
     *
     * @param path contains the path to delete
     */

    public final void deletePath(String path) {
        try {

            getStorageName(path);
            // Example: "/storage/emulated/0/Movies" has the parent "/storage/emulated/0" and the
            // storage name "emulated", so it is deleted with File. A folder whose storage name
            // equals sdCardName needs the document tree instead.
            if (getStorageName(path).equalsIgnoreCase(sdCardName)) {
                requestDeleteAccess(path);
            } else {
                try {
                    deleteFileRecursive(new File(path));
                    // refreshUi only posts the reload, so the lists are rebuilt after this call
                    // returns.
                    refreshUi();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "18 Some Error Occurs");
        }

    }

    public final void initMain() {
        // Performs the same setup as the granted branch of onCreate; onRequestPermissionsResult
        // calls it once read access is granted. AudienceNetworkAds is initialised first, and
        // inside that SDK's own process the method stops there, so the screen is never built in
        // that process.
        AudienceNetworkAds.initialize(getApplicationContext());
        if (AudienceNetworkAds.isInAdsProcess(getApplicationContext()))
            return;
        progressBar = findViewById(R.id.pb_main);
        progressBar.setVisibility(View.VISIBLE);
        dbHelper = new VideoDatabase(this);
        initialized = false;
        toolbar = findViewById(R.id.tb_main);
        setSupportActionBar(toolbar);
        bindViews();
        initLists();
        toolbarImage.setOnClickListener(new ToolbarMenuClickListener(this));
        setClickListeners();
        loadVideos();
        setupFolderAdapter();
        showLastPlayedVideo();
        removeStaleDurations();
        refreshLayout.setOnRefreshListener(new MainRefreshListener(this));
        detectSdCardName();
        setSearchListeners();
    }

    /**
     * Method to Delete Folder and videos from SDCARRD
     *
     * @param path contains the path to be delete
     */
    public final void requestDeleteAccess(String path) {
        try {
            ContentResolver resolver = getContentResolver();
            List<UriPermission> uriPermissions = resolver.getPersistedUriPermissions();
            // Without a persisted grant of the stored tree, the path joins the delete's other
            // waiting paths and pendingDelete is set, so onActivityResult can finish them all once
            // the user grants access. The first one asks, and drops a lock or rename left waiting.
            if (!hasSdCardPermission(uriPermissions)) {
                pendingDeletePaths.add(path);
                if (pendingDeletePaths.size() == 1) {
                    pendingDelete = true;
                    pendingLock = pendingRename = false;
                    showSdCardHintDialog();
                }
            } else {
                // With a matching grant, the stored tree URI string is parsed and the delete runs
                // at once.
                deleteWithDocumentFile(this, Uri.parse(prefsHelper.getSdCardUri()), path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "19 Some Error Occurs");
        }
    }

    /**
     * Method to get Storage return Internal and External SD card
     */
    public String getStorageName(String itemPath) {
        // The parent is split on "/" and segment 2 is kept: "/storage/emulated/0/Movies/a.mp4"
        // gives "emulated", and "/storage/SDVOL/Movies" gives "SDVOL". If canonicalising throws
        // IOException, the field is left unchanged and its earlier value is returned. A parent
        // with fewer than three segments throws out of this method to the caller's handler.
        try {
            File path = new File(itemPath);
            path = path.getCanonicalFile();
            String itemFolderPath = path.getParent();
            String[] segments = itemFolderPath.split(Pattern.quote("/"));
            storageName = segments[2];
        } catch (IOException e) {
            e.printStackTrace();
        }
        return storageName;
    }

    @SuppressLint("RestrictedApi")
    public final void showLastPlayedVideo() {
        // Without a stored last path, the method returns with the card left as it was.
        if (prefsHelper.getLastVideoPath().equalsIgnoreCase("")) return;
        hasLastVideo = true;
        String stringToFind = prefsHelper.getLastVideoPath();
        for (MediaFile vd : allVideos) {
            String filePath = vd.path;
            // The first video whose path contains the stored path fills the card with the title, a
            // Glide thumbnail, and "played/total" such as "01:20/05:00" from the default
            // preferences, where a missing value shows "00:00". Each non-matching video met before
            // that match hides the card and clears hasLastVideo, so when nothing matches the card
            // ends hidden.
            if (filePath != null && filePath.contains(stringToFind)) {
                searchList.getVisibility();
                playerLayout.setVisibility(View.VISIBLE);
                playFab.setVisibility(View.GONE);
                File file_name = new File(prefsHelper.getLastVideoPath());
                currentVideoName = file_name.getName();
                // The title is the name up to its first dot. Example: "my.clip.mp4" shows "my". A
                // name with no dot shows whole.
                int lastIndex = currentVideoName.indexOf(".");
                String file_nm = lastIndex < 0 ? currentVideoName : currentVideoName.substring(0, lastIndex);
                titleText.setText(file_nm);
                Glide.with(this).load(prefsHelper.getLastVideoPath()).into(thumbView);
                prefsHelper.preferences = PreferenceManager.getDefaultSharedPreferences(prefsHelper.context);
                String duration = prefsHelper.preferences.getString("video_duration", "00:00");
                prefsHelper.preferences = PreferenceManager.getDefaultSharedPreferences(prefsHelper.context);
                String total = prefsHelper.preferences.getString("video_total", "00:00");
                durationText.setText(String.format("%s/%s", duration, total));
                return;
            }
            hasLastVideo = false;
            playerLayout.setVisibility(View.GONE);
            playFab.setVisibility(View.GONE);
        }
    }

    /**
     * Method to set the adapter for all the folders
     */
    public final void setupFolderAdapter() {
        try {

            // With no folders, the empty-state text shows, and the previous adapter and layout
            // manager stay in place.
            if (folderNames == null || folderNames.isEmpty()) {
                progressBar.setVisibility(View.GONE);
                noVideoText.setVisibility(View.VISIBLE);
                return;
            }
            noVideoText.setVisibility(View.GONE);
            // A new adapter is created on each call. Setting listener to this sends row clicks and
            // long presses to onItemClick and onItemLongClick.
            folderAdapter = new FolderAdapter(folderNames, itemCounts, this);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mainList.setLayoutManager(layoutManager);
            mainList.setAdapter(folderAdapter);
            folderAdapter.listener = this;
            progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOptionClick(String title, int position) {
        try {
            // Titles are matched ignoring case, and an unknown title does nothing. position is the
            // folder row the sheet was opened for.
            if (title.equalsIgnoreCase("for_hide")) {
                showLockDialog(position);
            } else if (title.equalsIgnoreCase("properties_main")) {
                showProperties(position);
            } else if (title.equalsIgnoreCase("rename_main")) {
                showRenameDialog(position, folderNames.get(position));
            } else if (title.equalsIgnoreCase("delete_main")) {
                showDeleteDialog("Bottom", position);
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "30 Some Error Occurs");
        }
    }

    /**
     * Method to build the destination file of a rename
     */
    public final File buildRenamedFile(String sourcePath, String newName) {
        // Keeps the source's parent directory: "/storage/SDVOL/Movies" with "Films" gives
        // "/storage/SDVOL/Films". The result is also stored in renamedFile for the media scan that
        // follows.
        String destinationPath = new File(sourcePath).getParent();
        File destinationFile = new File(destinationPath, newName);
        renamedFile = destinationFile;
        return renamedFile;
    }

    /**
     * Listener to set the click Actions
     */
    public final void setClickListeners() {
        try {
            // The player card and the play button act the same way: they stop FloatingService if
            // it is running, then open the player. Every view used here is assigned in bindViews,
            // so that method must run first.
            playerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isFloatingServiceRunning(XNXActivitystart.this, XNXActivitystart.this)) {
                        stopService(new Intent(XNXActivitystart.this, FloatingService.class));
                    }
                    startActivity(new Intent(XNXActivitystart.this, XNXActivityPlayer.class));

                }
            });

            playFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isFloatingServiceRunning(XNXActivitystart.this, XNXActivitystart.this)) {
                        stopService(new Intent(XNXActivitystart.this, FloatingService.class));
                    }
                    startActivity(new Intent(XNXActivitystart.this, XNXActivityPlayer.class));
                }
            });

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes the action-mode selection; the position 0 is not read for "action".
                    confirmDelete(XNXActivitystart.this, "action", 0);
                }
            });

            closeActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitActionMode();
                }
            });

            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopupMenu(XNXActivitystart.this, view);
                }
            });

            privateFolderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent privateFolderIntent = new Intent(XNXActivitystart.this, XNXActivityLockPrivate.class);
                    startActivity(privateFolderIntent);
                }
            });

            hideButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showHideSelectedDialog(XNXActivitystart.this);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "15 Some Error Occurs");
        }
    }

    /**
     * It Locks the Videos files
     *
     * @param items contains the object of Files
     */

    public final void lockVideosWithUri(ArrayList<MediaFile> items, Uri treeUri) {
        try {
            // Each item walks the tree from its root by path segments from index 3, as in
            // deleteWithDocumentFile, and items whose document is not found are skipped. The
            // duration is parsed before the walk, so a non-numeric duration ends the loop with the
            // error toast, and the items already processed stay locked.
            for (int i = 0; i < items.size(); i++) {
                DocumentFile docFile = DocumentFile.fromTreeUri(this, treeUri);
                File selectedFile = new File(items.get(i).path);
                int duration = Integer.parseInt(items.get(i).duration);
                String segment = selectedFile.getPath();

                ArrayList<String> stList = new ArrayList<>();
                stList.addAll(Arrays.asList(segment.split("\\/")));
                for (int p = 3; p < stList.size(); p++) {
                    if (docFile != null) {
                        docFile = docFile.findFile(stList.get(p));
                    }
                }

                if (docFile != null) {
                    lockViaDocument(new File(items.get(i).path), docFile, items.get(i).path, duration);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            AppUtils.showToast(this, "52 Some Error Occurs");
        }
    }

    public final void lockSdCardVideos(ArrayList<MediaFile> files) {
        try {
            ContentResolver resolver = this.getContentResolver();
            List<UriPermission> uriPermissions = resolver.getPersistedUriPermissions();
            // Without a grant, the files are not stored here. The replay in onActivityResult locks
            // internalItems, which lockVideos and lockSelectedFolders fill before calling this
            // method.
            if (!hasSdCardPermission(uriPermissions)) {
                pendingLock = true;
                pendingDelete = pendingRename = false;
                showSdCardHintDialog();
            } else {
                lockVideosWithUri(files, Uri.parse(prefsHelper.getSdCardUri()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "51 Some Error Occurs");
        }

    }

    @Override
    public void onItemLongClick(View v, int position) {
        // Any long press enters action mode; the pressed position is not used.
        enterActionMode();
    }


    public final void lockInternalVideos(ArrayList<MediaFile> items) {
        try {
            // Each item hideFile renames gets its old path scanned. A record holding the hidden
            // path, its name and the duration is then appended to the private list re-read from
            // PrefManager and saved back. Every success does its own save, snackbar and refreshUi.
            // A non-numeric duration ends the loop.
            for (int i = 0; i < items.size(); i++) {
                File fileToLock = new File(items.get(i).path);

                if (hideFile(fileToLock)) {
                    fileHelper.scanFile(items.get(i).path, this);
                    VideoItem videoDuration = new VideoItem();
                    videoDuration.size = Long.valueOf(items.get(i).duration);
                    videoDuration.path = hiddenPath;
                    videoDuration.title = new File(hiddenPath).getName();
                    hiddenItems.clear();
                    hiddenItems = prefsHelper.getPrivateVideos();
                    hiddenItems.add(videoDuration);
                    prefsHelper.savePrivateVideos(hiddenItems);
                    AppUtils.showSnackbar(this, mainList, "Folder is locked");
                    refreshUi();
                }
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            AppUtils.showToast(this, "50 Some Error Occurs");
        }
    }

    /**
     * Dot-prefixed path of the latest hide. hideFile and lockViaDocument write it, and the lock
     * methods read it right after.
     */
    public String hiddenPath;

    /**
     * "/x/Movies/a.mp4" becomes "/x/Movies/.a.mp4" in the same directory. hiddenPath is set before
     * the rename, and the return value is that of File.renameTo.
     */
    public boolean hideFile(File file) {
        File newFile = null;
        try {
            if (file.exists()) {
                String path = file.getParent();
                String oldName = file.getName();
                newFile = new File(path, "." + oldName);

                try {
                    hiddenPath = newFile.getPath();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    AppUtils.showToast(this, "54 Some Error Occurs");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "55 Some Error Occurs");
        }
        return file.renameTo(newFile);
    }

    /**
     * Method to lock the SDcard folder and files
     */
    public final void lockViaDocument(File file, DocumentFile docFile, String filePath, int duration) {
        try {
            // The new document name is the old name with a leading dot, and the document is
            // renamed in place.
            String path = file.getParent();
            String oldname = file.getName();
            File to = new File(path, "." + oldname);
            hiddenPath = to.getPath();
            String hiddenName = hiddenPath.substring(hiddenPath.lastIndexOf("/") + 1);
            // Rename the document to its hidden name
            boolean success = docFile.renameTo(hiddenName);
            if (success) {
                // The old path is scanned so that the media index updates for the file that has
                // moved away.
                fileHelper.scanFile(filePath, this);
                VideoItem videoDuration = new VideoItem();
                videoDuration.size = duration;
                videoDuration.path = hiddenPath;
                videoDuration.title = new File(hiddenPath).getName();
                hiddenItems.clear();
                hiddenItems = prefsHelper.getPrivateVideos();
                hiddenItems.add(videoDuration);
                prefsHelper.savePrivateVideos(hiddenItems);
                AppUtils.showSnackbar(this, mainList, "Folder is locked");
                refreshUi();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "53 Some Error Occurs");
        }
    }

    /**
     * Method to decide where to lock the file
     *
     * @param items contains the object of Files
     */
    public final void lockVideos(ArrayList<MediaFile> items) {
        try {
            // The storage comes from folderPath, set by showFolderVideos, not from each item. Card
            // items are first copied into internalItems so that onActivityResult can lock them
            // after a grant.
            getStorageName(folderPath);
            if (getStorageName(folderPath).equalsIgnoreCase(sdCardName)) {
                if (items != null && internalItems != null) {
                    internalItems.clear();
                    internalItems.addAll(items);
                }
                lockSdCardVideos(items);
            } else {
                lockInternalVideos(items);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "49 Some Error Occurs");
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        try {
            // The row's more icon opens the bottom sheet with the row position, the current video
            // name and the folder name in its arguments.
            if (v.getId() == R.id.img_row_more) {
                FolderBottomSheet BottomSheet = new FolderBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putInt("pos", position);
                bundle.putString("video_name", currentVideoName);
                bundle.putString("name_file", folderNames.get(position));
                BottomSheet.setArguments(bundle);
                BottomSheet.show(getSupportFragmentManager(), "exampleBottomSheet");

            } else if (v.getId() == R.id.cv_roe_main) {
                exitActionMode();
                try {
                    String mName = folderNames.get(position);
                    Intent intent = new Intent(this, XNXActivityVideoList.class);
                    intent.putExtra("FROM", "main_page");
                    intent.putExtra("mName", mName);
                    intent.putExtra("video_name", currentVideoName);
                    ApplicationClass.showad(this, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (v.getId() == R.id.cv_row_videoList) {
                Intent intent = new Intent(this, XNXActivityPlayer.class);
                intent.putExtra("video_name", currentVideoName);
                intent.putExtra("FROM", "main_search");
                intent.putExtra("video_url_search", searchResults.get(position).path);
                ApplicationClass.showad(this, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "27 Some Error Occurs");
        }
    }

    public final void initLists() {
        // Creates the shared lists and helpers, including prefsHelper. loadVideos,
        // showLastPlayedVideo and the storage checks all rely on this having run.
        fileHelper = new AppUtils();
        allVideos = new ArrayList<>();
        folderNames = new ArrayList<>();
        folderPaths = new ArrayList<>();
        prefsHelper = new PrefManager(this);
        selectedNames = new ArrayList<>();
        selectedItems = new ArrayList<>();
        allItems = new ArrayList<>();
        hiddenItems = new ArrayList<>();
        externalItems = new ArrayList<>();
        internalItems = new ArrayList<>();
        itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        storageHelper = new SdCardUriValidator();
        itemCounts = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * Method to set the Views access view
     */
    public final void bindViews() {
        // The native ad is loaded into its card before the other lookups. Every lookup needs
        // setContentView to have run already.
        CardView adView = findViewById(R.id.ads);
        NativeAdLoader nativeAdLoader = new NativeAdLoader(this);
        nativeAdLoader.load(adView);
        mainList = findViewById(R.id.rv_main);
        refreshLayout = findViewById(R.id.srl_main);
        toolbarImage = findViewById(R.id.img_toolbar_main);
        playerLayout = findViewById(R.id.rl_player);
        titleText = findViewById(R.id.tv_videoTitle_main);
        durationText = findViewById(R.id.tv_duration_main);
        thumbView = findViewById(R.id.img_videoThumb_main);
        noVideoText = findViewById(R.id.tv_main_noVideo);
        playFab = findViewById(R.id.img_main_playSymbol);
        actionModeLayout = findViewById(R.id.rl_tbMain_actionMode);
        toolbarLayout = findViewById(R.id.rl_tbMain);
        moreButton = findViewById(R.id.img_tbMain_actionMore);
        closeActionButton = findViewById(R.id.img_tbMainAction_Close);
        deleteButton = findViewById(R.id.img_tbMain_actionDelete);
        selectedCountText = findViewById(R.id.tv_tbMainSelected);
        openSearchButton = findViewById(R.id.img_tbMain_OpenSearch);
        searchBackButton = findViewById(R.id.img_tbMainSearch_back);
        searchCloseButton = findViewById(R.id.img_tbMainSearch_close);
        searchLayout = findViewById(R.id.rl_tbMainSearch);
        searchEdit = findViewById(R.id.et_tbMainSearch);
        searchList = findViewById(R.id.rv_search_main);
        privateFolderButton = findViewById(R.id.img_tbMainPrivateFolder);
        hideButton = findViewById(R.id.img_tbMain_hideMultiple);

    }

    /**
     * Method to check if the granted access is the stored SD card access
     *
     * @param uriPermissions contains Uri
     */
    public boolean hasSdCardPermission(List<UriPermission> uriPermissions) {
        // Any persisted permission may be the stored one; an empty list holds none.
        boolean hasPermission = false;
        for (UriPermission permission : uriPermissions) {
            // Compares the granted URI's string with the stored string exactly, so an equivalent
            // URI written differently does not count.
            hasPermission = hasPermission || permission.getUri().toString().equals(prefsHelper.getSdCardUri());
        }
        return hasPermission;
    }

    /**
     * Shows a confirmation dialog to lock the folder at the given position
     *
     * @param position contains the position of Arraylist
     */
    public final void showLockDialog(int position) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.lock_conform);
            builder.setMessage(R.string.lock_conform_desc);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // OK locks the videos of the folder at this position through showFolderVideos.
                    showFolderVideos(XNXActivitystart.this, position);

                }
            });

            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // alertDialog holds this same dialog, since it is assigned before show.
                    alertDialog.dismiss();
                }
            });
            alertDialog = builder.create();
            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "48 Some Error Occurs");
        }
    }

    /**
     * The folder's name, path, last-modified date and the total size of the videos that loadVideos
     * grouped under its name, in the video list's properties dialog.
     */
    public final void showProperties(int position) {
        // The size sums File.length over the videos matching the folder name, ignoring case, and a
        // missing file adds 0. The location and date come from folderPaths at the same position,
        // the parent of the folder's first video. The date uses the default locale's format.
        long size = 0;
        for (MediaFile video : allVideos) {
            if (video.folderName.equalsIgnoreCase(folderNames.get(position))) {
                size += new File(video.path).length();
            }
        }
        View view = getLayoutInflater().inflate(R.layout.hdmxplayerdialog_properties, null);
        ((TextView) view.findViewById(R.id.tv_propDialog_title)).setText(folderNames.get(position));
        ((TextView) view.findViewById(R.id.tv_propDialog_valueName)).setText(folderNames.get(position));
        ((TextView) view.findViewById(R.id.tv_propDialog_valueLocation)).setText(folderPaths.get(position));
        ((TextView) view.findViewById(R.id.tv_propDialog_valueDate)).setText(DateFormat.getDateInstance().format(new Date(new File(folderPaths.get(position)).lastModified())));
        ((TextView) view.findViewById(R.id.tv_propDialog_valueSize)).setText(Formatter.formatFileSize(this, size));
        new AlertDialog.Builder(this, R.style.AlertDialogTheme).setView(view).setPositiveButton(R.string.ok, null).show();
    }

    /**
     * Method to show pop up Dialog to rename the Files
     *
     * @param position all the position of the Arraylist
     * @param nameFile contains the current name of the folder
     */
    public final void showRenameDialog(int position, String nameFile) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final EditText input = new EditText(this);
            // The field starts with the folder name, while renameVideo compares the input with the
            // last segment of folderPaths at the same position.
            input.setText(nameFile);
            builder.setView(input);
            builder.setTitle("Rename to");
            builder.setPositiveButton("Rename", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String fileName = input.getText().toString();
                    renameVideo(XNXActivitystart.this, fileName, position);
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @SuppressLint("WrongConstant")
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            AlertDialog renameDialog = builder.create();
            renameDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "40 Some Error Occurs");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful result with code 99 from requestSdCardAccess is handled. A tree
            // that isSdCardUri rejects shows a snackbar and reopens the picker, so the picker
            // returns until an accepted tree is chosen or it is cancelled.
            if (requestCode == 99) {
                if (resultData != null) {
                    Uri treeUri = resultData.getData();
                    if (treeUri != null) {
                        boolean isRootUri = storageHelper.isSdCardUri(treeUri);
                        if (isRootUri) {
                            try {
                                Uri uri = resultData.getData();
                                // The URI string is stored and the persistable read and write
                                // grant is taken, so hasSdCardPermission finds a match on later
                                // calls.
                                prefsHelper.setSdCardUri(uri.toString());
                                getContentResolver().takePersistableUriPermission(uri,
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppUtils.showToast(this, "57 Some Error Occurs");
                            }
                            // Each request that waits for access clears the others' flags, so
                            // only the last one is set; it is run and cleared.
                            if (pendingLock) {
                                pendingLock = false;
                                lockVideosWithUri(internalItems, treeUri);
                            } else if (pendingDelete) {
                                pendingDelete = false;
                                // pendingDeletePaths is not emptied here; deleteItems empties it
                                // at the start of the next delete.
                                for (String path : pendingDeletePaths) {
                                    deleteWithDocumentFile(this, treeUri, path);
                                }
                            } else if (pendingRename) {
                                pendingRename = false;
                                String rootPath = prefsHelper.getSdCardUri();
                                renameWithUri(Uri.parse(rootPath), pendingSourcePath, pendingPath);
                            }
                        } else {
                            AppUtils.showSnackbar(XNXActivitystart.this, mainList, "Please select SDCARD");
                            requestSdCardAccess();
                        }
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requestCode == permissionRequestCode) {
            Settings.System.canWrite(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the settings screen that openSettings put on the back stack.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        SharedPreferences preferences = getSharedPreferences("israteus", MODE_PRIVATE);
        SharedPreferences.Editor spEditor = preferences.edit();
        final Dialog dialog = new Dialog(XNXActivitystart.this);
        dialog.setContentView(R.layout.rateusdialog);
        final ImageView cancel = dialog.findViewById(R.id.cancel);
        final ImageView gif = dialog.findViewById(R.id.img);
        final TextView exittv = dialog.findViewById(R.id.exit);
        final TextView rateustv = dialog.findViewById(R.id.rateus);
        final TextView cancelbutton = dialog.findViewById(R.id.cancel_button);
        // The "rate" flag in the israteus preferences, false by default, decides the button: "rate
        // us" shows until the flag is true, then a plain cancel button shows instead.
        if (!preferences.getBoolean("rate", false)) {
            rateustv.setVisibility(View.VISIBLE);
            cancelbutton.setVisibility(View.GONE);
        } else {
            rateustv.setVisibility(View.GONE);
            cancelbutton.setVisibility(View.VISIBLE);
        }
        cancelbutton.setOnClickListener(new RateCancelListener(dialog));
        cancel.setOnClickListener(new RateCancelListener(dialog));
        // Both rate targets share one preferences editor with the dialog.
        gif.setOnClickListener(new RateUsListener(dialog, spEditor, this));
        rateustv.setOnClickListener(new RateUsListener(dialog, spEditor, this));

        exittv.setOnClickListener(new ExitListener(dialog, this));
        Glide.with(this).load("file:///android_asset/rateus.gif").into(gif);
        // Here super.onBackPressed is not called, so Back only opens this dialog.
        dialog.create();
        dialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The NightOwl calls come before super.onCreate and after setContentView.
        NightOwl.owlBeforeCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdmxplayeractivity_main);
        NightOwl.owlAfterCreate(this);
        try {
            LinearLayout bannerAdView = findViewById(R.id.adView);
            bannerHelper = new BannerAdLoader(this);
            bannerHelper.load(bannerAdView);
            interstitialHelper = new InterstitialAdLoader(this);
            containerLayout = findViewById(R.id.rl_container_main);
            // Read permission decides the path. If it is granted, the screen is built at once in
            // the same order as initMain. Otherwise only the ad views and containerLayout are set,
            // and the list and view fields stay null until onRequestPermissionsResult calls
            // initMain.
            int permissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            boolean permissionGranted = permissionStatus == PackageManager.PERMISSION_GRANTED;
            if (permissionGranted) {
                createAppFolder();
                this.permissionGranted = true;
                progressBar = findViewById(R.id.pb_main);
                progressBar.setVisibility(View.VISIBLE);
                dbHelper = new VideoDatabase(this);
                initialized = false;
                toolbar = findViewById(R.id.tb_main);
                setSupportActionBar(toolbar);
                bindViews();
                initLists();
                toolbarImage.setOnClickListener(new ToolbarMenuClickListener(this));
                setClickListeners();
                // loadVideos must come before the adapter, the last-played card and the
                // stale-duration cleanup, because all three read the lists it fills.
                loadVideos();
                setupFolderAdapter();
                showLastPlayedVideo();
                removeStaleDurations();
                refreshLayout.setOnRefreshListener(new MainRefreshListener(this));
                // Runs last, so storage comparisons made earlier in setup would see a null
                // sdCardName.
                detectSdCardName();
                setSearchListeners();
            } else {
                this.permissionGranted = false;
                int writePermissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (writePermissionStatus != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, permissionRequestCode);
                }
            }
        } catch (Exception e) {
            AppUtils.showToast(this, "58 Some Error Occurs");
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The interstitial is destroyed only when its loader and its ad both exist.
        if (interstitialHelper != null && interstitialHelper.interstitialAd != null) {
            interstitialHelper.interstitialAd.destroy();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returns true for the ids handled here, and false so that other ids can be handled
        // elsewhere.
        switch (menuItem.getItemId()) {
            case R.id.more_apps:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.devlopername))));
                return true;
            case R.id.rate:
                try {
                    // Opens the app's store page through the market scheme, falling back to a web
                    // page when no activity handles that scheme.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));

                }
                return true;
            case R.id.night_mode:
                // Toggles the theme, then sets the status bar to match the new mode: mode 1 gets
                // the dark colour and plain flags, and any other mode gets the light status bar
                // flag.
                NightOwl.owlNewDress(this);
                if (NightOwl.owlCurrentMode() == 1) {
                    this.getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDark));
                    this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                } else {
                    this.getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                    this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                return true;
            case R.id.share:
                // Runs only after write permission is granted. It inserts the banner bitmap into
                // MediaStore and sends that image with the promotion text through a chooser.
                PermissionListener shareOnGrant = new PermissionListener() {
                    public void onPermissionGranted() {
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.banner);
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "title", null);
                        Uri imageUri = Uri.parse(path);
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/png");
                        share.putExtra(Intent.EXTRA_STREAM, imageUri);
                        share.putExtra(Intent.EXTRA_TEXT, "\n" + "*" + getResources().getString(R.string.share_app_name) + "*" + "\n\n" + "\uD83D\uDD25" + "  Play HD and 4K videos.\n" + "\uD83D\uDD25" + "  Video Resume, Playback Speed, Night Mode & Timer.\n" + "\uD83D\uDD25" + "  Equalizer support with treble and voice clarity adjustments.\n" + "\uD83D\uDD25" + "  Powerful Music Player with 5 Band Equalizer and Bass Boost\n" + "\uD83D\uDD25" + "  Multi-Select videos files and play, share or delete.\n\n" + "\uD83D\uDC47    \uD83D\uDC47    \uD83D\uDC47   \uD83D\uDC47" + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "" + "");
                        try {
                            startActivity(Intent.createChooser(share, "Share via"));
                            return;
                        } catch (ActivityNotFoundException e) {
                            ToastHelper.makeText(XNXActivitystart.this, " Sorry, Not able to Share!", Toast.LENGTH_SHORT).show();
                            return;
                        }

                    }
                };
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                BitPermission.with(this).setPermissions(perms).setPermissionListener(shareOnGrant).build().request();
                return true;
            case R.id.privacy_policy:
                // Without a network, only a toast shows. Otherwise the policy screen opens, and
                // then an interstitial shows if its loader exists.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastHelper.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                    return true;
                }
                startActivity(new Intent(getApplicationContext(), XNXActivityPrivacyPolicy.class));
                if (interstitialHelper != null) {
                    interstitialHelper.show();
                }
                return true;
            case R.id.action_main_settings:
                try {
                    // Pushes the settings fragment over the screen; onBackPressed pops it.
                    openSettings();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showToast(this, "56 Some Error Occurs");
                }
                return true;
            case R.id.action_list_action_properties:
            case R.id.action_list_action_share:
                return true;
            case R.id.action_main_:
                enterActionMode();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (requestCode == permissionRequestCode) {
                for (String permission : permissions) {
                    // The rationale snackbar can show once for each permission the platform flags,
                    // so denying both can show it twice.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        showPermissionSnackbar();
                    }
                }
                // Index 0 is write and index 1 is read, in the requested order. Write access
                // creates the app folder, and read access builds the screen through initMain.
                if (requestCode == permissionRequestCode && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    createAppFolder();
                }
                if (requestCode == permissionRequestCode && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = true;
                    initMain();
                }
                return;
            }
            // Results with other codes only count, and the snackbar shows for the first one only.
            if (++permissionAttempts == 1) {
                showPermissionSnackbar();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "60 Some Error Occurs");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NightOwl.owlResume(this);
        VersionChecker versionChecker = new VersionChecker(this);
        versionChecker.currentVersion = "4.0";
        Activity activity = versionChecker.activity;
        // The stored version list defaults to an empty string, which JSONArray rejects with a
        // JSONException, so no dialog shows.
        versionChecker.versionNames = activity.getSharedPreferences("admobad", Context.MODE_PRIVATE).getString("vnames", "");
        try {
            JSONArray array = new JSONArray(versionChecker.versionNames);
            ArrayList<String> versions = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                versions.add(array.getString(i));
                Log.e("vlog", "check_version: " + array.getString(i) + "       " + versionChecker.versionNames);
            }
            // Offers an update when the current version is no longer listed
            if (versions.size() != 0 && !versions.contains(versionChecker.currentVersion)) {
                versionChecker.showUpdateDialog(versionChecker.activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The first resume after setup only sets initialized, because setup has just drawn the
            // card. Later resumes, such as returning from the player, redraw the card unless
            // search is open or permission is missing.
            if (!initialized) {
                initialized = true;
            } else if (!searchActive && permissionGranted) {
                showLastPlayedVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openSettings() {

        try {
            SettingsFragment settingsFragment = new SettingsFragment();
            // Failures end in the toast below.
            fragmentManager.beginTransaction().add(R.id.rl_container_main, settingsFragment).addToBackStack("").commit();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "Some error occur");
        }

    }

    /**
     * Method to load all the videos and group them into folders
     */
    public void loadVideos() {
        try {
            // All four lists are cleared together so that their indexes stay aligned.
            allVideos.clear();
            folderNames.clear();
            folderPaths.clear();
            itemCounts.clear();
            progressBar.setVisibility(View.VISIBLE);
            MediaLoader videoHelper = new MediaLoader();
            videoHelper.loadVideos(this, allVideos);
            for (int i = 0; i < allVideos.size(); ++i) {
            }

            // Drops videos whose file is gone, stepping back after each removal so the shifted
            // entry is checked too.
            for (int k = 0; k < allVideos.size(); k++) {
                File file = new File(allVideos.get(k).path);
                if (!file.exists()) {
                    allVideos.remove(k);
                    k--;
                }
            }
            // Adds each new folder name, ignoring case, together with the parent directory of its
            // first video. Videos whose folder names differ only by case share one row and that
            // first path.
            for (int f = 0; f < allVideos.size(); f++) {
                int i = 0;
                while (i < folderNames.size()) {
                    if (folderNames.get(i).equalsIgnoreCase(allVideos.get(f).folderName)) {
                        break;
                    }
                    i++;
                }
                if (i == folderNames.size()) {
                    folderNames.add(allVideos.get(f).folderName);
                    File file = new File(allVideos.get(f).path);
                    File parentDir = file.getParentFile();
                    folderPaths.add(String.valueOf(parentDir));
                }
            }

            // The count is the number of videos in the folder, as a string: a folder holding 3
            // videos gets "3". Every name came from allVideos, so each count is at least "1".
            for (String n : folderNames) {
                try {
                    String count = "";
                    int nr = 1;

                    for (int i = 0; i < allVideos.size(); i++) {
                        if (n.equalsIgnoreCase(allVideos.get(i).folderName)) {
                            count = (String.valueOf(nr));
                            nr++;
                        }
                    }
                    itemCounts.add(count);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showToast(this, "29 Some Error Occurs");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "28 Some Error Occurs");
        }
    }

    /**
     * Reloads all the videos after locking, deleting or renaming folders and files.
     */
    public void refreshUi() {
        // Posting runs the reload on the UI thread after the current work. The refreshing
        // indicator is set and cleared within that same run.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                refreshList(XNXActivitystart.this);
                refreshLayout.setRefreshing(false);


            }
        });
    }

    /**
     * Method to rename videos in folder using the granted tree Uri
     *
     * @param docFile    contains path to Uri
     * @param sourcePath contains path of the file
     * @param newName    contains the new name
     */

    public final void renameViaDocument(DocumentFile docFile, String sourcePath, String newName) {
        try {
            // The document gets the name of the built destination, which is also saved in
            // renamedFile.
            String folderName = buildRenamedFile(sourcePath, newName).getName();
            boolean successfullyRenamed = docFile.renameTo(folderName);
            // On success the new path is scanned and the progress bar shows until onFolderRenamed
            // reloads after its delay. On failure only the snackbar shows.
            if (successfullyRenamed) {
                fileHelper.scanFile(renamedFile.getAbsolutePath(), this);
                progressBar.setVisibility(View.VISIBLE);
                onFolderRenamed();
            } else {
                AppUtils.showSnackbar(this, mainList, "46 some Error occurs");
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "45 Some Error Occurs");
        }

    }

    /**
     * Method to rename videos if pending rename is true or false
     *
     * @param sourcePath contains the path to source path
     * @param newName    contains the new name of the file
     */

    public final void renameOnSdCard(String sourcePath, String newName) {
        try {
            // The arguments are saved before the grant check so that onActivityResult can replay
            // the rename.
            pendingSourcePath = sourcePath;
            pendingPath = newName;
            ContentResolver resolver = this.getContentResolver();
            List<UriPermission> uriPermissions = resolver.getPersistedUriPermissions();
            boolean hasAnyPermission = false;
            if (uriPermissions.size() > 0) {
                hasAnyPermission = true;
            }
            if (hasAnyPermission && hasSdCardPermission(uriPermissions)) {
                String rootPath = prefsHelper.getSdCardUri();
                // Uses the stored URI string. hasSdCardPermission has just confirmed it equals a
                // persisted permission.
                renameWithUri(Uri.parse(rootPath), sourcePath, newName);
            } else {
                pendingRename = true;
                pendingDelete = pendingLock = false;
                showSdCardHintDialog();

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "43 Some Error Occurs");
        }
    }

    public final void renameWithUri(Uri treeUri, String sourcePath, String newName) {
        try {
            // Walks down from the tree root by path segments from index 3, as in
            // deleteWithDocumentFile. A segment that is not found means nothing is renamed.
            DocumentFile docFile = DocumentFile.fromTreeUri(this, treeUri);
            String segment = new File(sourcePath).getPath();
            ArrayList<String> stList = new ArrayList<>();
            stList.addAll(Arrays.asList(segment.split("\\/")));
            for (int i = 3; i < stList.size(); i++) {
                if (docFile != null) {
                    docFile = docFile.findFile(stList.get(i));
                }
            }
            if (docFile != null) {
                renameViaDocument(docFile, sourcePath, newName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "44 Some Error Occurs");
        }
    }

    public final void renameInternal(String sourcePath, String newName) {
        // renamedFile is set only when the source exists, and the rename stays within the same
        // parent directory.
        File releventOldFile = new File(sourcePath);
        if (releventOldFile.exists()) {
            String path = releventOldFile.getParent();
            renamedFile = new File(path, newName);
        }
        if (releventOldFile.renameTo(renamedFile)) {
            fileHelper.scanFile(renamedFile.getAbsolutePath(), this);
            progressBar.setVisibility(View.VISIBLE);
            onFolderRenamed();
        } else {
            AppUtils.showSnackbar(this, mainList, "Some error occurs");
        }
    }

    /**
     * Listener that call method to be use for searching a videos file
     */
    public void setSearchListeners() {
        try {
            openSearchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    enterSearchMode(XNXActivitystart.this);
                }
            });

            // The close button only clears the text and leaves search open.
            searchCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchEdit.setText("");
                }
            });

            // The back button undoes enterSearchMode. It hides the keyboard using the focused
            // view, or a new view when nothing has focus, and then restores the player card if a
            // last video was shown.
            searchBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchActive = false;
                    refreshLayout.setEnabled(true);
                    searchEdit.setText("");
                    searchResults.clear();
                    mainList.setVisibility(View.VISIBLE);
                    toolbarLayout.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    searchList.setVisibility(View.GONE);
                    try {
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        View focusedView = getCurrentFocus();
                        if (focusedView == null) focusedView = new View(XNXActivitystart.this);
                        inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (hasLastVideo) {
                        playerLayout.setVisibility(View.VISIBLE);
                        playFab.setVisibility(View.GONE);
                    }
                    if (initialized) {
                        showLastPlayedVideo();
                    }
                }
            });

            try {
                // Text changes go to SearchTextWatcher, which receives this activity.
                searchEdit.addTextChangedListener(new SearchTextWatcher(this));
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToast(this, "24 Some Error Occurs");
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "23 Some Error Occurs");
        }
    }

    /**
     * Method to grant access to sdcard
     */
    public final void requestSdCardAccess() {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            // The picker's result returns to onActivityResult with code 99.
            startActivityForResult(intent, 99);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "20 Some Error Occurs");
        }
    }

    /**
     * Method to open all Action Mode when long click on List
     */
    public final void enterActionMode() {
        try {
            // An empty itemCounts means no folders are loaded, so only a toast shows. Otherwise
            // the action toolbar replaces the normal one and the adapter redraws its rows.
            if (itemCounts.isEmpty()) {
                AppUtils.showToast(this, "No Folder Available");
            } else {
                actionMode = true;
                actionModeLayout.setVisibility(View.VISIBLE);
                toolbarLayout.setVisibility(View.GONE);
                folderAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "Some error occur");
        }
    }

    /**
     * Method to show a confirmation dialog before deleting the videos
     */
    public final void showDeleteDialog(String name, int position) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle(R.string.delete_dialog);
            builder.setMessage(R.string.delete_message);
            // Delete passes name and position on to deleteItems, and Cancel leaves action mode.
            builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    deleteItems(XNXActivitystart.this, name, position);
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    exitActionMode();
                }
            });
            AlertDialog deleteDialog = builder.create();
            deleteDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Shows the videos of one device folder in a RecyclerView that switches between a list and a
 * three-column grid, and lets the user play, rename, hide ("lock"), share, delete and inspect
 * them. onCreate loads the folder through MediaLoader, buildDisplayRows merges it with entries
 * saved in VideoDatabase, and setupRecyclerView inserts full-width spacer rows and picks a layout
 * manager. A file counts as on the SD card when the third segment of its parent path equals
 * sdCardVolumeId. SD card files are changed through a persisted document tree URI; if the stored
 * grant is missing, a hint dialog opens the tree picker, and onActivityResult resumes the deferred
 * operation from the pending flags and saved arguments. Selection state lives in public fields
 * (selectedVideos, actionMode, displayRows) that helper listener classes can reach through the
 * activity they are given.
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
 * Serves as the adapter's item click listener, the options bottom sheet's callback and the popup
 * menu's item handler, so all three routes end in this class.
 */
public class XNXActivityVideoList extends AppCompatActivity implements OnVideoItemClickListener, VideoOptionsBottomSheet.OnOptionSelectedListener, PopupMenu.OnMenuItemClickListener {

    public Toolbar toolbar;
    public VideoListAdapter videoAdapter;
    public ArrayList<VideoItem> displayRows;          // final list to show in adapter
    public ArrayList<VideoItem> selectedVideos;       // multi-select list
    public ArrayList<MediaFile> folderEntries;        // videos belonging to this folder
    public ArrayList<MediaFile> allMediaEntries;      // all videos from device
    /**
     * Replaced on each lock by the list stored in PrefManager, then appended to and saved back, so
     * it only mirrors the stored private list after a lock.
     */
    public ArrayList<VideoItem> lockedVideoList;
    public ArrayList<VideoItem> pendingLockList;      // temp list used after lock
    public ArrayList<String> existingPaths;           // paths known to the saved video store
    /**
     * Emptied and refilled from the selection each time the share menu item is chosen.
     */
    public ArrayList<String> shareList;

    public RecyclerView videoRecyclerView;
    public ImageView viewToggleButton, moreButton, closeActionButton, backButton;
    public ImageView deleteButton, moreActionButton, hideMultipleButton;
    public TextView toolbarTitleView, selectedCountView;
    public RelativeLayout normalToolbar, actionModeBar;
    public ProgressBar loadingProgress;

    public LinearLayout multiPropsLayout, singlePropsLayout;

    /**
     * Read from the "grid_view" preference in initFields, with 0 as the default; setupRecyclerView
     * builds an adapter only for 0 or 1.
     */
    public int viewMode;               // 0 = list, 1 = grid
    /**
     * Static, so the count carries across instances of the activity; it goes up by one for each
     * spacer inserted.
     */
    public static int spacerCount = 0;
    public static boolean isFirstLoad, isLoaded;
    public boolean actionMode = false;
    /**
     * Set by the bottom sheet "hide" option so that lockVideoAt locks the single row at the given
     * position instead of the current multi-selection.
     */
    public boolean hideRequested;
    /**
     * volumeId keeps the last value computed by getVolumeId, which is returned unchanged when
     * canonicalisation fails; lockedPath holds the dot-prefixed path of the most recently hidden
     * file.
     */
    public String volumeId, lockedPath, folderName;
    public String sdCardRootPath, pendingPath;
    /**
     * Saved arguments of a rename waiting for SD card access, replayed by onActivityResult after
     * the tree picker returns.
     */
    public String pendingRenameSource, newBaseName;
    /**
     * Target of the latest rename, set by renameFile or buildRenamedFile and then passed to the
     * media scan.
     */
    public File pendingFile;
    public AppUtils mediaScanner;
    /**
     * At most one of these is acted on when the picker returns; onActivityResult checks delete
     * first, then lock, then rename, and the cancel button of the SD card hint clears all three.
     */
    public boolean pendingLockAfterPermission, pendingDeleteAfterPermission, pendingRenameAfterPermission;
    public PrefManager prefsHelper;
    public SdCardUriValidator uriPermissionChecker;
    /**
     * Set only when AppUtils.hasSdCard reports a card; while it is null,
     * String.equalsIgnoreCase(null) returns false, so every file takes the internal-storage path.
     */
    public String sdCardVolumeId;
    public int selectedCount = 0;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Set true in onCreate and only cleared in onResume.
     */
    public boolean needsResume;
    public VideoDatabase folderScanner;


    /**
     * Setup order matters: views are bound and collections created before the folder is loaded,
     * rows are built from folderEntries, the RecyclerView is configured from those rows, and only
     * then are listeners attached, since the view toggle reads videoAdapter.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The NightOwl calls bracket super.onCreate and setContentView in this order, and
        // owlCurrentMode is read only after the layout is set.
        NightOwl.owlBeforeCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdmxplayeractivity_video_list);
        NightOwl.owlAfterCreate(this);
        // In NightOwl mode 1 the dark status bar colour is used and the visibility flags are
        // cleared; otherwise 0x00002000, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, asks for dark
        // status bar icons on the light bar.
        if (NightOwl.owlCurrentMode() == 1) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDark));
            getWindow().getDecorView().setSystemUiVisibility(0);
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            getWindow().getDecorView().setSystemUiVisibility(0x00002000);
        }
        needsResume = true;
        // Any exception during setup is printed and reported with a toast, leaving the screen as
        // far as it got.
        try {
            toolbar = findViewById(R.id.toolbar_videoList);
            setSupportActionBar((toolbar));
            bindViews();
            initFields();
            // The first storage root is split on "/", and index 2 is kept: "/storage/ABCD-1234"
            // gives ["", "storage", "ABCD-1234"], so the id is "ABCD-1234", matching how
            // getVolumeId reads file paths.
            if (AppUtils.hasSdCard(this))
                sdCardVolumeId = XNXActivitystart.getStorageRoots(this)[0].split(Pattern.quote("/"))[2];

            moreButton.setOnClickListener(new MoreButtonClickListener(this));
            // The folder is loaded only when the intent says it came from "main_page" (ignoring
            // case); otherwise folderEntries stays empty and the list shows no videos.
            if (getIntent().getExtras() != null && getIntent().getStringExtra("FROM").equalsIgnoreCase("main_page")) {
                folderName = getIntent().getStringExtra("mName");
                toolbarTitleView.setText(folderName);
                loadFolderVideos();
            }

            buildDisplayRows();
            setupRecyclerView();
            bindClickListeners();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "Some Error Occurs");
        }
    }

    // Inserts a full-width row (view type 3) every five rows
    public final void insertFiveRowSpacers() {
        // Existing spacers are dropped first so that repeated calls, such as each view toggle, do
        // not stack new spacers on old ones.
        removeSpacerRows();
        // Lists of zero or one row get no spacers.
        if (displayRows != null && displayRows.size() > 1) {
            int count = 0;
            for (int i = 0; i < displayRows.size(); i++) {
                count++;
                // The counter also counts the row that each spacer pushes along, so a spacer
                // follows every four videos: with twelve videos, spacers land at indices 4 and 9,
                // after v0–v3 and v4–v7, and none after the last four because the loop ends first.
                if (count == 5) {
                    spacerCount++;
                    VideoItem video = new VideoItem();
                    video.viewType = 3;
                    displayRows.add(i, video);
                    count = 0;
                }
            }
        }
    }

    // Inserts a full-width row (view type 3) every ten rows
    public final void insertTenRowSpacers() {
        // As in the five-row version, old spacers are removed before new ones are placed.
        removeSpacerRows();
        if (displayRows != null && displayRows.size() > 1) {
            int count = 0;
            for (int i = 0; i < displayRows.size(); i++) {
                count++;
                // Because the pushed row is counted again, a spacer follows every nine videos, at
                // indices 9 and 19 and so on; nine videos fill exactly three rows of the
                // three-column grid, so in grid mode each spacer starts on a fresh row.
                if (count == 10) {
                    spacerCount++;
                    VideoItem video = new VideoItem();
                    video.viewType = 3;
                    displayRows.add(i, video);
                    count = 0;
                }
            }
        }
    }

    /**
     * Fills the single-file section of the shared properties view from a four-element array
     * ordered name, location, date, size, as built by getFileInfo and onMenuItemClick; the name
     * fills both the title and the name value. The view must already be inflated by bindViews.
     */
    public final void showFileProperties(String[] properties) {
        singlePropsLayout.setVisibility(View.VISIBLE);
        multiPropsLayout.setVisibility(View.GONE);
        propFileTypeView.setText(R.string.file_type_prop);
        propNameTitle.setText(properties[0]);
        propNameView.setText(properties[0]);
        propLocationView.setText(properties[1]);
        propDateView.setText(properties[2]);
        propSizeView.setText(properties[3]);
    }

    public final void renameFile(final String filePath, String newName) {
        // The volume id comes from the parent directory of the file, so
        // "/storage/ABCD-1234/Movies/a.mp4" yields "ABCD-1234".
        String volume = getVolumeId(filePath);
        boolean isOnSdCard = volume.equalsIgnoreCase(sdCardVolumeId);
        if (isOnSdCard) {
            // The arguments are stored before the access check so that onActivityResult can replay
            // the rename if the tree picker has to be shown.
            pendingRenameSource = filePath;
            newBaseName = newName;
            List<UriPermission> persistedUris = getContentResolver().getPersistedUriPermissions();
            // Access counts only when there is at least one persisted grant and the first one
            // equals the stored SD card URI.
            boolean hasAccess = persistedUris.size() > 0 && matchesPersistedUri(persistedUris);
            if (hasAccess) {
                renameOnSdCard(Uri.parse(prefsHelper.getSdCardUri()), filePath, newName);
            } else {
                pendingRenameAfterPermission = true;
                showSdCardHint();
            }
        } else {
            // The extension is everything after the last dot of the whole path: renaming
            // "/storage/emulated/0/Movies/clip.mp4" to "trip" gives "trip.mp4" in
            // "/storage/emulated/0/Movies".
            String[] parts = filePath.split("\\.");
            int lastIndex = parts.length - 1;
            String newFileName = newName + "." + parts[lastIndex];
            File originalFile = new File(filePath);
            if (originalFile.exists()) {
                String parentDir = new File(filePath).getParent();
                pendingFile = new File(parentDir, newFileName);
            }
            // File.renameTo reports failure by returning false rather than throwing, which is what
            // selects the snackbar branch.
            boolean success = originalFile.renameTo(pendingFile);
            if (success) {
                // The new path is scanned so the media store learns of it; the progress bar stays
                // up until RenameRefreshRunnable runs about one second later on this thread's
                // Handler.
                mediaScanner.scanFile(pendingFile.getAbsolutePath(), this);
                loadingProgress.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new RenameRefreshRunnable(this), 1000);
            } else {
                AppUtils.showSnackbar(XNXActivityVideoList.this, videoRecyclerView, "Some error occurs");
            }
        }
    }

    public final void bindClickListeners() {
        viewToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping isListMode and then rebuilding the rows keeps the adapter's mode and
                // the row types in step: list rows use view type 1, grid cells use type 4, and
                // spacers are re-inserted at the spacing for the new layout.
                videoAdapter.isListMode = !videoAdapter.isListMode;
                if (videoAdapter.isListMode) {
                    insertFiveRowSpacers();
                    // Converts grid cells back to list rows; toGridRows does the opposite for the
                    // grid branch.
                    for (int i = 0; i < displayRows.size(); i++) {
                        if (displayRows.get(i).viewType == 4) {
                            displayRows.get(i).viewType = 1;
                        }
                    }
                    // The chosen mode is stored so the next onCreate reads it back into viewMode
                    // through the "grid_view" preference.
                    prefsHelper.setViewMode(0);
                    if (NightOwl.owlCurrentMode() == 1) {
                        viewToggleButton.setImageResource(R.drawable.ic_view_list_white);

                    } else {
                        viewToggleButton.setImageResource(R.drawable.ic_view_list);
                    }
                    linearLayoutManager = new LinearLayoutManager(XNXActivityVideoList.this);
                    videoRecyclerView.setLayoutManager(linearLayoutManager);
                } else {
                    insertTenRowSpacers();
                    toGridRows();
                    prefsHelper.setViewMode(1);
                    if (NightOwl.owlCurrentMode() == 1) {
                        viewToggleButton.setImageResource(R.drawable.ic_view_grid_white);

                    } else {
                        viewToggleButton.setImageResource(R.drawable.ic_view_grid);
                    }
                    // Three columns; spacer and header types (3 and 2) take all three spans, so
                    // they sit on a row of their own, while each video takes one cell.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(XNXActivityVideoList.this, 3);
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // The lookup reads videoAdapter.videos at layout time, so it follows
                            // whatever rows the adapter currently holds rather than a copy taken
                            // here.
                            boolean isHeader = videoAdapter.videos.get(position).viewType == 2 || videoAdapter.videos.get(position).viewType == 3;
                            return isHeader ? 3 : 1;
                        }
                    });
                    gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    videoRecyclerView.setLayoutManager(gridLayoutManager);
                }
                // A full refresh is needed because rows were inserted and removed and their view
                // types changed in place.
                videoAdapter.notifyDataSetChanged();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the back arrow through the same back handling as the system back button.
                onBackPressed();
            }
        });

        moreActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anchor's id decides which menu showVideoMenu inflates; this button gives the
                // selection-mode menu.
                showVideoMenu(XNXActivityVideoList.this, v);
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(XNXActivityVideoList.this);
            }
        });

        closeActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves selection mode and drops the selection without changing any file.
                clearSelection();
            }
        });

        hideMultipleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is unused on this path: hideRequested is cleared (a cancelled "hide"
                // leaves it set) and the current selection is locked.
                hideRequested = false;
                showLockConfirm(0);
            }
        });
    }

    public final void clearSelection() {
        // Empties the selection, resets the counter, swaps the selection bar back for the normal
        // toolbar, and refreshes every row so any selected state is redrawn.
        selectedVideos.clear();
        selectedCount = 0;
        actionMode = false;

        normalToolbar.setVisibility(View.VISIBLE);
        actionModeBar.setVisibility(View.GONE);
        videoAdapter.notifyDataSetChanged();
    }

    public static void exitSelection(XNXActivityVideoList activity) {
        // Static entry point so helper classes that hold the activity can end selection mode.
        activity.clearSelection();
    }

    public final void buildDisplayRows() {
        // Only displayRows starts empty. existingPaths is not cleared, so every call, including
        // the one after each SD card lock, appends to it.
        displayRows.clear();
        // A new VideoDatabase is created for each build, and getAllVideos is called again on every
        // loop pass and inside the matching loop.
        folderScanner = new VideoDatabase(this);
        for (int i = 0; i < folderScanner.getAllVideos().size(); i++) {
            // Saved entries are keyed by their title, which is compared with file paths below, so
            // a saved title is expected to hold the full path.
            existingPaths.add(folderScanner.getAllVideos().get(i).title);
        }
        // With no saved entries, every folder file becomes a plain list row; sizeText receives the
        // MediaFile duration, the string the lock code later parses as a long.
        if (existingPaths.isEmpty()) {
            for (int i = 0; i < folderEntries.size(); i++) {
                VideoItem newRow = new VideoItem();
                newRow.title = folderEntries.get(i).path;
                newRow.sizeText = folderEntries.get(i).duration;
                newRow.path = folderEntries.get(i).path;
                newRow.viewType = 1;
                displayRows.add(newRow);
            }
        } else {
            for (int i = 0; i < folderEntries.size(); i++) {
                // List.contains compares with equals, so the path must match exactly, case
                // included.
                if (existingPaths.contains(folderEntries.get(i).path)) {
                    // Copies the saved entry that matches this file
                    for (VideoItem r : folderScanner.getAllVideos()) {
                        // Copies the saved progress, size and status onto a new row, keeping the
                        // duration from the folder scan; the row's path is taken from the saved
                        // title.
                        String path = r.title;
                        if (path != null && path.equals(folderEntries.get(i).path)) {
                            VideoItem videoRow = new VideoItem();
                            videoRow.progress = r.progress;
                            videoRow.title = r.title;
                            videoRow.path = r.title;
                            videoRow.size = r.size;
                            videoRow.status = r.status;
                            videoRow.sizeText = folderEntries.get(i).duration;
                            videoRow.viewType = 1;
                            displayRows.add(videoRow);
                            break;
                        }
                    }
                } else {
                    // A file unknown to the store gets a row with zero size, status and progress.
                    VideoItem videoRow = new VideoItem();
                    videoRow.title = folderEntries.get(i).path;
                    videoRow.size = 0L;
                    videoRow.status = 0;
                    videoRow.path = folderEntries.get(i).path;
                    videoRow.sizeText = folderEntries.get(i).duration;
                    videoRow.progress = 0;
                    videoRow.viewType = 1;
                    displayRows.add(videoRow);
                }
            }
        }
    }

    /**
     * Spacer insertion and type conversion run before the adapter is created, and the adapter's
     * boolean argument matches the mode: false for grid, true for list.
     */
    public final void setupRecyclerView() {
        int spanCount;
        if (viewMode == 1) {
            insertTenRowSpacers();
            // toGridRows changes only type 1 rows, so the type 3 spacers inserted just before keep
            // their full width.
            toGridRows();
            videoAdapter = new VideoListAdapter(displayRows, this, false);
            spanCount = 3;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Same rule as the toggle's lookup: types 2 and 3 span all three columns and
                    // videos take one cell, so nine videos fill three rows before each spacer.
                    int type = videoAdapter.videos.get(position).viewType;
                    boolean isFullWidth = (type == 2 || type == 3);
                    return isFullWidth ? 3 : 1;
                }
            });
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            videoRecyclerView.setLayoutManager(gridLayoutManager);
        } else if (viewMode == 0) {
            insertFiveRowSpacers();
            videoAdapter = new VideoListAdapter(displayRows, this, true);
            linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            videoRecyclerView.setLayoutManager(linearLayoutManager);
        }
        // The off-screen view cache is sized to the row count, spacers included, so RecyclerView
        // can keep every built row instead of rebinding it when scrolling back.
        videoRecyclerView.setItemViewCacheSize(displayRows.size());
        videoRecyclerView.setAdapter(videoAdapter);
        // The listener is set after the adapter so that clicks and long clicks reach onItemClick
        // and onItemLongClick.
        videoAdapter.itemClickListener = this;
    }

    public void deleteVideoFile(Context context, Uri uri, String filePath) {
        DocumentFile documentFile = DocumentFile.fromTreeUri(context, uri);
        String relativePath = new File(filePath).getPath();
        // Splitting on "/" gives a leading empty segment: "/storage/ABCD-1234/Movies/a.mp4"
        // becomes ["", "storage", "ABCD-1234", "Movies", "a.mp4"], so the walk starts at index 3
        // with "Movies", which assumes the tree URI points at the volume root.
        String[] pathSegments = relativePath.split("\\/");
        // Walks the tree URI down to the file, skipping the storage root segments
        for (int i = 3; i < pathSegments.length; i++) {
            // findFile returns null when no child has that name; once null, the remaining segments
            // are skipped and nothing is deleted.
            if (documentFile != null) {
                documentFile = documentFile.findFile(pathSegments[i]);
            }
        }
        // Only a successful DocumentFile.delete triggers the media scan, the adapter update and
        // the snackbar; a failed delete is silent.
        if (documentFile != null && documentFile.delete()) {
            mediaScanner.scanFile(filePath, this);
            videoAdapter.removeVideos(selectedVideos);
            // The message counts every selected video, not only the file deleted by this call.
            String deletedCount = "" + selectedVideos.size() + " Video is Deleted";
            AppUtils.showSnackbar(XNXActivityVideoList.this, videoRecyclerView, deletedCount);
        }
    }

    public final String formatDate(String path) {
        // File.lastModified returns 0 for a missing file, which formats as the epoch date; the
        // format is the default locale's default date style.
        return DateFormat.getDateInstance().format(new Date(new File(path).lastModified()));
    }

    /**
     * The position indexes displayRows directly, spacer rows included, so it matches the adapter
     * position passed in from the bottom sheet; the array order is the one showFileProperties
     * expects.
     */
    public final String[] getFileInfo(int position) {
        String[] fileInfo = new String[4];
        String fileName = new File(displayRows.get(position).title).getName();
        String filePath = displayRows.get(position).path;
        String absolutePath = new File(filePath).getAbsolutePath();
        String date = formatDate(displayRows.get(position).path);
        String size = formatFileSize(displayRows.get(position).path);
        fileInfo[0] = fileName; // Name
        fileInfo[1] = absolutePath; // Location
        fileInfo[2] = date; // Date
        fileInfo[3] = size; // Size
        return fileInfo;
    }

    public final String formatFileSize(String path) {
        // File.length is 0 for a missing file, so such a file shows as zero bytes in the localised
        // size text.
        return String.valueOf(Formatter.formatFileSize(this, new File(path).length()));
    }

    /**
     * Uses the same last-dot extension rule as renameFile and also stores the result in
     * pendingFile, which renameOnSdCard then scans after the rename.
     */
    public final File buildRenamedFile(String originalPath, String baseName) {
        String[] pathParts = originalPath.split("\\.");
        int lastIndex = pathParts.length - 1;
        String newFileName = baseName + "." + pathParts[lastIndex];
        String parentDir = new File(originalPath).getParent();
        pendingFile = new File(parentDir, newFileName);
        return pendingFile;
    }

    // Third path segment of the parent directory identifies the storage volume
    public String getVolumeId(String filePath) {
        // The canonical form resolves symbolic links first; for "/storage/ABCD-1234/Movies/a.mp4"
        // the parent is "/storage/ABCD-1234/Movies" and index 2 is "ABCD-1234", while
        // "/storage/emulated/0/..." gives "emulated".
        try {
            File checkFile = new File(filePath);
            String canonicalPath = checkFile.getCanonicalFile().getParent();
            String volumeSegment = canonicalPath.split(Pattern.quote("/"))[2];
            volumeId = volumeSegment;
        } catch (IOException e) {
            // On IOException nothing is reassigned, so the value from the previous call, or null
            // before any call, is returned.
            e.printStackTrace();
        }
        return volumeId;
    }

    public final void loadFolderVideos() {
        // Both lists are emptied first because MediaLoader appends to the list it is given and the
        // filter below appends too.
        allMediaEntries.clear();
        folderEntries.clear();

        MediaLoader parser = new MediaLoader();
        parser.loadVideos(XNXActivityVideoList.this, allMediaEntries);

        // Filtering runs only when the loader found something and a folder name is set; the name
        // comparison ignores case.
        if (allMediaEntries != null && !allMediaEntries.isEmpty() && !folderName.isEmpty()) {
            for (int i = 0; i < allMediaEntries.size(); i++) {
                String parentFolder = allMediaEntries.get(i).folderName;
                if (folderName.equalsIgnoreCase(parentFolder)) {
                    folderEntries.add(allMediaEntries.get(i));
                }
            }
            for (int j = 0; j < folderEntries.size(); j++) {
                File videoFile = new File(folderEntries.get(j).path);
                if (!videoFile.exists()) {
                    // Stepping j back after a removal re-checks the entry that slid into slot j:
                    // with [missing, b], index 0 is removed, j becomes -1, then 0, and b is
                    // checked.
                    folderEntries.remove(j);
                    j--;
                }
            }
        }
    }

    /**
     * Static entry point so helper runnables can reload the folder list.
     */
    public static void refreshFolderVideos(XNXActivityVideoList activity) {
        activity.loadFolderVideos();
    }

    // Locking hides a file by giving its name a leading dot
    public final void lockSelectedVideos(ArrayList<VideoItem> selectedList) {
        // Cleared first so the list holds only the files handled by this call; a null or empty
        // selection returns with it empty.
        pendingLockList.clear();
        if (selectedList == null || selectedList.isEmpty()){
            return;
        }
        // Only the first selected file's parent decides the branch, so the whole selection is
        // treated as SD card or internal according to that one file; String.valueOf turns the File
        // into its path.
        pendingPath = String.valueOf(new File(selectedList.get(0).path).getParentFile());
        String volume = getVolumeId(pendingPath);
        boolean isOnSdCard = volume.equalsIgnoreCase(sdCardVolumeId);
        if (isOnSdCard) {
            List<UriPermission> persistedUris = getContentResolver().getPersistedUriPermissions();
            // Unless the first persisted grant is the stored SD card URI, the lock is deferred
            // until the tree picker returns.
            if (persistedUris.size() <= 0 || !matchesPersistedUri(persistedUris)) {
                // The selection is copied into pendingLockList, which onActivityResult hands to
                // lockVideosWithUri after the picker returns.
                pendingLockList.addAll(selectedList);
                pendingLockAfterPermission = true;
                showSdCardHint();
            } else {
                // The first persisted grant is used, which matchesPersistedUri has just shown to
                // equal the stored SD card URI.
                lockVideosWithUri(selectedList, persistedUris.get(0).getUri());
            }

        } else {

            for (int i = 0; i < selectedList.size(); i++) {
                File original = new File(selectedList.get(i).path);
                File lockedFile = null;
                if (original.exists()) {
                    String parentDir = original.getParent();
                    // Hiding prefixes the name with a dot in the same folder:
                    // "/storage/emulated/0/Movies/a.mp4" becomes
                    // "/storage/emulated/0/Movies/.a.mp4".
                    lockedFile = new File(parentDir, "." + original.getName());
                    lockedPath = lockedFile.getPath();
                }
                if (original.renameTo(lockedFile)) {
                    pendingLockList.add(selectedList.get(i));
                    // The old path is scanned so the media store stops listing the now hidden
                    // file.
                    mediaScanner.scanFile(selectedList.get(i).path, this);
                    VideoItem lockedItem = new VideoItem();
                    // sizeText must be a decimal number. Any other value throws
                    // NumberFormatException, which lockVideoAt catches with an error toast.
                    lockedItem.size = Long.parseLong(selectedList.get(i).sizeText);
                    lockedItem.path = lockedPath;
                    lockedItem.title = new File(lockedPath).getName();
                    // Read-modify-write of the stored private list for each locked file, so files
                    // locked in one pass all end up in storage.
                    lockedVideoList.clear();
                    lockedVideoList = prefsHelper.getPrivateVideos();
                    lockedVideoList.add(lockedItem);
                    prefsHelper.savePrivateVideos(lockedVideoList);
                    loadingProgress.setVisibility(View.VISIBLE);
                    // One refresh runnable is posted per locked file, each holding the same
                    // pendingLockList object, so a later run sees every file added before it.
                    new Handler().postDelayed(new LockRefreshRunnable(this, pendingLockList), 1000);
                    AppUtils.showSnackbar(XNXActivityVideoList.this, videoRecyclerView, "Videos is Locked, watch in at private folder");
                }
            }
        }
    }

    /**
     * Each file starts a fresh walk from the tree root; the size is parsed before any rename, so a
     * non-numeric sizeText throws NumberFormatException before that file is touched.
     */
    public final void lockVideosWithUri(ArrayList<VideoItem> selectedList, Uri uri) {
        for (int i = 0; i < selectedList.size(); i++) {
            DocumentFile documentFile = DocumentFile.fromTreeUri(XNXActivityVideoList.this, uri);
            File file = new File(selectedList.get(i).path);
            long fileSize = Long.parseLong(selectedList.get(i).sizeText);
            String[] parts = file.getPath().split("\\/");
            // Segments from index 3 onward are matched by name under the tree root, as in
            // deleteVideoFile.
            for (int u = 3; u < parts.length; u++) {
                if (documentFile != null) {
                    documentFile = documentFile.findFile(parts[u]);
                }
            }
            if (documentFile != null) {
                pendingLockList.addAll(selectedList);
                File original = new File(selectedList.get(i).path);
                String originalPath = selectedList.get(i).path;
                String parentDir = original.getParent();
                String hiddenName = "." + original.getName();
                File lockedFile = new File(parentDir, hiddenName);
                lockedPath = lockedFile.getPath();

                // Only the last path segment is passed, because DocumentFile.renameTo takes a
                // display name, not a path: ".a.mp4" for "/storage/ABCD-1234/Movies/a.mp4".
                String newName = lockedPath.substring(lockedPath.lastIndexOf("/") + 1);
                if (documentFile.renameTo(newName)) {
                    mediaScanner.scanFile(originalPath, this);
                    VideoItem lockedItem = new VideoItem();
                    lockedItem.size = fileSize;
                    lockedItem.path = lockedPath;
                    lockedItem.title = new File(lockedPath).getName();
                    lockedVideoList.clear();
                    lockedVideoList = prefsHelper.getPrivateVideos();
                    lockedVideoList.add(lockedItem);
                    prefsHelper.savePrivateVideos(lockedVideoList);
                    // After each successful SD card rename the folder is reloaded, the rows
                    // rebuilt and a new adapter and layout manager installed, so the hidden file
                    // leaves the list at once.
                    loadFolderVideos();
                    buildDisplayRows();
                    setupRecyclerView();
                    videoAdapter.notifyDataSetChanged();
                    // The snackbar is anchored to the selection count view rather than the list.
                    AppUtils.showSnackbar(XNXActivityVideoList.this, selectedCountView, "Video is locked");
                }
            }
        }
    }

    /**
     * Must run before buildDisplayRows and setupRecyclerView, which use these lists, prefsHelper
     * and viewMode.
     */
    public final void initFields() {
        isLoaded = true;
        isFirstLoad = true;
        prefsHelper = new PrefManager(this);
        existingPaths = new ArrayList<>();
        displayRows = new ArrayList<>();
        folderEntries = new ArrayList<>();
        allMediaEntries = new ArrayList<>();
        selectedVideos = new ArrayList<>();
        mediaScanner = new AppUtils();
        lockedVideoList = new ArrayList<>();
        uriPermissionChecker = new SdCardUriValidator();
        shareList = new ArrayList<>();
        pendingLockList = new ArrayList<>();
        PrefManager helper = prefsHelper;
        // PrefManager's preferences are pointed at the app's default shared preferences before
        // "grid_view" is read, so a missing key gives list mode (0).
        helper.preferences = PreferenceManager.getDefaultSharedPreferences(helper.context);
        viewMode = helper.preferences.getInt("grid_view", 0);

    }

    public final void bindViews() {
        videoRecyclerView = findViewById(R.id.rv_videoList);
        viewToggleButton = findViewById(R.id.img_toolbar);
        toolbarTitleView = findViewById(R.id.tv_toolbar);
        moreButton = findViewById(R.id.img_toolbarList_more);
        normalToolbar = findViewById(R.id.rl_toolBarVideoList);
        actionModeBar = findViewById(R.id.rl_toolBarVideoList_actionMode);
        closeActionButton = findViewById(R.id.img_toolBarVideoList_actionClose);
        deleteButton = findViewById(R.id.img_tbVideoList_actionDelete);
        moreActionButton = findViewById(R.id.img_tbVideoList_actionMore);
        backButton = findViewById(R.id.img_tbList_back);
        selectedCountView = findViewById(R.id.tv_tbSelected);
        hideMultipleButton = findViewById(R.id.img_tbVideoList_hideMultiple);
        loadingProgress = findViewById(R.id.pb_videoList);

        // The properties layout is inflated once with no parent; both properties dialogs reuse
        // this one view, which is why they detach it from its old parent before setView.
        dialogPropertiesView = getLayoutInflater().inflate(R.layout.hdmxplayerdialog_properties, null);
        multiPropsLayout = dialogPropertiesView.findViewById(R.id.ll_proDiaMul_layout);
        singlePropsLayout = dialogPropertiesView.findViewById(R.id.ll_propDialog_video);
        propNameView = dialogPropertiesView.findViewById(R.id.tv_propDialog_valueName);
        propLocationView = dialogPropertiesView.findViewById(R.id.tv_propDialog_valueLocation);
        propDateView = dialogPropertiesView.findViewById(R.id.tv_propDialog_valueDate);
        propSizeView = dialogPropertiesView.findViewById(R.id.tv_propDialog_valueSize);
        propNameTitle = dialogPropertiesView.findViewById(R.id.tv_propDialog_title);
        propFileTypeView = dialogPropertiesView.findViewById(R.id.tv_propDialog_file_type);
        multiTitleView = dialogPropertiesView.findViewById(R.id.tv_propDialogMultiple_title);
        multiContainsView = dialogPropertiesView.findViewById(R.id.tv_propDialMultiValueContain);
        multiSizeView = dialogPropertiesView.findViewById(R.id.tv_propDialMultiValueSize);
    }

    public boolean matchesPersistedUri(List<UriPermission> persistedUris) {
        // Compares only the first persisted grant with the stored URI string; callers check the
        // list is non-empty first, since get(0) on an empty list throws IndexOutOfBoundsException.
        return persistedUris.get(0).getUri().toString().equals(prefsHelper.getSdCardUri());
    }

    public void toGridRows() {
        for (int i = 0; i < displayRows.size(); i++) {
            // Turns list rows into grid cells; spacers and any other type are left as they are.
            if (displayRows.get(i).viewType == 1)
                displayRows.get(i).viewType = 4;
        }
    }

    /**
     * Kept as a field so the cancel button's listener can dismiss the dialog it belongs to.
     */
    public AlertDialog lockDialog;

    public final void showLockConfirm(final int position) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle(R.string.lock_conform);
            builder.setMessage(R.string.lock_conform_desc);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // lockVideoAt runs before clearSelection because it reads selectedVideos; the
                    // SD card branch copies the selection into pendingLockList before the clear
                    // empties it.
                    lockVideoAt(XNXActivityVideoList.this, position);
                    clearSelection();
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling also ends selection mode, but hideRequested is not reset here.
                    lockDialog.dismiss();
                    clearSelection();
                }
            });
            lockDialog = builder.create();
            lockDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, getString(R.string.some_error));
        }
    }

    public static void confirmLock(XNXActivityVideoList activity, int position) {
        // Static entry point for helper classes that need the lock confirmation.
        activity.showLockConfirm(position);
    }

    public static void lockVideoAt(XNXActivityVideoList activity, int i) {
        try {
            // The flag is consumed before locking so a later lock from the toolbar uses the
            // multi-selection; the selection is replaced by the single row at the position,
            // spacers counted, as the bottom sheet reported it.
            if (activity.hideRequested) {
                activity.hideRequested = false;
                if (activity.selectedVideos != null) {
                    activity.selectedVideos.clear();
                    activity.selectedVideos.add(activity.displayRows.get(i));
                    activity.lockSelectedVideos(activity.selectedVideos);
                }
            } else if (activity.selectedVideos != null && !activity.selectedVideos.isEmpty()) {
                activity.lockSelectedVideos(activity.selectedVideos);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(activity, activity.getString(R.string.some_error));
        }
    }

    public static void showDeleteDialog(XNXActivityVideoList activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setTitle(R.string.delete_dialog);
        builder.setMessage(R.string.delete_message);
        // Both buttons are served by listener classes that hold the activity; onActivityResult
        // also calls the confirm listener directly to resume a delete.
        builder.setPositiveButton(R.string.del, new DeleteConfirmClickListener(activity));
        builder.setNegativeButton(R.string.cancel, new DeleteCancelClickListener(activity));
        builder.create().show();
    }

    @Override
    public void onItemLongClick(final View view, int position) {
        // A long press switches the toolbar to the selection bar; the position is not read here.
        enterActionMode();
    }

    @Override
    public void onOptionSelected(String s, int pos) {
        try {
            // The keys are the strings the options bottom sheet reports; pos is the row index the
            // sheet was opened with.
            if (s.equalsIgnoreCase("hide")) {
                hideRequested = true;
                showLockConfirm(pos);
            } else if (s.equalsIgnoreCase("properties")) {
                showPropertiesDialog(getFileInfo(pos));
            } else if (s.equalsIgnoreCase("rename_video_list")) {
                // The extension is stripped for editing: "clip.final.mp4" shows "clip.final",
                // while ".mp4" keeps its whole name because its only dot is at index 0.
                String videoName = new File(displayRows.get(pos).title).getName();
                if (videoName != null && videoName.lastIndexOf(".") > 0) {
                    videoName = videoName.substring(0, videoName.lastIndexOf("."));
                }
                showRenameDialog(pos, videoName);
            } else if (s.equalsIgnoreCase("share_video")) {
                // A single video is shared through the same multi-file path as a selection.
                ArrayList<String> temp = new ArrayList<>();
                temp.add(displayRows.get(pos).path);
                shareVideos(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, getString(R.string.some_error));
        }
    }

    public final void showPropertiesDialog(String[] properties) {
        try {
            // Fills the single-file section before showing, and the shared view is detached from
            // any earlier dialog, since a view with a parent cannot be added again without an
            // IllegalStateException.
            showFileProperties(properties);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            if (dialogPropertiesView.getParent() != null) {
                ((ViewGroup) dialogPropertiesView.getParent()).removeView(dialogPropertiesView);
            }
            builder.setView(dialogPropertiesView);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Kept in a field so the OK listener can dismiss the dialog it belongs to.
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

    /**
     * Widgets inside dialogPropertiesView, looked up once in bindViews and reused by every
     * properties dialog.
     */
    public TextView propNameTitle, propNameView, propLocationView, propDateView, propSizeView,
            propFileTypeView, multiTitleView, multiSizeView, multiContainsView;
    public View dialogPropertiesView;
    public AlertDialog propertiesDialog, multiPropsDialog, sdCardHintDialog;


    /**
     * Takes a two-element array, count then total size text, and shows the multi-file section
     * while hiding the single-file one.
     */
    public final void showMultiPropertiesDialog(String[] items) {
        singlePropsLayout.setVisibility(View.GONE);
        multiPropsLayout.setVisibility(View.VISIBLE);
        multiTitleView.setText(R.string.prop_multi_dialog);
        multiContainsView.setText(items[0]);
        multiSizeView.setText(items[1]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        if (dialogPropertiesView.getParent() != null) {
            ((ViewGroup) dialogPropertiesView.getParent()).removeView(dialogPropertiesView);
        }
        builder.setView(dialogPropertiesView);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                multiPropsDialog.dismiss();
            }
        });
        multiPropsDialog = builder.create();
        multiPropsDialog.show();
    }

    public final void showRenameDialog(final int position, String currentName) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            // The field starts with the current name without its extension, and the typed text
            // goes to renameVideoAt, which keeps the extension.
            final EditText input = new EditText(this);
            input.setText(currentName);
            builder.setView(input);
            builder.setTitle("Rename to");

            DialogInterface.OnClickListener positiveClick = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    renameVideoAt(XNXActivityVideoList.this, input.getText().toString(), position);
                }
            };
            builder.setPositiveButton("Rename", positiveClick);
            // An empty listener is enough because AlertDialog buttons dismiss the dialog
            // themselves.
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, getString(R.string.some_error));
        }
    }

    public static void renameVideoAt(XNXActivityVideoList activity, String newName, int position) {
        try {
            String oldPath = activity.displayRows.get(position).path;
            String originalName = new File(activity.displayRows.get(position).title).getName();
            // The current base name is found the same way the dialog's prefill was.
            if (originalName.lastIndexOf(".") > 0) {
                originalName = originalName.substring(0, originalName.lastIndexOf("."));
            }
            // Blank names and names equal to the current one ignoring case are skipped: "Clip"
            // against "clip.mp4" renames nothing. The untrimmed text is passed on.
            if (newName.trim().length() != 0 && !newName.equalsIgnoreCase(originalName)) {
                activity.renameFile(oldPath, newName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(activity, "Some error occurs");
        }
    }

    public final void shareVideos(ArrayList<String> filePaths) {
        try {
            Intent shareIntent = new Intent();
            // ACTION_SEND_MULTIPLE with the generic video type is used even for one file, so
            // receivers get a list in EXTRA_STREAM.
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.setType("video/*");

            ArrayList<Uri> uris = new ArrayList<>();
            Iterator<String> iterator = filePaths.iterator();
            while (iterator.hasNext()) {
                String path = iterator.next();
                String authority = getPackageName();
                File file = new File(path);
                // The package name is used as the FileProvider authority; getUriForFile throws
                // IllegalArgumentException when no provider with that authority covers the path,
                // which lands in the catch below.
                Uri contentUri = FileProvider.getUriForFile(this, authority, file);
                uris.add(contentUri);
            }
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, getString(R.string.some_error));
        }
    }

    /**
     * The hint is a custom view with its own yes and cancel text buttons, so the dialog is kept in
     * a field for them to dismiss.
     */
    public final void showSdCardHint() {
        View dialogView = getLayoutInflater().inflate(R.layout.hdmxplayerhint_sdcard_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView yesButton = dialogView.findViewById(R.id.tv_sdcard_hint_yes);
        TextView cancelButton = dialogView.findViewById(R.id.tv_sdcard_hint_cancel);
        builder.setView(dialogView);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is launched before the hint is dismissed; its result comes back to
                // onActivityResult with request code 99.
                openFolderPicker(XNXActivityVideoList.this);
                sdCardHintDialog.dismiss();
            }
        });
        // Cancelling clears the pending-after-permission flags, so a later pick for another
        // operation does not run the cancelled one.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                sdCardHintDialog.dismiss();
                ToastHelper.makeText(XNXActivityVideoList.this, "Failed", Toast.LENGTH_SHORT).show();
                pendingDeleteAfterPermission = pendingLockAfterPermission = pendingRenameAfterPermission = false;
            }
        });
        sdCardHintDialog = builder.create();
        sdCardHintDialog.show();
    }

    public static void openFolderPicker(XNXActivityVideoList activity) {
        // Request code 99 is the one onActivityResult checks before handling the chosen tree.
        activity.startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 99);
    }

    public final void renameOnSdCard(Uri uri, String filePath, String newName) {
        DocumentFile documentFile = DocumentFile.fromTreeUri(this, uri);
        String[] pathSegments = new File(filePath).getPath().split("\\/");
        // Walks the tree from segment 3, the same way deleteVideoFile and lockVideosWithUri do.
        for (int i = 3; i < pathSegments.length; i++) {
            if (documentFile != null) {
                documentFile = documentFile.findFile(pathSegments[i]);
            }
        }
        // buildRenamedFile is evaluated only once the file is found and sets pendingFile, so the
        // scan below uses the new path; a failed lookup or rename is silent.
        if (documentFile != null && documentFile.renameTo(buildRenamedFile(filePath, newName).getName())) {
            mediaScanner.scanFile(pendingFile.getAbsolutePath(), this);
            loadingProgress.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new RenameRefreshRunnable(this), 1000);
        }
    }

    public void updateSelectedCount(int count) {
        if (count == 0) {
            selectedCountView.setText(R.string.zero_item);
        } else {
            // MessageFormat formats the number for the locale, so 3 gives "3  items selected" (two
            // spaces) and 1000 gives "1,000  items selected" in an English locale.
            selectedCountView.setText(MessageFormat.format("{0}  items selected", count));
        }
    }

    /**
     * Only an OK result with request code 99 is handled; a cancelled picker leaves the pending
     * flags as they were.
     */
    @Override
    public void onActivityResult(int reqCode, int resCode, Intent intent) {
        if (resCode == RESULT_OK && reqCode == 99) {
            if (intent == null) {
                return;
            }
            Uri selectedUri = intent.getData();
            if (selectedUri == null) {
                return;
            }
            // A tree that SdCardUriValidator accepts is stored and its grant made persistent, so
            // later getPersistedUriPermissions calls contain it for matchesPersistedUri.
            if (uriPermissionChecker.isSdCardUri(selectedUri)) {
                Uri treeUri = intent.getData();
                prefsHelper.setSdCardUri(treeUri.toString());
                // The flag value 3 combines FLAG_GRANT_READ_URI_PERMISSION (1) and
                // FLAG_GRANT_WRITE_URI_PERMISSION (2), so both reading and writing are kept.
                getContentResolver().takePersistableUriPermission(treeUri, 3);
                // Resumes the operation that asked for SD card access
                if (pendingDeleteAfterPermission) {
                    pendingDeleteAfterPermission = false;
                    // Calls the delete confirm listener directly, with no dialog, to finish the
                    // delete that asked for access.
                    new DeleteConfirmClickListener(this).onClick(null, 0);
                } else if (pendingLockAfterPermission) {
                    pendingLockAfterPermission = false;
                    // The copy matters: lockVideosWithUri appends to pendingLockList for each file
                    // it finds, so looping over that same list would keep raising the loop's
                    // bound.
                    lockVideosWithUri(new ArrayList<>(pendingLockList), selectedUri);
                } else if (pendingRenameAfterPermission) {
                    pendingRenameAfterPermission = false;
                    renameOnSdCard(Uri.parse(prefsHelper.getSdCardUri()), pendingRenameSource, newBaseName);
                }
            } else {
                // Any other tree reopens the picker at once and asks for the SD card.
                startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 99);
                AppUtils.showSnackbar(XNXActivityVideoList.this, videoRecyclerView, "please select SDCARD");
            }
        }
    }

    public static void showVideoMenu(XNXActivityVideoList activity, View anchor) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(activity, R.style.PopupMenu);
        PopupMenu popupMenu = new PopupMenu(wrapper, anchor);
        // Tries to force menu icons to show through the popup's helper field
        try {
            // setForceShowIcon is called through reflection on the popup's private "mPopup"
            // helper; any reflection failure is printed and the menu is shown without icons.
            Class<?> popupMenuClass = popupMenu.getClass();
            Field popupField = null;
            for (Field field : popupMenuClass.getDeclaredFields()) {
                if ("mPopup".equals(field.getName())) {
                    popupField = field;
                    break;
                }
            }
            if (popupField != null) {
                popupField.setAccessible(true);
                Object menuHelper = popupField.get(popupMenu);
                Class<?> helperClass = Class.forName(menuHelper.getClass().getName());
                Method setForceIcons = helperClass.getMethod("setForceShowIcon", Boolean.TYPE);
                setForceIcons.invoke(menuHelper, Boolean.TRUE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupMenu.setOnMenuItemClickListener(activity);
        MenuInflater inflater = popupMenu.getMenuInflater();

        // The anchor's view id selects the menu: the toolbar's more button gives the list menu,
        // the selection bar's more button gives the action menu, and any other anchor shows an
        // empty popup.
        if (anchor.getId() == R.id.img_toolbarList_more) {
            inflater.inflate(R.menu.hdmxplayermenu_list, popupMenu.getMenu());
        } else if (anchor.getId() == R.id.img_tbVideoList_actionMore) {
            inflater.inflate(R.menu.hdmxplayermenu_action, popupMenu.getMenu());
        }
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_list_action_properties) {
            try {
                if (selectedVideos != null && !selectedVideos.isEmpty()) {
                    // One selected video shows the single-file section; two or more show the count
                    // and summed size, so files of 1,000,000 and 500,000 bytes give 1,500,000
                    // bytes formatted by Formatter.
                    if (selectedVideos.size() < 2) {
                        String[] singleProps = new String[4];
                        String fileName = new File(selectedVideos.get(0).title).getName();
                        String fileSize = formatFileSize(selectedVideos.get(0).path);
                        String fullPath = selectedVideos.get(0).path;
                        String location = new File(fullPath).getAbsolutePath();
                        String date = formatDate(selectedVideos.get(0).path);

                        singleProps[0] = fileName;
                        singleProps[1] = location;
                        singleProps[2] = date;
                        singleProps[3] = fileSize;
                        showPropertiesDialog(singleProps);
                    } else {
                        String[] multiProps = new String[2];
                        long totalSize = 0;
                        for (int i = 0; i < selectedVideos.size(); i++) {
                            long size = new File(selectedVideos.get(i).path).length();
                            totalSize += size;
                        }
                        multiProps[0] = String.valueOf(selectedVideos.size());
                        multiProps[1] = String.valueOf(Formatter.formatFileSize(this, totalSize));
                        showMultiPropertiesDialog(multiProps);
                    }
                } else {
                    AppUtils.showSnackbar(XNXActivityVideoList.this, videoRecyclerView, "No Video Selected");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                AppUtils.showToast(this, getString(R.string.some_error));
            }
            return true;
        } else if (itemId == R.id.action_list_action_share) {
            try {
                // Rebuilt from the current selection, so an empty selection still opens the share
                // intent with an empty stream list.
                shareList.clear();
                if (selectedVideos != null && !selectedVideos.isEmpty()) {
                    for (int i = 0; i < selectedVideos.size(); i++) {
                        String videoPath = selectedVideos.get(i).path;
                        shareList.add(videoPath);
                    }
                }
                if (shareList != null) {
                    shareVideos(shareList);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToast(this, getString(R.string.some_error));
            }
            return true;
        } else if (itemId == R.id.action_list_select) {
            // Entering selection mode from the menu works the same as a long press.
            enterActionMode();
            return true;
        }
        // Returning false leaves unknown items to the default handling.
        return false;
    }


    /**
     * A row tap leaves selection mode, stops FloatingService if it is running, and opens the
     * player; the more icon opens the options bottom sheet with the row's position.
     */
    private void handleRowClick(View view, int clickPosition) {
        if (view.getId() == R.id.cv_row_videoList) {
            clearSelection();
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            boolean serviceRunning = false;
            // getRunningServices is scanned by class name to see whether the floating player
            // service is running before stopping it.
            for (ActivityManager.RunningServiceInfo serviceInfo : activityManager.getRunningServices(Integer.MAX_VALUE)) {
                if (FloatingService.class.getName().equals(serviceInfo.service.getClassName())) {
                    serviceRunning = true;
                    break;
                }
            }
            if (serviceRunning) {
                stopService(new Intent(XNXActivityVideoList.this, FloatingService.class));
            }
            int videoInAllList = 0;
            // The player drops the spacer rows, so the position counts the videos above the row.
            for (int j = 0; j < clickPosition && j < displayRows.size(); j++) {
                // Worked case in list mode: rows 0–3 are videos, row 4 is a spacer and row 6 is
                // clicked; rows 0–5 minus the spacer give 5, the index of that video among videos
                // only.
                if (displayRows.get(j).viewType != 2 && displayRows.get(j).viewType != 3) {
                    videoInAllList++;
                }
            }
            Intent openPlayer = new Intent(XNXActivityVideoList.this, XNXActivityPlayer.class);
            // The full row list, spacers included, is passed along with the computed video index
            // and the "FROM" marker.
            openPlayer.putExtra("video_list", displayRows);
            openPlayer.putExtra("video_position", videoInAllList);
            openPlayer.putExtra("FROM", "videoList");
            ApplicationClass.showad(XNXActivityVideoList.this, openPlayer);
        } else if (view.getId() == R.id.img_row_more_videoList) {
            Bundle args = new Bundle();
            VideoOptionsBottomSheet bottomSheet = new VideoOptionsBottomSheet();
            args.putString("FROM", "video_list");
            args.putString("name", displayRows.get(clickPosition).title);
            // The bottom sheet gets the raw row position, which returns through onOptionSelected
            // as pos and indexes displayRows again.
            args.putInt("click_position", clickPosition);
            bottomSheet.setArguments(args);
            bottomSheet.show(getSupportFragmentManager(), "bottom_view_video_list");
        } else {
            view.getId();
        }
    }

    public final void enterActionMode() {
        try {
            // Only switches mode and toolbars; the full refresh lets the rows redraw for selection
            // mode.
            actionMode = true;
            normalToolbar.setVisibility(View.GONE);
            actionModeBar.setVisibility(View.VISIBLE);
            videoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, getString(R.string.some_error));
        }
    }

    // Drops full-width rows (view types 2 and 3) before spacing is rebuilt
    @SuppressLint("WrongConstant")
    public final void removeSpacerRows() {
        // Types 2 and 3 are removed in one pass; lists of zero or one row are left alone, and any
        // exception is printed and ignored.
        try {
            if (displayRows != null && displayRows.size() > 1) {
                for (int i = 0; i < displayRows.size(); i++) {
                    if (displayRows.get(i).viewType == 2) {
                        displayRows.remove(i);
                    } else if (displayRows.get(i).viewType == 3) {
                        displayRows.remove(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View v, int k) {
        // Adapter clicks go through handleRowClick, which decides by the clicked view's id.
        handleRowClick(v, k);
    }

    @Override
    public void onBackPressed() {
        // Hands the press to the dispatcher so any registered back callbacks run before the
        // default finish.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // NightOwl is told about each resume so the theme can be reapplied on return; needsResume
        // is cleared on the first resume after onCreate.
        NightOwl.owlResume(this);
        if (needsResume) {
            needsResume = false;
        }
    }
}

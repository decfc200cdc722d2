/*
 * Shows the videos kept in the private list and lets the user play, delete or unlock them, asking
 * for an SD card tree grant when a plain File operation fails. onCreate reads the stored private
 * list and joins it with VideoDatabase entries into videoItems. It lays those rows out as a list
 * or a three-column grid with full-width spacer rows. Delete and unlock start from dialogs and act
 * on selectedVideos; a file that cannot be changed directly falls back to a persisted
 * document-tree grant. Without a grant, the static needSdCardPermission flags hold the work until
 * onActivityResult receives request code 99. Unlocking renames a file by dropping the first
 * character of its name, and each successful operation saves the updated list through PrefManager.
 */
package com.selmeria.hdmxplayer.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BelsaLix.magic_touch_effect.R;
import com.asha.nightowllib.NightOwl;
import com.facebook.ads.InterstitialAd;
import com.selmeria.hdmxplayer.classes.FloatingService;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.AppUtils;
import unnamed.InterstitialAdLoader;
import unnamed.MoreClickListener;
import unnamed.OnVideoItemClickListener;
import unnamed.PrefManager;
import unnamed.SdCardUriValidator;
import unnamed.ToastHelper;
import unnamed.UnlockRefreshTask;
import unnamed.VideoDatabase;
import unnamed.VideoItem;
import unnamed.VideoListAdapter;
import unnamed.VideoOptionsBottomSheet;

/**
 * Acts as the listener for its own popup menu, the adapter's row clicks and the options sheet, so
 * all of them route back into the same activity state.
 */
public class XNXActivityPrivateList extends AppCompatActivity
        implements PopupMenu.OnMenuItemClickListener,
        OnVideoItemClickListener, VideoOptionsBottomSheet.OnOptionSelectedListener {
    /**
     * Counts every spacer row inserted by addSpacersEvery5 and addSpacersEvery10; being static, it
     * keeps counting across instances of this activity.
     */
    public static int spacerCount;
    public InterstitialAdLoader adManager;
    public ImageView btnActionClose;
    public ImageView btnActionDelete;
    public ImageView btnActionMore;
    public ImageView btnBack;
    public ImageView btnHideMultiple;
    public ImageView btnMore;
    public ImageView btnToggleView;
    public AlertDialog sdCardDialog;
    /**
     * pendingPath and pendingPosition name the last delete that went to the SD card grant.
     */
    public String pendingPath;
    public int pendingPosition;
    /**
     * Set when a delete needs the SD card grant and none is saved; while set, resetSelectionMode
     * keeps selectedVideos, and onActivityResult clears it and reruns deleteVideos on that
     * selection.
     */
    public static boolean needSdCardPermission;
    /**
     * The unlock counterpart of needSdCardPermission: unlockWithSavedPermission sets it when no
     * grant is saved, and a granted result then unlocks selectedVideos through the new tree.
     */
    public static boolean needSdCardPermissionForList;
    public static boolean initFlag;
    public static boolean loadingFlag;
    /**
     * Third segment of the first storage root path, compared case-insensitively with getVolumeName
     * to tell SD card videos from others; it stays null when AppUtils reports no SD card.
     */
    public String storageRoot;
    public boolean inSelectionMode = false;
    public ArrayList<String> knownNames;
    /**
     * Snapshot of videoItems taken by loadVideoList before any spacer is added, so its indices
     * count videos only; getOriginalPosition maps adapter rows onto it.
     */
    public ArrayList<VideoItem> allVideos;
    /**
     * unlockVideo splits a multi-selection into this list and sdCardVideos by volume: off-card
     * videos are renamed as Files, SD card videos through the tree grant.
     */
    public ArrayList<VideoItem> offCardVideos;
    public AlertDialog unlockDialog;
    public AppUtils helper;
    /**
     * Static flag set by each successful delete, whether direct or through deleteWithUri;
     * deleteVideos reads and clears it after its loop to decide whether to save and update rows.
     */
    public static boolean videoDeleted;
    /**
     * Holds the same VideoItem objects as videoItems, added by toggleItemSelection, deleteVideos
     * or unlockVideo, so removals from videoItems and the adapter find them.
     */
    public ArrayList<VideoItem> selectedVideos;
    /**
     * Kept apart from selectedVideos.size(): toggleItemSelection raises or lowers it on each
     * checkbox change and resetSelectionMode zeroes it.
     */
    public int selectedCount = 0;
    /**
     * Stored private list from PrefManager with spacer rows stripped; deletes remove entries from
     * it by path and save it back.
     */
    public ArrayList<VideoItem> privateVideos;
    public VideoDatabase mediaFinder;
    /**
     * Titles of the VideoDatabase entries, which loadVideoList compares with private paths to find
     * media details.
     */
    public ArrayList<String> videoPaths;
    public LinearLayoutManager layoutManager;
    public VideoListAdapter adapter;
    public SdCardUriValidator permissionHelper;
    /**
     * Adapter rows: videos with viewType 1 in list mode or 4 in grid mode, plus spacer rows of
     * type 3, with type 2 also treated as a spacer; the spacer methods and toGridRows reshape it
     * in place.
     */
    public ArrayList<VideoItem> videoItems;
    /**
     * 0 for the list layout and 1 for the grid, read once in initFields; setupRecyclerView builds
     * no adapter for any other value.
     */
    public int viewMode;
    public RecyclerView recyclerView;
    public PrefManager storage;
    /**
     * Parent directory of the first selected video on the single unlock path, handed to
     * getVolumeName.
     */
    public String currentFolder;
    /**
     * Set by onOptionSelected for an unlock from the options sheet; unlockVideo clears it and
     * unlocks the row at its position instead of splitting the selection.
     */
    public static boolean unlockSingleVideo;
    /**
     * Filled by unlockFiles, which adds the whole batch for each successful rename.
     */
    public ArrayList<VideoItem> unlockedVideos;
    public ArrayList<VideoItem> sdCardVideos;
    public Toolbar toolbar;
    public TextView tvSelectedCount;
    public TextView tvTitle;
    public RelativeLayout toolbarContainer;
    public RelativeLayout actionModeBar;
    /**
     * Last result of getVolumeName; on IOException the previous value is returned unchanged.
     */
    public String volumeName;
    /**
     * Target of the latest unlock rename, used afterwards for the media scan.
     */
    public File renamedFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // owlBeforeCreate runs before super.onCreate and owlAfterCreate only after setContentView;
        // onResume pairs them with owlResume.
        NightOwl.owlBeforeCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdmxplayeractivity_private_list);
        NightOwl.owlAfterCreate(this);
        // Mode 1 is the night theme here: it gets the dark status bar colour with all UI flags
        // cleared.
        if (NightOwl.owlCurrentMode() == 1) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDark));
            getWindow().getDecorView().setSystemUiVisibility(0);
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            // The light status bar flag gives dark icons on the day theme. 0 clears it
            // in night mode.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Any exception during setup ends it with a toast and a partly built screen; the
        // storage-root lookup has its own catch, so a failure there does not stop the rest.
        try {
            this.adManager = new InterstitialAdLoader(getApplicationContext());
            // Views are bound before any method that touches them. loadPrivateVideos must run before
            // loadVideoList, which reads privateVideos, and setupRecyclerView needs the loaded
            // rows.
            bindViews();
            initFields();
            try {
                if (AppUtils.hasSdCard(this)) {
                    // For a root such as "/storage/XXXX-XXXX", splitting on "/" gives "",
                    // "storage", "XXXX-XXXX", and index 2 is kept. Without an SD card storageRoot
                    // stays null, so unlockVideo's equalsIgnoreCase checks are false and every
                    // unlock uses plain File renames.
                    this.storageRoot = XNXActivitystart.getStorageRoots(this)[0].split(Pattern.quote("/"))[2];
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToast(this, "Some error occurs ");
            }
            this.toolbar = (Toolbar) findViewById(R.id.toolbar_videoListPrivate);
            setSupportActionBar(this.toolbar);
            this.tvTitle.setText(R.string.private_video);
            loadPrivateVideos();
            this.btnMore.setOnClickListener(new MoreClickListener(this));
            loadVideoList();
            setupRecyclerView();
            setupListeners();
        } catch (Exception e2) {
            e2.printStackTrace();
            AppUtils.showToast(this, "Some Error Occurs");
        }
    }

    @Override
    public void onBackPressed() {
        // Delegates to the dispatcher; the toolbar back button calls this same method.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Must run before loadPrivateVideos and loadVideoList, which fill the lists created here; the
     * static initFlag and loadingFlag are set on every creation.
     */
    public final void initFields() {
        initFlag = true;
        loadingFlag = true;
        this.storage = new PrefManager(this);
        this.knownNames = new ArrayList<>();
        this.videoPaths = new ArrayList<>();
        this.videoItems = new ArrayList<>();
        this.privateVideos = new ArrayList<>();
        this.selectedVideos = new ArrayList<>();
        this.helper = new AppUtils();
        this.sdCardVideos = new ArrayList<>();
        this.offCardVideos = new ArrayList<>();
        this.permissionHelper = new SdCardUriValidator();
        this.unlockedVideos = new ArrayList<>();
        PrefManager videoStorage = this.storage;
        // Also points PrefManager at the default shared preferences. Missing key gives 0, the
        // list layout.
        this.viewMode = (videoStorage.preferences = PreferenceManager.getDefaultSharedPreferences(videoStorage.context))
                .getInt("grid_view", 0);
    }


    /**
     * Besides binding views, creates allVideos, which loadVideoList fills later.
     */
    public final void bindViews() {
        this.recyclerView = findViewById(R.id.rv_PrivateVideoList);
        this.btnToggleView = findViewById(R.id.img_toolbar);
        this.tvTitle = findViewById(R.id.tv_toolbar);
        this.btnMore = findViewById(R.id.img_toolbarList_more);
        this.toolbarContainer = findViewById(R.id.rl_toolBarVideoList);
        this.actionModeBar = findViewById(R.id.rl_toolBarVideoList_actionMode);
        this.btnActionClose = findViewById(R.id.img_toolBarVideoList_actionClose);
        this.btnActionDelete = findViewById(R.id.img_tbVideoList_actionDelete);
        this.btnActionMore = findViewById(R.id.img_tbVideoList_actionMore);
        this.btnBack = findViewById(R.id.img_tbList_back);
        this.tvSelectedCount = findViewById(R.id.tv_tbSelected);
        this.allVideos = new ArrayList<>();
        this.btnHideMultiple = findViewById(R.id.img_tbVideoList_hideMultiple);
    }

    public final void setupRecyclerView() {
        // Grid rows are prepared before the adapter exists, spacers first and then type 4 video
        // rows; unlike the list branch, those steps run even when there are no videos.
        if (this.viewMode == 1) {
            addSpacersEvery10();
            toGridRows();
            if (this.videoItems != null && !this.videoItems.isEmpty()) {
                // The third argument is the list-mode flag; unlockSingleFile passes
                // adapter.isListMode in the same place.
                this.adapter = new VideoListAdapter(this.videoItems, this, false);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                // Spacer rows (types 2 and 3) take the full grid width
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        int viewType = XNXActivityPrivateList.this.adapter.videos.get(i).viewType;
                        return (viewType == 2 || viewType == 3) ? 3 : 1;
                    }
                });
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                // The view cache is sized to the whole list, so rows scrolled off screen keep
                // their views instead of being rebound.
                this.recyclerView.setItemViewCacheSize(this.videoItems.size());
                this.recyclerView.setLayoutManager(gridLayoutManager);
                this.recyclerView.setAdapter(this.adapter);
                this.adapter.itemClickListener = this;
            }
        } else if (this.viewMode == 0 && this.videoItems != null && !this.videoItems.isEmpty()) {
            addSpacersEvery5();
            this.adapter = new VideoListAdapter(this.videoItems, this, true);
            this.layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            this.recyclerView.setItemViewCacheSize(this.videoItems.size());
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.recyclerView.setAdapter(this.adapter);
            this.adapter.itemClickListener = this;
        }
    }

    public final void setupListeners() {
        try {
            this.btnToggleView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    try {
                        // Nothing happens until setupRecyclerView has built an adapter, which
                        // needs at least one video. The flag is flipped first, so the branch taken
                        // is the new mode.
                        if (XNXActivityPrivateList.this.adapter != null) {
                            VideoListAdapter videoListAdapter = XNXActivityPrivateList.this.adapter;
                            videoListAdapter.isListMode = !videoListAdapter.isListMode;
                            if (XNXActivityPrivateList.this.adapter.isListMode) {
                                // Spacers are rebuilt for list spacing and grid rows of type 4 go
                                // back to 1 before the layout manager changes;
                                // notifyDataSetChanged after either branch rebinds every row.
                                XNXActivityPrivateList.this.addSpacersEvery5();
                                for (int i = 0; i < XNXActivityPrivateList.this.videoItems.size(); i++) {
                                    if (XNXActivityPrivateList.this.videoItems.get(i).viewType == 4) {
                                        XNXActivityPrivateList.this.videoItems.get(i).viewType = 1;
                                    }
                                }
                                // Persists the choice through PrefManager; initFields reads the
                                // start mode from the "grid_view" preference.
                                XNXActivityPrivateList.this.storage.setViewMode(0);
                                if (NightOwl.owlCurrentMode() == 1) {
                                    XNXActivityPrivateList.this.btnToggleView.setImageResource(R.drawable.ic_view_list_white);
                                } else {
                                    XNXActivityPrivateList.this.btnToggleView.setImageResource(R.drawable.ic_view_list);
                                }
                                XNXActivityPrivateList.this.layoutManager = new LinearLayoutManager(XNXActivityPrivateList.this);
                                XNXActivityPrivateList.this.recyclerView.setLayoutManager(XNXActivityPrivateList.this.layoutManager);
                                XNXActivityPrivateList.this.recyclerView.setItemAnimator(new DefaultItemAnimator());
                            } else {
                                // Spacers must be placed before toGridRows; this order and the
                                // span lookup below mirror the grid branch of setupRecyclerView.
                                XNXActivityPrivateList.this.addSpacersEvery10();
                                XNXActivityPrivateList.this.toGridRows();
                                XNXActivityPrivateList.this.storage.setViewMode(1);
                                if (NightOwl.owlCurrentMode() == 1) {
                                    XNXActivityPrivateList.this.btnToggleView.setImageResource(R.drawable.ic_view_grid_white);
                                } else {
                                    XNXActivityPrivateList.this.btnToggleView.setImageResource(R.drawable.ic_view_grid);
                                }
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(XNXActivityPrivateList.this, 3);
                                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int i) {
                                        int viewType = XNXActivityPrivateList.this.adapter.videos.get(i).viewType;
                                        return (viewType == 2 || viewType == 3) ? 3 : 1;
                                    }
                                });
                                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                                XNXActivityPrivateList.this.recyclerView.setLayoutManager(gridLayoutManager);
                                XNXActivityPrivateList.this.recyclerView.setItemAnimator(new DefaultItemAnimator());
                            }
                            XNXActivityPrivateList.this.adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            this.btnBack.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    XNXActivityPrivateList.this.onBackPressed();
                }
            });
            this.btnActionMore.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    // This is the action bar's more button; showPopupMenu picks the menu by this
                    // view's id.
                    XNXActivityPrivateList.showPopupMenu(XNXActivityPrivateList.this, view);
                }
            });
            this.btnActionDelete.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    // false deletes the whole selection, so the position is not used.
                    XNXActivityPrivateList.showDeleteConfirm(XNXActivityPrivateList.this, false, 0);
                }
            });
            this.btnActionClose.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    XNXActivityPrivateList.closeActionMode(XNXActivityPrivateList.this);
                }
            });
            this.btnHideMultiple.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    // The position is used only when unlockSingleVideo is set; this button unlocks
                    // the selection.
                    XNXActivityPrivateList.openUnlockDialog(XNXActivityPrivateList.this, 0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "Some error occurs ");
        }
    }

    public final boolean isFloatingServiceRunning(Context context) {
        try {
            // Integer.MAX_VALUE lifts the count cap, and the service is found by comparing class
            // names.
            for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
                if (FloatingService.class.getName().equals(runningServiceInfo.service.getClassName())) {
                    return true;
                }
            }
        } catch (SecurityException e) {
            // A SecurityException gives false after a toast.
            e.printStackTrace();
            AppUtils.showToast(getApplicationContext(), "Some Error Occurs");
        }
        return false;
    }

    public static void closeActionMode(XNXActivityPrivateList activity) {
        activity.resetSelectionMode();
    }

    public void updateSelectionTitle(int i) {
        if (i == 0) {
            this.tvSelectedCount.setText(R.string.zero_item);
            return;
        }
        // MessageFormat formats {0} as a locale number, e.g. 3 gives "3  items selected" and 1234
        // gives "1,234  items selected" in an English locale.
        this.tvSelectedCount.setText(MessageFormat.format("{0}  items selected", Integer.valueOf(i)));
    }

    /**
     * The counter, the selection, the mode flag and the bars reset; a pending SD-card grant keeps
     * the selection for onActivityResult.
     */
    public final void resetSelectionMode() {
        this.selectedCount = 0;
        if (!needSdCardPermission && !needSdCardPermissionForList) {
            this.selectedVideos.clear();
        }
        this.inSelectionMode = false;
        this.toolbarContainer.setVisibility(View.VISIBLE);
        this.actionModeBar.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * singleItem replaces the selection with the row at position. Each file is first deleted
     * directly. If that fails, the tree grant is tried; without one, a single request for the SD
     * card serves the whole selection, and onActivityResult runs this again once it is granted.
     * The store and adapter update only when at least one delete succeeded in this pass, and only
     * the deleted videos leave the rows.
     */
    public static void deleteVideos(XNXActivityPrivateList activity, boolean singleItem, int position) {
        if (singleItem) {
            try {
                // The row comes from videoItems, whose positions include spacer rows; the guard
                // only requires a non-empty private list. A bad position throws, ends the call
                // with a toast and skips the selection reset.
                if (activity.selectedVideos != null && activity.privateVideos != null && !activity.privateVideos.isEmpty()) {
                    activity.selectedVideos.clear();
                    activity.selectedVideos.add(activity.videoItems.get(position));
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToast(activity, "Some error occurs ");
                return;
            }
        }
        if (activity.selectedVideos == null || activity.selectedVideos.isEmpty()) {
            ToastHelper.makeTextWithIcon(activity, "No video selected, no video deleted", Toast.LENGTH_SHORT, true).show();
        } else {
            int i = 0;
            // The loop never shrinks selectedVideos, so i keeps pointing at the same video;
            // removeFromPrivateList takes entries out of privateVideos instead.
            while (i < activity.selectedVideos.size()) {
                String path = activity.selectedVideos.get(i).path;
                try {
                    File file = new File(path);
                    // Directory paths are skipped without any message.
                    if (!file.isDirectory()) {
                        if (file.delete()) {
                            // i indexes selectedVideos, which is what removeFromPrivateList expects.
                            activity.removeFromPrivateList(i);
                            activity.helper.scanFile(path, activity);
                            videoDeleted = true;
                        } else if (activity.sdCardDialog == null || !activity.sdCardDialog.isShowing()) {
                            activity.pendingPosition = i;
                            activity.requestDeleteAccessFor(path, i);
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                i++;
            }
            if (videoDeleted) {
                videoDeleted = false;
                // privateVideos is saved before the rows change, so the store holds only the
                // entries that were not deleted.
                activity.storage.savePrivateVideos(activity.privateVideos);
                // A video still in the private list waits for the SD card grant and keeps its row
                ArrayList<VideoItem> deleted = new ArrayList<>(activity.selectedVideos);
                // For a selection {a, b} where a was deleted and b waits for the grant,
                // privateVideos still holds b, so only a leaves the adapter and allVideos.
                for (VideoItem video : activity.selectedVideos) {
                    for (VideoItem kept : activity.privateVideos) {
                        if (kept.path.equalsIgnoreCase(video.path)) {
                            deleted.remove(video);
                        }
                    }
                }
                activity.adapter.removeVideos(deleted);
                activity.allVideos.removeAll(deleted);
                AppUtils.showSnackbar(activity, activity.recyclerView, "Video is deleted");
            }
        }
        // Reached on every path except the caught selection error; with a pending grant the
        // selection survives for the rerun.
        activity.resetSelectionMode();
    }

    public static void openUnlockDialog(XNXActivityPrivateList activity, int i) {
        activity.showUnlockDialog(i);
    }

    public static void showDeleteConfirm(XNXActivityPrivateList activity, boolean singleItem, int position) {
        activity.showDeleteDialog(singleItem, position);
    }

    public static void showPopupMenu(XNXActivityPrivateList activity, View view) {
        try {
            // ContextThemeWrapper applies the PopupMenu style to the menu.
            PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(activity, R.style.PopupMenu), view);
            // Force the popup to show item icons
            try {
                // Reflection finds the helper in the field named mPopup and calls its
                // setForceShowIcon(true). If the field or the method is missing, the exception is
                // printed and the menu shows without icons.
                for (Field field : popupMenu.getClass().getDeclaredFields()) {
                    if ("mPopup".equals(field.getName())) {
                        field.setAccessible(true);
                        Object menuPopupHelper = field.get(popupMenu);
                        Class<?> cls = Class.forName(menuPopupHelper.getClass().getName());
                        cls.getMethod("setForceShowIcon", new Class[]{Boolean.TYPE}).invoke(menuPopupHelper, new Object[]{true});
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            popupMenu.setOnMenuItemClickListener(activity);
            MenuInflater menuInflater = popupMenu.getMenuInflater();
            // The toolbar more button and the action bar more button get different menus; any
            // other view shows an empty popup.
            if (view.getId() == R.id.img_toolbarList_more) {
                menuInflater.inflate(R.menu.hdmxplayermenu_list, popupMenu.getMenu());
            } else if (view.getId() == R.id.img_tbVideoList_actionMore) {
                menuInflater.inflate(R.menu.hdmxplayermenu_action, popupMenu.getMenu());
                // The first two entries of the action menu are hidden here.
                popupMenu.getMenu().getItem(0).setVisible(false);
                popupMenu.getMenu().getItem(1).setVisible(false);
            }
            popupMenu.show();
        } catch (Exception e2) {
            e2.printStackTrace();
            AppUtils.showToast(activity, "Some error occurs ");
        }
    }

    public static void requestSdCardAccess(XNXActivityPrivateList activity) {
        // The picker lets the user choose a directory tree; its result arrives in onActivityResult
        // under request code 99.
        activity.startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 99);
    }

    public static void unlockVideo(XNXActivityPrivateList activity, int i) {
        // On the options-sheet path the row is appended to selectedVideos, and its folder's volume
        // chooses between the grant and a File rename. Because currentFolder is already the
        // parent, getVolumeName climbs once more: "/storage/XXXX-XXXX/Movies/v.mp4" gives the
        // folder "/storage/XXXX-XXXX/Movies", the parent "/storage/XXXX-XXXX" and the segment
        // "XXXX-XXXX".
        if (unlockSingleVideo) {
            unlockSingleVideo = false;
            ArrayList arrayList = activity.selectedVideos;
            if (arrayList != null) {
                arrayList.add(activity.videoItems.get(i));
                ArrayList arrayList2 = activity.selectedVideos;
                if (arrayList2 != null && !arrayList2.isEmpty()) {
                    activity.currentFolder = String.valueOf(new File(((VideoItem) arrayList2.get(0)).path).getParentFile());
                    if (activity.getVolumeName(activity.currentFolder).equalsIgnoreCase(activity.storageRoot)) {
                        activity.unlockWithSavedPermission(arrayList2);
                    } else {
                        activity.unlockFiles(arrayList2);
                    }
                }
            }
        } else {
            // For a multi-selection, each video is sorted by its own volume. Off-card videos are
            // renamed first, then SD card videos go through the saved grant, which may ask for one
            // and keep the selection.
            ArrayList arrayList3 = activity.selectedVideos;
            activity.sdCardVideos.clear();
            activity.offCardVideos.clear();
            for (int i2 = 0; i2 < arrayList3.size(); i2++) {
                if (activity.getVolumeName(((VideoItem) arrayList3.get(i2)).path).equalsIgnoreCase(activity.storageRoot)) {
                    activity.sdCardVideos.add((VideoItem) arrayList3.get(i2));
                } else {
                    activity.offCardVideos.add((VideoItem) arrayList3.get(i2));
                }
            }
            if (!(activity.offCardVideos == null || activity.offCardVideos.isEmpty())) {
                activity.unlockFiles(activity.offCardVideos);
            }
            if (activity.sdCardVideos != null && !activity.sdCardVideos.isEmpty()) {
                activity.unlockWithSavedPermission(activity.sdCardVideos);
            }
        }
    }

    public void toGridRows() {
        // Only list rows of type 1 change; spacers and rows already of type 4 stay as they are.
        for (int i = 0; i < this.videoItems.size(); i++) {
            if (this.videoItems.get(i).viewType == 1) {
                this.videoItems.get(i).viewType = 4;
            }
        }
    }

    /**
     * The counter counts videos only: the inserted spacer pushes the current video one index on,
     * and the loop then reaches it with a reset counter. With videos A0 to A5 the counter hits 5
     * at index 4, a spacer goes in before A4, and A4 counts as 1, so the groups hold four videos.
     * A list of one gets no spacers.
     */
    public final void addSpacersEvery5() {
        removeSpacers();
        if (this.videoItems != null && this.videoItems.size() > 1) {
            int i = 0;
            for (int i2 = 0; i2 < this.videoItems.size(); i2++) {
                i++;
                if (i == 5) {
                    spacerCount++;
                    VideoItem videoItem = new VideoItem();
                    videoItem.viewType = 3;
                    this.videoItems.add(i2, videoItem);
                    i = 0;
                }
            }
        }
    }

    /**
     * Same scheme as addSpacersEvery5 with a count of 10, so the groups hold nine videos: with
     * twenty videos, spacers land before the tenth and the nineteenth.
     */
    public final void addSpacersEvery10() {
        removeSpacers();
        if (this.videoItems != null && this.videoItems.size() > 1) {
            int i = 0;
            for (int i2 = 0; i2 < this.videoItems.size(); i2++) {
                i++;
                if (i == 10) {
                    spacerCount++;
                    VideoItem videoItem = new VideoItem();
                    videoItem.viewType = 3;
                    this.videoItems.add(i2, videoItem);
                    i = 0;
                }
            }
        }
    }

    /**
     * Removing at i shifts the next row into i, and the loop then moves past it, so a row right
     * after a removed spacer is not examined. The layouts built here separate spacers by at least
     * four videos. Lists of one row are left as they are, and any exception is only printed.
     */
    public final void removeSpacers() {
        try {
            if (this.videoItems != null && this.videoItems.size() > 1) {
                for (int i = 0; i < this.videoItems.size(); i++) {
                    if (this.videoItems.get(i).viewType == 2) {
                        this.videoItems.remove(i);
                    } else if (this.videoItems.get(i).viewType == 3) {
                        this.videoItems.remove(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored list can hold spacer rows because unlockFiles and unlockSingleFile save
     * videoItems with its spacers; they are stripped here with the same removal scheme as
     * removeSpacers. A null result leaves privateVideos null, which loadVideoList treats as empty.
     */
    public final void loadPrivateVideos() {
        this.privateVideos = this.storage.getPrivateVideos();
        if (this.privateVideos != null) {
            try {
                if (this.privateVideos.size() >= 1) {
                    for (int i = 0; i < this.privateVideos.size(); i++) {
                        if (this.privateVideos.get(i).viewType == 2) {
                            this.privateVideos.remove(i);
                        } else if (this.privateVideos.get(i).viewType == 3) {
                            this.privateVideos.remove(i);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToast(this, "Some error occurs ");
            }
        }
    }

    /**
     * Each private entry becomes a fresh row of type 1, so stored view types never carry over. A
     * media entry matches when its title equals the private path exactly; its progress, title,
     * size and status are copied, while path and sizeText come from the private entry. With no
     * media entries at all, each row simply gets its path as its title.
     */
    public final void loadVideoList() {
        this.videoItems.clear();
        this.mediaFinder = new VideoDatabase(this);
        for (int i = 0; i < this.mediaFinder.getAllVideos().size(); i++) {
            this.videoPaths.add(((VideoItem) this.mediaFinder.getAllVideos().get(i)).title);
        }
        if (this.videoPaths.isEmpty()) {
            if (this.privateVideos != null && !this.privateVideos.isEmpty()) {
                for (int i = 0; i < this.privateVideos.size(); i++) {
                    VideoItem videoItem = new VideoItem();
                    videoItem.title = this.privateVideos.get(i).path;
                    videoItem.path = this.privateVideos.get(i).path;
                    videoItem.sizeText = String.valueOf(this.privateVideos.get(i).size);
                    videoItem.viewType = 1;
                    this.videoItems.add(videoItem);
                }
            }
        } else if (this.privateVideos != null && !this.privateVideos.isEmpty()) {
            // Take media details from the matching media entry; videos without an entry get empty details
            for (int i3 = 0; i3 < this.privateVideos.size(); i3++) {
                if (this.videoPaths.contains(this.privateVideos.get(i3).path)) {
                    Iterator<VideoItem> it = this.mediaFinder.getAllVideos().iterator();
                    while (it.hasNext()) {
                        VideoItem next = it.next();
                        String name = next.title;
                        if (name != null && name.equals(this.privateVideos.get(i3).path)) {
                            VideoItem videoItem3 = new VideoItem();
                            videoItem3.progress = next.progress;
                            videoItem3.title = next.title;
                            videoItem3.size = next.size;
                            videoItem3.status = next.status;
                            videoItem3.path = this.privateVideos.get(i3).path;
                            videoItem3.sizeText = String.valueOf(this.privateVideos.get(i3).size);
                            videoItem3.viewType = 1;
                            this.videoItems.add(videoItem3);
                            break;
                        }
                    }
                } else {
                    VideoItem videoItem2 = new VideoItem();
                    videoItem2.title = this.privateVideos.get(i3).path;
                    videoItem2.status = 0;
                    videoItem2.path = this.privateVideos.get(i3).path;
                    videoItem2.sizeText = String.valueOf(this.privateVideos.get(i3).size);
                    videoItem2.progress = 0;
                    videoItem2.viewType = 1;
                    this.videoItems.add(videoItem2);
                }
            }
        }
        try {
            this.allVideos.clear();
            // allVideos is reset to the same rows, before any spacer is inserted.
            this.allVideos.addAll(this.videoItems);
        } catch (Exception e2) {
            e2.printStackTrace();
            AppUtils.showToast(this, "Some error occurs ");
        }
    }

    /**
     * position reaches unlockVideo, which uses it only for an unlock from the options sheet. Both
     * buttons end by resetting selection mode, which keeps the selection if an unlock is now
     * waiting for the SD card grant.
     */
    public final void showUnlockDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(R.string.unLock);
        builder.setMessage(R.string.unlock_des);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                XNXActivityPrivateList.unlockVideo(XNXActivityPrivateList.this, position);
                XNXActivityPrivateList.this.resetSelectionMode();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                XNXActivityPrivateList.this.unlockDialog.dismiss();
                XNXActivityPrivateList.this.resetSelectionMode();
            }
        });
        this.unlockDialog = builder.create();
        this.unlockDialog.show();
    }

    /**
     * The positive button runs deleteVideos with the same arguments; Cancel leaves selection mode
     * through closeActionMode.
     */
    public final void showDeleteDialog(final boolean singleItem, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(R.string.delete_dialog);
        builder.setMessage(R.string.delete_message);
        DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                XNXActivityPrivateList.deleteVideos(XNXActivityPrivateList.this, singleItem, position);
            }
        };
        builder.setPositiveButton("Delete", deleteListener);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                XNXActivityPrivateList.closeActionMode(XNXActivityPrivateList.this);
            }
        };
        builder.setNegativeButton("Cancel", cancelListener);
        builder.create().show();
    }

    /**
     * Without a grant, the request for the SD card is made and onActivityResult deletes the
     * selection again once it is granted. The saved grant is used only when the first persisted
     * URI equals the stored SD card URI; otherwise nothing happens here.
     */
    public final void requestDeleteAccessFor(String path, int position) {
        try {
            this.pendingPath = path;
            List<UriPermission> persistedUriPermissions = getContentResolver().getPersistedUriPermissions();
            if (persistedUriPermissions.size() <= 0) {
                needSdCardPermission = true;
                showSdCardHintDialog();
            } else if (persistedUriPermissions.get(0).getUri().toString().equals(this.storage.getSdCardUri())) {
                deleteWithUri(this, persistedUriPermissions.get(0).getUri(), this.pendingPath, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "Some error occurs ");
        }
    }

    public final void unlockWithSavedPermission(ArrayList<VideoItem> arrayList) {
        try {
            List<UriPermission> persistedUriPermissions = getContentResolver().getPersistedUriPermissions();
            // Unlike requestDeleteAccessFor, the first persisted grant is used without comparing
            // it with the stored SD card URI.
            if (persistedUriPermissions.size() > 0) {
                unlockAllWithUri(arrayList, persistedUriPermissions.get(0).getUri());
                return;
            }
            needSdCardPermissionForList = true;
            showSdCardHintDialog();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "Some error occurs ");
        }
    }

    public final void unlockAllWithUri(ArrayList<VideoItem> arrayList, Uri uri) {
        // Each video walks the tree again from its root. The path is split on "/" and segments
        // from index 3 are looked up in turn, so "/storage/XXXX-XXXX/Movies/v.mp4" looks up
        // "Movies" then "v.mp4", taking the tree as rooted at the volume. A missing segment leaves
        // documentFile null and that video is skipped.
        for (int i = 0; i < arrayList.size(); i++) {
            try {
                DocumentFile documentFile = DocumentFile.fromTreeUri(this, uri);
                File file = new File(arrayList.get(i).path);
                // The parsed value is dropped; a size whose text is not an int, such as
                // 3000000000, throws NumberFormatException and ends the whole loop with a toast.
                Integer.parseInt(String.valueOf(arrayList.get(i).size));
                String[] split = file.getPath().split("\\/");
                for (int i2 = 3; i2 < split.length; i2++) {
                    if (documentFile != null) {
                        documentFile = documentFile.findFile(split[i2]);
                    }
                }
                if (documentFile != null) {
                    unlockSingleFile(file, documentFile, i, arrayList);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                AppUtils.showToast(this, "Some error occurs ");
                return;
            }
        }
    }

    /**
     * Each File is renamed in its folder to its name without the first character, e.g. "Xclip.mp4"
     * becomes "clip.mp4". On success the new path is scanned, the row leaves videoItems and the
     * list is saved with its spacers. A failed rename changes nothing, and an exception, such as
     * on an empty name, stops the remaining videos with a toast.
     */
    public final void unlockFiles(ArrayList<VideoItem> arrayList) {
        try {
            this.unlockedVideos.clear();
            for (int i = 0; i < arrayList.size(); i++) {
                File file = new File(arrayList.get(i).path);
                String parent = file.getParent();
                String name = file.getName();
                String substring = name.substring(1);
                this.renamedFile = new File(parent, "".concat(String.valueOf(substring)));
                if (file.renameTo(this.renamedFile)) {
                    this.unlockedVideos.addAll(arrayList);
                    this.helper.scanFile(this.renamedFile.getAbsolutePath(), this);
                    this.videoItems.remove(arrayList.get(i));
                    this.storage.savePrivateVideos(this.videoItems);
                    // Handler() binds to the calling thread's looper, so UnlockRefreshTask runs
                    // there about a second later, once per renamed video, each time with the whole
                    // batch.
                    new Handler().postDelayed(new UnlockRefreshTask(this, arrayList), 1000);
                    AppUtils.showSnackbar(this, this.recyclerView, "Video is unlock");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "Some error occurs ");
        }
    }

    /**
     * Renames the document rather than the File, since direct File renames need the tree grant on
     * the SD card. The adapter is rebuilt in the current list or grid mode after each success.
     */
    public final void unlockSingleFile(File file, DocumentFile documentFile, int i, ArrayList arrayList) {
        try {
            String parent = file.getParent();
            String name = file.getName();
            // The rename rule matches unlockFiles, dropping the first character; only the
            // document's name changes, so it stays in its folder.
            String substring = name.substring(1);
            this.renamedFile = new File(parent, "".concat(String.valueOf(substring)));
            if (documentFile.renameTo(this.renamedFile.getName())) {
                this.helper.scanFile(this.renamedFile.getAbsolutePath(), this);
                this.videoItems.remove(arrayList.get(i));
                this.allVideos.remove(arrayList.get(i));
                this.storage.savePrivateVideos(this.videoItems);
                // The adapter is rebuilt with the old adapter's mode, so an adapter must already
                // exist; the RecyclerView keeps its layout manager.
                this.adapter = new VideoListAdapter(this.videoItems, this, this.adapter.isListMode);
                this.recyclerView.setItemViewCacheSize(this.videoItems.size());
                this.recyclerView.setAdapter(this.adapter);
                this.adapter.itemClickListener = this;
                this.adapter.notifyDataSetChanged();
                AppUtils.showSnackbar(this, this.recyclerView, "Video is unlock");
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "Some error occurs ");
        }
    }

    /**
     * The buttons are TextViews in the custom layout with their own listeners, so sdCardDialog is
     * set before either can be tapped.
     */
    public final void showSdCardHintDialog() {
        try {
            // Inflated with no parent; setView on the builder places the layout in the dialog.
            View dialogView = getLayoutInflater().inflate(R.layout.hdmxplayerhint_sdcard_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final TextView yesButton = dialogView.findViewById(R.id.tv_sdcard_hint_yes);
            final TextView cancelButton = dialogView.findViewById(R.id.tv_sdcard_hint_cancel);
            builder.setView(dialogView);
            yesButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    XNXActivityPrivateList.requestSdCardAccess(XNXActivityPrivateList.this);
                    // The picker starts before the dialog closes, and the pending flag set by the
                    // caller stays set for onActivityResult.
                    XNXActivityPrivateList.this.sdCardDialog.dismiss();
                }
            });
            cancelButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    XNXActivityPrivateList.this.sdCardDialog.dismiss();
                    ToastHelper.makeText(XNXActivityPrivateList.this, "Failed", Toast.LENGTH_SHORT).show();
                    // Nothing waits for the grant now: a later grant must not run this request,
                    // and the selection kept for it is let go
                    needSdCardPermission = needSdCardPermissionForList = false;
                    XNXActivityPrivateList.this.resetSelectionMode();
                }
            });
            this.sdCardDialog = builder.create();
            this.sdCardDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "Some error occurs ");
        }
    }

    /**
     * Walks the tree by path segments as unlockAllWithUri does and deletes the document. On
     * success the private entry named by position in selectedVideos is dropped, and videoDeleted
     * tells deleteVideos to save. If any segment is missing, nothing changes and no message
     * appears.
     */
    public void deleteWithUri(Context context, Uri uri, String path, int position) {
        DocumentFile documentFile = DocumentFile.fromTreeUri(context, uri);
        String[] parts = new File(path).getPath().split("\\/");
        // Skip the storage root segments of the path
        for (int i = 3; i < parts.length; i++) {
            if (documentFile != null) {
                documentFile = documentFile.findFile(parts[i]);
            }
        }
        if (documentFile != null && documentFile.delete()) {
            this.helper.scanFile(path, this);
            removeFromPrivateList(position);
            videoDeleted = true;
        }
    }

    /**
     * position indexes selectedVideos, not privateVideos. Paths compare case-insensitively. An
     * out-of-range index ends the loop with a toast.
     */
    public final void removeFromPrivateList(int position) {
        for (int i = 0; i < this.privateVideos.size(); i++) {
            try {
                if (this.privateVideos.get(i).path.equalsIgnoreCase(this.selectedVideos.get(position).path)) {
                    this.privateVideos.remove(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToast(this, "Some error occurs ");
                return;
            }
        }
    }

    /**
     * Translates an adapter row, whose index counts spacers, into the video's index in allVideos
     * by matching paths. With list rows A0, A1, A2, A3, spacer, A4, row 5 holds A4 and returns 4.
     * No match returns 0, and an exception is printed and shown as a toast before returning 0.
     */
    public int getOriginalPosition(int i) {
        String path = (this.videoItems == null || this.videoItems.isEmpty() || i >= this.videoItems.size()) ? "" : this.videoItems.get(i).path;
        if (this.allVideos == null) {
            return 0;
        }
        try {
            int index = 0;
            while (index < this.allVideos.size()) {
                if (path.equalsIgnoreCase(this.allVideos.get(index).path)) {
                    return index;
                }
                index++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "Some error occurs ");
        }
        return 0;
    }

    /**
     * 99 is the request code from requestSdCardAccess. Flag 3 is read plus
     * write URI permission. The URI is stored before the grant is taken.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled picker or any other request code is ignored, leaving any pending flag set.
        if (resultCode == RESULT_OK && requestCode == 99 && intent != null) {
            try {
                Uri data = intent.getData();
                if (data == null) {
                    return;
                }
                if (this.permissionHelper.isSdCardUri(data)) {
                    try {
                        this.storage.setSdCardUri(data.toString());
                        getContentResolver().takePersistableUriPermission(data, 3);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.showToast(this, "Some error occurs ");
                    }
                    // needSdCardPermission is checked before the list flag. Each flag is cleared
                    // before the pending work resumes, so a later result does not repeat it. The
                    // delete runs again on the selection it kept, now through the grant.
                    if (needSdCardPermission) {
                        needSdCardPermission = false;
                        deleteVideos(this, false, 0);
                    } else if (needSdCardPermissionForList) {
                        needSdCardPermissionForList = false;
                        unlockAllWithUri(this.selectedVideos, data);
                        resetSelectionMode();
                    }
                } else {
                    AppUtils.showSnackbar(this, this.recyclerView, "Please select SDCARD");
                    // When the chosen tree fails isSdCardUri the picker opens again under code 99,
                    // so this repeats until a passing tree is chosen or the picker is cancelled.
                    startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 99);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                AppUtils.showToast(this, "Some error occurs ");
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Only the select entry acts; properties and share report the click as handled without
        // doing anything, and other items return false.
        int itemId = menuItem.getItemId();
        if (itemId != R.id.action_list_select) {
            return itemId == R.id.action_list_action_properties || itemId == R.id.action_list_action_share;
        }
        enterSelectionMode();
        return true;
    }

    public final void enterSelectionMode() {
        // With no rows, selection mode is refused with a toast and the bars stay unchanged.
        if (this.videoItems.isEmpty()) {
            AppUtils.showToast(this, "No Folder available");
            return;
        }
        this.inSelectionMode = true;
        this.toolbarContainer.setVisibility(View.GONE);
        this.actionModeBar.setVisibility(View.VISIBLE);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemLongClick(android.view.View view, int i) {
        // A long press anywhere enters selection mode; the pressed row itself is not selected.
        enterSelectionMode();
    }

    @Override
    public void onItemClick(android.view.View view, int i) {
        try {
            // A tap on the row card plays the video: a running FloatingService is stopped,
            // selection mode ends, and the player gets videoItems with the row's allVideos index
            // from getOriginalPosition. The interstitial shows right after the player starts.
            if (view.getId() == R.id.cv_row_videoList) {
                if (isFloatingServiceRunning(this)) {
                    stopService(new Intent(this, FloatingService.class));
                }
                resetSelectionMode();
                Intent intent = new Intent(this, XNXActivityPlayer.class);
                intent.putExtra("video_list_private", this.videoItems);
                intent.putExtra("video_position_private", getOriginalPosition(i));
                intent.putExtra("FROM", "private_list");
                startActivity(intent);
                if (this.adManager != null) {
                    this.adManager.show();
                }
            } else if (view.getId() == R.id.img_row_more_videoList) {
                // The more icon opens the options sheet with the row's title and its adapter row
                // as click_position.
                Bundle bundle = new Bundle();
                VideoOptionsBottomSheet sheet = new VideoOptionsBottomSheet();
                bundle.putString("FROM", "private");
                bundle.putString("name", this.videoItems.get(i).title);
                bundle.putInt("click_position", i);
                sheet.setArguments(bundle);
                sheet.show(getSupportFragmentManager(), "bottom_view_video_list");
            } else {
                view.getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "Some error occurs ");
        }
    }

    public void toggleItemSelection(android.view.View view, int i) {
        // The checkbox already shows its new state: checked adds the row and unchecked removes it,
        // and selectedCount follows, e.g. two checks then one uncheck show "1  items selected".
        if (((CheckBox) view).isChecked()) {
            this.selectedVideos.add(this.videoItems.get(i));
            this.selectedCount++;
            updateSelectionTitle(this.selectedCount);
            return;
        }
        this.selectedVideos.remove(this.videoItems.get(i));
        this.selectedCount--;
        updateSelectionTitle(this.selectedCount);
    }

    @Override
    public void onDestroy() {
        // The interstitial is destroyed before super.onDestroy; nothing is done when no ad was
        // created.
        InterstitialAdLoader adManager2 = this.adManager;
        if (adManager2 != null) {
            InterstitialAd interstitialAd = adManager2.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        NightOwl.owlResume(this);
    }

    @Override
    public void onOptionSelected(String str, int i) {
        // The hash codes are those of the option strings, each confirmed with equals:
        // "unlock_private" maps to 0, "delete_private" to 1 and "properties_private" to 2. Option
        // 2 and unknown strings do nothing here.
        int option = -1;
        int hashCode = str.hashCode();
        if (hashCode != -73894161) {
            if (hashCode != 1617131127) {
                if (hashCode == 1872177032 && str.equals("unlock_private")) {
                    option = 0;
                }
            } else if (str.equals("properties_private")) {
                option = 2;
            }
        } else if (str.equals("delete_private")) {
            option = 1;
        }
        if (option == 0) {
            // The flag must be set before the dialog appears, so that unlockVideo takes the
            // single-row path with i.
            unlockSingleVideo = true;
            showUnlockDialog(i);
        } else if (option == 1) {
            showDeleteDialog(true, i);
        }
    }

    /**
     * Canonicalizes the path, takes its parent and returns the third "/" segment, e.g.
     * "/storage/XXXX-XXXX/Movies/v.mp4" has the parent "/storage/XXXX-XXXX/Movies" and yields
     * "XXXX-XXXX". The result is also stored in volumeName.
     */
    public String getVolumeName(String path) {
        try {
            this.volumeName = new File(path).getCanonicalFile().getParent().split(Pattern.quote("/"))[2];
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this.volumeName;
    }
}

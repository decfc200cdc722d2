/*
 * Shows the stored private videos in a RecyclerView, in list or grid form, and lets the user play,
 * delete or unlock them. PrefManager supplies the private list, loadVideoList merges it with
 * VideoDatabase records into videoList, and header rows are inserted between blocks of videos.
 * Unlocking renames a file to drop the first character of its name: directly with File.renameTo
 * for internal storage, or through a persisted document-tree grant when the file's storage segment
 * equals sdCardName. With no grant yet, a static flag records the pending delete or unlock and
 * onActivityResult resumes it under request code 99. onCreate must run bindViews, initFields,
 * loadPrivateVideos, loadVideoList and setupRecyclerView in that order, because each one reads
 * fields that an earlier one creates.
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
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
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
import com.selmeria.hdmxplayer.classes.FloatingService;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.AppUtils;
import unnamed.InterstitialAdLoader;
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
 * Serves as its own popup-menu, row-click and bottom-sheet option listener, so all three lead into
 * the same selection, dialog and file methods below.
 */
public class ActivityPrivateList extends AppCompatActivity
		implements PopupMenu.OnMenuItemClickListener, OnVideoItemClickListener, VideoOptionsBottomSheet.OnOptionSelectedListener{

	/**
	 * Counts the header rows that the two add…SectionHeaders methods insert; being static, the
	 * count belongs to the class rather than to one activity instance.
	 */
	public static int sectionHeaderCount;
	/**
	 * Static flags outlive any one instance while the process lives. videoDeleted is set by a
	 * successful delete and read and reset in deleteSelected. unlockPending is set by the
	 * bottom-sheet unlock option and steers unlockSelected to its single-row branch. The two
	 * needsSdCardAccess flags mark a delete or a batch unlock that is waiting for the tree grant.
	 */
	public static boolean videoDeleted, firstLoad, pendingInit, unlockPending, needsSdCardAccess, needsSdCardAccessBatch;
	public RecyclerView recyclerView;
	/**
	 * videoList is the adapter's data and includes header rows; privateVideos is the stored list;
	 * selectedVideos holds the checked rows; sdCardVideos and offCardVideos are the two halves of
	 * a batch unlock.
	 */
	public ArrayList<VideoItem> videoList, privateVideos, selectedVideos, offCardVideos, sdCardVideos, unlockedVideos;
	public LinearLayoutManager linearLayoutManager;
	public String folderName, selectedPath, parentPath, sdCardName;
	public ArrayList<String> folderNames, videoNames;
	public AppUtils mediaScanner;
	public PrefManager privateDataManager;
	public VideoListAdapter adapter;
	public SdCardUriValidator uriValidator;
	public VideoDatabase folderProvider;
	public AlertDialog unlockDialog, hintDialog;
	public File renamedFile;
	/**
	 * gridViewMode holds the saved "grid_view" preference, where 1 means grid and 0 means list.
	 * selectedCount follows checkbox clicks rather than the size of selectedVideos.
	 */
	public int pendingPosition, gridViewMode, selectedCount = 0;
	public boolean selectionMode = false;
	public ImageView actionDeleteButton, actionCloseButton, actionMoreButton, moreButton, viewToggleButton, backButton,
	hideMultipleButton;
	public RelativeLayout actionModeLayout, toolbarLayout;
	public Toolbar toolbar;
	public TextView titleText, selectedCountText;
	/**
	 * Snapshot of videoList taken in loadVideoList before any header is inserted, so its indexes
	 * count videos only; findOriginalPosition maps adapter positions onto it.
	 */
	public ArrayList<VideoItem> videoListBackup;
	public InterstitialAdLoader adManager;



    /**
     * Turns every ordinary row (viewType 1) into viewType 4, the value the list branch of the
     * toggle turns back into 1; header rows keep their types.
     */
    public void toGridRows(){

        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).viewType
                    == 1) {
                videoList.get(i)
                        .viewType = 4;
            }
        }
    }

    /**
     * Clears old headers, then inserts a viewType 3 row each time the counter reaches 5,
     * re-reading the size as the list grows. Trace with six videos: at i=4 the counter hits 5, so
     * a header goes in at index 4 ahead of the fifth video, giving four videos, a header, then
     * two. Later headers follow every four videos. Lists of 0 or 1 items are left alone.
     */
    public final void addListSectionHeaders() {
        removeSectionHeaders();
        int c = 0, i;

        if (videoList != null
                && this.videoList.size() > 1) {

            for (i = 0; i < videoList.size(); i++) {
                c++;
                if (c == 5) {
                    sectionHeaderCount++;
                    VideoItem folder = new VideoItem();
                    folder.viewType = 3;
                    videoList.add(i, folder);
                    c = 0;
                }
            }
        }
    }

    /**
     * Same walk as the list version with a step of 10, so the first header lands at index 9 and
     * each block holds nine videos. With three grid columns that is exactly three full rows, and
     * the header then spans the whole next row.
     */
    public final void addGridSectionHeaders() {
        removeSectionHeaders();
        int c = 0, i;

        if (videoList != null
                && this.videoList.size() > 1) {

            for (i = 0; i < videoList.size(); i++) {
                c++;
                if (c == 10) {
                    sectionHeaderCount++;
                    VideoItem folder = new VideoItem();
                    folder.viewType = 3;
                    videoList.add(i, folder);
                    c = 0;
                }
            }
        }
    }

    // drop the header rows (types 2 and 3) from the list
    public final void removeSectionHeaders() {
        // Any exception is printed and swallowed, leaving the list as far as the walk got.
        try {
            if (videoList != null && videoList.size() > 1) {
                for (int i = 0; i < videoList.size(); i++) {
                    if (videoList.get(i).viewType == 2) {
                        videoList.remove(i);
                    } else if (videoList.get(i).viewType == 3) {
                        videoList.remove(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


	@Override
	public void onBackPressed() {
		getOnBackPressedDispatcher().onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The NightOwl calls bracket super.onCreate and setContentView in this order, and
		// owlResume in onResume completes the pairing.
		NightOwl.owlBeforeCreate(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hdmxplayeractivity_private_list);
		NightOwl.owlAfterCreate(this);
		// Mode 1 uses the dark status-bar colour and clears the light-status-bar flag so the icons
		// draw light; otherwise the light flag makes them draw dark.
		if (NightOwl.owlCurrentMode() == 1) {
			getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDark));
			getWindow().getDecorView().setSystemUiVisibility(0);
		} else {
			getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		try {
			this.adManager = new InterstitialAdLoader(getApplicationContext());
			bindViews();
			initFields();

			try {
				if (AppUtils.hasSdCard(this)) {
					// Splits the first storage root on "/" and keeps index 2: "/storage/CARD"
					// gives ["", "storage", "CARD"], so "CARD". getParentFolderName picks the same
					// index, so the two results are comparable. On failure sdCardName stays null.
					sdCardName = XNXActivitystart.getStorageRoots(this)[0].split(Pattern.quote("/"))[2];
				}
			}catch (Exception e){
				e.printStackTrace();
				AppUtils.showToast(this, "Some error occurs ");
			}
			// toolbar
			toolbar = findViewById(R.id.toolbar_videoListPrivate);
			setSupportActionBar(toolbar);
			titleText.setText(R.string.private_video);
			//load private videos
			loadPrivateVideos();
			// more button click
			moreButton.setOnClickListener(v -> ActivityPrivateList.showPopupMenu(ActivityPrivateList.this, moreButton));
			//load video
			loadVideoList();

			//RecyclerView
			setupRecyclerView();
			setupClickListeners();
		}catch (Exception e){
			e.printStackTrace();
			AppUtils.showToast(this, "Some Error Occurs");
		}
	}

	/**
	 * Builds videoList from privateVideos. A private path that equals some VideoDatabase record's
	 * title takes that record's progress, title, size and status; any other path gets its path as
	 * title and 0 for status and progress. Every row is viewType 1, and sizeText comes from the
	 * private entry's size.
	 */
	public final void loadVideoList() {
		videoList.clear();
		// load data for recyclerview
		this.folderProvider = new VideoDatabase(this);

		// getAllVideos is called again on every pass; each record's title is appended to
		// folderNames, which is then matched against private paths.
		for (int i = 0; i < folderProvider.getAllVideos().size(); i++) {

			folderNames.add(folderProvider.getAllVideos().get(i).title);
		}

		// check which folder that contains video and add folder name to videolist
		if (folderNames.isEmpty()) {
			if (privateVideos != null
					&& !privateVideos.isEmpty()) {
				for (int i = 0; i < privateVideos.size(); i++) {

					VideoItem files = new VideoItem();
					files.title = privateVideos.get(i)
							.path;
					files.path = privateVideos.get(i)
							.path;
					files.sizeText = String.valueOf(privateVideos.get(i)
							.size);
					files.viewType = 1;
					videoList.add(files);
				}
			}
		} else {
			if (privateVideos != null
					&& !privateVideos.isEmpty()) {
				for (int i = 0; i < privateVideos.size(); i++) {

					if (folderNames.contains(privateVideos.get(i)
							.path)) {
						// The break stops at the first record whose title matches, so each private
						// video yields at most one row.
						for (VideoItem files : folderProvider.getAllVideos()) {

							if (files.title != null
									&& files.title
									.equals(privateVideos.get(i)
											.path)) {
								VideoItem video = new VideoItem();
								video.progress = files.progress;
								video.title = files.title;
								video.size = files.size;
								video.status = files.status;

								video.path = privateVideos.get(i)
										.path;
								video.sizeText = String.valueOf(privateVideos.get(i)
										.size);

								video.viewType = 1;

								videoList.add(video);
								break;
							}
						}
					} else {
						final VideoItem video = new VideoItem();
						video.title = privateVideos.get(i)
								.path;
						video.status = 0;
						video.path = privateVideos.get(i)
								.path;
						video.sizeText = String.valueOf(privateVideos.get(i)
								.size);
						video.progress = 0;
						video.viewType = 1;
						videoList.add(video);
					}
				}
			}
		}

		try {
			// Taken before setupRecyclerView inserts headers, so the backup holds videos only.
			videoListBackup.clear();
			videoListBackup.addAll(videoList);
		}catch (Exception e){
			e.printStackTrace();
			AppUtils.showToast(this, "Some error occurs ");
		}

		for (int i = 0; i < videoList.size(); i++) {
		}

		for (int i = 0; i < folderProvider.getAllVideos().size(); i++) {

			videoNames.contains(folderProvider.getAllVideos().get(i).title);
		}

	}

	/**
	 * Replaces privateVideos with the stored list and removes header-type entries. Those can be
	 * present because renameOnSdCard and unlockFolder save videoList, which carries header rows. A
	 * null result leaves privateVideos null, which loadVideoList checks for.
	 */
	public final void loadPrivateVideos() {

		privateVideos = privateDataManager.getPrivateVideos();
		if (privateVideos != null ) {
			try {
				if (privateVideos.size() >= 1) {
					for (int i = 0; i < privateVideos.size(); i++) {

						if (privateVideos.get(i)
								.viewType == 2) {
							privateVideos.remove(i);
						} else if (privateVideos.get(i)
								.viewType == 3) {
							privateVideos.remove(i);
						}
					}
				}
			}catch (Exception e){
				e.printStackTrace();
				AppUtils.showToast(this, "Some error occurs ");
			}
		}

	}


	// data binding -----------------------------------------------------------------
	public final void bindViews() {

		recyclerView = findViewById(R.id.rv_PrivateVideoList);
		viewToggleButton = findViewById(R.id.img_toolbar);
		titleText = findViewById(R.id.tv_toolbar);
		moreButton = findViewById(R.id.img_toolbarList_more);
		toolbarLayout = findViewById(R.id.rl_toolBarVideoList);
		actionModeLayout = findViewById(R.id.rl_toolBarVideoList_actionMode);
		actionCloseButton = findViewById(R.id.img_toolBarVideoList_actionClose);
		actionDeleteButton = findViewById(R.id.img_tbVideoList_actionDelete);
		actionMoreButton = findViewById(R.id.img_tbVideoList_actionMore);
		backButton = findViewById(R.id.img_tbList_back);
		selectedCountText = findViewById(R.id.tv_tbSelected);
		videoListBackup = new ArrayList<>();
		hideMultipleButton = findViewById(R.id.img_tbVideoList_hideMultiple);
	}

	/**
	 * Creates the lists and helpers used by every later step of onCreate, and reads the saved view
	 * mode. The two static flags set here are not read anywhere in the code shown.
	 */
	public final void initFields() {
		pendingInit = true;
		firstLoad = true;
		privateDataManager = new PrefManager(this);
		videoNames = new ArrayList<>();
		folderNames = new ArrayList<>();
		videoList = new ArrayList<>();
		privateVideos = new ArrayList<>();
		selectedVideos = new ArrayList<>();
		mediaScanner = new AppUtils();
		new ArrayList<>();
		new ArrayList<>();
		offCardVideos = new ArrayList<>();
		sdCardVideos = new ArrayList<>();
		uriValidator = new SdCardUriValidator();
		unlockedVideos = new ArrayList<>();
		// read the saved view mode
		PrefManager helper = privateDataManager;
		// Points the PrefManager at the default shared preferences of its own context before
		// reading; "grid_view" falls back to 0, the list mode.
		helper.preferences = PreferenceManager.getDefaultSharedPreferences(helper.context);
		gridViewMode = helper.preferences.getInt("grid_view", 0);
	}

	// setup recyclerView----------------------------------------------
	public final void setupRecyclerView() {
		// Grid mode inserts the 10-step headers and then marks rows as type 4; list mode inserts
		// 5-step headers. In either mode no adapter is created for an empty list, so adapter stays
		// null, and the toggle handler returns early in that case.
		if (this.gridViewMode == 1) {
			addGridSectionHeaders();
			toGridRows();
			if (this.videoList != null && !this.videoList.isEmpty()) {
				this.adapter = new VideoListAdapter(this.videoList, this, false);
				GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
				gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

					@Override
					public int getSpanSize(int position) {
						// Header types 2 and 3 span all three columns and any other row takes one,
						// which keeps each nine-video block on full rows.
						int viewType = adapter.videos.get(position).viewType;
						return (viewType != 2 && viewType != 3) ? 1 : 3;
					}
				});
				gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
				// Lets RecyclerView keep as many off-screen row views as there are rows.
				recyclerView.setItemViewCacheSize(videoList.size());
				recyclerView.setLayoutManager(gridLayoutManager);
				recyclerView.setAdapter(adapter);
				adapter.itemClickListener = this;
			}
		} else if (this.gridViewMode == 0) {
			if (this.videoList != null && !this.videoList.isEmpty()) {
				addListSectionHeaders();
				this.adapter = new VideoListAdapter(this.videoList, this, true);
				this.linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
				recyclerView.setItemViewCacheSize(videoList.size());
				recyclerView.setLayoutManager(this.linearLayoutManager);
				recyclerView.setAdapter(adapter);
				adapter.itemClickListener = this;
			}
		}
	}

	public final void setupClickListeners() {
		try {
			viewToggleButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						if (adapter != null) {
							// The compound assignment flips isListMode and tests the new value: a
							// new value of false switches to the grid, true switches to the list.
							// The choice is saved as 1 or 0 under the same preference that
							// initFields reads.
							if (!(adapter.isListMode ^= true)) {
								// Grid branch: re-inserts headers at the 10-step spacing, marks
								// rows as type 4, stores 1, picks the icon for the night mode, and
								// installs a grid manager with the same span rule as
								// setupRecyclerView.
								addGridSectionHeaders();
								toGridRows();
								privateDataManager.setViewMode(1);
								if (NightOwl.owlCurrentMode() == 1) {
									viewToggleButton.setImageResource(R.drawable.ic_view_grid_white);
								} else {
									viewToggleButton.setImageResource(R.drawable.ic_view_grid);
								}
								GridLayoutManager gridLayoutManager = new GridLayoutManager(ActivityPrivateList.this, 3);
								gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

									@Override
									public int getSpanSize(int position) {
										int viewType = adapter.videos.get(position).viewType;
										return (viewType != 2 && viewType != 3) ? 1 : 3;
									}
								});
								gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
								recyclerView.setLayoutManager(gridLayoutManager);
								recyclerView.setItemAnimator(new DefaultItemAnimator());
							} else {
								// List branch: re-inserts headers at the 5-step spacing, turns
								// type 4 rows back into 1 and stores 0.
								addListSectionHeaders();
								for (int i = 0; i < videoList.size(); i++) {
									if (videoList.get(i)
											.viewType
											== 4) {
										videoList.get(i)
												.viewType = 1;
									}
								}
								privateDataManager.setViewMode(0);
								if (NightOwl.owlCurrentMode() == 1) {
									viewToggleButton.setImageResource(R.drawable.ic_view_list_white);
								} else {
									viewToggleButton.setImageResource(R.drawable.ic_view_list);
								}
								linearLayoutManager = new LinearLayoutManager(ActivityPrivateList.this);
								recyclerView.setLayoutManager(linearLayoutManager);
								recyclerView.setItemAnimator(new DefaultItemAnimator());
							}
							// Asks the adapter to rebind every row after the header and type
							// changes above.
							adapter.notifyDataSetChanged();
						} else {
							return;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			//Toolbar
			backButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {
					onBackPressed();
				}
			});
			this.actionMoreButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					showPopupMenu(ActivityPrivateList.this, view);
				}
			});
			this.actionDeleteButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// Passing false makes deleteSelected use the checked selection instead of a
					// single row.
					deleteFromMenu(ActivityPrivateList.this, false, 0);
				}
			});
			this.actionCloseButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					cancelSelection(ActivityPrivateList.this);
				}
			});
			this.hideMultipleButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// Unless unlockPending was left set by the bottom sheet, unlockSelected takes
					// its batch branch over the checked selection; the position 0 matters only to
					// the single-row branch.
					unlockAt(ActivityPrivateList.this, 0);
				}
			});
		}catch (Exception e){
			e.printStackTrace();
			AppUtils.showToast(this, "Some error occurs ");
		}
	}

	//handling click-------------------------------------------------------------------
	@Override
	public void onItemClick(View view, int position) {
		try {
			if (view.getId() == R.id.cv_row_videoList) {
				if (isFloatingServiceRunning(this)) {
					stopService((new Intent(this, FloatingService.class)));
				}
				exitSelectionMode();
				Intent intent = new Intent(this, XNXActivityPlayer.class);
				intent.putExtra("video_list_private", videoList);
				// Adapter positions count header rows, so they are mapped to the header-free
				// backup. In list mode, for example, the header sits at index 4, so a tap at index
				// 5 finds that video's path at backup index 4.
				intent.putExtra("video_position_private", findOriginalPosition(position));
				intent.putExtra("FROM", "private_list");
				startActivity(intent);
				if (adManager != null) {
					// The interstitial is shown after the player activity has been started.
					adManager.show();
				}
			} else if (view.getId() == R.id.img_row_more_videoList) {
				Bundle bundle = new Bundle();
				VideoOptionsBottomSheet bottomview = new VideoOptionsBottomSheet();
				bundle.putString("FROM", "private");
				bundle.putString("name", videoList.get(position).title);
				bundle.putInt("click_position", position);
				bottomview.setArguments(bundle);
				bottomview.show(getSupportFragmentManager(), "bottom_view_video_list");
			}
		}catch (Exception e){
			e.printStackTrace();
			AppUtils.showToast(this, "Some error occurs ");
		}
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// The three listed ids return true so the popup treats them as handled; only select
		// changes state, by entering selection mode. Any other id returns false.
		switch (item.getItemId()) {
			case R.id.action_list_action_properties:
				break;
			case R.id.action_list_select: {
				enterSelectionMode();
				break;
			}
			case R.id.action_list_action_share: {
				break;
			}
			default:
				return false;
		}
		return true;
	}


	@Override
	public void onItemLongClick(View view, int position) {
		// Any long press enters selection mode, whatever the position.
		enterSelectionMode();
	}

	/**
	 * isItemClicked comes from the bottom sheet and replaces the selection with that single row.
	 * From the toolbar the checked selection is used as is. Without an SD card grant, a single
	 * request for the card serves the whole selection, and onActivityResult runs this again once
	 * it is granted.
	 */
	public static void deleteSelected(ActivityPrivateList instance, boolean isItemClicked, int position) {
		try {
			if(isItemClicked){
				if(instance.selectedVideos != null
						&& instance.privateVideos != null
						&& !instance.privateVideos.isEmpty()){
					instance.selectedVideos.clear();
					// The single row is taken from videoList at the adapter position. Replacing
					// the selection requires privateVideos to be non-empty.
					instance.selectedVideos.add(instance.videoList.get(position));
				}
			}
		}catch (Exception e){
			e.printStackTrace();
			AppUtils.showToast(instance, "Some error occurs ");
			return;
		}

		// delete video
		if (instance.selectedVideos != null && !instance.selectedVideos.isEmpty()) {
			for (int i = 0; i < instance.selectedVideos.size(); i++) {
				String path = instance.selectedVideos.get(i).path;
				try {
					File file = new File(path);
					// A file is removed from privateVideos only when File.delete succeeds. When it
					// fails, the document-tree route is tried, unless the grant dialog is already
					// up from an earlier file in this pass.
					if (!file.isDirectory()) {
						if (file.delete()) {
							// i indexes selectedVideos; removeFromPrivateList matches that entry's
							// path, not position i, in privateVideos.
							instance.removeFromPrivateList(i);
							instance.mediaScanner.scanFile(path, instance);
							videoDeleted = true;
						} else if (instance.hintDialog == null || !instance.hintDialog.isShowing()) {
							instance.pendingPosition = i;
							instance.unlockSingleFile(path, i);
						}
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}

			// When at least one delete went through, the shrunken private list is saved, and the
			// deleted rows leave both the adapter and the backup.
			if (videoDeleted) {
				videoDeleted = false;
				instance.privateDataManager.savePrivateVideos(instance.privateVideos);
				// A video still in the private list waits for the SD card grant and keeps its row
				ArrayList<VideoItem> deleted = new ArrayList<>(instance.selectedVideos);
				for (VideoItem video : instance.selectedVideos) {
					for (VideoItem kept : instance.privateVideos) {
						// Paths are compared ignoring case, as removeFromPrivateList does.
						if (kept.path.equalsIgnoreCase(video.path)) {
							deleted.remove(video);
						}
					}
				}
				instance.adapter.removeVideos(deleted);
				instance.videoListBackup.removeAll(deleted);
				AppUtils.showSnackbar(instance, instance.recyclerView, "Video is deleted");
			}
		} else {
			ToastHelper.makeTextWithIcon(instance, "No video selected, no video deleted", Toast.LENGTH_SHORT, true)
					.show();
		}
		// exitSelectionMode keeps selectedVideos while a grant is pending, so onActivityResult can
		// run the delete again on the same rows.
		instance.exitSelectionMode();
	}

	// remove video from private list
	public final void removeFromPrivateList(int position) {
		try {
			for (int i = 0; i < privateVideos.size(); i++) {
				if (privateVideos.get(i)
						.path.equalsIgnoreCase(selectedVideos.get(position).path)) {
					privateVideos.remove(i);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
			AppUtils.showToast(this, "Some error occurs ");
		}
	}


	/**
	 * In the single-row branch the flag is cleared first, and the tapped row is appended to
	 * selectedVideos. The side is judged from entry 0 only, and the whole list goes to one route.
	 * The batch branch instead sorts each checked video by the folder name of its path and sends
	 * each half to its own route.
	 */
	public static void unlockSelected(ActivityPrivateList instance, int position) {
		if (unlockPending) {

			unlockPending = false;
			if (instance.selectedVideos != null) {
				instance.selectedVideos.add(instance.videoList.get(position));

				// if selected videos is from sdcard, request permission
				if (instance.selectedVideos != null && !instance.selectedVideos.isEmpty()) {
					File file = new File(instance.selectedVideos.get(0).path);
					instance.parentPath = String.valueOf(file.getParentFile());
					// parentPath is already a folder, and getParentFolderName takes its parent in
					// turn. "/storage/CARD/Movies/x" gives parentPath "/storage/CARD/Movies", then
					// "/storage/CARD", then "CARD".
					String name = instance.getParentFolderName(instance.parentPath);
					if (name.equalsIgnoreCase(instance.sdCardName)) {
						instance.unlockWithPermission(instance.selectedVideos);
					} else {
						instance.unlockFolder(instance.selectedVideos);
					}
				}
			}
		} else {
			ArrayList<VideoItem> originalSelected = instance.selectedVideos;
			instance.sdCardVideos.clear();
			instance.offCardVideos.clear();

			// separate the videos to two arraylists, including from sdcard or from internal storage
			for (int i = 0; i < originalSelected.size(); i++) {
				String name = instance.getParentFolderName(originalSelected.get(i).path);
				if (name.equalsIgnoreCase(instance.sdCardName)) {
					instance.sdCardVideos.add(originalSelected.get(i));
				} else {
					instance.offCardVideos.add(originalSelected.get(i));
				}
			}

			// unlock videos from other than sdcard
			if (instance.offCardVideos != null && !instance.offCardVideos.isEmpty()) {
				instance.unlockFolder(instance.offCardVideos);
			}

			// unlock videos that from sdcard, request sdcard permission
			if (instance.sdCardVideos != null && !instance.sdCardVideos.isEmpty()) {
				instance.unlockWithPermission(instance.sdCardVideos);
			}
		}

	}

	// if single video from sdcard, request permission to access sdcard grant permission
	public final void unlockSingleFile(String path, int pos) {
		// Reached from deleteSelected when File.delete fails. When grants exist, only the first
		// one is checked: it must equal the saved SD card URI string, or nothing happens.
		try {
			selectedPath = path;
			List<UriPermission> permissions = getContentResolver().getPersistedUriPermissions();
			if (permissions.size() > 0) {
				// check if available permission is for the saved sdcard uri
				if (permissions.get(0)
						.getUri()
						.toString()
						.equals(privateDataManager.getSdCardUri())) {
					deleteWithUri(this, permissions.get(0)
							.getUri(), selectedPath, pos);
				}
			} else {
				// The flag tells onActivityResult to delete the kept selection again once the user
				// grants the tree.
				needsSdCardAccess = true;
				// no permission exist, open dialog to grant permission
				showSdCardHintDialog();
			}
		}catch (Exception e){
			e.printStackTrace();
			AppUtils.showToast(this, "Some error occurs ");
		}
	}

	/**
	 * Starts at the tree root and descends one findFile per path segment. For
	 * "/storage/CARD/Movies/a.mp4" the segments are ["", "storage", "CARD", "Movies", "a.mp4"],
	 * and starting at 3 skips the part above the granted root. A missing name yields null, and the
	 * remaining steps are skipped. A failed walk or delete returns with no message.
	 */
	public void deleteWithUri(Context context, Uri uri, String fullPath, int position) {
		// walk the document tree down to the file
		DocumentFile df = DocumentFile.fromTreeUri(context, uri);
		String[] segments = new File(fullPath).getPath()
				.split("\\/");
		for (int i = 3; i < segments.length; i++) {
			if (df != null) {
				df = df.findFile(segments[i]);
			}
		}
		if (df != null
				&& df.delete()) {
			mediaScanner.scanFile(fullPath, this);
			// position is the selectedVideos index passed in from deleteSelected, which
			// removeFromPrivateList expects.
			removeFromPrivateList(position);
			videoDeleted = true;
		} else {
			return;
		}
	}


	/**
	 * Each video starts again from a fresh root DocumentFile and walks down from segment 3, as in
	 * deleteWithUri. The parameter hides the field of the same name, so both the loop and the
	 * index passed to renameOnSdCard refer to the list given.
	 */
	public final void unlockFilesWithUri(ArrayList<VideoItem> videoList, Uri uri) {
		for (int i = 0; i < videoList.size(); i++) {
			try {
				DocumentFile df = DocumentFile.fromTreeUri(this, uri);
				File oldFile = new File(videoList.get(i)
						.path);
				// A size that does not parse as an int raises NumberFormatException, which stops
				// the loop for all remaining videos. Other exceptions leave the method and reach
				// the caller's handler.
				int len = Integer.parseInt(String.valueOf(videoList.get(i)
						.size));
				String[] segments = oldFile.getPath()
						.split("\\/");
				for (int j = 3; j < segments.length; j++) {
					if (df != null) {
						df = df.findFile(segments[j]);
					}
				}
				if (df != null) {
					File oldFilePath = new File(videoList.get(i)
							.path);
					String pathFile = videoList.get(i)
							.path;
					renameOnSdCard(oldFilePath, df, i, videoList);
				}
			}catch (NumberFormatException e){
				e.printStackTrace();
				AppUtils.showToast(this, "Some error occurs ");
				break;
			}
		}
	}


	/**
	 * Drops the first character of the name, so ".clip.mp4" becomes "clip.mp4". Only the name is
	 * passed to DocumentFile.renameTo, so the file stays in the same folder.
	 */
	public final void renameOnSdCard(File pathFile, DocumentFile df, int i, ArrayList<VideoItem> verticalList) {
		try {
			String parent = pathFile.getParent();
			// original name without dot
			String oldFileName = pathFile.getName();
			String newFileName = oldFileName.substring(1);

			renamedFile = new File(parent, "" + newFileName);  // create new file

			if (df.renameTo(renamedFile.getName())) // renaming the file
			{
				mediaScanner.scanFile(renamedFile.getAbsolutePath(), this);
				// The adapter is rebuilt over the shortened list, in the current list or grid mode,
				// so the unlocked row disappears at once.
				videoList.remove(verticalList.get(i));
				// videoList here is the field, since the parameter is named verticalList; the
				// saved list is videoList including any header rows, which loadPrivateVideos later
				// strips.
				videoListBackup.remove(verticalList.get(i));
				privateDataManager.savePrivateVideos(videoList);
				adapter = new VideoListAdapter(videoList, this, adapter.isListMode);
				recyclerView.setItemViewCacheSize(videoList.size());
				recyclerView.setAdapter(adapter);
				adapter.itemClickListener = (this);
				adapter.notifyDataSetChanged();
				AppUtils.showSnackbar(this, recyclerView, "Video is unlock");
			}
		}catch (Exception e){
			e.printStackTrace();
			AppUtils.showToast(this, "Some error occurs ");
		}

	}

	// unlock when videos are from internal storage
	public final void unlockFolder(ArrayList<VideoItem> videoList) {

		try {
			unlockedVideos.clear();

			for (int v = 0; v < videoList.size(); v++) {

				File oldFilePath = new File(videoList.get(v)
						.path);
				String parent = oldFilePath.getParent();
				String oldFileName = oldFilePath.getName();
				String newFileName = oldFileName.substring(1);

				renamedFile = new File(parent, "" + newFileName);  // create new file

				if (oldFilePath.renameTo(renamedFile)) { // renaming the file

					unlockedVideos.addAll(videoList);

					mediaScanner.scanFile(renamedFile.getAbsolutePath(), this);
					// remove the unlocked from original list
					this.videoList.remove(videoList.get(v));

					// refresh this folder
					privateDataManager.savePrivateVideos(this.videoList);
					// refresh the private folders recyclerview
					Handler handler = new Handler();
					// A no-argument Handler posts to the looper of the calling thread, here the UI
					// thread; UnlockRefreshTask runs one second later with the list passed in.
					handler.postDelayed(new UnlockRefreshTask(this, videoList), 1000);

					AppUtils.showSnackbar(this, recyclerView, "Video is unlock");
				}
			}
		}catch (Exception e){
			e.printStackTrace();
			AppUtils.showToast(this, "Some error occurs ");
		}

	}

	// if batch from sdcard
	public final void unlockWithPermission(ArrayList<VideoItem> selectedVideos) {
		try {
			List<UriPermission> permissions = getContentResolver().getPersistedUriPermissions();
			if (permissions.size() > 0) {

				unlockFilesWithUri(selectedVideos, permissions.get(0)
						.getUri());

			} else {
				needsSdCardAccessBatch = true;
				// no permission exist, open dialog to grant permission
				showSdCardHintDialog();
			}
		}catch (Exception e){
			e.printStackTrace();
			AppUtils.showToast(this, "Some error occurs ");
		}
	}

	@Override
	public void onOptionSelected(String option, int position) {
        switch (option) {
            case "unlock_private":
                unlockPending = true;
                showUnlockDialog(position);
                break;
            case "delete_private":
                showDeleteConfirm(true, position);
                break;
            default:
                break;
        }
	}

	public static void cancelSelection(ActivityPrivateList instance) {
		instance.exitSelectionMode();
	}

	/**
	 * Returns the index of the first backup entry whose path equals the row's path, ignoring case;
	 * no match, or any exception during the search, gives 0.
	 */
	public int findOriginalPosition(int position) {
		String currentItemPath = "";

		if (videoList != null
				&& !videoList.isEmpty()) {
			if (position < videoList.size()) {
				currentItemPath = videoList.get(position)
						.path;
			}
		}

		if(videoListBackup == null) return 0;

		for (int n = 0; n < videoListBackup.size(); n++) {
			try {
				if (currentItemPath.equalsIgnoreCase(videoListBackup.get(n)
						.path)) {
					return n;
				}
			} catch (Exception e) {
				e.printStackTrace();
				AppUtils.showToast(this, "Some error occurs ");
				return 0;
			}
		}
		return 0;
	}

	/**
	 * Canonicalises the path, takes its parent folder and returns segment 2, the same index used
	 * for sdCardName. "/storage/CARD/Movies/a.mp4" gives "CARD". On IOException the folderName
	 * left by the previous call, or null, is returned.
	 */
	public String getParentFolderName(String path) {

		try {
			File file = new File(path);
			File parent = file.getCanonicalFile()
					.getParentFile();
			String modalPath = parent.getAbsolutePath();
			String[] modalPathArray = modalPath.split(Pattern.quote("/"));
			folderName = modalPathArray[2];

		} catch (IOException e) {
			e.printStackTrace();
		}
		return folderName;
	}

	public static void showPopupMenu(ActivityPrivateList instance, View view) {
		try {
			PopupMenu popup = new PopupMenu(new ContextThemeWrapper(instance, R.style.PopupMenu), view);
			try {
				// Looks up PopupMenu's private mPopup field by reflection and calls
				// setForceShowIcon(true) on it so menu icons are drawn. Any failure is printed,
				// and the menu is still shown, only without icons.
				Field[] fields = popup.getClass().getDeclaredFields();
				for (Field field : fields) {
					if ("mPopup".equals(field.getName())) {
						field.setAccessible(true);
						Object menuPopupHelper = field.get(popup);
						Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
						Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", Boolean.TYPE);
						setForceIcons.invoke(menuPopupHelper, true);
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			popup.setOnMenuItemClickListener(instance);
			MenuInflater inflater = popup.getMenuInflater();

			// The toolbar more button inflates the list menu; the selection-mode more button
			// inflates the action menu with its first two items hidden.
			if (view.getId() == R.id.img_toolbarList_more) {
				inflater.inflate(R.menu.hdmxplayermenu_list, popup.getMenu());
			} else if (view.getId()
					== R.id.img_tbVideoList_actionMore) {

				inflater.inflate(R.menu.hdmxplayermenu_action, popup.getMenu());
				popup.getMenu().getItem(0)
						.setVisible(false);
				popup.getMenu().getItem(1)
						.setVisible(false);
			}
			popup.show();

		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.showToast(instance, "Some error occurs ");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		NightOwl.owlResume(this);
	}

	/**
	 * An empty list only gives a toast. Otherwise the action bar replaces the toolbar and the
	 * adapter is asked to rebind every row.
	 */
	public final void enterSelectionMode() {
		if (this.videoList.isEmpty()) {
			AppUtils.showToast(this, "No Folder available");
		} else {
			this.selectionMode = true;
			this.toolbarLayout.setVisibility(View.GONE);
			this.actionModeLayout.setVisibility(View.VISIBLE);
			this.adapter.notifyDataSetChanged();
		}
	}

	public final void exitSelectionMode() {

		this.selectedCount = 0;
		// While either grant flag is set, the selection is kept for onActivityResult to reuse;
		// otherwise it is cleared.
		if (!needsSdCardAccess && !needsSdCardAccessBatch) {
			this.selectedVideos.clear();
		}
		this.selectionMode = false;
		this.toolbarLayout.setVisibility(View.VISIBLE);
		this.actionModeLayout.setVisibility(View.GONE);
		this.adapter.notifyDataSetChanged();
	}

	public void updateSelectedCount(int i) {

		if (i == 0) {
			this.selectedCountText.setText(R.string.zero_item);
		} else {
			// For example, 3 gives "3  items selected", with both spaces from the pattern.
			this.selectedCountText.setText(MessageFormat.format("{0}  items selected", i));
		}
	}

	public void onItemChecked(View cardView, int position) {
		// The view passed in must be a CheckBox, or the cast throws. Checking appends the row;
		// unchecking removes the first equal entry, per ArrayList.remove(Object).
		CheckBox checkBox = (CheckBox) cardView;
		if (checkBox.isChecked()) {
			this.selectedVideos.add(this.videoList.get(position));
			this.selectedCount += 1;
			updateSelectedCount(this.selectedCount);
		} else {
			this.selectedVideos.remove(this.videoList.get(position));
			this.selectedCount -= 1;
			updateSelectedCount(this.selectedCount);
		}
	}

	@Override
	public void onDestroy() {
		if (adManager != null
				&& adManager.interstitialAd != null) {
			// The interstitial is destroyed before super.onDestroy.
			adManager.interstitialAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
		// 99 is the request code used by openDocumentTree and by the retry below. A cancelled
		// picker returns a result code other than RESULT_OK and does nothing here.
		if (resultCode == RESULT_OK && requestCode == 99) {

			if (resultIntent != null) {
				try {
					Uri uri = resultIntent.getData();
					if(uri == null) return;

					// Only a URI that SdCardUriValidator accepts is saved and made persistent with
					// read and write access; that is what later getPersistedUriPermissions calls
					// find.
					if (this.uriValidator.isSdCardUri(uri)) {
						// save uri on shared preferences
						try {
							Uri uriT = resultIntent.getData();

							privateDataManager.setSdCardUri(uriT.toString());
							getContentResolver().takePersistableUriPermission(uriT,
									(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
						}catch (Exception e){
							e.printStackTrace();
							AppUtils.showToast(this, "Some error occurs ");
						}

						// The delete runs again on the selection it kept, now through the grant
						if (needsSdCardAccess) {
							needsSdCardAccess = false;
							deleteSelected(this, false, 0);
						} else if(needsSdCardAccessBatch){
							needsSdCardAccessBatch = false;
							// The batch unlock uses the URI just returned rather than reading the
							// grant list again. Its flag is cleared first, so the following
							// exitSelectionMode clears the selection.
							unlockFilesWithUri(this.selectedVideos, uri);
							exitSelectionMode();
						}


					}
					else {
						// Any other tree reopens the picker with the same code, so the user is
						// asked again until an SD card tree is chosen or the picker is cancelled.
						AppUtils.showSnackbar(this, recyclerView, "Please select SDCARD");
						Intent intent =
								new Intent(android.content.Intent.ACTION_OPEN_DOCUMENT_TREE);
						startActivityForResult(intent, 99);
					}
				} catch (Exception e) {
					e.printStackTrace();
					AppUtils.showToast(this, "Some error occurs ");
				}
			}

		}

	}

	public static void unlockAt(ActivityPrivateList instance, int position) {
		instance.showUnlockDialog(position);
	}

	// delete confirm btn clicked
	public final void showDeleteConfirm(boolean shouldDeleteAt, int position) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
		builder.setTitle(R.string.delete_dialog);

		builder.setMessage(R.string.delete_message);
		DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				deleteSelected(ActivityPrivateList.this, shouldDeleteAt, position);
			}
		};
		builder.setPositiveButton("Delete", deleteListener);
		DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				cancelSelection(ActivityPrivateList.this);
			}
		};
		builder.setNegativeButton("Cancel", cancelListener);
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * unlockDialog is assigned before show because the Cancel listener dismisses it through that
	 * field. OK unlocks and then leaves selection mode, which keeps the selection if a grant is
	 * now pending.
	 */
	public final void showUnlockDialog(int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
		builder.setTitle(R.string.unLock);

		builder.setMessage(R.string.unlock_des);
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				unlockSelected(ActivityPrivateList.this, position);
				exitSelectionMode();
			}

		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				unlockDialog.dismiss();
				exitSelectionMode();
			}
		});
		unlockDialog = builder.create();
		unlockDialog.show();
	}

	// sdcard permission hint dialog
	public final void showSdCardHintDialog() {
		try {
			LayoutInflater inflater = getLayoutInflater();
			@SuppressLint("InflateParams") View layout =
					inflater.inflate(R.layout.hdmxplayerhint_sdcard_dialog, null);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			TextView cancelBtn = layout.findViewById(R.id.tv_sdcard_hint_cancel);
			TextView okBtn = layout.findViewById(R.id.tv_sdcard_hint_yes);
			builder.setView(layout);
			// display dialog
			okBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openDocumentTree(ActivityPrivateList.this);
					hintDialog.dismiss();
				}
			});
			cancelBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Declining the grant shows a short "Failed" toast. Nothing waits for the grant
					// now: a later grant must not run this request, and the selection kept for it
					// is let go.
					hintDialog.dismiss();
					ToastHelper.makeText(
							ActivityPrivateList.this,
							"Failed",
							Toast.LENGTH_SHORT)
							.show();
					needsSdCardAccess = needsSdCardAccessBatch = false;
					exitSelectionMode();
				}
			});
			hintDialog = builder.create();
			hintDialog.show();
		}catch (Exception e){
			e.printStackTrace();
			AppUtils.showToast(this, "Some error occurs ");
		}
	}

	// sdcard request btn clicked
	public static void openDocumentTree(ActivityPrivateList instance) {
		// Request code 99 is the one onActivityResult acts on.
		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
		instance.startActivityForResult(intent, 99);
	}

	// delete confirm btn clicked
	public static void deleteFromMenu(ActivityPrivateList me, boolean shouldDeleteAt, int position) {
		// Deleting from the toolbar always goes through the confirm dialog first.
		me.showDeleteConfirm(shouldDeleteAt, position);

	}


    public final boolean isFloatingServiceRunning(Context context) {
        try {
            // getRunningServices is asked for every entry, and each one's class name is compared
            // with FloatingService. On newer Android versions it lists only the caller's own
            // services, which is enough for this check. A SecurityException shows a toast and
            // returns false.
            for (ActivityManager.RunningServiceInfo service : ((ActivityManager) context.getSystemService(
                    Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {

                // If the service is running then return true
                try {
                    if (FloatingService.class.getName()
                            .equals(service.service.getClassName()))
                        return true;
                } catch (SecurityException e) {
                    e.printStackTrace();
                    AppUtils.showToast(getApplicationContext(),"Some Error Occurs");
                    return false;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            AppUtils.showToast(getApplicationContext(),"Some Error Occurs");
            return false;
        }

        return false;
    }

}

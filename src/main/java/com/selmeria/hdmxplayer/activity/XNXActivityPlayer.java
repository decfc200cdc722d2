/*
 * Full-screen video player activity built on ExoPlayer. It reads what to play from the launching
 * intent (a viewed file, a list with a start index, a search result, a private list, or the last
 * session kept in preferences), builds one progressive source per list entry, joins them, and
 * seeks to a start or saved position. Lifecycle callbacks build the player in onStart or onResume
 * and release it in onPause and onStop, carrying resumeOnStart, savedItemIndex and
 * playbackStartPosition across each rebuild. Progress goes to the default SharedPreferences every
 * second and to VideoDatabase through savePlaybackPosition, and resumeOrStart uses that database
 * progress and the resume option to start, resume or ask. Swipes on the player view change window
 * brightness, the music stream volume or the position, and short taps toggle the controls.
 */
package com.selmeria.hdmxplayer.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.BelsaLix.magic_touch_effect.R;
import com.bullhead.equalizer.EqualizerFragment;
import com.facebook.ads.AdSettings;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.selmeria.hdmxplayer.classes.FloatingService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import unnamed.AppUtils;
import unnamed.HideControlsRunnable;
import unnamed.PrefManager;
import unnamed.ResumeDialog;
import unnamed.ScanCompletedListener;
import unnamed.ToastHelper;
import unnamed.VideoDatabase;
import unnamed.VideoItem;

/**
 * The activity is the touch listener of playerView and the listener of the more-button PopupMenu.
 * It also receives ResumeDialog's dismissal through onResumeDialogDismissed and its button clicks
 * through onClicked.
 */
@SuppressLint({"WrongConstant"})
public class XNXActivityPlayer extends AppCompatActivity implements View.OnTouchListener, PopupMenu.OnMenuItemClickListener, ResumeDialog.ResultListener, ResumeDialog.ClickListener {
    // Window in ms, measured with SystemClock.elapsedRealtime against lastTapTime, within which a
    // short tap counts as following the previous one; such a tap also clears pending callbacks on
    // controlsHandler before the controls toggle.
    private static final long TAP_TIMEOUT_INTERVAL = 2000; //milliseconds
    // Gesture multiplier for volume. A swipe of one third of screenHeightPixels changes the stream
    // by its full maximum, because volumeChange = maxVolume * distanceY * 3 / screenHeightPixels.
    private static final int VOLUME_CHANGE_STEP_PERCENT = 3;
    // Gesture multiplier for brightness. A swipe of one third of screenHeightPixels changes
    // brightness by the full 0..255 range, because change = distanceY * 255 * 3 /
    // screenHeightPixels.
    private static final int BRIGHTNESS_CHANGE_STEP_PERCENT = 3;
    // Request code for the overlay-permission settings screen, matched in onActivityResult; the
    // result itself is handled in onResume through overlayPermissionRequested.
    private static final int REQUEST_CODE_OVERLAY = 2084;
    // Equals Long.MIN_VALUE + 1, the same value as ExoPlayer's C.TIME_UNSET, so seekTo(window,
    // TIME_UNSET) starts that window at its default position instead of a given time.
    private static final long TIME_UNSET = -9223372036854775807L;
    // Marks that no window index was saved by releasePlayer, which makes initPlayer go through
    // resumeOrStart instead of restoring a saved window.
    private static final int INDEX_UNSET = -1;
    // Playlist being played. Each item's title is parsed as the media URI and its path is the key
    // into VideoDatabase and the source of the shown name. Entries are indexed by currentIndex and
    // by the player's window index, so list order must match source order.
    public ArrayList<VideoItem> videoList;
    //UI Components
    public PlayerView playerView;
    public TextView durationText;
    public TextView positionText;
    public SeekBar progressSeek;
    public ImageView orientationButton;
    // Whole-second watched percentage computed by progressUpdater and stored in the database next
    // to the position by savePlaybackPosition.
    public int progressPercent;
    // Snapshot of every database row, re-read on each savePlaybackPosition call.
    public ArrayList<VideoItem> dbList;
    // Cleared when the resume dialog is shown and set by restoreLastPosition. Together with
    // restartRequested it tells onResumeDialogDismissed whether a dialog button has already
    // started playback.
    public boolean paused;
    // Position in ms read from "video_current" when the activity starts with no extras;
    // onResumeDialogDismissed seeks to it when resumeFromLast is still set.
    public long resumePosition;
    public LinearLayout playerControls;
    // Mirrors the resume dialog's checkbox. While true, the button pressed next is stored as the
    // resume option, so later launches skip the dialog.
    public boolean rememberResumeChoice;
    // Holds the database row's progress value, not a duration. resumeOrStart only offers to resume
    // when it is between 1 and 99.
    public long savedDuration;
    // Position captured by releasePlayer, or TIME_UNSET when the window was not seekable.
    // initPlayer seeks to it when savedItemIndex is set.
    public long playbackStartPosition;
    public boolean touchOnRightSide;
    public ImageButton nextButton;
    public ImageButton pauseButton;
    public ImageButton playButton;
    public ImageButton prevButton;
    public ImageButton fullscreenButton;
    public SimpleExoPlayer exoPlayer;
    // Play state captured by releasePlayer and reapplied by initPlayer after a rebuild. onCreate
    // and onPlayerError reset it to true.
    public boolean resumeOnStart;
    public LinearLayout brightnessContainer;
    public ProgressBar brightnessBar;
    public LinearLayout brightnessCenterText;
    public TextView brightnessPercText;
    // Window index captured by releasePlayer. When it is not INDEX_UNSET, initPlayer restores
    // window, position and play state directly and skips resumeOrStart.
    public int savedItemIndex;
    public ImageButton lockButton;
    public ImageButton unlockButton;
    // Set by the lock button and cleared by the unlock button. While set, taps cannot show the
    // controls and the sensor listener leaves orientationLocked alone.
    public boolean screenLocked;
    public LinearLayout topBar;
    public TextView titleText;
    public LinearLayout volumeContainer;
    public ProgressBar volumeBar;
    public ImageView volumeIcon;
    public RelativeLayout bottomLayout;
    public RelativeLayout rootLayout;
    public ArrayList<VideoItem> allItems;
    public ImageView windowButton;
    public LinearLayout volumeCenterContainer;
    public TextView volumeCenterText;
    public ImageView screenshotButton;
    public AudioManager audioManager;
    public ViewConfiguration vc;
    // System brightness setting (0..255) read at creation, with 0 when missing. It only seeds
    // brightnessBar, for example 128 becomes 50 percent.
    public int originalBrightness;
    public int startVolume;
    public boolean adjustingVolume;
    public boolean adjustingBrightness;
    // Brightness at the start of a swipe on the 0..255 scale. It is taken from the system setting
    // in automatic mode and from the window attribute times 255 in manual mode.
    public float startBrightness;
    public Display display;
    public Point size;
    public int width;
    public int height;
    // Height used as the divisor in both swipe formulas. It is read once in readScreenSize, so it
    // keeps the orientation the activity was created in.
    public float screenHeightPixels;
    public float touchStartX;
    public float touchStartY;
    public float touchLastX;
    public float touchLastY;
    // Holds a Configuration.ORIENTATION_* value saved by saveOrientation, not an ActivityInfo
    // constant.
    public int orientation;
    public long touchDownTime;
    public boolean leftSideTouch;
    // Rounded-up displacement from the touch-down point. Comparing the absolute X and Y values
    // picks which gesture starts.
    public long gestureDeltaX;
    public long gestureDeltaY;
    public AlertDialog errorDialog;
    public String intentDataPath;
    // Database row id of the current video as returned by indexOfVideo, with 0 meaning no row
    // matched.
    public int playlistIndex;
    public VideoDatabase playlistHelper;
    // File path of a video opened from outside or from search; it is also the key used to save
    // that video's progress.
    public String currentUrl;
    public String currentUrl_DB;
    public String logTag = "zzz";
    // Used only by showInfoText, which clears all of its pending callbacks on each call.
    public Handler handler = new Handler();
    public int audioSessionId;
    // Schedules HideControlsRunnable 4000 ms after a tap shows the controls. A tap inside
    // TAP_TIMEOUT_INTERVAL clears what is pending first.
    public Handler controlsHandler;
    // Set by prev and next and consumed by restoreLastPosition, which then starts the new item at
    // its database position.
    public boolean switchedByUser;
    // Index into videoList that prev, next, resume, the title and the screenshot act on. It
    // follows the player only on automatic transitions and on prev/next.
    public int currentIndex;
    // The player's window index, written on every state change. savePlaybackPosition uses it, so
    // progress is saved for the window actually playing.
    public int currentListIndex;
    public TextView infoText;
    // Set by the orientation button. The sensor listener clears it whenever the device moves
    // between its two tilt states, unless the screen is locked.
    public boolean orientationLocked;
    public TrackSelector trackSelector;
    public DataSource.Factory dataSourceFactory;
    public boolean seekingByGesture;
    public ImageView equalizerButton;
    public boolean menuShown;
    public TextView scaleText;
    // When set, the first character of the file name is dropped from the title.
    // setupPlayerListeners clears it after the first title, so later player builds use the plain
    // name.
    public boolean isPrivateList = false;
    // Only ducking and regaining focus act here: ducking sets the player gain to 0.2, and a gain
    // restores 1.0 and resumes playback. The two loss cases leave playback as it is.
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {

            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    if (exoPlayer != null) {
                        exoPlayer.setVolume(0.2f); // take 20% volume
                    }
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (exoPlayer != null) {
                        exoPlayer.setVolume(1f); // set to full volume
                        exoPlayer.setPlayWhenReady(true);
                    }
                    break;
            }
        }
    };
    public float touchDownX;
    public float touchDownY;
    // Set when the activity starts without extras. It is consumed by restoreLastPosition or by
    // onResumeDialogDismissed, whichever runs first.
    public boolean resumeFromLast = false;
    // Set for a viewed file or a search result. savePlaybackPosition clears it on the first save,
    // so later saves key on videoList instead.
    public boolean isExternalFile;
    // Set for a launch from the popup; restoreLastPosition consumes it and starts at the database
    // position.
    public boolean fromPopUp;
    public PrefManager settingsStore;
    // Set by the dialog's start button so that the dialog's dismissal does not seek a second time.
    public boolean restartRequested;
    // When true, the orientation button is hidden on create and taps never show it again.
    public boolean hideOrientationButton;
    public long lastTapTime = 0;
    public ProgressBar loadingBar;
    // Last window reached by an automatic transition. It stops the auto-next check from running
    // twice for the same window.
    public int lastCompletedIndex = -1;
    // Cycles on each scale click: 0 becomes 1 (FILL), then 2 (FIXED_HEIGHT), 3 (ZOOM), and 4
    // (FIXED_WIDTH), which resets it to 0.
    public int scaleMode = 0;
    public Bitmap screenshot;
    public int pendingWindowIndex = -1;

    // Runs every second while exoPlayer.getPlayWhenReady() is true. It updates the position and
    // duration texts and the seek bar, and persists the state used to resume later.
    // "video_current" holds the position in ms, "video_total" holds the formatted duration, and
    // "video_duration" holds the formatted position.
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {

            try {

                if (exoPlayer != null) {
                    // The null check on progressSeek keeps the runnable from touching views before
                    // findViews, and the play-state check keeps a paused player from rewriting the
                    // stored values.
                    if (progressSeek != null && exoPlayer.getPlayWhenReady()) {
                        long duration = exoPlayer.getDuration();
                        long position = exoPlayer.getCurrentPosition();
                        // Each write reloads the preferences and commits synchronously on the main
                        // thread, so three commits happen every second of playback.
                        settingsStore.preferences = PreferenceManager.getDefaultSharedPreferences(settingsStore.context);
                        settingsStore.editor = settingsStore.preferences.edit();
                        settingsStore.editor.putLong("video_current", position);
                        settingsStore.editor.commit();
                        positionText.setText(formatTime(position));
                        durationText.setText(formatTime(duration));
                        // Seek bar progress is in ms, matching the max that STATE_READY sets to
                        // the duration.
                        progressSeek.setProgress((int) exoPlayer.getCurrentPosition());
                        settingsStore.preferences = PreferenceManager.getDefaultSharedPreferences(settingsStore.context);
                        settingsStore.editor = settingsStore.preferences.edit();
                        settingsStore.editor.putString("video_total", formatTime(duration));
                        settingsStore.editor.commit();
                        settingsStore.preferences = PreferenceManager.getDefaultSharedPreferences(settingsStore.context);
                        settingsStore.editor = settingsStore.preferences.edit();
                        settingsStore.editor.putString("video_duration", formatTime(position));
                        settingsStore.editor.commit();
                        // Example: position 90,500 ms and duration 181,000 ms give 90 / 181 * 100
                        // = 49.7, stored as 49. The division is done in double, so a duration
                        // under one second gives Infinity or NaN, which the int cast turns into
                        // Integer.MAX_VALUE or 0.
                        progressPercent = (int) ((double) (int) (position / 1000) / (int) (duration / 1000) * 100);
                    }

                    // The runnable reschedules itself only while exoPlayer.getPlayWhenReady() is true.
                    // Once that stops, it is started again by the ready state in the player listener.
                    if (exoPlayer.getPlayWhenReady()) {
                        progressSeek.postDelayed(progressUpdater, 1000);
                    }
                }

            } catch (Exception e) {
                // Any exception ends this pass before it reschedules, so updates stop until the
                // next STATE_READY posts the runnable again.
                e.printStackTrace();
                ToastHelper.showError(XNXActivityPlayer.this, "8 Some Error Occurs");
            }

        }
    };
    public ImageView backButton;
    public ImageView moreButton;
    public Handler hideHandler;
    // Registered in onCreate, unregistered in onDestroy.
    public SensorEventListener orientationListener;

    // Swaps the pause and play buttons and starts the player only when it is not already set to
    // play.
    public static void showPauseAndPlay(XNXActivityPlayer player) {
        player.pauseButton.setVisibility(View.VISIBLE);
        player.playButton.setVisibility(View.GONE);

        if (player.exoPlayer != null && !player.exoPlayer.getPlayWhenReady()) {
            player.exoPlayer.setPlayWhenReady(true);
        }
    }

    // Stores the current configuration orientation for the orientation button, which flips it.
    public static void saveOrientation(XNXActivityPlayer player) {
        player.orientation = player.getResources().getConfiguration().orientation;
    }

    public static void openFloatingWindow(XNXActivityPlayer player) {
        player.startFloatingWindow();
    }

    public static void openEqualizer(XNXActivityPlayer player) {
        player.showEqualizer();
    }

    // Every entry is built as a progressive source, with the container detected by the default
    // extractors. It reads through dataSourceFactory, so initMediaFactories must run first.
    public final MediaSource buildMediaSource(Uri uri) {
        DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        return new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .setLoadErrorHandlingPolicy(loadErrorPolicy).createMediaSource(MediaItem.fromUri(uri));
    }

    // Hides rootLayout, looks up the current video's row, and chooses how to start. Unwatched or
    // finished items (progress 0 or 100) always start at the default position. Partly watched
    // items follow the resume option: start, resume, or ask through the dialog. With any other
    // option value, the player stays paused and rootLayout stays hidden.
    public final void resumeOrStart() {

        try {
            rootLayout.setVisibility(View.INVISIBLE);
            String url = null;

            allItems = playlistHelper.getAllVideos();
            if (isExternalFile) {
                // playlistIndex receives a row id, not a list position, and 0 when the path has no
                // row.
                playlistIndex = indexOfVideo(allItems, currentUrl);
                url = currentUrl;
            } else {
                if (videoList != null && !videoList.isEmpty()) {
                    String path = videoList.get(currentIndex).path;
                    playlistIndex = indexOfVideo(allItems, path);
                    url = currentUrl;
                }
            }
            // Row id 0 means no row was found, so progress counts as 0 and playback starts from
            // the beginning.
            if (playlistIndex != 0) {
                savedDuration = playlistHelper.getVideo(playlistIndex).progress;
            } else {
                savedDuration = 0;
            }
            // Example: a row with progress 37 and option "Ask" shows the dialog, and rootLayout
            // stays hidden until a button or the dismissal plays.
            if (savedDuration > 0 && savedDuration < 100) {

                if (settingsStore.getResumeOption().equalsIgnoreCase("start")) {
                    if (exoPlayer != null) {
                        exoPlayer.seekTo(currentIndex, TIME_UNSET);
                        exoPlayer.setPlayWhenReady(true);
                        rootLayout.setVisibility(View.VISIBLE);
                    }

                } else if (settingsStore.getResumeOption().equalsIgnoreCase("resume")) {
                    restoreLastPosition();

                } else if (settingsStore.getResumeOption().equalsIgnoreCase("Ask")) {
                    showResumeDialog(url);
                }
            } else {
                // No null check on the player here. initPlayer creates the player before calling
                // this, and prev/next only call it while a player exists.
                exoPlayer.seekTo(currentIndex, TIME_UNSET);
                exoPlayer.setPlayWhenReady(true);
                rootLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showError(this, getString(R.string.some_error) + "  player 1");
        }
    }

    @SuppressLint({"WrongConstant"})
    public final boolean areControlsVisible() {
        if (!(playerControls.getVisibility() == View.GONE &&
                topBar.getVisibility() == View.GONE && orientationButton.getVisibility() == View.GONE)) {
            return (playerControls.getVisibility() == View.VISIBLE &&
                    topBar.getVisibility() == View.VISIBLE && orientationButton.getVisibility() == View.VISIBLE);
        }
        return false;
    }

    // Builds the "position / duration" label shown in the info text while seeking by swipe.
    public final String formatProgress(long current, long duration) {
        String currentFormatted = AppUtils.formatDuration("" + current);
        String durationFormatted = AppUtils.formatDuration("" + duration);
        return currentFormatted + " / " + durationFormatted;
    }

    // Writes the current position and progressPercent to the row keyed by the playing path. An
    // external file uses currentUrl and clears isExternalFile, so later saves take the list
    // branch, keyed on videoList.get(currentListIndex).path. Exceptions, including a released
    // player, end in a toast.
    public final void savePlaybackPosition() {
        try {
            dbList = playlistHelper.getAllVideos();
            if (isExternalFile) {
                isExternalFile = false;
                for (VideoItem item : dbList) {
                    if (item.path != null && item.path.equals(currentUrl)) {
                        exoPlayer.getCurrentPosition();
                        break;
                    }
                }
                playlistHelper.updateProgress(currentUrl, exoPlayer.getCurrentPosition(), progressPercent);
            } else {
                if (exoPlayer != null) {
                    if (videoList != null && !videoList.isEmpty()) {
                        for (VideoItem item : dbList) {
                            if (item.path != null && item.path.equals(videoList.get(currentListIndex).path)) {
                                String url = videoList.get(currentListIndex).path;

                                exoPlayer.getCurrentPosition();
                                break;
                            }
                        }
                        playlistHelper.updateProgress(videoList.get(currentListIndex).path, exoPlayer.getCurrentPosition(), progressPercent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showError(this, "6 Some Error Occurs");
        }
    }

    // Stored position in ms of row playlistIndex, passed to playAt by restoreLastPosition.
    public final long getSavedPosition() {
        return playlistHelper.getVideo(playlistIndex).position;
    }

    // Returns the row id of the first item whose path equals url, not its position in the list. It
    // returns 0 when nothing matches; url may be null, but every item's path must be non-null.
    // Example: rows with ids 5 and 9 and a url equal to the second row's path give 9.
    public int indexOfVideo(ArrayList<VideoItem> list, String url) {
        for (VideoItem item : list) {
            if (item.path.equals(url)) {
                return item.id;
            }
        }
        return 0;
    }

    // Reads the display size once. width and height keep the creation orientation, which is why
    // onTouch swaps them for ROTATION_90. screenHeightPixels comes from the display metrics and
    // scales the swipes.
    public final void readScreenSize() {
        display = getWindowManager().getDefaultDisplay();
        size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        screenHeightPixels = getResources().getDisplayMetrics().heightPixels;
        getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
    }

    // Registers an accelerometer listener at game rate. A y-axis reading of at least 6.5 or at
    // most -6.5 counts as one state and anything else as the other. On each change of state,
    // orientationLocked is cleared unless the screen is locked. Only the flag changes; the
    // orientation requested by the button stays as it is.
    public final void registerOrientationSensor() {
        try {
            SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            if (sensorManager != null) {
                orientationListener =
                        new SensorEventListener() {

                            private int lastState = -1;

                            @Override
                            public void onSensorChanged(SensorEvent event) {
                                if ((event.values[1] >= 6.5) || (event.values[1] <= -6.5)) {
                                    if (lastState != 0) {
                                        if (!screenLocked) {
                                            if (orientationLocked) {
                                                orientationLocked = false;
                                            }
                                        }
                                    }
                                    lastState = 0;
                                } else if (lastState != 1) {
                                    if (!screenLocked) {
                                        if (orientationLocked) {
                                            orientationLocked = false;
                                        }
                                    }
                                    lastState = 1;
                                }
                            }

                            @Override
                            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                            }
                        };
                Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

                sensorManager.registerListener(orientationListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(logTag, "getSensorManager: 1212121212");
            ToastHelper.showError(this, getString(R.string.some_error) + "   21");
        }
    }

    public final void readIntentData() {
        try {
            Intent intent = getIntent();
            String action = intent.getAction();
            String type = intent.getType();
            Uri videoUri = intent.getData();
            if (Intent.ACTION_VIEW.equals(action) && type != null) {
                if (Intent.ACTION_VIEW.equals(action) || type.startsWith("")) {
                    // AppUtils.getPath turns the URI into a file path. When it returns null,
                    // nothing is set, videoList stays empty, and initPlayer finds nothing to play.
                    intentDataPath = AppUtils.getPath(this, videoUri);

                    if (intentDataPath != null) {

                        isExternalFile = true;

                        currentUrl = intentDataPath;
                    }
                }
            } else {
                Log.e(logTag, "getTheData: ");

                if (getIntent().getExtras() != null) {

                    // The "FROM" extra picks the source: a video list with a start index, the
                    // popup using the list PrefManager saved, a single search result, or a private
                    // list. An unknown value shows only an error toast.
                    String fromWhere = getIntent().getStringExtra("FROM");

                    if (fromWhere != null && fromWhere.equalsIgnoreCase("videoList")) {
                        Log.e(logTag, "videoList: ");
                        isPrivateList = false;
                        currentIndex = getIntent().getIntExtra("video_position", 0);
                        videoList = getIntent().getParcelableArrayListExtra("video_list");
                        currentListIndex = currentIndex;
                    } else if (fromWhere != null && fromWhere.equalsIgnoreCase("popUp")) {
                        Log.e(logTag, "videoList: popUp ");
                        fromPopUp = true;
                        isPrivateList = false;
                        // The popup path reuses the list that initPlayer saved with setVideoList,
                        // with the index passed back in "video_position_service".
                        videoList = settingsStore.getVideoList();
                        currentIndex = getIntent().getIntExtra("video_position_service", 0);
                    } else if (fromWhere != null && fromWhere.equalsIgnoreCase("main_search")) {
                        Log.e(logTag, "videoList: main_search ");
                        isExternalFile = true;
                        isPrivateList = false;
                        currentUrl = getIntent().getStringExtra("video_url_search");
                    } else if (fromWhere != null && fromWhere.equalsIgnoreCase("private_list")) {
                        Log.e(logTag, "videoList: else ");
                        isPrivateList = true;
                        currentIndex = getIntent().getIntExtra("video_position_private", 0);
                        videoList = getIntent().getParcelableArrayListExtra("video_list_private");
                        currentListIndex = currentIndex;
                    } else {
                        Log.e(logTag, "videoList: private_list ");
                        ToastHelper.showError(this, getString(R.string.some_error));
                    }

                } else {
                    // With no extras, the last session is rebuilt: the list from PrefManager, the
                    // index from "video_position" written on each player state change, and the
                    // position from "video_current" written by progressUpdater.
                    resumeFromLast = true;
                    settingsStore.preferences = PreferenceManager.getDefaultSharedPreferences(settingsStore.context);
                    currentIndex = settingsStore.preferences.getInt("video_position", 0);
                    videoList = settingsStore.getVideoList();
                    settingsStore.preferences = PreferenceManager.getDefaultSharedPreferences(settingsStore.context);
                    resumePosition = settingsStore.preferences.getLong("video_current", 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showError(this, "3 Some Error Occurs");
        }
    }

    // Each call posts on a new Handler, and no earlier post is cancelled. After rapid scale
    // clicks, an older callback can hide the newest label before its full second.
    public final void hideScaleTextLater() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scaleText.setVisibility(View.GONE);
            }
        }, 1000);
    }

    public final void setupClickListeners() {
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPauseAndPlay(XNXActivityPlayer.this);
            }
        });
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is saved before the seek, while currentListIndex still names the
                // old window. currentIndex changes before resumeOrStart because that method reads
                // videoList.get(currentIndex). switchedByUser makes a resume use the new item's
                // stored position.
                if (exoPlayer != null && currentIndex > 0) {
                    savePlaybackPosition();
                    switchedByUser = true;
                    exoPlayer.seekTo(currentIndex - 1, TIME_UNSET);
                    exoPlayer.setPlayWhenReady(false);
                    currentIndex--;
                    resumeOrStart();
                }
            }
        });
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                // Playback stops only when it was playing, and pending callbacks on hideHandler
                // are then cleared.
                if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                    exoPlayer.setPlayWhenReady(false);
                    if (hideHandler != null) {
                        hideHandler.removeCallbacksAndMessages(null);
                    }
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound uses videoList.size() - 1, so the last item has no next. The steps
                // otherwise match prev in the same order.
                if (videoList != null && exoPlayer != null && currentIndex < videoList.size() - 1) {
                    savePlaybackPosition();
                    switchedByUser = true;
                    exoPlayer.seekTo(currentIndex + 1, TIME_UNSET);
                    exoPlayer.setPlayWhenReady(false);
                    currentIndex++;
                    resumeOrStart();
                }
            }
        });
        fullscreenButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The mode advances before the branch is chosen, so the first click on a fresh
                // player selects FILL.
                scaleMode++;

                if (scaleMode == 1) {

                    //FILL
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    scaleText.setVisibility(View.VISIBLE);
                    scaleText.setText(R.string.scale_fill);
                    hideScaleTextLater();

                } else if (scaleMode == 2) {

                    // CROP
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                    scaleText.setVisibility(View.VISIBLE);
                    scaleText.setText(R.string.scale_crop);
                    hideScaleTextLater();
                } else if (scaleMode == 3) {

                    // Stretch
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

                    // The video scaling mode is set only in the ZOOM branch and is not reset by
                    // the other modes.
                    exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);

                    scaleText.setVisibility(View.VISIBLE);
                    scaleText.setText(R.string.scale_stretch);
                    hideScaleTextLater();

                } else if (scaleMode == 4) {

                    // FIT (fixed width)
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                    scaleText.setVisibility(View.VISIBLE);
                    scaleText.setText(R.string.scale_FIT);
                    hideScaleTextLater();
                    scaleMode = 0;
                } else {

                    try {
                        //FIT
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                        scaleText.setVisibility(View.VISIBLE);
                        scaleText.setText(R.string.scale_FIT);
                        hideScaleTextLater();

                        scaleMode = 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastHelper.showError(XNXActivityPlayer.this, "2 Some Error Occurs");
                    }
                }
            }
        });

        orientationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveOrientation(XNXActivityPlayer.this);
                orientationLocked = true;
                // orientation holds a Configuration value, and setRequestedOrientation takes an
                // ActivityInfo value. Any other value requests nothing, but orientationLocked is
                // still set.
                if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        return;
                    }
                    return;
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        // Only user drags seek. progressUpdater also sets the progress each second, and those
        // changes arrive with fromUser false. The value is in ms because the max is the duration.
        progressSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && exoPlayer != null) {
                    exoPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        playerView.setOnTouchListener(this);
        // Hides every control group and shows only the unlock button. While screenLocked is set,
        // taps cannot bring the controls back.
        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unlockButton.setVisibility(View.VISIBLE);
                screenLocked = true;
                topBar.setVisibility(View.GONE);
                playerControls.setVisibility(View.GONE);
                lockButton.setImageResource(R.drawable.ic_lock);
                orientationButton.setVisibility(View.GONE);
                screenshotButton.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);

            }
        });
        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unlockButton.setVisibility(View.GONE);
                screenLocked = false;
                topBar.setVisibility(View.VISIBLE);
                playerControls.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                orientationButton.setVisibility(View.VISIBLE);
                screenshotButton.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
            }
        });
        // Items of the inflated menu are handled by onMenuItemClick.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuShown = true;
                PopupMenu popup = new PopupMenu(new ContextThemeWrapper(XNXActivityPlayer.this, R.style.PopupMenu), view);
                popup.setOnMenuItemClickListener(XNXActivityPlayer.this);
                popup.getMenuInflater().inflate(R.menu.hdmxplayermenu, popup.getMenu());
                popup.show();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    // Must run before readIntentData and restoreBrightness, which both use settingsStore.
    // videoList starts empty, so a launch that supplies nothing leaves initPlayer with nothing to
    // build.
    public final void initComponents() {
        settingsStore = new PrefManager(this);
        videoList = new ArrayList<>();
        playlistHelper = new VideoDatabase(this);
        dbList = new ArrayList<>();
        getWindow();
        hideHandler = new Handler();
        controlsHandler = new Handler();
    }


    // Builds a player for a list or for a single external file. The list branch returns early only
    // when a saved window exists. After a rebuild, an external file is already in videoList, so it
    // goes through the list branch.
    public final void initPlayer() {
        Log.e(logTag, "initPlayer: search start");
        if (videoList != null && !videoList.isEmpty()) {
            Log.e(logTag, "initPlayer: not search");

            try {
                // Rows with viewType 2 or 3 are removed, and i-- keeps the loop from skipping the
                // next row. Example: [video, type 2, video] removes index 1, then checks the old
                // index 2 at i = 1.
                if (videoList != null && videoList.size() > 1) {
                    for (int i = 0; i < videoList.size(); i++) {
                        if (videoList.get(i).viewType == 2) {
                            videoList.remove(i);
                            i--;
                        } else if (videoList.get(i).viewType == 3) {
                            videoList.remove(i);
                            i--;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastHelper.makeText(this, "12 Some error occurs", Toast.LENGTH_SHORT).show();

            }

            initMediaFactories();
            DefaultLoadControl loadControl = new DefaultLoadControl();
            int count = videoList.size();
            MediaSource[] sources = new MediaSource[count];

            // The filtered list is saved, so the popup and no-extras launches can rebuild the same
            // playlist later.
            settingsStore.setVideoList(videoList);

            String videoURL = videoList.get(currentIndex).title;

            // A platform MediaPlayer is prepared synchronously on the current item's title and
            // released straight away. Its exceptions are swallowed, so source building continues
            // either way.
            MediaPlayer mp = new MediaPlayer();

            try {
                mp.setDataSource(videoURL);
                mp.prepare();
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

                    }
                });
            } catch (Exception e) {

            }
            mp.release();

            // Sources are built in videoList order. Code elsewhere indexes videoList with
            // exoPlayer.getCurrentWindowIndex(), so the two orders must stay aligned.
            for (int i = 0; i < videoList.size(); i++) {
                // The title string is parsed as the media URI, with one source per entry in list
                // order.
                sources[i] = buildMediaSource(Uri.parse(videoList.get(i).title));
            }

            // A single source is used on its own. Two or more are combined into one
            // ConcatenatingMediaSource.
            MediaSource source = count == 1 ? sources[0] : new ConcatenatingMediaSource(sources);

            exoPlayer = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
            playerView.setPlayer(exoPlayer);
            // When releasePlayer saved a window, playback returns to that window, position and
            // play state. The resume choice and its dialog are skipped.
            boolean haveStartPosition = savedItemIndex != INDEX_UNSET;
            if (haveStartPosition) {
                exoPlayer.seekTo(savedItemIndex, playbackStartPosition);
                // resetPosition is false, so prepare keeps the seek made just before it.
                exoPlayer.prepare(source, false, false);
                exoPlayer.setPlayWhenReady(resumeOnStart);
                setupPlayerListeners();
                return;
            } else {
                // No saved window, so resumeOrStart seeks and starts based on database progress
                // and the resume option.
                exoPlayer.prepare(source, false, false);
                resumeOrStart();
                setupPlayerListeners();
            }

        }

        // from search
        if (isExternalFile) {
            Log.e(logTag, "initPlayer: search");
            initMediaFactories();
            DefaultLoadControl loadControl = new DefaultLoadControl();
            String url = currentUrl;
            if (url != null) {
                MediaPlayer mp = new MediaPlayer();

                try {
                    mp.setDataSource(url);
                    mp.prepare();
                    mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                        @Override
                        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

                        }
                    });
                } catch (Exception e) {

                }
                mp.release();

                MediaSource source = buildMediaSource(Uri.parse(currentUrl));

                exoPlayer = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
                playerView.setPlayer(exoPlayer);
                VideoItem search_video = new VideoItem();
                search_video.title = currentUrl;
                search_video.path = currentUrl;
                // The external file is added to videoList as its only entry, so title, screenshot,
                // share and the floating window can reach it through index 0.
                videoList.add(search_video);
                settingsStore.setVideoList(videoList);

                // resetPosition is true here, and resumeOrStart then seeks to the chosen start.
                exoPlayer.prepare(source, true, false);
                resumeOrStart();
                setupPlayerListeners();
            }
        }
    }

    // Both factories are rebuilt on every initPlayer call. buildMediaSource reads
    // dataSourceFactory, and the player builder reads trackSelector.
    public final void initMediaFactories() {
        trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "SongShakes"), new DefaultBandwidthMeter());
    }

    // Sets the title once for each player build, then attaches the playback and analytics
    // listeners to the current player.
    public final void setupPlayerListeners() {
        try {
            if (exoPlayer != null) {

                if (isExternalFile) {
                    String title_extrnal = new File(currentUrl).getName();
                    // The title is cut at the first '.', so "clip.part1.mp4" becomes "clip". A
                    // name with no '.' is kept whole.
                    titleText.setText(title_extrnal.replaceFirst("\\..*", ""));
                } else {
                    if (isPrivateList) {
                        isPrivateList = false;
                        String title_private = new File(videoList.get(currentIndex).path).getName();
                        // The first character is dropped before the extension is cut. Example:
                        // ".movie.mp4" becomes "movie.mp4" and then "movie", where the plain cut
                        // would leave an empty title.
                        title_private = title_private.substring(1);
                        titleText.setText(title_private.replaceFirst("\\..*", ""));
                    } else {
                        String title = new File(videoList.get(currentIndex).path).getName();
                        titleText.setText(title.replaceFirst("\\..*", ""));
                    }
                }

                Player.EventListener playerListener = new Player.EventListener() {
                    @Override
                    public void onLoadingChanged(boolean isLoading) {

                    }

                    @Override
                    public void onPlayerStateChanged(boolean playing, int playerState) {
                        // Every state change stores the window index and path. These are what a
                        // later launch without extras restores.
                        currentListIndex = exoPlayer.getCurrentWindowIndex();
                        settingsStore.preferences = PreferenceManager.getDefaultSharedPreferences(settingsStore.context);
                        settingsStore.editor = settingsStore.preferences.edit();
                        settingsStore.editor.putInt("video_position", currentListIndex);
                        settingsStore.editor.commit();
                        if (isExternalFile) {
                            settingsStore.setLastVideoPath(currentUrl);
                        } else {
                            if (videoList != null && !videoList.isEmpty()) {
                                settingsStore.setLastVideoPath(videoList.get(currentListIndex).path);
                            }
                        }
                        switch (playerState) {
                            case Player.STATE_READY:
                                loadingBar.setVisibility(View.GONE);
                                // The max is set to the duration in ms, so the seek bar's units
                                // match exoPlayer.seekTo.
                                progressSeek.setMax((int) exoPlayer.getDuration());
                                progressSeek.postDelayed(progressUpdater, 1000);
                                break;
                            case Player.STATE_ENDED:
                                // STATE_ENDED arrives only after the last window of the
                                // concatenated timeline, so reaching the end closes the player.
                                finish();
                                loadingBar.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onShuffleModeEnabledChanged(boolean isLoading) {

                    }

                    @Override
                    public void onRepeatModeChanged(int repeatMode) {

                    }

                    @Override
                    public void onPositionDiscontinuity(int reason) {

                        int currentIndexAfterChange = exoPlayer.getCurrentWindowIndex();
                        // After an automatic advance, prev/next, resume and the screenshot act on
                        // the window shown.
                        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                            currentIndex = currentIndexAfterChange;
                        }
                        // Auto-next is on by default. When "next_auto_setting" is false, the first
                        // automatic advance to a new window finishes the activity.
                        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION && currentIndexAfterChange != lastCompletedIndex) {
                            // check auto next setting
                            settingsStore.preferences = PreferenceManager.getDefaultSharedPreferences(settingsStore.context);
                            if (!settingsStore.preferences.getBoolean("next_auto_setting", true)) {
                                XNXActivityPlayer.this.finish();
                            }


                            lastCompletedIndex = currentIndexAfterChange;
                        }

                    }

                    @Override
                    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                    }

                    @Override
                    public void onTimelineChanged(Timeline timeline, int reason) {
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                        // Resets the saved state, so any rebuild goes through resumeOrStart. The
                        // dialog cannot be cancelled; its button finishes the activity.
                        resumeOnStart = true;
                        savedItemIndex = INDEX_UNSET;
                        playbackStartPosition = TIME_UNSET;

                        AlertDialog.Builder builder = new AlertDialog.Builder(XNXActivityPlayer.this);
                        builder.setMessage("Can't play this video");
                        builder.setPositiveButton(R.string.ok
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();

                                    }
                                });
                        errorDialog = builder.create();
                        errorDialog.setCancelable(false);
                        errorDialog.show();
                    }

                    @Override
                    public void onSeekProcessed() {
                    }

                    @Override
                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                    }
                };
                exoPlayer.addListener(playerListener);
                AnalyticsListener analyticsListener = new AnalyticsListener() {
                    @Override
                    public void onAudioSessionIdChanged(EventTime eventTime, int audioSessionId) {
                        // A later session of the player; showEqualizer reads the player's own.
                        XNXActivityPlayer.this.audioSessionId = audioSessionId;
                    }
                };
                exoPlayer.addAnalyticsListener(analyticsListener);

            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showError(this, getString(R.string.some_error));
        }
    }

    @SuppressLint({"WrongConstant"})
    public final void findViews() {
        playerView = (PlayerView) findViewById(R.id.exo_player_view);
        nextButton = (ImageButton) findViewById(R.id.imb_next);
        pauseButton = (ImageButton) findViewById(R.id.imb_pause);
        playButton = (ImageButton) findViewById(R.id.imb_play);
        prevButton = (ImageButton) findViewById(R.id.imb_prev);
        fullscreenButton = (ImageButton) findViewById(R.id.imb_full);
        durationText = (TextView) findViewById(R.id.tv_exo_duration);
        positionText = (TextView) findViewById(R.id.tv_exo_position);
        progressSeek = findViewById(R.id.exo_progress_seek);
        orientationButton = (ImageView) findViewById(R.id.imb_orientation);
        playerControls = (LinearLayout) findViewById(R.id.lv_player_control);
        brightnessContainer = (LinearLayout) findViewById(R.id.brightness_slider_container);
        brightnessBar = (ProgressBar) findViewById(R.id.brightness_slider);
        brightnessCenterText = (LinearLayout) findViewById(R.id.brightness_center_text);
        brightnessPercText = (TextView) findViewById(R.id.brigtness_perc_center_text);
        lockButton = (ImageButton) findViewById(R.id.btn_lock);
        unlockButton = (ImageButton) findViewById(R.id.btn_unlock);
        topBar = (LinearLayout) findViewById(R.id.lv_top);
        titleText = (TextView) findViewById(R.id.tv_title);
        volumeContainer = (LinearLayout) findViewById(R.id.lv_volume_container);
        volumeBar = (ProgressBar) findViewById(R.id.pb_volume);
        volumeIcon = (ImageView) findViewById(R.id.img_volumeCenter);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        volumeCenterContainer = (LinearLayout) this.findViewById(R.id.lv_containerCenter_volume);
        volumeCenterText = (TextView) findViewById(R.id.tv_vol_centerText);
        moreButton = (ImageView) findViewById(R.id.img_more_player);
        backButton = (ImageView) findViewById(R.id.img_player_back);
        loadingBar = (ProgressBar) findViewById(R.id.pr_player);
        scaleText = findViewById(R.id.tv_player_screenScale);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_player_root);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        screenshotButton = (ImageView) findViewById(R.id.imb_screenshot);
        screenshotButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                long frameTimeInMicroSecond = TimeUnit.MILLISECONDS.toMicros(exoPlayer.getCurrentPosition());
                takeScreenshot();
            }
        });
        equalizerButton = (ImageView) findViewById(R.id.img_equilizer);
        windowButton = (ImageView) findViewById(R.id.img_window);
        windowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFloatingWindow(XNXActivityPlayer.this);
                menuShown = false;
            }
        });
        equalizerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEqualizer(XNXActivityPlayer.this);
                menuShown = false;
            }
        });
    }

    // Example: 3,725,000 ms gives hour 1, then 125,000 ms gives min 2 and sec 5, formatted
    // "1:2:05". Minutes are not zero-padded, and the hour appears only when positive.
    public String formatTime(long millis) {
        int hour = (int) (millis / 3600000);
        millis %= 3600000;
        int min = (int) millis / 60000;
        millis %= 60000;
        int sec = (int) millis / 1000;

        return (hour > 0 ? (hour + ":") : "") + min + ":" + (sec < 10 ? "0" + sec : "" + sec);
    }

    // Passes the playing path, the position in ms and the window index to FloatingService, then
    // finishes. It needs a live player; a released one ends in the error toast.
    public final void launchFloatingService() {
        try {
            Intent serviceIntent = new Intent(this, FloatingService.class);


            serviceIntent.putExtra("video_url", videoList.get(exoPlayer.getCurrentWindowIndex()).path);
            serviceIntent.putExtra("video_duration", exoPlayer.getCurrentPosition());
            serviceIntent.putExtra("v_position", exoPlayer.getCurrentWindowIndex());

            startService(serviceIntent);

            finish();
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showError(this, getString(R.string.some_error));
        }
    }

    // The dialog title uses the same cut at the first '.' as the player title. Each dialog starts
    // with neither button pressed, so its dismissal starts playback unless one of them does.
    public final void showResumeDialog(String url) {

        Bundle args = new Bundle();
        paused = false;
        restartRequested = false;

        try {
            // For an external file this reads index 0, which initPlayer added before calling
            // resumeOrStart.
            String title = new File(videoList.get(currentIndex).path).getName();
            args.putString("video_title", title.replaceFirst("\\..*", ""));
            FragmentManager fm = getSupportFragmentManager();
            ResumeDialog dialog = new ResumeDialog();
            dialog.setArguments(args);
            dialog.show(fm, "dialog_resume");
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showError(XNXActivityPlayer.this, "11 Some error occurs");
        }
    }

    // From API 23 the floating player needs the overlay permission. Without it, the settings
    // screen is opened and the service is launched on return, from onResume.
    public final void startFloatingWindow() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // overlay permission is needed for the floating player

                if (!Settings.canDrawOverlays(this)) {
                    String packageName = getPackageName();
                    Intent overlayPermIntent = new Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + packageName)
                    );
                    startActivityForResult(overlayPermIntent, REQUEST_CODE_OVERLAY);
                    // The flag survives until onResume, which checks the permission again.
                    overlayPermissionRequested = true;
                    return;


                }
            }
            launchFloatingService();
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showError(this, getString(R.string.some_error));
        }
    }

    // Every resume path ends here. It seeks, plays and shows the rootLayout that resumeOrStart
    // hid.
    public final void playAt(int index, long startPositionMs) {

        exoPlayer.seekTo(index, startPositionMs);
        exoPlayer.setPlayWhenReady(true);
        rootLayout.setVisibility(View.VISIBLE);
    }

    // Records play state, window and position before releasing. A non-seekable window records
    // TIME_UNSET, and Math.max keeps a negative position at 0. onPause, onStop and onDestroy all
    // call it, and only the first call finds a player.
    public final void releasePlayer() {
        if (exoPlayer != null) {
            resumeOnStart = exoPlayer.getPlayWhenReady();
            savedItemIndex = exoPlayer.getCurrentWindowIndex();
            boolean isSeekable = exoPlayer.isCurrentWindowSeekable();
            playbackStartPosition = isSeekable ? Math.max(0, exoPlayer.getCurrentPosition()) : TIME_UNSET;
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    // Starts at a remembered position. The sources are checked in this order: the last session
    // from preferences, then the database position after prev/next, then after the popup, then for
    // an external file, and finally for a list item (the rows the lists send carry no position, so
    // it comes from the database too). Each flag is consumed once.
    public final void restoreLastPosition() {
        try {

            // Setting paused first stops onResumeDialogDismissed from seeking again once the
            // dialog closes.
            paused = true;

            if (this.resumeFromLast) {
                this.resumeFromLast = false;
                settingsStore.preferences = PreferenceManager.getDefaultSharedPreferences(settingsStore.context);
                playAt(currentIndex, settingsStore.preferences.getLong("video_current", 0));
            } else if (switchedByUser) {
                switchedByUser = false;
                playAt(currentIndex, getSavedPosition());
            } else if (fromPopUp) {
                fromPopUp = false;
                playAt(currentIndex, getSavedPosition());
            } else {
                if (isExternalFile) {
                    playAt(currentIndex, getSavedPosition());
                } else {
                    if (videoList != null && !videoList.isEmpty()) {
                        playAt(currentIndex, getSavedPosition());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showError(this, getString(R.string.some_error));
        }
    }

    // Pauses playback and grabs the frame closest to the current position from the item's title.
    // It plays a shutter sound, saves the frame as a JPEG, and shows it in a dialog for 2000 ms.
    // currentIndex must point at the shown item.
    public void takeScreenshot() {


        pauseButton.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
            exoPlayer.setPlayWhenReady(false);
            if (hideHandler != null) {
                hideHandler.removeCallbacksAndMessages(null);
            }
        }
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoList.get(currentIndex).title);

        screenshot = media.getFrameAtTime(TimeUnit.MILLISECONDS.toMicros(exoPlayer.getCurrentPosition()), MediaMetadataRetriever.OPTION_CLOSEST);
        try {
            media.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        MediaPlayer mp = MediaPlayer.create(this, R.raw.ss_sound);
        // The sound's player is released once the sound has played.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mp.start();

        saveImage(screenshot);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView_ = getLayoutInflater().inflate(R.layout.screen_shot, null);
        builder.setView(dialogView_);


        final AlertDialog dialog = builder.create();
        dialog.show();

        ImageView screenShot = dialogView_.findViewById(R.id.di_ss);
        LinearLayout screnShotParent = dialogView_.findViewById(R.id.LI_SS);
        screenShot.setImageBitmap(screenshot);
        // The dialog window takes the width and height declared on the layout's root container.
        dialog.getWindow().setLayout(screnShotParent.getLayoutParams().width, screnShotParent.getLayoutParams().height);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 2000);
    }

    // "last_bright" holds "change//start" as written by the brightness swipe. Example: "40//100.0"
    // gives (100 + 40) / 255 = 0.549. Sums at or above 255 use 1, and sums at or below 0 use 0.01.
    // A value without exactly one "//" is ignored.
    public final void restoreBrightness() {
        settingsStore.preferences = PreferenceManager.getDefaultSharedPreferences(settingsStore.context);
        if (settingsStore.preferences.getBoolean("remember_bright", false)) {
            settingsStore.preferences = PreferenceManager.getDefaultSharedPreferences(settingsStore.context);
            String lastBright = settingsStore.preferences.getString("last_bright", "");
            try {

                String[] val = lastBright.split(Pattern.quote("//"));
                if (val.length == 2) {
                    //restore startbrightness
                    float savedStart = Float.valueOf(val[1]);
                    //restore brightness offset (from start brightness)
                    int savedChange = Integer.valueOf(val[0]);

                    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                    if (((savedStart + savedChange) / 255) >= 1) {
                        layoutParams.screenBrightness = 1f;
                    } else if (((savedStart + savedChange) / 255) <= 0) {
                        layoutParams.screenBrightness = 0.01f;
                    } else {
                        layoutParams.screenBrightness = (savedStart + savedChange) / 255;
                    }
                    getWindow().setAttributes(layoutParams);


                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastHelper.showError(this, "10 some error occurs");

            }
        }
    }

    // Reads the session id from the current player and adds the equalizer fragment over
    // rl_player_root. It goes on the back stack, so back removes it first.
    public final void showEqualizer() {
        try {
            audioSessionId = exoPlayer.getAudioSessionId();
            Bundle args = new Bundle();
            args.putInt("session_id", audioSessionId);
            try {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction trans = fm.beginTransaction();

                EqualizerFragment newFragment = EqualizerFragment.newBuilder()
                        .setAccentColor(Color.parseColor("#4caf50"))
                        .setAudioSessionId(audioSessionId)
                        .build();
                trans.add(R.id.rl_player_root, newFragment);
                trans.addToBackStack("equalizer");
                trans.commit();
            } catch (Exception e) {
                e.printStackTrace();
                ToastHelper.showError(this, "5 Some error occurs");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showError(this, "13 some error occurs");
        }
    }

    @SuppressLint({"WrongConstant"})
    public void showInfoText(String text) {

        infoText = findViewById(R.id.tv_info_1);
        infoText.setVisibility(View.VISIBLE);
        infoText.setAlpha(1);
        infoText.setText(text);

        handler.removeCallbacksAndMessages(null);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                ViewPropertyAnimatorCompat fadeOut = ViewCompat.animate(infoText);
                // fade the text out to alpha 0 over 200 ms
                fadeOut.alpha(0.0f);
                fadeOut.setDuration(200L);
                fadeOut.setListener(new ViewPropertyAnimatorListenerAdapter() {
                });
                fadeOut.start();


            }
        }, 500);
    }

    @Override
    public void onResumeDialogDismissed(String title) {

        try {
            if (!paused && !restartRequested) {
                if (resumeFromLast) {
                    resumeFromLast = false;
                    if (exoPlayer != null) {
                        exoPlayer.seekTo(currentIndex, resumePosition);
                        exoPlayer.setPlayWhenReady(true);
                        rootLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (exoPlayer != null) {
                        exoPlayer.seekTo(currentIndex, TIME_UNSET);
                        exoPlayer.setPlayWhenReady(true);
                        rootLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showError(XNXActivityPlayer.this, "7 Some Error Occurs");
        }
    }


    // Set when the overlay settings screen is opened, and consumed once in onResume.
    public boolean overlayPermissionRequested;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_OVERLAY) {
            // onResume checks the permission again and starts the service.
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The dispatcher runs first; with the equalizer on the back stack it pops that fragment.
        // The position is saved in every case, and the player is still alive at this point.
        getOnBackPressedDispatcher().onBackPressed();
        savePlaybackPosition();
    }

    @Override
    public void onClicked(View button) {

        try {
            // The resume button stores "resume" when remembered. The start button stores "start",
            // sets restartRequested and plays from the default position. The checkbox only updates
            // rememberResumeChoice.
            if (button.getId() == R.id.tv_res_resume_dialog) {
                if (rememberResumeChoice) {
                    settingsStore.setResumeOption("resume");
                }

                restoreLastPosition();

            } else if (button.getId() == R.id.tv_start_resume_dialog) {
                if (rememberResumeChoice) {
                    settingsStore.setResumeOption("start");
                }
                restartRequested = true;
                playAt(currentIndex, TIME_UNSET);
            } else if (button.getId() == R.id.cb_resume_dialog) {
                rememberResumeChoice = ((CheckBox) button).isChecked();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showError(this, getString(R.string.some_error));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the player is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.hdmxplayeractivity_player);

        getSharedPreferences("admobad", MODE_PRIVATE);


        try {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            AdSettings.addTestDevice("TEST_DEVICE_ID");

            vc = ViewConfiguration.get(this);
            vc.getScaledTouchSlop();
            originalBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);


            try {
                AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
                // Focus changes are handled by audioFocusListener, which ducks and restores the
                // player's gain.
                am.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Order matters here. Views are bound before initComponents, settingsStore exists
            // before restoreBrightness and readIntentData use it, and listeners are attached last.
            readScreenSize();
            findViews();
            initComponents();
            restoreBrightness();

            if (hideOrientationButton) {
                orientationButton.setVisibility(View.GONE);
            }

            brightnessBar.setProgress(originalBrightness * 100 / 255);
            readIntentData();
            setupClickListeners();
            registerOrientationSensor();

            // Starting values so that the first initPlayer call goes through resumeOrStart and
            // plays.
            resumeOnStart = true;
            savedItemIndex = INDEX_UNSET;
            playbackStartPosition = TIME_UNSET;


        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showError(this, "9 Some Error Occurs");
        }


    }

    @Override
    public void onDestroy() {
        // The player is usually gone already after onStop. The sensor listener registered in
        // onCreate is removed here.
        super.onDestroy();
        releasePlayer();
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(orientationListener);
    }


    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_audio:
                showEqualizer();
                return true;
            case R.id.action_others:
                startFloatingWindow();
                return true;
            case R.id.action_share:
                try {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    Uri uri_share;
                    String pname = getPackageName();
                    // The title is used as the file path, and the content URI comes from a
                    // FileProvider whose authority is the package name, with read permission
                    // granted to the receiver.
                    File videoFile = new File(videoList.get(exoPlayer.getCurrentWindowIndex()).title);
                    uri_share = FileProvider.getUriForFile(this, pname, videoFile);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri_share);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(shareIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.showError(this, getString(R.string.some_error));
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves the window, position and play state before releasing, so the rebuild in onResume
        // or onStart continues from there.
        releasePlayer();


    }

    @Override
    public void onRestart() {
        super.onRestart();

    }

    // When no player exists, which is always the case after onPause released it, a player is built
    // here. When Util.SDK_INT is 23 or less, a player is always built here.
    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {

        if (Util.SDK_INT <= 23 || exoPlayer == null) {
            initPlayer();
        }
        // Runs after initPlayer, so launchFloatingService has a player to read the path and
        // position from.
        if (overlayPermissionRequested) {
            overlayPermissionRequested = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                launchFloatingService();
            } else {
                ToastHelper.makeText(this, "not granted", Toast.LENGTH_SHORT).show();
            }
        }


        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // For Util.SDK_INT above 23 the player is built in onStart, which pairs with the release in
        // onStop.
        if (Util.SDK_INT > 23) {
            initPlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        releasePlayer();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            float currentX = event.getX();
            float currentY = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownTime = Calendar.getInstance().getTimeInMillis();
                    touchStartX = event.getX();
                    touchStartY = event.getY();
                    touchDownX = currentX;
                    touchDownY = currentY;
                    adjustingVolume = false;
                    adjustingBrightness = false;
                    seekingByGesture = false;


                    // Only Surface.ROTATION_90 swaps to the creation height; other rotations use
                    // the creation width. Example: with a width of 1080, x at 540 or more counts
                    // as the right side, which controls volume.
                    int swidth = getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_90 ? height : width;
                    if (event.getX() >= swidth / 2) {
                        leftSideTouch = false;
                        touchOnRightSide = true;
                    } else {
                        leftSideTouch = true;
                        touchOnRightSide = false;
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    gestureDeltaX = (long) Math.ceil(event.getX() - touchStartX);
                    gestureDeltaY = (long) Math.ceil(event.getY() - touchStartY);
                    float distanceY = currentY - touchDownY;
                    float distanceX = Math.abs(currentX - touchDownX);
                    float moveX = event.getX() - touchDownX;


                    float absDistanceY = Math.abs(distanceY);


                    // A gesture is chosen once per touch; ACTION_DOWN resets all three flags.
                    if (!adjustingVolume && !adjustingBrightness && !seekingByGesture) {
                        //only start a gesture while the finger is still near the touch-down point
                        if (distanceX <= 80 && absDistanceY <= 80) {
                            // Vertical movement picks brightness on the left half and volume on
                            // the right half. Horizontal movement picks seeking, and equal
                            // movement picks nothing yet.
                            if (Math.abs(gestureDeltaY) > Math.abs(gestureDeltaX)) {
                                if (leftSideTouch) {
                                    adjustingBrightness = true;

                                    WindowManager.LayoutParams wLayoutParams = getWindow().getAttributes();
                                    if (wLayoutParams.screenBrightness < 0) { //if brightness == -1 (automatic brightness)

                                        try {

                                            // If the setting is missing, startBrightness keeps its
                                            // previous value.
                                            startBrightness = Settings.System.getInt(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS);
                                        } catch (Settings.SettingNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    } else { //manual mode
                                        startBrightness = wLayoutParams.screenBrightness * 255;

                                    }


                                } else if (touchOnRightSide) {
                                    adjustingVolume = true;
                                    startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                                }

                            } else if (Math.abs(gestureDeltaX) > Math.abs(gestureDeltaY)) {
                                seekingByGesture = true;


                            }
                        }
                    }

                    if (seekingByGesture) {
                        // left to right
                        if (moveX >= 0) {

                            if (exoPlayer != null) {
                                // Pixels count as ms. Each move event seeks moveX ms from the
                                // position at that moment, so holding 200 px to the right adds 200
                                // ms per event.
                                long progress_forward = (long) (exoPlayer.getCurrentPosition() + moveX);


                                // Past the duration no seek happens, but the label still shows the
                                // computed value.
                                if (progress_forward <= exoPlayer.getDuration()) {
                                    exoPlayer.seekTo(progress_forward);

                                }
                                showInfoText(formatProgress(progress_forward, exoPlayer.getDuration()));

                            }

                            // The event is consumed here, so the brightness and volume blocks
                            // below are skipped.
                            return true;

                        } else {
                            // right to left
                            if (exoPlayer != null) {
                                long progress_backward = (long) (exoPlayer.getCurrentPosition() + moveX);
                                if (progress_backward >= 0) {
                                    exoPlayer.seekTo(progress_backward);
                                }
                                showInfoText(formatProgress(progress_backward, exoPlayer.getDuration()));

                            }
                        }

                    }
                    if (adjustingBrightness) {
                        // Negated so that an upward swipe, with y decreasing, raises the value.
                        // Example: startBrightness 102 and a 320 px upward swipe on a 1920 px
                        // screen give change = 320 * 255 * 3 / 1920 = 127, so brightness becomes
                        // (102 + 127) / 255 = 0.898.
                        distanceY = -distanceY;
                        //brightness runs from 0 to 1, so the change is scaled by 255
                        int change = (int) ((distanceY * 255 * BRIGHTNESS_CHANGE_STEP_PERCENT) / screenHeightPixels);

                        //new brightness is the brightness at swipe start plus the change
                        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                        // Window brightness is kept between 0.01 and 1.
                        if (((startBrightness + change) / 255) >= 1) {
                            layoutParams.screenBrightness = 1f;
                        } else if (((startBrightness + change) / 255) <= 0) {
                            layoutParams.screenBrightness = 0.01f;
                        } else {
                            layoutParams.screenBrightness = (startBrightness + change) / 255;
                        }

                        //store changed brightness in prefs, use to restore brightness change level on later plays
                        settingsStore.preferences = PreferenceManager.getDefaultSharedPreferences(settingsStore.context);
                        settingsStore.editor = settingsStore.preferences.edit();
                        // The change and the start value are stored in the order restoreBrightness
                        // reads them back.
                        settingsStore.editor.putString("last_bright", change + "//" + startBrightness);
                        settingsStore.editor.apply();

                        brightnessContainer.setVisibility(View.VISIBLE);
                        brightnessCenterText.setVisibility(View.VISIBLE);
                        getWindow().setAttributes(layoutParams);

                        // These are display percentages only. In the same 320 px swipe, startPercent
                        // is 40 and the bar shows 50 + 40 = 90, clamped to 1..100.
                        float startPercent = startBrightness * 100 / 255;

                        int brightness = (int) (distanceY * BRIGHTNESS_CHANGE_STEP_PERCENT * 100 / screenHeightPixels + startPercent);

                        if (brightness > 100) {
                            brightness = 100;

                        } else if (brightness < 1) {
                            brightness = 1;
                        }
                        brightnessBar.setProgress(brightness);

                        brightnessPercText.setText(MessageFormat.format(" {0}", brightness));
                    }
                    if (adjustingVolume) {

                        volumeCenterContainer.setVisibility(View.VISIBLE);
                        // The same 3x scaling applies to volume. With a maximum of 15 and a start
                        // of 7, a 320 px upward swipe on 1920 px gives volumeChange = 15*320*3/1920 = 7,
                        // so the stream is set to 14. startVolume + volumeChange is passed as is,
                        // with no clamp.
                        distanceY = -distanceY;
                        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                        int volumeChange = (int) ((maxVolume * distanceY * VOLUME_CHANGE_STEP_PERCENT) / screenHeightPixels);
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, startVolume + volumeChange, 0);

                        // Integer division: a start of 7 out of 15 gives 46. The 320 px example
                        // then shows 50 + 46 = 96.
                        float startPercent = startVolume * 100 / maxVolume;
                        int vol = (int) (distanceY * VOLUME_CHANGE_STEP_PERCENT * 100 / screenHeightPixels + startPercent);
                        volumeContainer.setVisibility(View.VISIBLE);

                        int vol_progress_exo = vol > 100 ? 100 : vol < 0 ? 0 : vol;

                        if (vol_progress_exo < 1) {

                            volumeIcon.setImageResource(R.drawable.ic_volume_mute);
                            volumeCenterText.setVisibility(View.GONE);
                        } else if (vol_progress_exo >= 1) {
                            volumeIcon.setImageResource(R.drawable.ic_volume);
                            volumeCenterText.setVisibility(View.VISIBLE);
                        }

                        // The player's gain follows the displayed percentage, so 96 sets 0.96 on
                        // top of the stream volume.
                        exoPlayer.setVolume(vol_progress_exo / 100f);
                        volumeCenterText.setText(MessageFormat.format(" {0}", vol_progress_exo));
                        volumeBar.setProgress(vol_progress_exo);

                    }
                    break;

                case MotionEvent.ACTION_UP:
                    touchLastX = event.getX();
                    touchLastY = event.getY();
                    // The overlays hide on every release. A tap is an UP under 150 ms after DOWN
                    // with a vertical displacement at least as large as the horizontal one; a
                    // finger that does not move passes, because both are 0.
                    float deltaX = touchStartX - touchLastX;
                    float deltaY = touchStartY - touchLastY;
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    long gestureInterval = currentTime - touchDownTime;

                    brightnessContainer.setVisibility(View.GONE);
                    brightnessCenterText.setVisibility(View.GONE);
                    volumeCenterContainer.setVisibility(View.GONE);
                    volumeContainer.setVisibility(View.GONE);
                    if (Math.abs(deltaX) <= Math.abs(deltaY)) {

                        if (gestureInterval < 150) {

                            long currentTime_ = SystemClock.elapsedRealtime();
                            // Both branches toggle the controls. A tap inside TAP_TIMEOUT_INTERVAL
                            // also first clears callbacks pending on controlsHandler.
                            if ((currentTime_ - lastTapTime) < TAP_TIMEOUT_INTERVAL) {
                                //if tap happens when inside double tap time, cancel timer and show/hide controls
                                if (controlsHandler != null) {
                                    controlsHandler.removeCallbacksAndMessages(null);
                                }
                                if (areControlsVisible()) {
                                    playerControls.setVisibility(View.GONE);
                                    topBar.setVisibility(View.GONE);
                                    orientationButton.setVisibility(View.GONE);
                                    screenshotButton.setVisibility(View.GONE);
                                    bottomLayout.setVisibility(View.GONE);
                                } else {
                                    if (!screenLocked) {
                                        playerControls.setVisibility(View.VISIBLE);
                                        topBar.setVisibility(View.VISIBLE);
                                        screenshotButton.setVisibility(View.VISIBLE);
                                        bottomLayout.setVisibility(View.VISIBLE);
                                        if (!hideOrientationButton) {
                                            orientationButton.setVisibility(View.VISIBLE);
                                        }
                                        // Showing the controls schedules HideControlsRunnable on
                                        // controlsHandler 4000 ms later.
                                        controlsHandler.postDelayed(new HideControlsRunnable(this), 4000);
                                    }
                                }
                            } else {
                                if (areControlsVisible()) {
                                    playerControls.setVisibility(View.GONE);
                                    topBar.setVisibility(View.GONE);
                                    orientationButton.setVisibility(View.GONE);
                                    screenshotButton.setVisibility(View.GONE);
                                    bottomLayout.setVisibility(View.GONE);
                                } else {
                                    if (!screenLocked) {
                                        playerControls.setVisibility(View.VISIBLE);
                                        topBar.setVisibility(View.VISIBLE);
                                        screenshotButton.setVisibility(View.VISIBLE);
                                        bottomLayout.setVisibility(View.VISIBLE);
                                        if (!hideOrientationButton) {
                                            orientationButton.setVisibility(View.VISIBLE);
                                        }
                                        controlsHandler.postDelayed(new HideControlsRunnable(this), 4000);
                                    }
                                }

                            }
                            // Updated on every short tap, so the next tap is measured from this
                            // one.
                            lastTapTime = SystemClock.elapsedRealtime();


                        }


                    }


                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showError(this, "20 Some Error Occurs");
        }

        return true;
    }

    // Writes a JPEG at quality 100 to a folder named after the app string under external storage,
    // with a file name stamped to the second; two shots in the same second share a name. The media
    // scan of the same path runs even when the write fails.
    private void saveImage(Bitmap finalBitmap) {

        File myDir = Environment.getExternalStorageDirectory();
        myDir = new File(myDir.getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
        myDir.mkdirs();

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String fname = timeStamp + ".jpg";

        File file = new File(myDir, fname);
        file.renameTo(file);
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + fname;

        try (FileOutputStream out = new FileOutputStream(file)) {
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();


        } catch (Exception e) {
            e.printStackTrace();

        }

        MediaScannerConnection.scanFile(this,
                new String[]{path}, null,
                new ScanCompletedListener(this));


    }
}

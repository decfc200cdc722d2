/*
 * Robolectric tests for the video player screen (XNXActivityPlayer) and the floating window
 * service (FloatingService), driven by intents, clicks, synthetic touch swipes and main-looper
 * idling. video() writes tone WAV files that stand in as videos, and listIntent() and rows() build
 * the intent a list row sends. open() and started() build the activity up to different lifecycle
 * stages, and runUntil() polls while real time and looper time both pass. The tests read the
 * player's own fields (exoPlayer, progressUpdater, errorDialog) and check what it stored through
 * VideoDatabase and PrefManager. Later activity instances in a test read the progress an earlier
 * one saved.
 */
package com.selmeria.hdmxplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.BelsaLix.magic_touch_effect.R;
import com.bullhead.equalizer.EqualizerFragment;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.selmeria.hdmxplayer.activity.XNXActivityPlayer;
import com.selmeria.hdmxplayer.classes.FloatingService;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import unnamed.PrefManager;
import unnamed.ResumeDialog;
import unnamed.VideoDatabase;
import unnamed.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /** A WAV of some seconds of tone (ExoPlayer sniffs the content, whatever the name). */
    static File video(String name, int seconds) throws Exception {
        // One 16-bit mono sample per 1/8000 s, so LONG (131 s) gives 1,048,000 samples.
        short[] pcm = new short[8000 * seconds];
        // A 44-byte header plus 2 bytes per sample, little-endian as WAV requires; for 131 s that
        // is 2,096,044 bytes.
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF size is the 36 header bytes after it plus the data. The fmt chunk (16 bytes)
        // declares PCM (1), one channel, 8000 Hz, 16000 bytes/s (8000 × 2), a block of 2 bytes and
        // 16 bits per sample.
        b.put("RIFF".getBytes()).putInt(36 + pcm.length * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(pcm.length * 2);
        for (int i = 0; i < pcm.length; i++) {
            // A sine of amplitude 8000 advancing 0.1 rad per sample, about 127 Hz (8000 / 20π), so
            // the data is audible tone rather than silence.
            b.putShort((short) (8000 * Math.sin(i / 10.0)));
        }
        // Files go in the app's own files directory, and their paths are what the intents pass on.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), b.array());
        return file;
    }

    // Under Robolectric the player runs through what it has loaded (1 MB, 65 s of this WAV) at once:
    // a longer video stops there, part watched; a shorter one ends.
    static final int LONG = 131;

    /** The intent a list row sends: every row of the list and the tapped one's position. */
    static Intent listIntent(int position, File... files) {
        // "videoList" as FROM selects the list mode, which takes the whole row list and the tapped
        // index.
        return new Intent(RuntimeEnvironment.getApplication(), XNXActivityPlayer.class)
                .putExtra("FROM", "videoList").putExtra("video_list", rows(files)).putExtra("video_position", position);
    }

    static ArrayList<VideoItem> rows(File... files) {
        ArrayList<VideoItem> rows = new ArrayList<>();
        for (File file : files) {
            VideoItem row = new VideoItem();
            // The title is the whole path, yet the tests expect tv_title to show only the bare
            // name such as "second".
            row.title = file.getPath();
            row.path = file.getPath();
            row.viewType = 1;
            rows.add(row);
        }
        return rows;
    }

    static XNXActivityPlayer open(Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so playback begins as on a
        // real launch.
        return Robolectric.buildActivity(XNXActivityPlayer.class, intent).setup().get();
    }

    /** Right after onStart the player reports the position it was sent to. */
    static XNXActivityPlayer started(Intent intent) {
        // Only create and start run; resume is skipped, so the resume-option tests read the
        // position before anything else moves it.
        return Robolectric.buildActivity(XNXActivityPlayer.class, intent).create().start().get();
    }

    static void runUntil(BooleanSupplier done) throws Exception {
        // At most 200 rounds of 50 ms, about 10 s. It returns quietly on timeout, so each caller
        // asserts the condition again afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // The real sleep lets ExoPlayer's own thread advance; idleFor then delivers what it
            // posted to the main thread.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static void swipe(View view, float x, float y, float dx, float dy) {
        // All four events share down time t, and the UP event at t + 500 makes the gesture last
        // half a second.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Two moves, a quarter step and then the full distance. With dy = -40 the finger goes to y
        // - 10 and then y - 40; with dx = dy = 0 the whole swipe is a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + dx / 4, y + dy / 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void opensListAtPositionAndPlays() throws Exception {
        // Position 1 of a 3 s and a LONG video opens the second, so its window index is 1 and the
        // title is its bare name.
        XNXActivityPlayer player = open(listIntent(1, video("first.mp4", 3), video("second.mp4", LONG)));
        assertEquals(1, player.exoPlayer.getCurrentWindowIndex());
        assertEquals("second", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        runUntil(() -> player.exoPlayer.getCurrentPosition() > 0);
        assertTrue(player.exoPlayer.getCurrentPosition() > 0);
        // the last-played card sends no extras
        assertEquals(1, open(new Intent(player, XNXActivityPlayer.class)).exoPlayer.getCurrentWindowIndex());

        File clip = video("clip.mp4", LONG);
        Intent search = new Intent(player, XNXActivityPlayer.class).putExtra("FROM", "main_search").putExtra("video_url_search", clip.getPath());
        // The two other entry points, a system VIEW intent with a file URI and a search hit passed
        // as video_url_search, must each show the name and start playing.
        for (Intent intent : new Intent[]{new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(clip), "video/*"), search}) {
            XNXActivityPlayer viewer = open(intent);
            assertEquals("clip", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());
            runUntil(() -> viewer.exoPlayer.getCurrentPosition() > 0);
            assertTrue(viewer.exoPlayer.getCurrentPosition() > 0);
        }
    }

    @Test
    public void savedProgressResumesStartsOrAsks() throws Exception {
        File beach = video("beach.mp4", LONG);
        Intent intent = listIntent(1, beach, video("movie.mp4", LONG));
        XNXActivityPlayer first = open(intent);
        // paused, sought to 30 s with the seek bar, played and paused again with one progress tick
        // in between; the main looper is not idled, so no position that the player's own thread
        // reaches in the meantime arrives, and what is saved doesn't depend on timing
        first.findViewById(R.id.imb_pause).performClick();
        SeekBar bar = first.findViewById(R.id.exo_progress_seek);
        // Progress 30000 with fromUser true, fed straight to the listener, seeks to 30 s as a drag
        // would.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 30000, true);
        first.findViewById(R.id.imb_play).performClick();
        // One manual tick records the position; the following pause, then back, saves it.
        first.progressUpdater.run();
        first.findViewById(R.id.imb_pause).performClick();
        first.findViewById(R.id.img_player_back).performClick();
        assertTrue(first.isFinishing());
        // Entry 0 is movie.mp4, the video opened at position 1; beach.mp4 was never played.
        VideoItem saved = new VideoDatabase(first).getAllVideos().get(0);
        assertTrue(saved.path.endsWith("movie.mp4"));
        assertEquals(30000, saved.position);
        // Progress is a whole percentage of the duration: 30 × 100 / 131 = 22 by integer division.
        assertEquals(30 * 100 / LONG, saved.progress);

        PrefManager prefs = new PrefManager(first);
        prefs.setResumeOption("resume");
        // With "resume" the start position is the saved 30000 ms, and with "start" it is 0.
        assertEquals(saved.position, started(intent).exoPlayer.getCurrentPosition());
        prefs.setResumeOption("start");
        assertEquals(0, started(intent).exoPlayer.getCurrentPosition());
        prefs.setResumeOption("Ask");
        XNXActivityPlayer player = started(intent);
        shadowOf(Looper.getMainLooper()).idle();
        ResumeDialog dialog = (ResumeDialog) player.getSupportFragmentManager().findFragmentByTag("dialog_resume");
        assertEquals("movie", ((TextView) dialog.requireDialog().findViewById(R.id.tv_title_resume_dialog)).getText().toString());
        assertEquals("movie", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        // Ticking the checkbox before choosing resume stores "resume" as the new option, checked
        // below.
        dialog.requireDialog().findViewById(R.id.cb_resume_dialog).performClick();
        dialog.requireDialog().findViewById(R.id.tv_res_resume_dialog).performClick();
        assertEquals(saved.position, player.exoPlayer.getCurrentPosition());
        assertEquals("resume", prefs.getResumeOption());

        // Previous: a partly watched video asks again; closing the dialog plays it
        new VideoDatabase(player).updateProgress(beach.getPath(), 20000, 15);
        prefs.setResumeOption("Ask");
        player.findViewById(R.id.imb_prev).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ResumeDialog) player.getSupportFragmentManager().findFragmentByTag("dialog_resume")).requireDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.exoPlayer.getPlayWhenReady());
        assertEquals(View.VISIBLE, player.rootLayout.getVisibility());
    }

    @Test
    public void destroyReleasesMediaPlayersAndSensorListener() throws Exception {
        ArrayList<ShadowMediaPlayer> mediaPlayers = new ArrayList<>();
        // Collects every MediaPlayer shadow created; exactly two are expected, one per activity
        // opened, and each must reach END after destroy.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> mediaPlayers.add(shadow));
        File clip = video("probe.mp4", LONG);
        Intent search = new Intent(RuntimeEnvironment.getApplication(), XNXActivityPlayer.class).putExtra("FROM", "main_search").putExtra("video_url_search", clip.getPath());
        for (Intent intent : new Intent[]{listIntent(0, clip), search}) {
            ActivityController<XNXActivityPlayer> controller = Robolectric.buildActivity(XNXActivityPlayer.class, intent).setup();
            SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
            // A sensor listener is registered while the screen is up, and destroy must remove it.
            assertFalse(shadowOf(sensors).getListeners().isEmpty());
            controller.pause().stop().destroy();
            assertTrue(shadowOf(sensors).getListeners().isEmpty());
        }
        assertEquals(2, mediaPlayers.size());
        for (ShadowMediaPlayer mediaPlayer : mediaPlayers) {
            assertEquals(ShadowMediaPlayer.State.END, mediaPlayer.getState());
        }
    }

    @Test
    public void autoAdvanceAndPrevNextChangeVideo() throws Exception {
        // The 1 s first video ends at once under Robolectric, so reaching index 1 shows the player
        // moved on by itself.
        XNXActivityPlayer player = open(listIntent(0, video("a.mp4", 1), video("b.mp4", LONG)));
        runUntil(() -> player.exoPlayer.getCurrentWindowIndex() == 1);
        assertEquals(1, player.exoPlayer.getCurrentWindowIndex());
        player.findViewById(R.id.imb_prev).performClick();
        assertEquals(0, player.exoPlayer.getCurrentWindowIndex());
        player.findViewById(R.id.imb_next).performClick();
        assertEquals(1, player.exoPlayer.getCurrentWindowIndex());
    }

    @Test
    public void tapsAndSwipesControlThePlayer() throws Exception {
        // A system brightness of 102 out of 255 is 40 %, which the slider must show.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "screen_brightness", 102);
        XNXActivityPlayer player = open(listIntent(0, video("g.mp4", 3)));
        assertEquals(40, ((ProgressBar) player.findViewById(R.id.brightness_slider)).getProgress());
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        View view = player.findViewById(R.id.exo_player_view);
        View controls = player.findViewById(R.id.lv_player_control);
        // Controls start visible after setup; the first tap hides them, the second shows them, and
        // 4 s of idle time hides them again.
        swipe(view, 100, 200, 0, 0);
        assertEquals(View.GONE, controls.getVisibility());
        swipe(view, 100, 200, 0, 0);
        assertEquals(View.VISIBLE, controls.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, controls.getVisibility());

        // Swiping 40 px up near the left edge raises brightness from 0.4 to a window value
        // strictly between 0.5 and 1.
        swipe(view, 20, 300, 0, -40);
        float brightness = player.getWindow().getAttributes().screenBrightness;
        assertTrue(brightness > 0.5f && brightness < 1);
        // The same swipe near the right edge raises the music stream above 2 and sets the player's
        // own volume between 0.2 and 1.
        swipe(view, player.width - 20, 300, 0, -40);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 2);
        assertTrue(player.exoPlayer.getVolume() > 0.2f && player.exoPlayer.getVolume() < 1);

        // A 100 px horizontal swipe shows the info text, which must then fade to alpha 0.
        swipe(view, 100, 200, 100, 0);
        TextView info = player.findViewById(R.id.tv_info_1);
        assertEquals(View.VISIBLE, info.getVisibility());
        runUntil(() -> info.getAlpha() == 0);
        assertEquals(0, info.getAlpha(), 0);
    }

    @Test
    public void screenshotWritesJpeg() throws Exception {
        File clip = video("shot.mp4", LONG);
        XNXActivityPlayer player = open(listIntent(0, clip));
        // Gives every media source an empty MediaInfo, so ShadowMediaPlayer accepts the clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        player.findViewById(R.id.imb_pause).performClick();
        // The frame is registered at the paused position in microseconds (ms × 1000), the time the
        // screenshot asks for.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), player.exoPlayer.getCurrentPosition() * 1000,
                Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        player.findViewById(R.id.imb_screenshot).performClick();

        File[] shots = new File(Environment.getExternalStorageDirectory(), "Magic Touch Effect").listFiles();
        assertEquals(1, shots.length);
        byte[] jpeg = Files.readAllBytes(shots[0].toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        // The saved shot must also be handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(shots[0].getPath()));
    }

    @Test
    public void menuSharesVideoAndOpensEqualizer() throws Exception {
        File clip = video("share.mp4", LONG);
        XNXActivityPlayer player = open(listIntent(0, clip));
        player.findViewById(R.id.img_more_player).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu listener directly with the share item, with no popup actually opened.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_share));
        Intent share = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI's authority equals the package name, and its path ends with the clip's
        // file path.
        assertEquals(player.getPackageName(), uri.getAuthority());
        assertTrue(uri.getPath().endsWith(clip.getPath()));

        player.findViewById(R.id.img_equilizer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The equalizer is looked up by the container it is placed in, rl_player_root.
        EqualizerFragment equalizer = (EqualizerFragment) player.getSupportFragmentManager().findFragmentById(R.id.rl_player_root);
        assertNotEquals(0, player.exoPlayer.getAudioSessionId());
        // The equalizer receives the player's non-zero audio session id as its argument.
        assertEquals(player.exoPlayer.getAudioSessionId(), equalizer.requireArguments().getInt("audio_session_id"));
    }

    @Test
    public void windowButtonStartsFloatingServiceOnce() throws Exception {
        File clip = video("pop.mp4", LONG);
        ActivityController<XNXActivityPlayer> controller = Robolectric.buildActivity(XNXActivityPlayer.class, listIntent(0, clip)).setup();
        XNXActivityPlayer player = controller.get();
        runUntil(() -> player.exoPlayer.getCurrentPosition() > 0);
        // Without overlay permission the window button sends the user to the overlay settings
        // screen instead.
        ShadowSettings.setCanDrawOverlays(false);
        player.findViewById(R.id.img_window).performClick();
        Intent settings = shadowOf(player).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // Leaving and returning with permission granted, then delivering the settings result, must
        // start the service on its own.
        controller.pause().stop();
        ShadowSettings.setCanDrawOverlays(true);
        controller.restart().start();
        shadowOf(player).receiveResult(settings, Activity.RESULT_OK, null);
        controller.resume();

        Intent service = shadowOf(player).getNextStartedService();
        assertEquals(FloatingService.class.getName(), service.getComponent().getClassName());
        assertEquals(clip.getPath(), service.getStringExtra("video_url"));
        // v_position carries the list index (0 here) and video_duration a positive length.
        assertEquals(0, service.getIntExtra("v_position", -1));
        assertTrue(service.getLongExtra("video_duration", -1) > 0);
        // Exactly one service start, after which the player screen closes.
        assertNull(shadowOf(player).getNextStartedService());
        assertTrue(player.isFinishing());
    }

    @Test
    public void floatingWindowPlaysAndReturnsToFullScreen() throws Exception {
        File clip = video("float.mp4", LONG);
        // The row list is stored in preferences before the service starts.
        new PrefManager(RuntimeEnvironment.getApplication()).setVideoList(rows(clip));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FloatingService.class)
                .putExtra("video_url", clip.getPath()).putExtra("video_duration", 1000L).putExtra("v_position", 0);
        FloatingService service = Robolectric.buildService(FloatingService.class, start).create().startCommand(0, 1).get();
        // The first view added to the window manager is the floating window.
        View window = ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews().get(0);
        Player player = ((PlayerView) window.findViewById(R.id.pv_floating)).getPlayer();
        // More than 1000 ms played shows the floating player actually runs.
        runUntil(() -> player.getCurrentPosition() > 1000);
        assertTrue(player.getCurrentPosition() > 1000);

        // The full-screen button must stop the service and reopen the player with FROM "popUp".
        window.findViewById(R.id.img_floating_full).performClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
        Intent full = shadowOf(service).getNextStartedActivity();
        assertEquals("popUp", full.getStringExtra("FROM"));
        new PrefManager(RuntimeEnvironment.getApplication()).setResumeOption("resume");
        // With "resume", the reopened player starts at the position the service saved to the
        // database.
        assertEquals(new VideoDatabase(service).getAllVideos().get(0).position, started(full).exoPlayer.getCurrentPosition());
    }

    @Test
    public void unplayableFileShowsErrorDialog() throws Exception {
        File broken = new File(RuntimeEnvironment.getApplication().getFilesDir(), "broken.mp4");
        // Eight arbitrary bytes that no extractor recognises, so playback fails.
        Files.write(broken.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        XNXActivityPlayer player = open(listIntent(0, broken));
        // errorDialog is set only after the player's error arrives on the main thread, hence the
        // polling.
        runUntil(() -> player.errorDialog != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Can't play this video", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the error dialog closes the player screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isFinishing());
    }
}

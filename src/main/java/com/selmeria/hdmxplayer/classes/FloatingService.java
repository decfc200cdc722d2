/*
 * Each start command replaces any current window with a new overlay and a new ExoPlayer. Close and
 * full screen both end in stopSelf, whose onDestroy releases the player and removes the window.
 * Full screen first saves the playback position so the player screen can resume from it.
 */
package com.selmeria.hdmxplayer.classes;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.BelsaLix.magic_touch_effect.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.selmeria.hdmxplayer.activity.XNXActivityPlayer;

import unnamed.VideoDatabase;

/**
 * The pop-out player: plays the video the player screen hands over ("video_url", from
 * "video_duration" ms) in a small window over other apps. Full screen saves the position and
 * reopens the player screen at the same list item ("v_position"); close stops the service.
 */
public class FloatingService extends Service {
    private WindowManager windowManager;
    private View floatingView;
    private SimpleExoPlayer player;
    private String videoUrl;
    private int listPosition;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives only on a system restart, and START_NOT_STICKY makes that rare.
        // There is no video to play then.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        // Tears down any earlier window and player, so a second video replaces the first.
        removeWindow();
        videoUrl = intent.getStringExtra("video_url");
        listPosition = intent.getIntExtra("v_position", 0);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatingView = LayoutInflater.from(this).inflate(R.layout.hdmxplayerfloating_window, null);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager.addView(floatingView, params);

        player = new SimpleExoPlayer.Builder(this).build();
        ((PlayerView) floatingView.findViewById(R.id.pv_floating)).setPlayer(player);
        // The second argument is the start position in milliseconds, taken from the
        // "video_duration" extra; it defaults to 0.
        player.setMediaItem(MediaItem.fromUri(videoUrl), intent.getLongExtra("video_duration", 0));
        player.prepare();
        player.setPlayWhenReady(true);

        floatingView.findViewById(R.id.img_floating_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopSelf();
            }
        });
        floatingView.findViewById(R.id.img_floating_full).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player screen resumes the item from the saved position (resume option).
                long position = player.getCurrentPosition();
                long duration = player.getDuration();
                // Saves the percentage watched: for example, 30000 ms of 120000 ms gives 25. While
                // the duration is unknown or zero, 0 is saved.
                new VideoDatabase(FloatingService.this).updateProgress(videoUrl, position,
                        duration > 0 ? (int) (position * 100 / duration) : 0);
                Intent playerIntent = new Intent(FloatingService.this, XNXActivityPlayer.class);
                playerIntent.putExtra("FROM", "popUp");
                playerIntent.putExtra("video_position_service", listPosition);
                // NEW_TASK is required because a service has no task to start an activity in.
                playerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(playerIntent);
                // Leads to onDestroy, which removes the window and releases the player.
                stopSelf();
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeWindow();
    }

    private void removeWindow() {
        if (floatingView != null) {
            // The player is released before its view goes. Nulling the view makes a second call do
            // nothing.
            player.release();
            windowManager.removeView(floatingView);
            floatingView = null;
        }
    }
}

/*
 * Lets one launcher activity reach a settled screen without a device. run follows every activity
 * started along the way for a fixed number of looper passes. It then measures the last activity's
 * window at 480×800, dumps its visible texts, and renders it into a PNG. Each test method only
 * prepares what that program needs before calling run.
 */
package com.BelsaLix.magic_touch_effect;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmeria.hdmxplayer.TestMediaStore;
import com.selmeria.hdmxplayer.activity.XNXActivitystart;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import promo.PromoServer;

/**
 * The start commands of the README (not part of the test suite): each launches a program's launcher
 * activity under Robolectric, lets the main looper run, prints the texts on screen and writes a
 * screenshot to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void photoApp() throws Exception {
        // Started before the activity is built so anything the splash screen contacts at start-up
        // is already running.
        PromoServer.start();
        run(Splashactivity.class, "target/photo-app.png");
    }

    @Test
    public void videoPlayer() throws Exception {
        // Granted before launch so the start screen's permission checks pass and it goes on to
        // query the fake media store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestMediaStore.install();
        // Three videos in two folders, Movies and Camera, give the start screen something to list.
        TestMediaStore.addVideo("Movies", "Holiday.mp4");
        TestMediaStore.addVideo("Movies", "Birthday.mp4");
        TestMediaStore.addVideo("Camera", "Clip.mp4");
        run(XNXActivitystart.class, "target/video-player.png");
    }

    /** Starts the launcher, follows the activities it starts, and shows the last one. */
    static Activity run(Class<? extends Activity> launcher, String shot) throws Exception {
        // setup drives the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        // 50 passes, each sleeping 100 ms of real time and advancing the looper 200 ms, give
        // background threads about 5 s and scheduled work about 10 s of fake time.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent with no component, such as an implicit one, is skipped because there is no
            // class to build. Only the latest explicit start is followed.
            if (next != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        // The decor view has not been measured in a window, so it is measured and laid out at
        // exactly 480×800 before drawing.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + shot);
        return activity;
    }

    private static void printTexts(View view) {
        // Returning on anything not VISIBLE also skips every descendant of a GONE or INVISIBLE
        // group.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Exercises the photo app's editor flow under Robolectric with native graphics, so drawing
 * produces real pixels. Photos enter either through the static BitmapHolder.bitmap or as PNG files
 * passed through intents. Brushes are driven by synthetic touch strokes, and results are judged by
 * counting sampled non-transparent pixels or reading single pixels. Several tests first set
 * statics such as BitmapHolder.bitmap and EditActivity.savedFilePath, because these outlive a
 * single activity and would otherwise carry values over from earlier tests.
 */
package com.BelsaLix.magic_touch_effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The photo app's editing path: home, categories, editor, share screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditTest {

    @Test
    public void pickedPhotoReachesTheCategoriesAndTheEditorShowsIt() throws Exception {
        // Cleared so the home screen starts with no photo, even if an earlier test left one in the
        // static holder.
        BitmapHolder.bitmap = null;
        home_activity home = Robolectric.buildActivity(home_activity.class).setup().get();
        home.findViewById(R.id.home_brushes).performClick();
        // Without a photo, the brushes button must only toast and start nothing.
        assertEquals("Pick a photo first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.home_pick).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The pick button starts a chooser, and the real GET_CONTENT request is the intent wrapped
        // inside it.
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        File file = pngFile(Color.RED);
        // Feeds the chooser's result back to the home screen as if the user had picked this file.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        home.findViewById(R.id.home_brushes).performClick();
        Intent categories = shadowOf(home).getNextStartedActivity();
        assertEquals(Uri.fromFile(file).toString(), categories.getStringExtra("image_Uri"));
        Main2Activity main2 = Robolectric.buildActivity(Main2Activity.class, categories).setup().get();
        View body = main2.findViewById(R.id.caller1_stars);
        // The stars entry sits in a group that stays hidden until its category header is tapped.
        assertEquals(View.GONE, ((View) body.getParent()).getVisibility());
        main2.findViewById(R.id.starslayout).performClick();
        assertEquals(View.VISIBLE, ((View) body.getParent()).getVisibility());
        body.performClick();
        Intent edit = shadowOf(main2).getNextStartedActivity();
        assertEquals("stars", edit.getStringExtra("unique_id"));

        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.userimageview)).getDrawable()).getBitmap();
        // The editor's image view must show the picked red PNG, read at pixel (5,5) inside the
        // 60×40 image.
        assertEquals(Color.RED, shown.getPixel(5, 5));
    }

    @Test
    public void everyBrushButtonStampsAndEraseAndResetClear() {
        // Each entry is {unique_id extra, button id prefix, button count}. For example,
        // {"hearts","heart","7"} opens the hearts editor and taps heart1btn to heart7btn.
        String[][] categories = {{"nature", "nature", "19"}, {"hearts", "heart", "7"}, {"circle", "circle", "6"},
                {"randoms", "random", "9"}, {"stars", "star", "4"}};
        photo(Color.YELLOW);
        for (String[] category : categories) {
            EditActivity editor = editor(category[0]);
            View drawView = editor.findViewById(R.id.animview);
            for (int n = 1; n <= Integer.parseInt(category[2]); n++) {
                // Button ids are built from a name and looked up by getIdentifier. A missing id
                // would give findViewById(0) and fail on null.
                editor.findViewById(editor.getResources().getIdentifier(category[1] + n + "btn", "id", editor.getPackageName())).performClick();
                editor.findViewById(R.id.resetbutton).performClick();
                // Reset must clear the shared DrawView.bitmap before each brush, so the next count
                // reflects only that brush.
                assertEquals(0, opaque(DrawView.bitmap));
                // The stroke traces three sides of a rectangle, from (20,20) to (300,20) to
                // (300,200) to (20,200).
                stroke(drawView, 20, 20, 300, 20, 300, 200, 20, 200);
                assertTrue(category[1] + n, opaque(DrawView.bitmap) > 0);
            }
            int drawn = opaque(DrawView.bitmap);
            editor.findViewById(R.id.errasebutton).performClick();
            stroke(drawView, 20, 20, 300, 20, 300, 200, 20, 200);
            // Erasing along the same path must remove part of what all the brushes stamped.
            assertTrue(opaque(DrawView.bitmap) < drawn);
            editor.findViewById(R.id.resetbutton).performClick();
            assertEquals(0, opaque(DrawView.bitmap));
        }
    }

    @Test
    public void lineBrushDrawsInTheChosenColourAndSizeAndErases() {
        photo(Color.YELLOW);
        EditActivity editor = editor("line");
        ((SeekBar) editor.findViewById(R.id.seek)).setProgress(20);
        editor.findViewById(R.id.colorchangerbutton).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker view is found by type anywhere in the dialog's view tree.
        View swatches = findPicker(picker.getWindow().getDecorView());
        ((ViewGroup) swatches).getChildAt(0).performClick(); // hue 0: red
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive button posts, so the chosen colour is in place before
        // drawing.
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.line1btn).performClick();

        View line = editor.findViewById(R.id.animview2);
        // A horizontal line at y=100 from x=50 to x=250.
        stroke(line, 50, 100, 150, 100, 250, 100);
        Bitmap drawn = render(line);
        assertEquals(Color.RED, drawn.getPixel(150, 100));
        assertEquals(Color.RED, drawn.getPixel(150, 107));
        // Red 7 px from the centre and transparent 15 px away bound the line's half-width between
        // those values at this seek setting.
        assertEquals(Color.TRANSPARENT, drawn.getPixel(150, 115));

        editor.findViewById(R.id.errasebutton).performClick();
        stroke(line, 50, 100, 150, 100, 250, 100);
        // Erase along the same line leaves the centre pixel transparent.
        assertEquals(Color.TRANSPARENT, render(line).getPixel(150, 100));

        // a colour picked after Erase draws again
        editor.findViewById(R.id.colorchangerbutton).performClick();
        picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) findPicker(picker.getWindow().getDecorView())).getChildAt(8).performClick(); // hue 240: blue
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        stroke(line, 50, 100, 150, 100, 250, 100);
        assertEquals(Color.BLUE, render(line).getPixel(150, 100));
    }

    @Test
    public void doneSaysAFailedSaveAndWritesAJpegThatTheShareScreenShows() throws Exception {
        photo(Color.YELLOW);
        EditActivity editor = editor("hearts");
        stroke(editor.findViewById(R.id.animview), 20, 20, 200, 200);
        // a file where the folder should be: nothing can be written
        File blocked = new File(Environment.getExternalStorageDirectory(), "Magic Touch Effect");
        // createNewFile puts a plain file where the save folder should be, so the save cannot
        // create the folder or write into it.
        blocked.createNewFile();
        editor.findViewById(R.id.donebutton).performClick();
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        // After the blocker is removed the same button must save.
        blocked.delete();
        editor.findViewById(R.id.donebutton).performClick();

        File saved = new File(EditActivity.savedFilePath);
        // The saved file must sit directly in the folder that the blocker occupied.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Magic Touch Effect"), saved.getParentFile());
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(saved)) {
            in.read(head);
        }
        assertEquals((byte) 0xFF, head[0]);
        // Reading the first two bytes checks the format actually written, not only that a file
        // exists.
        assertEquals((byte) 0xD8, head[1]);

        Intent share = shadowOf(editor).getNextStartedActivity();
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        ImageView shown = screen.findViewById(R.id.main_image);
        // assertSame requires the share screen to show the very bitmap instance the editor kept,
        // not a copy.
        assertSame(EditActivity.editedBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());
    }

    @Test
    public void theAdButtonAnswersAfterTheTapReturns() throws Exception {
        photo(Color.YELLOW);
        EditActivity editor = editor("hearts");
        View panel = editor.findViewById(R.id.admobNativeAdsShow);
        editor.findViewById(R.id.addisplaybutton).performClick();
        // the network check runs on its own thread, so the tap returns before any answer shows
        assertNull(ShadowToast.getLatestToast());
        // Polls for up to 600 × 50 ms, about 30 s, until either a toast or the ad panel appears.
        for (int i = 0; i < 600 && ShadowToast.getLatestToast() == null && panel.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Either outcome passes, since the answer depends on the network where the test runs.
        assertTrue(ShadowToast.getLatestToast() != null || panel.getVisibility() == View.VISIBLE);
    }

    @Test
    public void eachShareButtonSendsTheSavedFile() throws Exception {
        File file = pngFile(Color.BLUE);
        // Setting the static path directly lets the share screen start without an intent from the
        // editor.
        EditActivity.savedFilePath = file.getPath();
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class).setup().get();
        ByteArrayOutputStream copies = new ByteArrayOutputStream();
        for (int id = 0; id < 10; id++) {
            // the media store copies that facebook, instagram and more share
            shadowOf(screen.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), copies);
        }

        screen.findViewById(R.id.whatsapp).performClick();
        // With no WhatsApp package installed, the button must only toast.
        assertEquals("Please Install Whatsapp", ShadowToast.getTextOfLatestToast());
        shadowOf(screen.getPackageManager()).installPackage(whatsapp);
        screen.findViewById(R.id.whatsapp).performClick();
        // Once installed, the button starts a chooser, and the wrapped send intent carries the
        // saved file's own uri.
        Intent sent = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(Uri.fromFile(file), sent.getParcelableExtra(Intent.EXTRA_STREAM));

        screen.findViewById(R.id.facebook).performClick();
        // Facebook is tested uninstalled first, so this toast comes before the packages are added.
        assertEquals("App Not Installed !!!!!!!!!!!!!", ShadowToast.getTextOfLatestToast());
        for (String app : new String[]{"com.facebook.katana", "com.instagram.android"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = app;
            shadowOf(screen.getPackageManager()).installPackage(installed);
        }
        for (int id : new int[]{R.id.facebook, R.id.instagram, R.id.more}) {
            screen.findViewById(id).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, next.getAction());
            // These three share a media store uri instead of the file uri, which is why the output
            // streams were registered.
            assertEquals(MediaStore.AUTHORITY, ((Uri) next.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        }
        // Non-empty copies shows the image bytes were written into the media store.
        assertTrue(copies.size() > 0);
    }

    @Test
    public void saveAndTryMoreKeepsThePictureTheEditorShowsNext() {
        // A transparent photo means any opaque pixel in the kept picture comes from the stroke.
        photo(Color.TRANSPARENT);
        EditActivity editor = editor("hearts");
        stroke(editor.findViewById(R.id.animview), 20, 20, 200, 200);
        editor.findViewById(R.id.morebtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap kept = BitmapHolder.bitmap;
        assertTrue(opaque(kept) > 0);
        // Advancing fake time by 200 ms lets a delayed finish run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(editor.isFinishing());

        EditActivity next = editor("nature");
        ImageView shown = next.findViewById(R.id.userimageview);
        // The next editor must show the same instance the previous one put in BitmapHolder.bitmap.
        assertSame(kept, ((BitmapDrawable) shown.getDrawable()).getBitmap());
    }

    @Test
    public void aPictureFromMyFilesIsTheOneEdited() throws Exception {
        // Cleared so the editor's image can only come from the file picked below.
        BitmapHolder.bitmap = null;
        File dir = new File(Environment.getExternalStorageDirectory(), "MagicTouchEffect");
        dir.mkdirs();
        File picked = new File(dir, "magic_touch_effect_1.png");
        pngFile(Color.BLUE).renameTo(picked);
        pngFile(Color.GREEN).renameTo(new File(dir, "magic_touch_effect_2.png"));
        home_activity home = Robolectric.buildActivity(home_activity.class).setup().get();
        home.findViewById(R.id.home_my_files).performClick();
        MyFileActivity files = Robolectric.buildActivity(MyFileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        GridView grid = files.findViewById(R.id.myfilegridView);
        // The grid's adapter is set only after some delay, so this polls for up to 100 × 50 ms.
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, grid.getAdapter().getCount());
        // The position comes from the screen's own uri list, so the test does not depend on file
        // ordering.
        int position = files.uris.indexOf(Uri.fromFile(picked));
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        Main2Activity main2 = Robolectric.buildActivity(Main2Activity.class, shadowOf(files).getNextStartedActivity()).setup().get();
        main2.findViewById(R.id.natureuse).performClick();
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, shadowOf(main2).getNextStartedActivity()).setup().get();
        ImageView shown = editor.findViewById(R.id.userimageview);
        // Blue, not green, proves the tapped file is the one handed through to the editor.
        assertEquals(Color.BLUE, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(5, 5));

        home.findViewById(R.id.home_effects).performClick();
        // Only the started component's class is checked; the effects screen is not launched.
        assertEquals(EffectActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCategoriesScreenLetsGoOfItsAdReceiverWhenDestroyed() throws Exception {
        // Reads LocalBroadcastManager's private receiver map by reflection, because it has no
        // public way to list receivers.
        Field field = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        field.setAccessible(true);
        Map<?, ?> receivers = (Map<?, ?>) field.get(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()));
        Set<Object> before = new HashSet<>(receivers.keySet());
        ActivityController<Main2Activity> controller = Robolectric.buildActivity(Main2Activity.class).setup();
        Set<Object> added = new HashSet<>(receivers.keySet());
        added.removeAll(before);
        // The set difference holds exactly the receivers registered while the categories screen
        // was set up, and there must be one.
        assertEquals(1, added.size());
        controller.pause().stop().destroy();
        // After destroy, at least one of them must have left the map.
        assertFalse(receivers.keySet().containsAll(added));
    }

    private static EditActivity editor(String category) {
        Intent intent = new Intent().putExtra("unique_id", category);
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // Idling runs work posted during setup, so the editor is fully laid out and loaded before
        // the test touches it.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    private static Bitmap photo(int color) {
        // A 60×40 solid photo placed in the static holder that the editor reads.
        BitmapHolder.bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        BitmapHolder.bitmap.eraseColor(color);
        return BitmapHolder.bitmap;
    }

    /**
     * Points are x,y pairs. The first pair is DOWN, the last is UP, any between are MOVE, and nine
     * extra MOVEs are added on each segment.
     */
    private static void stroke(View view, float... points) {
        long time = SystemClock.uptimeMillis();
        // For two points (four floats) last is 1. That gives DOWN, then nine moves, then UP. A
        // single point gives only DOWN.
        int last = points.length / 2 - 1;
        for (int i = 0; i <= last; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            if (i > 0) {
                // many small moves between the given points
                for (int step = 1; step < 10; step++) {
                    // Moves from (20,20) to (300,20) add x = 20 + 280·step/10, that is 48, 76 and
                    // so on up to 272.
                    float x = points[2 * i - 2] + (points[2 * i] - points[2 * i - 2]) * step / 10;
                    float y = points[2 * i - 1] + (points[2 * i + 1] - points[2 * i - 1]) * step / 10;
                    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
                }
            }
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, points[2 * i], points[2 * i + 1], 0));
        }
    }

    private static int opaque(Bitmap bitmap) {
        int count = 0;
        // Samples every second column and row, so the count is about a quarter of the opaque
        // pixels. Comparisons between counts still hold.
        for (int x = 0; x < bitmap.getWidth(); x += 2) {
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    count++;
                }
            }
        }
        return count;
    }

    private static Bitmap render(View view) {
        // The view must already be laid out, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Depth-first search that returns the first ColorPickerView in the tree, or null when there is
     * none.
     */
    static View findPicker(View view) {
        if (view instanceof com.flask.colorpicker.ColorPickerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static File pngFile(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // A new temp file each call, holding a 60×40 lossless PNG of one colour.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

/*
 * Drives the photo effect screen, the share screen and the creations gallery under Robolectric,
 * then checks drawn pixels, toasts, started intents and files on external storage. Most tests
 * start from effects(), which puts a generated picture into BitmapHolder and waits for the
 * progress layout to hide. They then click buttons, send swipes through stroke(), and compare what
 * view.draw renders with the activity's bitmaps. idle() moves the main looper's clock forward so
 * posted and delayed work runs without waiting in real time.
 */
package com.BelsaLix.magic_touch_effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Environment;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics make Bitmap pixels, Canvas drawing and JPEG or PNG encoding real, and every
 * pixel comparison and the decoded MIME type check below depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEffectsTest {
    /**
     * Effect buttons the first test tries in turn; the colour button is left out because its tap
     * opens a picker dialog, which theTintTakesThePickedColour covers.
     */
    private static final int[] EFFECTS = {R.id.blureffectbtn, R.id.embosseffectbtn, R.id.inverteffectbtn,
            R.id.greyeffectbtn, R.id.engraveeffectbtn, R.id.snoweffectbtn, R.id.fleaeffectbtn, R.id.neoneffectbtn,
            R.id.oileffectbtn, R.id.sketcheffectbtn, R.id.tinteffectbtn};

    /**
     * Red rises with x, green rises with y, and blue alternates in 10-pixel checkers, so
     * neighbouring pixels differ and any effect visibly changes the image.
     */
    private static Bitmap picture(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // For the 100x80 picture, pixel (60, 50) gives red 60*255/100 = 153, green
                // 50*255/80 = 159 (integer division), and blue (6+5)%2*200+40 = 240.
                bitmap.setPixel(x, y, Color.rgb(x * 255 / width, y * 255 / height, (x / 10 + y / 10) % 2 * 200 + 40));
            }
        }
        return bitmap;
    }

    private static void idle(long millis) {
        // Runs main-looper tasks that fall due within the span by moving the simulated clock, not
        // by sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void save(File dir, String name) throws Exception {
        // The mkdirs result is ignored, so the helper works whether or not the folder already
        // exists.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture(60, 40).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    private static EffectActivity effects() throws Exception {
        // The shared static picture is set before the screen is built, so the screen has an image
        // to work on.
        BitmapHolder.bitmap = picture(100, 80);
        EffectActivity activity = Robolectric.buildActivity(EffectActivity.class).setup().get();
        // Runs at most 100 rounds: each sleeps 50 ms of real time for work on other threads, then
        // moves the looper 300 ms so posted results land; the loop returns even if the layout
        // never hides.
        for (int i = 0; i < 100 && activity.findViewById(R.id.progresslayout).getVisibility() != View.GONE; i++) {
            Thread.sleep(50);
            idle(300);
        }
        return activity;
    }

    private static void stroke(View view, float y) {
        // A swipe at height y from x=5 to x=150, so the sample point (60, y) lies on the finger's
        // path.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150, y, 0));
    }

    private static void layOut(View view) {
        // A fixed 320x400 measure and layout makes the RecyclerView create its view holders;
        // before layout, findViewHolderForAdapterPosition finds none.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 400);
    }

    private static int shown(View view, int x, int y) {
        // Draws the view into a fresh bitmap of its own size and reads one pixel, which is what
        // the screen would show at (x, y).
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void eachEffectIsRevealedByTheFingerAndEraseRestoresThePicture() throws Exception {
        EffectActivity activity = effects();
        View view = activity.findViewById(R.id.animationview);
        // Picture and view have the same width, so (60, 50) names the same spot in both.
        assertEquals(activity.sourceBitmap.getWidth(), view.getWidth());
        // Saved before any effect paints over this spot, so the erase check at the end can compare
        // against it.
        int picturePixel = activity.sourceBitmap.getPixel(60, 50);
        for (int id : EFFECTS) {
            activity.findViewById(id).performClick();
            Bitmap effect = activity.currentBitmap;
            // The id's resource name labels the failure if an effect leaves currentBitmap null.
            assertNotNull(activity.getResources().getResourceEntryName(id), effect);
            assertFalse(effect.sameAs(activity.sourceBitmap));
            stroke(view, 50);
            // After the swipe along y=50, the view shows the effect's pixel at that spot, not the
            // picture's.
            assertEquals(effect.getPixel(60, 50), shown(view, 60, 50));
            // the colour dialog's OK keeps the effect just chosen
            activity.applyEffect(2);
            assertEquals(effect, activity.currentBitmap);
        }
        // Row 10 was never stroked, so after all eleven effects it still shows the original
        // picture.
        assertEquals(activity.sourceBitmap.getPixel(60, 10), shown(view, 60, 10));
        // Erase mode: a swipe over the painted row must bring back the pixel saved before the
        // loop.
        activity.findViewById(R.id.erraseembossbutton).performClick();
        stroke(view, 50);
        assertEquals(picturePixel, shown(view, 60, 50));
    }

    @Test
    public void theTintTakesThePickedColour() throws Exception {
        EffectActivity activity = effects();
        activity.findViewById(R.id.coloreffectbtn).performClick();
        // The colour button's picker is the newest dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ViewGroup) PhotoEditTest.findPicker(picker.getWindow().getDecorView())).getChildAt(0).performClick(); // red
        ((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets any work posted by the dialog's OK run before the tint is chosen.
        idle(0);
        activity.findViewById(R.id.tinteffectbtn).performClick();
        View view = activity.findViewById(R.id.animationview);
        stroke(view, 50);
        Bitmap red = activity.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The expected image is the source with red at alpha 0x66 drawn over it; SRC_ATOP limits
        // the red to pixels that are already opaque.
        new Canvas(red).drawColor(0x66FF0000, PorterDuff.Mode.SRC_ATOP);
        assertEquals(red.getPixel(60, 50), shown(view, 60, 50));
    }

    @Test
    public void saveSaysAFailedSaveAndWritesAPngThatTheShareScreenShows() throws Exception {
        EffectActivity activity = effects();
        // a file where the folder should be: nothing can be written
        File blocked = new File(Environment.getExternalStorageDirectory(), "MagicTouchEffect");
        blocked.createNewFile();
        activity.findViewById(R.id.doneembossbutton).performClick();
        // 600 ms of looper time lets the save report its result and show the toast.
        idle(600);
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        // A failed save opens no share screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Removing the file lets the second save create the folder.
        blocked.delete();
        activity.findViewById(R.id.doneembossbutton).performClick();
        idle(600);
        File[] saved = new File(Environment.getExternalStorageDirectory(), "MagicTouchEffect").listFiles();
        // Exactly one file is present after the two attempts.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header, which gives format and size without loading pixels; the MIME
        // type shows PNG content, not just a .png name.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), options);
        assertEquals("image/png", options.outMimeType);
        // The saved path must have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.fromFile(saved[0]).toString(), next.getStringExtra("imageToShare-uri"));
        // The share screen is built from the very intent the save started, so it loads the saved
        // file and its image width must match the decoded PNG.
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        assertEquals(options.outWidth, screen.mainImage.getDrawable().getIntrinsicWidth());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registers that package with the shadow package manager so the share button's target
        // counts as installed.
        shadowOf(screen.getPackageManager()).installPackage(whatsapp);
        screen.findViewById(R.id.whatsapp).performClick();
        // The started intent wraps the real share in EXTRA_INTENT, and that share's stream must be
        // the saved file's URI.
        Intent sent = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved[0]), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theAdButtonAnswersAfterTheTapReturns() throws Exception {
        EffectActivity activity = effects();
        View panel = activity.findViewById(R.id.admobNativeAdsShow);
        activity.findViewById(R.id.addisplaybutton2).performClick();
        // the network check runs on its own thread, so the tap returns before any answer shows
        assertNull(ShadowToast.getLatestToast());
        // Polls up to 600 rounds of 50 ms real time, about 30 s; either a toast or the visible ad
        // panel counts as an answer.
        for (int i = 0; i < 600 && ShadowToast.getLatestToast() == null && panel.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            idle(0);
        }
        assertTrue(ShadowToast.getLatestToast() != null || panel.getVisibility() == View.VISIBLE);
    }

    @Test
    public void myCreationsClosesSetsTheWallpaperSharesAndDeletesDownToTheEmptyState() throws Exception {
        // The gallery reads a folder named with spaces, not the MagicTouchEffect folder the save
        // writes to.
        File dir = new File(Environment.getExternalStorageDirectory(), "Magic Touch Effect");
        save(dir, "a.jpg");
        save(dir, "b.jpg");
        Activity activity = Robolectric.buildActivity(Mycreationactivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.grid);
        // Layout is needed before view holders can be fetched by position.
        layOut(grid);
        assertEquals(2, grid.getAdapter().getItemCount());
        // With files present, the empty-state view stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.no_image).getVisibility());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.back).performClick();
        // The dialog's back button closes it without any other action.
        assertFalse(dialog.isShowing());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wallpaper).performClick();
        // The dialog's wallpaper button sets the system wallpaper bitmap.
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share button starts a chooser whose wrapped intent is an ACTION_SEND carrying a
        // stream.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.delete).performClick();
        // Delete removes the file from disk, closes the dialog and shrinks the adapter to one
        // item.
        assertEquals(1, dir.listFiles().length);
        assertFalse(dialog.isShowing());
        assertEquals(1, grid.getAdapter().getItemCount());
        // Laid out again so position 0 holds the holder for the remaining file.
        layOut(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        // Deleting the last file brings up the empty-state view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_image).getVisibility());
    }

    @Test
    public void myCreationsShowsTheEmptyStateWithNoFiles() {
        Activity activity = Robolectric.buildActivity(Mycreationactivity.class).setup().get();
        // This test writes no files, so the gallery opens straight into its empty state.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_image).getVisibility());
    }
}

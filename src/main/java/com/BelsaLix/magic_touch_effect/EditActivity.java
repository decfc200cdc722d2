/*
 * Runs the effect editor around one image taken from BitmapHolder.bitmap, shown in userImageView
 * under a drawing layer. Category and brush buttons write shared statics (the DrawView code,
 * brushType, brushSize, brushColor, randomColorEnabled) that the drawing views read. The Done
 * button renders frameLayout onto a white bitmap, writes it as a JPEG, fills editedBitmap and
 * savedFilePath, then starts ShareActivity. Back and the "more" button go through an exit dialog
 * and then a save dialog, which may put a capture of the main view into BitmapHolder before
 * finishing. An interstitial cached in AdCache is shown once a local "AdLoadedNotification"
 * broadcast reports it loaded.
 */
package com.BelsaLix.magic_touch_effect;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Editing screen for one effect category, chosen by the "unique_id" extra. "nature", "hearts",
 * "circle", "randoms" and "stars" draw through DrawView with a code passed to
 * DrawView.setButtonText. "line" draws through Linedraw. The brush fields are static: onCreate
 * resets size, type and random colour to what the controls show, and the picked colour carries
 * into the next instance in the same process.
 */
@SuppressLint("WrongConstant")
public class EditActivity extends AppCompatActivity {
    /**
     * Mirrors randomColorEnabled through its change listener; the colour picker's OK button
     * unchecks it when a fixed colour is chosen.
     */
    SwitchCompat colorSwitchRandom;
    ImageButton colorChangerButton, lineSizeButton, closeButton, adDisplayButton;
    /**
     * Checkmark overlays, one per category button. Once a group's init method has run, exactly one
     * of its checkmarks is visible, because every click handler hides the whole group before
     * showing the clicked one. Groups whose init method did not run keep null fields.
     */
    ImageView nature1DoneIcon, nature2DoneIcon, nature3DoneIcon, nature4DoneIcon, nature5DoneIcon, nature6DoneIcon, nature7DoneIcon, nature8DoneIcon, nature9DoneIcon, nature10DoneIcon, nature11DoneIcon, nature12DoneIcon, nature13DoneIcon, nature14DoneIcon, nature15DoneIcon, nature16DoneIcon, nature17DoneIcon, nature18DoneIcon, nature19DoneIcon;
    ImageView heart1DoneIcon, heart2DoneIcon, heart3DoneIcon, heart4DoneIcon, heart5DoneIcon, heart6DoneIcon, heart7DoneIcon;
    ImageView circle1DoneIcon, circle2DoneIcon, circle3DoneIcon, circle4DoneIcon, circle5DoneIcon, circle6DoneIcon;
    ImageView random1DoneIcon, random2DoneIcon, random3DoneIcon, random4DoneIcon, random5DoneIcon, random6DoneIcon, random7DoneIcon, random8DoneIcon, random9DoneIcon;
    ImageView star1DoneIcon, star2DoneIcon, star3DoneIcon, star4DoneIcon;
    ImageView line1DoneIcon, line2DoneIcon, line3DoneIcon, line4DoneIcon, line5DoneIcon, line6DoneIcon, line7DoneIcon;
    /**
     * Panel toggled by adDisplayButton and hidden by closeButton; it starts invisible in onCreate.
     */
    RelativeLayout nativeAdLayout;
    /**
     * Brush size control: onCreate sets its range to 0..30, and its listener copies the value into
     * brushSize.
     */
    SeekBar sizeSeekBar;
    /**
     * Listens for the local "AdLoadedNotification" that loadInterstitialAd sends. A missing
     * "adLoaded" key reads as false and is ignored. showAdIfLoaded unregisters this receiver as
     * soon as it shows an ad, so an ad that loads again after being dismissed is not shown
     * automatically.
     */
    private BroadcastReceiver adLoadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean adLoaded = intent.getExtras().getBoolean("adLoaded");
            System.out.println("Ad loaded  !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            // adShowing stops a second show when a broadcast arrives after an ad has already been
            // shown from onCreate.
            if (adLoaded&& !adShowing) {
                showAdIfLoaded();

            }
        }
    };
    /**
     * Absolute path of the most recent JPEG written by saveBitmapToStorage. It is static, so it
     * stays readable after this instance is gone.
     */
    public static String savedFilePath;
    /**
     * Bitmap rendered by the last Done press. It is set before the file write, so it holds the
     * render even if the write fails.
     */
    public static Bitmap editedBitmap;
    RelativeLayout mainView, bottomLayout, bottomLayout2, randomCatLayout, starCatLayout, natureCatLayout, heartsCatLayout, circleCatLayout, lineCatLayout;
    ImageView doneButton;
    private LinearLayout bannerContainer;
    private AdView adView;
    DrawView drawView;
    String uniqueId;
    Linedraw lineDrawView;
    /**
     * Static reference to the image view under the drawing layer; each onCreate replaces it with
     * the current screen's view.
     */
    static ImageView userImageView;
    /**
     * The bitmap this screen started from; resetimage puts it back into userImageView.
     */
    Bitmap originalBitmap;
    /**
     * Brush width written by the seek bar, from 0 to 30. onCreate resets it to 7 so it matches the
     * bar's starting position.
     */
    static int brushSize = 7;
    /**
     * Fixed brush colour. Only the colour picker's OK button changes it, and onCreate does not
     * reset it, so a picked colour carries into the next editor in the same process.
     */
    static int brushColor = Color.WHITE;
    /**
     * Boxed flag for random colouring. It is true at start and after the switch is turned on, and
     * false after the switch is turned off or a colour is picked.
     */
    static Boolean randomColorEnabled = true;
    private String savedFileUri, savedFileName;
    /**
     * Line brush style from 1 to 7, set by changebrush; 3 matches the checkmark that
     * initLineDoneIcons shows first.
     */
    public static int brushType = 3;
    /**
     * Lets anonymous listeners pass the activity to the colour picker builder, where this would
     * refer to the listener.
     */
    Context context=this;
    TextView moreButton;
    private AdHelper adHelper;
    Uri shareUri = null;
    /**
     * True once showAdIfLoaded has called show on an ad; false when that method found nothing
     * ready to show.
     */
    boolean adShowing = false;
    /**
     * Pixel values scaled from dp by screen density in onCreate, with different amounts for the
     * line category.
     */
    int primaryPadding, secondaryPadding;
    /**
     * 0 until the first tap on adDisplayButton that passes the connectivity check; after that,
     * taps toggle the panel instead of only showing it.
     */
    int adState = 0;
    /**
     * Shown by the save dialog's YES button and dismissed in the delayed runnable that finishes
     * the screen.
     */
    ProgressDialog progressDialog;
    /**
     * Entry i is the image for button i+1 of the category, applied by the matching set*Icons
     * method. Each length must equal that category's button count (19, 7, 6, 9, 4 and 7), or the
     * set method throws ArrayIndexOutOfBoundsException.
     */
    int[] natureIconIds = {R.drawable.nature_icon_1, R.drawable.nature_icon_2, R.drawable.nature_icon_3, R.drawable.nature_icon_4, R.drawable.nature_icon_5, R.drawable.nature_icon_6, R.drawable.nature_icon_7, R.drawable.nature_icon_8, R.drawable.nature_icon_9, R.drawable.nature_icon_10, R.drawable.nature_icon_11, R.drawable.nature_icon_12, R.drawable.nature_icon_13, R.drawable.nature_icon_14, R.drawable.nature_icon_15, R.drawable.nature_icon_17, R.drawable.nature_icon_18, R.drawable.nature_icon_19, R.drawable.nature_icon_20};
    int[] heartIconIds = {R.drawable.heart_icon_1, R.drawable.heart_icon_2, R.drawable.heart_icon_3, R.drawable.heart_icon_4, R.drawable.heart_icon_5, R.drawable.heart_icon_6, R.drawable.heart_icon_7};
    int[] circleIconIds = {R.drawable.circle_icon_1, R.drawable.circle_icon_2, R.drawable.circle_icon_3, R.drawable.circle_icon_4, R.drawable.circle_icon_5, R.drawable.circle_icon_6};
    int[] randomIconIds = {R.drawable.random_icon_1, R.drawable.random_icon_2, R.drawable.random_icon_3, R.drawable.random_icon_4, R.drawable.random_icon_5, R.drawable.random_icon_6, R.drawable.random_icon_7, R.drawable.random_icon_8, R.drawable.random_icon_9};
    int[] starIconIds = {R.drawable.star_icon_1, R.drawable.star_icon_2, R.drawable.star_icon_3, R.drawable.star_icon_4};
    int[] lineIconIds = {R.drawable.brush1, R.drawable.brush2, R.drawable.brush3, R.drawable.brush4, R.drawable.brush5, R.drawable.brush6, R.drawable.brushn7};
    /**
     * The container that createEditedBitmap draws into the saved image.
     */
    FrameLayout frameLayout;
    /**
     * When these are non-null, setInEdit(false) is called on them before any render, so the render
     * does not include editing state.
     */
    private EditorView primaryEditorView;
    private EditorView secondaryEditorView;

    /**
     * Deletes the app's cache directory tree, the directory itself included. The boolean result
     * and any exception are both discarded, so a partial delete is silent.
     */
    public static void clearCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteRecursive(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first and returns whether everything went. A null path, or one that is neither
     * file nor directory (for example, missing), returns false. A child that fails stops the walk
     * and returns false, so children listed after it and the directory stay. For a directory with
     * files a and b, it deletes a, then b, then the directory, and returns true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                boolean success = deleteRecursive(new File(fileOrDirectory, child));
                if (!success) {
                    return false;
                }
            }
            // A directory can only be deleted once it is empty, so it goes after its children.
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            // Plain file: the result is whatever File.delete reports.
            return fileOrDirectory.delete();
        }
        return false;
    }

    /**
     * A MULTIPLY filter with white leaves every channel unchanged (each is multiplied by 1), so
     * the erase icon and its label show their own colours again. Every tool handler calls this
     * first, so choosing another tool clears the erase highlight.
     */
    public void resetEraseHighlight() {
        TextView eraseButtonText = (TextView) findViewById(R.id.errasebuttontext);
        ImageButton eraseButton = (ImageButton) findViewById(R.id.errasebutton);
        eraseButton.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        eraseButtonText.setTextColor(Color.WHITE);
    }

    /**
     * Handles the seven line brush buttons by view id; any other id only clears the erase
     * highlight. Each case moves the checkmark, sets the static brushType, and only then calls
     * updatePaint, so Linedraw refreshes after the new type is in place.
     */
    public void changebrush(View view) {
        resetEraseHighlight();
        switch (view.getId()) {
            case R.id.line1btn:
                hideLineDoneIcons();
                line1DoneIcon.setVisibility(View.VISIBLE);
                brushType = 1;
                lineDrawView.updatePaint();
                break;
            case R.id.line2btn:
                hideLineDoneIcons();
                line2DoneIcon.setVisibility(View.VISIBLE);
                brushType = 2;
                lineDrawView.updatePaint();
                break;
            case R.id.line3btn:
                hideLineDoneIcons();
                line3DoneIcon.setVisibility(View.VISIBLE);
                brushType = 3;
                lineDrawView.updatePaint();
                break;
            case R.id.line4btn:
                hideLineDoneIcons();
                line4DoneIcon.setVisibility(View.VISIBLE);
                brushType = 4;
                lineDrawView.updatePaint();
                break;
            case R.id.line5btn:
                hideLineDoneIcons();
                line5DoneIcon.setVisibility(View.VISIBLE);
                brushType = 5;
                lineDrawView.updatePaint();
                break;
            case R.id.line6btn:
                hideLineDoneIcons();
                line6DoneIcon.setVisibility(View.VISIBLE);
                brushType = 6;
                lineDrawView.updatePaint();
                break;
            case R.id.line7btn:
                hideLineDoneIcons();
                line7DoneIcon.setVisibility(View.VISIBLE);
                brushType = 7;
                lineDrawView.updatePaint();
                break;
        }
    }

    /**
     * Maps each circle button to the shared static DrawView code. For example, circle4btn selects
     * 35, and the same code stays in effect for every later stroke until another button changes
     * it.
     */
    public void circle(View view) {
        resetEraseHighlight();
        switch (view.getId()) {
            case R.id.circle1btn:
                DrawView.setButtonText(17);
                hideCircleDoneIcons();
                circle1DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.circle2btn:
                DrawView.setButtonText(2);
                hideCircleDoneIcons();
                circle2DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.circle3btn:
                DrawView.setButtonText(14);
                hideCircleDoneIcons();
                circle3DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.circle4btn:
                DrawView.setButtonText(35);
                hideCircleDoneIcons();
                circle4DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.circle5btn:
                DrawView.setButtonText(34);
                hideCircleDoneIcons();
                circle5DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.circle6btn:
                DrawView.setButtonText(49);
                hideCircleDoneIcons();
                circle6DoneIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Enters erase mode. The tool is chosen by uniqueId: draw categories get code 666 through the
     * same static setter the category buttons use, so the next category press replaces it; the
     * line category calls enableEraser on Linedraw. Any other uniqueId only changes the highlight.
     * The erase highlight uses a #00BCDA multiply tint, which resetEraseHighlight undoes.
     */
    public void erraseimage(View view) {
        TextView eraseButtonText = (TextView) findViewById(R.id.errasebuttontext);
        ImageButton eraseButton = (ImageButton) findViewById(R.id.errasebutton);
        eraseButton.setColorFilter(Color.parseColor("#00BCDA"), PorterDuff.Mode.MULTIPLY);
        eraseButtonText.setTextColor(Color.parseColor("#00BCDA"));
          adHelper = new AdHelper(this);
        adHelper.init();
        if (uniqueId.equals("nature") || uniqueId.equals("hearts")||uniqueId.equals("circle")||uniqueId.equals("randoms")||uniqueId.equals("stars")) {
            DrawView.setButtonText(666);
        } else if (uniqueId.equals("line")) {
            lineDrawView.enableEraser();
        }

    }
    /**
     * Renders R.id.mainview into a new ARGB_8888 bitmap. The drawing-cache copy supplies only the
     * width and height; the returned image comes from view.draw, so transparent areas stay
     * transparent (unlike createEditedBitmap, which fills white first). The view must already be
     * laid out.
     */
    public Bitmap captureMainView () {
        View view = findViewById(R.id.mainview);
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        // The cache is disabled right after copying; the copy made just above does not depend on
        // it.
        view.setDrawingCacheEnabled(false);
        Bitmap bmOverlay = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        view.draw(canvas);
        return bmOverlay;
    }
    /**
     * Same pattern as circle for the seven heart buttons. For example, heart1btn selects 8, the
     * default onCreate sets for "hearts".
     */
    public void hearts(View view) {
        resetEraseHighlight();
        switch (view.getId()) {
            case R.id.heart1btn:
                DrawView.setButtonText(8);
                hideHeartDoneIcons();
                heart1DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.heart2btn:
                DrawView.setButtonText(6);
                hideHeartDoneIcons();
                heart2DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.heart3btn:
                DrawView.setButtonText(4);
                hideHeartDoneIcons();
                heart3DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.heart4btn:
                DrawView.setButtonText(7);
                hideHeartDoneIcons();
                heart4DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.heart5btn:
                DrawView.setButtonText(26);
                hideHeartDoneIcons();
                heart5DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.heart6btn:
                DrawView.setButtonText(25);
                hideHeartDoneIcons();
                heart6DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.heart7btn:
                DrawView.setButtonText(5);
                hideHeartDoneIcons();
                heart7DoneIcon.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Runs one ping to a fixed host as an external process and blocks in waitFor until it ends, so
     * it is only called off the main thread. Exit status 0 gives true and any other status false.
     * If the process cannot start or the wait is interrupted, it returns null, which the caller
     * treats the same as false.
     */
    public Boolean hasInternetAccess() {
        boolean success = false;
        try {
            Process process = Runtime.getRuntime().exec("ping -c 1 www.google.com");
            success = (process.waitFor() == 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (success) {
            System.out.println("Internet access");
            return true;
        }
        System.out.println("No Internet access");
        return false;
    }
    /**
     * Creates an interstitial and starts loading it, then registers a listener whose onAdLoaded
     * stores the ad in AdCache and broadcasts "AdLoadedNotification". The ad is stored in AdCache
     * at once, before it loads. showAdIfLoaded therefore sees a non-null ad on later calls and
     * waits for isAdLoaded instead of starting another load.
     */
    public void loadInterstitialAd(){
        final  InterstitialAd interstitialAd = new InterstitialAd(EditActivity.this, "YOUR_PLACEMENT_ID");
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
        interstitialAd.loadAd();

        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                System.out.println("ad loaded^^^^^^^^^^^^^^^");
                // Stores the loaded ad again, in case AdCache was cleared while it was loading.
                AdCache.interstitialAd = interstitialAd;
                Intent intent = new Intent("AdLoadedNotification");
                intent.putExtra("adLoaded", true);
                // A local broadcast stays inside the app and reaches adLoadedReceiver if this
                // screen still has it registered.
                LocalBroadcastManager.getInstance(EditActivity.this).sendBroadcast(intent);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            // Reloads the same ad object after dismissal. Its next onAdLoaded broadcast finds the
            // receiver already unregistered, so the ad waits in AdCache for the next
            // showAdIfLoaded call.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                System.out.println("Dismissed  ^^^^^^^^^^^^^^^");
                // load the next interstitial once this one is closed
                interstitialAd.loadAd();
            }
        });
        // Caches the still-loading ad right away; see the comment on the method.
        AdCache.interstitialAd = interstitialAd;

    }
    /**
     * Binds the circle checkmarks and shows only the first one, which matches code 17, set for
     * "circle" in onCreate. The hide and click handlers for this group need these fields, so this
     * must run first.
     */
    public void initCircleDoneIcons() {
        circle1DoneIcon = (ImageView) findViewById(R.id.circle1btndone);
        circle1DoneIcon.setVisibility(View.VISIBLE);
        circle2DoneIcon = (ImageView) findViewById(R.id.circle2btndone);
        circle2DoneIcon.setVisibility(View.INVISIBLE);
        circle3DoneIcon = (ImageView) findViewById(R.id.circle3btndone);
        circle3DoneIcon.setVisibility(View.INVISIBLE);
        circle4DoneIcon = (ImageView) findViewById(R.id.circle4btndone);
        circle4DoneIcon.setVisibility(View.INVISIBLE);
        circle5DoneIcon = (ImageView) findViewById(R.id.circle5btndone);
        circle5DoneIcon.setVisibility(View.INVISIBLE);
        circle6DoneIcon = (ImageView) findViewById(R.id.circle6btndone);
        circle6DoneIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the first heart checkmark, matching the default code 8 that onCreate sets for
     * "hearts".
     */
    public void initHeartDoneIcons() {
        heart1DoneIcon = (ImageView) findViewById(R.id.heart1btndone);
        heart1DoneIcon.setVisibility(View.VISIBLE);
        heart2DoneIcon = (ImageView) findViewById(R.id.heart2btndone);
        heart2DoneIcon.setVisibility(View.INVISIBLE);
        heart3DoneIcon = (ImageView) findViewById(R.id.heart3btndone);
        heart3DoneIcon.setVisibility(View.INVISIBLE);
        heart4DoneIcon = (ImageView) findViewById(R.id.heart4btndone);
        heart4DoneIcon.setVisibility(View.INVISIBLE);
        heart5DoneIcon = (ImageView) findViewById(R.id.heart5btndone);
        heart5DoneIcon.setVisibility(View.INVISIBLE);
        heart6DoneIcon = (ImageView) findViewById(R.id.heart6btndone);
        heart6DoneIcon.setVisibility(View.INVISIBLE);
        heart7DoneIcon = (ImageView) findViewById(R.id.heart7btndone);
        heart7DoneIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the third line checkmark, matching brushType 3 as reset in onCreate.
     */
    public void initLineDoneIcons() {
        line1DoneIcon = (ImageView) findViewById(R.id.line1btndone);
        line1DoneIcon.setVisibility(View.INVISIBLE);
        line2DoneIcon = (ImageView) findViewById(R.id.line2btndone);
        line2DoneIcon.setVisibility(View.INVISIBLE);
        line3DoneIcon = (ImageView) findViewById(R.id.line3btndone);
        line3DoneIcon.setVisibility(View.VISIBLE);
        line4DoneIcon = (ImageView) findViewById(R.id.line4btndone);
        line4DoneIcon.setVisibility(View.INVISIBLE);
        line5DoneIcon = (ImageView) findViewById(R.id.line5btndone);
        line5DoneIcon.setVisibility(View.INVISIBLE);
        line6DoneIcon = (ImageView) findViewById(R.id.line6btndone);
        line6DoneIcon.setVisibility(View.INVISIBLE);
        line7DoneIcon = (ImageView) findViewById(R.id.line7btndone);
        line7DoneIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Binds all nineteen nature checkmarks with the first one visible, matching the default code
     * 20.
     */
    public void initNatureDoneIcons() {
        nature1DoneIcon = (ImageView) findViewById(R.id.nature1btndone);
        nature1DoneIcon.setVisibility(View.VISIBLE);
        nature2DoneIcon = (ImageView) findViewById(R.id.nature2btndone);
        nature2DoneIcon.setVisibility(View.INVISIBLE);
        nature3DoneIcon = (ImageView) findViewById(R.id.nature3btndone);
        nature3DoneIcon.setVisibility(View.INVISIBLE);
        nature4DoneIcon = (ImageView) findViewById(R.id.nature4btndone);
        nature4DoneIcon.setVisibility(View.INVISIBLE);
        nature5DoneIcon = (ImageView) findViewById(R.id.nature5btndone);
        nature5DoneIcon.setVisibility(View.INVISIBLE);
        nature6DoneIcon = (ImageView) findViewById(R.id.nature6btndone);
        nature6DoneIcon.setVisibility(View.INVISIBLE);
        nature7DoneIcon = (ImageView) findViewById(R.id.nature7btndone);
        nature7DoneIcon.setVisibility(View.INVISIBLE);
        nature8DoneIcon = (ImageView) findViewById(R.id.nature8btndone);
        nature8DoneIcon.setVisibility(View.INVISIBLE);
        nature9DoneIcon = (ImageView) findViewById(R.id.nature9btndone);
        nature9DoneIcon.setVisibility(View.INVISIBLE);
        nature10DoneIcon = (ImageView) findViewById(R.id.nature10btndone);
        nature10DoneIcon.setVisibility(View.INVISIBLE);
        nature11DoneIcon = (ImageView) findViewById(R.id.nature11btndone);
        nature11DoneIcon.setVisibility(View.INVISIBLE);
        nature12DoneIcon = (ImageView) findViewById(R.id.nature12btndone);
        nature12DoneIcon.setVisibility(View.INVISIBLE);
        nature13DoneIcon = (ImageView) findViewById(R.id.nature13btndone);
        nature13DoneIcon.setVisibility(View.INVISIBLE);
        nature14DoneIcon = (ImageView) findViewById(R.id.nature14btndone);
        nature14DoneIcon.setVisibility(View.INVISIBLE);
        nature15DoneIcon = (ImageView) findViewById(R.id.nature15btndone);
        nature15DoneIcon.setVisibility(View.INVISIBLE);
        nature16DoneIcon = (ImageView) findViewById(R.id.nature16btndone);
        nature16DoneIcon.setVisibility(View.INVISIBLE);
        nature17DoneIcon = (ImageView) findViewById(R.id.nature17btndone);
        nature17DoneIcon.setVisibility(View.INVISIBLE);
        nature18DoneIcon = (ImageView) findViewById(R.id.nature18btndone);
        nature18DoneIcon.setVisibility(View.INVISIBLE);
        nature19DoneIcon = (ImageView) findViewById(R.id.nature19btndone);
        nature19DoneIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the first random checkmark, matching the default code 0.
     */
    public void initRandomDoneIcons() {
        random1DoneIcon = (ImageView) findViewById(R.id.random1btndone);
        random1DoneIcon.setVisibility(View.VISIBLE);
        random2DoneIcon = (ImageView) findViewById(R.id.random2btndone);
        random2DoneIcon.setVisibility(View.INVISIBLE);
        random3DoneIcon = (ImageView) findViewById(R.id.random3btndone);
        random3DoneIcon.setVisibility(View.INVISIBLE);
        random4DoneIcon = (ImageView) findViewById(R.id.random4btndone);
        random4DoneIcon.setVisibility(View.INVISIBLE);
        random5DoneIcon = (ImageView) findViewById(R.id.random5btndone);
        random5DoneIcon.setVisibility(View.INVISIBLE);
        random6DoneIcon = (ImageView) findViewById(R.id.random6btndone);
        random6DoneIcon.setVisibility(View.INVISIBLE);
        random7DoneIcon = (ImageView) findViewById(R.id.random7btndone);
        random7DoneIcon.setVisibility(View.INVISIBLE);
        random8DoneIcon = (ImageView) findViewById(R.id.random8btndone);
        random8DoneIcon.setVisibility(View.INVISIBLE);
        random9DoneIcon = (ImageView) findViewById(R.id.random9btndone);
        random9DoneIcon.setVisibility(View.INVISIBLE);

    }

    /**
     * Shows the first star checkmark, matching the default code 33.
     */
    public void initStarDoneIcons() {
        star1DoneIcon = (ImageView) findViewById(R.id.star1btndone);
        star1DoneIcon.setVisibility(View.VISIBLE);
        star2DoneIcon = (ImageView) findViewById(R.id.star2btndone);
        star2DoneIcon.setVisibility(View.INVISIBLE);
        star3DoneIcon = (ImageView) findViewById(R.id.star3btndone);
        star3DoneIcon.setVisibility(View.INVISIBLE);
        star4DoneIcon = (ImageView) findViewById(R.id.star4btndone);
        star4DoneIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Nature buttons; each selects its DrawView code and moves the checkmark. For example,
     * nature1btn gives 20, the default, and nature19btn gives 43.
     */
    public void nature(View view) {
        resetEraseHighlight();
        switch (view.getId()) {
            case R.id.nature1btn:
                DrawView.setButtonText(20);
                hideNatureDoneIcons();
                nature1DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.nature2btn:
                DrawView.setButtonText(1);
                hideNatureDoneIcons();
                nature2DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.nature3btn:
                DrawView.setButtonText(30);
                hideNatureDoneIcons();
                nature3DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.nature4btn:
                DrawView.setButtonText(28);
                hideNatureDoneIcons();
                nature4DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.nature5btn:
                DrawView.setButtonText(27);
                hideNatureDoneIcons();
                nature5DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.nature6btn:
                DrawView.setButtonText(29);
                hideNatureDoneIcons();
                nature6DoneIcon.setVisibility(View.VISIBLE);

                break;
            case R.id.nature7btn:
                DrawView.setButtonText(39);
                hideNatureDoneIcons();
                nature7DoneIcon.setVisibility(View.VISIBLE);

                break;
            case R.id.nature8btn:
                DrawView.setButtonText(38);
                hideNatureDoneIcons();
                nature8DoneIcon.setVisibility(View.VISIBLE);

                break;
            case R.id.nature9btn:
                DrawView.setButtonText(3);
                hideNatureDoneIcons();
                nature9DoneIcon.setVisibility(View.VISIBLE);

                break;
            case R.id.nature10btn:
                DrawView.setButtonText(9);
                hideNatureDoneIcons();
                nature10DoneIcon.setVisibility(View.VISIBLE);

                break;
            case R.id.nature11btn:
                DrawView.setButtonText(21);
                hideNatureDoneIcons();
                nature11DoneIcon.setVisibility(View.VISIBLE);

                break;
            case R.id.nature12btn:
                DrawView.setButtonText(18);
                hideNatureDoneIcons();
                nature12DoneIcon.setVisibility(View.VISIBLE);

                break;
            case R.id.nature13btn:
                DrawView.setButtonText(24);
                hideNatureDoneIcons();
                nature13DoneIcon.setVisibility(View.VISIBLE);

                break;
            case R.id.nature14btn:
                DrawView.setButtonText(22);
                hideNatureDoneIcons();
                nature14DoneIcon.setVisibility(View.VISIBLE);

                break;
            case R.id.nature15btn:
                DrawView.setButtonText(37);
                hideNatureDoneIcons();
                nature15DoneIcon.setVisibility(View.VISIBLE);

                break;
            case R.id.nature16btn:
                DrawView.setButtonText(40);
                hideNatureDoneIcons();
                nature16DoneIcon.setVisibility(View.VISIBLE);

                break;
            case R.id.nature17btn:
                DrawView.setButtonText(41);
                hideNatureDoneIcons();
                nature17DoneIcon.setVisibility(View.VISIBLE);

                break;
            case R.id.nature18btn:
                DrawView.setButtonText(42);
                hideNatureDoneIcons();
                nature18DoneIcon.setVisibility(View.VISIBLE);

                break;
            case R.id.nature19btn:
                DrawView.setButtonText(43);
                hideNatureDoneIcons();
                nature19DoneIcon.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Back does not close the screen directly; it opens the same exit dialog as the "more" button.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The brush statics start each editor at what its controls show (seek bar 7, third line
        // checkmark, random colour on), before Linedraw reads them when the layout is inflated.
        brushSize = 7;
        brushType = 3;
        randomColorEnabled = true;
        // Below Jelly Bean the fullscreen flag is set through setFlags; the addFlags call below
        // sets it again on every version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit);
        // Initialises the ad helper and loads a banner into banner_container before the rest of
        // the layout is wired.
        adHelper=new AdHelper(this);
        adHelper.init();
        bannerContainer=findViewById(R.id.banner_container);
        adHelper.loadBanner(bannerContainer,adView);
        frameLayout = findViewById(R.id.framelayout);

        // The Done path: it ends editing state, renders and saves, and opens ShareActivity only
        // when the save returned true.
        doneButton = (ImageView) findViewById(R.id.donebutton);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (primaryEditorView != null) {
                    Log.e("okk", "onTouch: touch");
                    primaryEditorView.setInEdit(false);
                }
                if (secondaryEditorView != null) {
                    Log.e("okk", "onTouch: touch");
                    secondaryEditorView.setInEdit(false);
                }
                // If the write failed, a toast is shown and the user stays on this screen with the
                // drawing intact.
                if (!saveAndFinish()) {
                    Toast.makeText(EditActivity.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This screen is not finished here, so returning from ShareActivity comes back to
                // the editor.
                Intent i = new Intent(EditActivity.this, ShareActivity.class);
                startActivity(i);
            }
        });
        System.gc();
        Intent intent = getIntent();
        // The unique_id extra must be present: with no extra this is null, and the equals calls
        // just below would throw.
        uniqueId = intent.getStringExtra("unique_id");
        // The image to edit comes from the static BitmapHolder rather than from the intent.
        Bitmap heldBitmap = BitmapHolder.bitmap;
        userImageView = (ImageView) findViewById(R.id.userimageview);
        mainView = (RelativeLayout) findViewById(R.id.mainview);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottomlayout);
        bottomLayout2 = (RelativeLayout) findViewById(R.id.bottomlayout2);
        drawView = (DrawView) findViewById(R.id.animview);
        lineDrawView = (Linedraw) findViewById(R.id.animview2);
        natureCatLayout = (RelativeLayout) findViewById(R.id.naturecatlayout);
        heartsCatLayout = (RelativeLayout) findViewById(R.id.heartscatlayout);
        circleCatLayout = (RelativeLayout) findViewById(R.id.circlecatlayout);
        starCatLayout = (RelativeLayout) findViewById(R.id.starcatlayout);
        randomCatLayout = (RelativeLayout) findViewById(R.id.randomcatlayout);
        lineCatLayout = (RelativeLayout) findViewById(R.id.linecatlayout);
        sizeSeekBar = (SeekBar) findViewById(R.id.seek);

        moreButton = (TextView) findViewById(R.id.morebtn);

        // The max is set before the progress so that 7 falls inside 0..30. The seek bar's listener
        // is attached later, so this call does not write brushSize; the reset above covers it.
        sizeSeekBar.setMax(30);
        sizeSeekBar.setProgress(7);
        // Picks the bottom bar and the padding for the category. At density 2.0 the draw
        // categories get 400 and 20 pixels, and "line" gets 460 and 30.
        if (uniqueId.equals("nature") || uniqueId.equals("hearts") || uniqueId.equals("circle")||uniqueId.equals("randoms")||uniqueId.equals("stars") ) {
            bottomLayout.setVisibility(View.VISIBLE);
            float scale = getResources().getDisplayMetrics().density;

            primaryPadding = (int) (200 * scale);
            secondaryPadding = (int) (10 * scale);
        } else if (uniqueId.equals("line")) {
            bottomLayout2.setVisibility(View.VISIBLE);
            float scale = getResources().getDisplayMetrics().density;

            primaryPadding = (int) (230 * scale);
            secondaryPadding = (int) (15 * scale);
        }

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        originalBitmap = heldBitmap;

        moreButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {showExitDialog();}
        });
        // Tries to show a cached, loaded ad straight away; if none is cached, this call starts a
        // load.
        showAdIfLoaded();

        // Registered after the first attempt, so the broadcast from that load's completion reaches
        // this screen and triggers a second attempt.
        LocalBroadcastManager.getInstance(this).registerReceiver(adLoadedReceiver, new IntentFilter("AdLoadedNotification"));

        adDisplayButton = (ImageButton) findViewById(R.id.addisplaybutton);
        nativeAdLayout = (RelativeLayout) findViewById(R.id.admobNativeAdsShow);
        nativeAdLayout.setVisibility(View.INVISIBLE);
        closeButton = (ImageButton) findViewById(R.id.close);
        adDisplayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ping blocks until it ends, so it runs on its own thread and the answer is
                // handled back on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Boolean connected = hasInternetAccess();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Both false and null from hasInternetAccess produce the toast.
                                if (!Boolean.TRUE.equals(connected)) {
                                    Toast.makeText(EditActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                                } else if (adState == 1) {
                                    if (nativeAdLayout.getVisibility() != View.INVISIBLE) {
                                        nativeAdLayout.setVisibility(View.INVISIBLE);
                                    } else {
                                        nativeAdLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // The first tap shows the panel; later taps toggle it.
                                    adState = 1;
                                    nativeAdLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                }).start();


            }
        });
        // Hides the ad panel without changing adState, so the next passing tap toggles it back on.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAdLayout.setVisibility(View.INVISIBLE);
            }
        });
        adDisplayButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_animation));


        // Shows only the chosen category's button bar and drawing view, and sets the DrawView code
        // that matches its first checkmark. A value that matches no case leaves every view as the
        // layout defines it.
        switch (uniqueId) {
            case "nature":
                setNatureIcons();
                initNatureDoneIcons();
                DrawView.setButtonText(20);
                drawView.setVisibility(View.VISIBLE);
                natureCatLayout.setVisibility(View.VISIBLE);
                heartsCatLayout.setVisibility(View.INVISIBLE);
                circleCatLayout.setVisibility(View.INVISIBLE);
                starCatLayout.setVisibility(View.INVISIBLE);
                randomCatLayout.setVisibility(View.INVISIBLE);
                lineDrawView.setVisibility(View.INVISIBLE);
                lineCatLayout.setVisibility(View.INVISIBLE);
                sizeSeekBar.setVisibility(View.INVISIBLE);
                break;
            case "hearts":
                setHeartIcons();
                initHeartDoneIcons();
                DrawView.setButtonText(8);
                drawView.setVisibility(View.VISIBLE);
                heartsCatLayout.setVisibility(View.VISIBLE);
                natureCatLayout.setVisibility(View.INVISIBLE);
                circleCatLayout.setVisibility(View.INVISIBLE);
                starCatLayout.setVisibility(View.INVISIBLE);
                randomCatLayout.setVisibility(View.INVISIBLE);
                lineDrawView.setVisibility(View.INVISIBLE);
                lineCatLayout.setVisibility(View.INVISIBLE);
                sizeSeekBar.setVisibility(View.INVISIBLE);
                break;
            case "circle":
                setCircleIcons();
                initCircleDoneIcons();
                DrawView.setButtonText(17);
                drawView.setVisibility(View.VISIBLE);
                circleCatLayout.setVisibility(View.VISIBLE);
                randomCatLayout.setVisibility(View.INVISIBLE);
                heartsCatLayout.setVisibility(View.INVISIBLE);
                natureCatLayout.setVisibility(View.INVISIBLE);
                starCatLayout.setVisibility(View.INVISIBLE);
                lineDrawView.setVisibility(View.INVISIBLE);
                lineCatLayout.setVisibility(View.INVISIBLE);
                sizeSeekBar.setVisibility(View.INVISIBLE);
                break;
            case "randoms":
                setRandomIcons();
                initRandomDoneIcons();
                DrawView.setButtonText(0);
                drawView.setVisibility(View.VISIBLE);
                randomCatLayout.setVisibility(View.VISIBLE);
                circleCatLayout.setVisibility(View.INVISIBLE);
                heartsCatLayout.setVisibility(View.INVISIBLE);
                natureCatLayout.setVisibility(View.INVISIBLE);
                starCatLayout.setVisibility(View.INVISIBLE);
                lineDrawView.setVisibility(View.INVISIBLE);
                lineCatLayout.setVisibility(View.INVISIBLE);
                sizeSeekBar.setVisibility(View.INVISIBLE);
                break;
            case "stars":
                setStarIcons();
                initStarDoneIcons();
                DrawView.setButtonText(33);
                drawView.setVisibility(View.VISIBLE);
                starCatLayout.setVisibility(View.VISIBLE);
                circleCatLayout.setVisibility(View.INVISIBLE);
                heartsCatLayout.setVisibility(View.INVISIBLE);
                natureCatLayout.setVisibility(View.INVISIBLE);
                randomCatLayout.setVisibility(View.INVISIBLE);
                lineDrawView.setVisibility(View.INVISIBLE);
                lineCatLayout.setVisibility(View.INVISIBLE);
                sizeSeekBar.setVisibility(View.INVISIBLE);
                break;
            // The line category sets no DrawView code; it draws with brushType, brushSize and the
            // colour statics. Its size bar stays hidden until lineSizeButton is tapped.
            case "line":
                setLineIcons();
                initLineDoneIcons();
                lineDrawView.setVisibility(View.VISIBLE);
                lineCatLayout.setVisibility(View.VISIBLE);
                sizeSeekBar.setVisibility(View.INVISIBLE);
                drawView.setVisibility(View.INVISIBLE);
                heartsCatLayout.setVisibility(View.INVISIBLE);
                natureCatLayout.setVisibility(View.INVISIBLE);
                circleCatLayout.setVisibility(View.INVISIBLE);
                starCatLayout.setVisibility(View.INVISIBLE);
                randomCatLayout.setVisibility(View.INVISIBLE);
                break;
        }

        colorSwitchRandom = (SwitchCompat) findViewById(R.id.colorswitchrandom);
        colorChangerButton = (ImageButton) findViewById(R.id.colorchangerbutton);
        lineSizeButton = (ImageButton) findViewById(R.id.linesizebutton);
        // Opens a colour wheel starting at the current brushColor. The tint on the button marks
        // the dialog as open, and both dialog buttons clear it. onColorSelected does nothing, so
        // only OK commits a colour.
        colorChangerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetEraseHighlight();
                colorChangerButton.setColorFilter(Color.parseColor("#00BCDA"), PorterDuff.Mode.MULTIPLY);
                ColorPickerDialogBuilder.with(context).setTitle("Choose color").initialColor(brushColor).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                }).setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // Picking a colour switches random colouring off; the switch update below
                        // keeps its display in step with the flag.
                        brushColor = selectedColor;
                        randomColorEnabled = false;
                        // setChecked(false) fires the switch listener only when the state actually
                        // changes, so updatePaint() is called here too: the picked colour also leaves
                        // the eraser.
                        colorSwitchRandom.setChecked(false);
                        lineDrawView.updatePaint();
                        colorChangerButton.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        colorChangerButton.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    }
                }).build().show();
            }
        });
        // Copies the switch state into randomColorEnabled and refreshes the Linedraw paint. This
        // listener runs on user toggles and on the programmatic uncheck from the colour picker.
        colorSwitchRandom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    randomColorEnabled = true;
                } else {
                    randomColorEnabled = false;

                }
                lineDrawView.updatePaint();

            }
        });
        // Toggles the size bar and tints the button #00BCDA while the bar is showing.
        lineSizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sizeSeekBar.getVisibility() == View.VISIBLE) {
                    sizeSeekBar.setVisibility(View.INVISIBLE);
                    lineSizeButton.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                } else {
                    sizeSeekBar.setVisibility(View.VISIBLE);
                    lineSizeButton.setColorFilter(Color.parseColor("#00BCDA"), PorterDuff.Mode.MULTIPLY);
                }
            }
        });
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // brushSize can be 0 here, since the bar's minimum is 0.
                brushSize = progress;
                System.out.println(".....333......." + progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The image view gets the original bitmap only after every control is wired.
        userImageView.setImageBitmap(originalBitmap);

    }

    @Override
    protected void onDestroy() {
        // Unregistering is also done on a shown ad in showAdIfLoaded; here it covers the case
        // where no ad was shown.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(adLoadedReceiver);
        // The cached interstitial holds the screen that built it as its context and listener, so
        // it is released with this screen; the next screen loads its own.
        if (AdCache.interstitialAd != null) {
            AdCache.interstitialAd.destroy();
            AdCache.interstitialAd = null;
        }
        Runtime.getRuntime().gc();
        // The app cache directory is wiped every time this screen is destroyed.
        clearCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }

    /**
     * Random buttons; random1btn gives 0, the default for "randoms", and the others give 12, 13
     * and 36 to 48 in turn.
     */
    public void random(View view) {
        resetEraseHighlight();
        switch (view.getId()) {
            case R.id.random1btn:
                DrawView.setButtonText(0);
                hideRandomDoneIcons();
                random1DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.random2btn:
                DrawView.setButtonText(12);
                hideRandomDoneIcons();
                random2DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.random3btn:
                DrawView.setButtonText(13);
                hideRandomDoneIcons();
                random3DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.random4btn:
                DrawView.setButtonText(36);
                hideRandomDoneIcons();
                random4DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.random5btn:
                DrawView.setButtonText(44);
                hideRandomDoneIcons();
                random5DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.random6btn:
                DrawView.setButtonText(45);
                hideRandomDoneIcons();
                random6DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.random7btn:
                DrawView.setButtonText(46);
                hideRandomDoneIcons();
                random7DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.random8btn:
                DrawView.setButtonText(47);
                hideRandomDoneIcons();
                random8DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.random9btn:
                DrawView.setButtonText(48);
                hideRandomDoneIcons();
                random9DoneIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Clears the drawn layer for the current category and puts the starting bitmap back into the
     * image view. The reset tint is applied and then removed within this same call.
     */
    public void resetimage(View view) {
        resetEraseHighlight();
        ImageButton resetButton = (ImageButton) findViewById(R.id.resetbutton);
        TextView resetButtonText = (TextView) findViewById(R.id.resetbuttontext);
        resetButton.setColorFilter(Color.parseColor("#00BCDA"), PorterDuff.Mode.MULTIPLY);
        resetButtonText.setTextColor(Color.parseColor("#00BCDA"));
        if (uniqueId.equals("nature") || uniqueId.equals("hearts")||uniqueId.equals("circle")||uniqueId.equals("randoms")||uniqueId.equals("stars")) {
            drawView.clearDrawing();

        } else if (uniqueId.equals("line")) {
            lineDrawView.reset();
        }
        userImageView.setImageBitmap(originalBitmap);
        resetButton.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        resetButtonText.setTextColor(Color.WHITE);
    }

    /**
     * Each hide method sets its whole group invisible. Only the group whose init method ran in
     * onCreate has non-null fields, so these run only for the current category, whose button bar
     * is the visible one.
     */
    public void hideCircleDoneIcons() {
        circle1DoneIcon.setVisibility(View.INVISIBLE);
        circle2DoneIcon.setVisibility(View.INVISIBLE);
        circle3DoneIcon.setVisibility(View.INVISIBLE);
        circle4DoneIcon.setVisibility(View.INVISIBLE);
        circle5DoneIcon.setVisibility(View.INVISIBLE);
        circle6DoneIcon.setVisibility(View.INVISIBLE);
    }

    public void hideHeartDoneIcons() {
        heart1DoneIcon.setVisibility(View.INVISIBLE);
        heart2DoneIcon.setVisibility(View.INVISIBLE);
        heart3DoneIcon.setVisibility(View.INVISIBLE);
        heart4DoneIcon.setVisibility(View.INVISIBLE);
        heart5DoneIcon.setVisibility(View.INVISIBLE);
        heart6DoneIcon.setVisibility(View.INVISIBLE);
        heart7DoneIcon.setVisibility(View.INVISIBLE);
    }

    public void hideLineDoneIcons() {
        line1DoneIcon.setVisibility(View.INVISIBLE);
        line2DoneIcon.setVisibility(View.INVISIBLE);
        line3DoneIcon.setVisibility(View.INVISIBLE);
        line4DoneIcon.setVisibility(View.INVISIBLE);
        line5DoneIcon.setVisibility(View.INVISIBLE);
        line6DoneIcon.setVisibility(View.INVISIBLE);
        line7DoneIcon.setVisibility(View.INVISIBLE);
    }

    public void hideNatureDoneIcons() {
        nature1DoneIcon.setVisibility(View.INVISIBLE);
        nature2DoneIcon.setVisibility(View.INVISIBLE);
        nature3DoneIcon.setVisibility(View.INVISIBLE);
        nature4DoneIcon.setVisibility(View.INVISIBLE);
        nature5DoneIcon.setVisibility(View.INVISIBLE);
        nature6DoneIcon.setVisibility(View.INVISIBLE);
        nature7DoneIcon.setVisibility(View.INVISIBLE);
        nature8DoneIcon.setVisibility(View.INVISIBLE);
        nature9DoneIcon.setVisibility(View.INVISIBLE);
        nature10DoneIcon.setVisibility(View.INVISIBLE);
        nature11DoneIcon.setVisibility(View.INVISIBLE);
        nature12DoneIcon.setVisibility(View.INVISIBLE);
        nature13DoneIcon.setVisibility(View.INVISIBLE);
        nature14DoneIcon.setVisibility(View.INVISIBLE);
        nature15DoneIcon.setVisibility(View.INVISIBLE);
        nature16DoneIcon.setVisibility(View.INVISIBLE);
        nature17DoneIcon.setVisibility(View.INVISIBLE);
        nature18DoneIcon.setVisibility(View.INVISIBLE);
        nature19DoneIcon.setVisibility(View.INVISIBLE);
    }

    public void hideRandomDoneIcons() {
        random1DoneIcon.setVisibility(View.INVISIBLE);
        random2DoneIcon.setVisibility(View.INVISIBLE);
        random3DoneIcon.setVisibility(View.INVISIBLE);
        random4DoneIcon.setVisibility(View.INVISIBLE);
        random5DoneIcon.setVisibility(View.INVISIBLE);
        random6DoneIcon.setVisibility(View.INVISIBLE);
        random7DoneIcon.setVisibility(View.INVISIBLE);
        random8DoneIcon.setVisibility(View.INVISIBLE);
        random9DoneIcon.setVisibility(View.INVISIBLE);
    }

    public void hideStarDoneIcons() {
        star1DoneIcon.setVisibility(View.INVISIBLE);
        star2DoneIcon.setVisibility(View.INVISIBLE);
        star3DoneIcon.setVisibility(View.INVISIBLE);
        star4DoneIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Each set*Icons method loads drawable i from its array into button i+1. The button ids and
     * the array order must stay aligned, or a button shows one effect's icon while selecting
     * another's code.
     */
    public void setCircleIcons() {
        ImageView circle1Button = (ImageView) findViewById(R.id.circle1btn);
        circle1Button.setImageResource(circleIconIds[0]);

        ImageView circle2Button = (ImageView) findViewById(R.id.circle2btn);
        circle2Button.setImageResource(circleIconIds[1]);
        ImageView circle3Button = (ImageView) findViewById(R.id.circle3btn);
        circle3Button.setImageResource(circleIconIds[2]);
        ImageView circle4Button = (ImageView) findViewById(R.id.circle4btn);
        circle4Button.setImageResource(circleIconIds[3]);
        ImageView circle5Button = (ImageView) findViewById(R.id.circle5btn);
        circle5Button.setImageResource(circleIconIds[4]);
        ImageView circle6Button = (ImageView) findViewById(R.id.circle6btn);
        circle6Button.setImageResource(circleIconIds[5]);
    }

    public void setHeartIcons() {
        ImageView heart1Button = (ImageView) findViewById(R.id.heart1btn);
        heart1Button.setImageResource(heartIconIds[0]);

        ImageView heart2Button = (ImageView) findViewById(R.id.heart2btn);
        heart2Button.setImageResource(heartIconIds[1]);
        ImageView heart3Button = (ImageView) findViewById(R.id.heart3btn);
        heart3Button.setImageResource(heartIconIds[2]);
        ImageView heart4Button = (ImageView) findViewById(R.id.heart4btn);
        heart4Button.setImageResource(heartIconIds[3]);
        ImageView heart5Button = (ImageView) findViewById(R.id.heart5btn);
        heart5Button.setImageResource(heartIconIds[4]);
        ImageView heart6Button = (ImageView) findViewById(R.id.heart6btn);
        heart6Button.setImageResource(heartIconIds[5]);
        ImageView heart7Button = (ImageView) findViewById(R.id.heart7btn);
        heart7Button.setImageResource(heartIconIds[6]);
    }

    public void setLineIcons() {
        ImageView line1Button = (ImageView) findViewById(R.id.line1btn);
        line1Button.setImageResource(lineIconIds[0]);

        ImageView line2Button = (ImageView) findViewById(R.id.line2btn);
        line2Button.setImageResource(lineIconIds[1]);
        ImageView line3Button = (ImageView) findViewById(R.id.line3btn);
        line3Button.setImageResource(lineIconIds[2]);
        ImageView line4Button = (ImageView) findViewById(R.id.line4btn);
        line4Button.setImageResource(lineIconIds[3]);
        ImageView line5Button = (ImageView) findViewById(R.id.line5btn);
        line5Button.setImageResource(lineIconIds[4]);
        ImageView line6Button = (ImageView) findViewById(R.id.line6btn);
        line6Button.setImageResource(lineIconIds[5]);
        ImageView line7Button = (ImageView) findViewById(R.id.line7btn);
        line7Button.setImageResource(lineIconIds[6]);
    }

    public void setNatureIcons() {
        ImageView nature1Button = (ImageView) findViewById(R.id.nature1btn);
        nature1Button.setImageResource(natureIconIds[0]);

        ImageView nature2Button = (ImageView) findViewById(R.id.nature2btn);
        nature2Button.setImageResource(natureIconIds[1]);
        ImageView nature3Button = (ImageView) findViewById(R.id.nature3btn);
        nature3Button.setImageResource(natureIconIds[2]);
        ImageView nature4Button = (ImageView) findViewById(R.id.nature4btn);
        nature4Button.setImageResource(natureIconIds[3]);
        ImageView nature5Button = (ImageView) findViewById(R.id.nature5btn);
        nature5Button.setImageResource(natureIconIds[4]);
        ImageView nature6Button = (ImageView) findViewById(R.id.nature6btn);
        nature6Button.setImageResource(natureIconIds[5]);
        ImageView nature7Button = (ImageView) findViewById(R.id.nature7btn);
        nature7Button.setImageResource(natureIconIds[6]);
        ImageView nature8Button = (ImageView) findViewById(R.id.nature8btn);
        nature8Button.setImageResource(natureIconIds[7]);
        ImageView nature9Button = (ImageView) findViewById(R.id.nature9btn);
        nature9Button.setImageResource(natureIconIds[8]);
        ImageView nature10Button = (ImageView) findViewById(R.id.nature10btn);
        nature10Button.setImageResource(natureIconIds[9]);
        ImageView nature11Button = (ImageView) findViewById(R.id.nature11btn);
        nature11Button.setImageResource(natureIconIds[10]);
        ImageView nature12Button = (ImageView) findViewById(R.id.nature12btn);
        nature12Button.setImageResource(natureIconIds[11]);
        ImageView nature13Button = (ImageView) findViewById(R.id.nature13btn);
        nature13Button.setImageResource(natureIconIds[12]);
        ImageView nature14Button = (ImageView) findViewById(R.id.nature14btn);
        nature14Button.setImageResource(natureIconIds[13]);
        ImageView nature15Button = (ImageView) findViewById(R.id.nature15btn);
        nature15Button.setImageResource(natureIconIds[14]);
        ImageView nature16Button = (ImageView) findViewById(R.id.nature16btn);
        nature16Button.setImageResource(natureIconIds[15]);
        ImageView nature17Button = (ImageView) findViewById(R.id.nature17btn);
        nature17Button.setImageResource(natureIconIds[16]);
        ImageView nature18Button = (ImageView) findViewById(R.id.nature18btn);
        nature18Button.setImageResource(natureIconIds[17]);
        ImageView nature19Button = (ImageView) findViewById(R.id.nature19btn);
        nature19Button.setImageResource(natureIconIds[18]);
    }

    public void setRandomIcons() {
        ImageView random1Button = (ImageView) findViewById(R.id.random1btn);
        random1Button.setImageResource(randomIconIds[0]);

        ImageView random2Button = (ImageView) findViewById(R.id.random2btn);
        random2Button.setImageResource(randomIconIds[1]);
        ImageView random3Button = (ImageView) findViewById(R.id.random3btn);
        random3Button.setImageResource(randomIconIds[2]);
        ImageView random4Button = (ImageView) findViewById(R.id.random4btn);
        random4Button.setImageResource(randomIconIds[3]);
        ImageView random5Button = (ImageView) findViewById(R.id.random5btn);
        random5Button.setImageResource(randomIconIds[4]);
        ImageView random6Button = (ImageView) findViewById(R.id.random6btn);
        random6Button.setImageResource(randomIconIds[5]);
        ImageView random7Button = (ImageView) findViewById(R.id.random7btn);
        random7Button.setImageResource(randomIconIds[6]);
        ImageView random8Button = (ImageView) findViewById(R.id.random8btn);
        random8Button.setImageResource(randomIconIds[7]);
        ImageView random9Button = (ImageView) findViewById(R.id.random9btn);
        random9Button.setImageResource(randomIconIds[8]);
    }

    public void setStarIcons() {
        ImageView star1Button = (ImageView) findViewById(R.id.star1btn);
        star1Button.setImageResource(starIconIds[0]);

        ImageView star2Button = (ImageView) findViewById(R.id.star2btn);
        star2Button.setImageResource(starIconIds[1]);
        ImageView star3Button = (ImageView) findViewById(R.id.star3btn);
        star3Button.setImageResource(starIconIds[2]);
        ImageView star4Button = (ImageView) findViewById(R.id.star4btn);
        star4Button.setImageResource(starIconIds[3]);
    }

    /**
     * Reads AdCache once. With no cached ad it starts a load, but this call keeps the earlier
     * null, so it falls through to the AdMob interstitial from AdCache. The first ready ad is
     * shown, and the receiver is unregistered before show. If neither is ready, adShowing stays
     * false, and the receiver can call again when a load completes.
     */
    public void showAdIfLoaded() {
        System.out.println("isadshowvalue" + adShowing);
        InterstitialAd interstitialAd = AdCache.interstitialAd;
        if (interstitialAd == null) {
            loadInterstitialAd();
        }
        com.google.android.gms.ads.InterstitialAd adMobAd = AdCache.adMobInterstitial;

        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            adShowing = true;
            // Unregistering before show keeps a later broadcast, such as the reload after
            // dismissal, from showing another ad on this screen.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(adLoadedReceiver);
            interstitialAd.show();
        } else if (adMobAd != null && adMobAd.isLoaded()) {
            adShowing = true;
            LocalBroadcastManager.getInstance(this).unregisterReceiver(adLoadedReceiver);
            adMobAd.show();
        } else {
            adShowing = false;
            System.out.println("######################################");
        }
    }

    /**
     * The exit dialog: YES leads to the save dialog; NO closes the dialog and keeps editing.
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage("Do you want to exit ?");

        // add the buttons
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showSaveDialog();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // create and show the alert dialog
        builder.show();
    }

    /**
     * YES replaces BitmapHolder.bitmap with a capture of the main view, so the next reader of the
     * holder gets the edited image. NO finishes and leaves the holder as it was.
     */
    public void showSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage("Save edited image and try more effects ?");

        // add the buttons
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The capture runs before the progress dialog appears, so the dialog is not part
                // of the image.
                BitmapHolder.bitmap = captureMainView();
                progressDialog = ProgressDialog.show(EditActivity.this, "Please Wait", "Image is saving");
                // The Handler is created on the main thread, so the runnable runs there about 100
                // ms later, giving the progress dialog time to appear. finish is called before
                // dismiss; both run in that one runnable.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EditActivity.this.finish();
                        progressDialog.dismiss();
                    }
                }, 100);
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EditActivity.this.finish();

            }
        });

        // create and show the alert dialog
        builder.show();
    }

    /**
     * Star buttons: star1btn gives 33, the default for "stars"; the others give 10, 11 and 32.
     */
    public void star(View view) {
        resetEraseHighlight();
        switch (view.getId()) {
            case R.id.star1btn:
                DrawView.setButtonText(33);
                hideStarDoneIcons();
                star1DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.star2btn:
                DrawView.setButtonText(10);
                hideStarDoneIcons();
                star2DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.star3btn:
                DrawView.setButtonText(11);
                hideStarDoneIcons();
                star3DoneIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.star4btn:
                DrawView.setButtonText(32);
                hideStarDoneIcons();
                star4DoneIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Ends editing on the secondary editor, renders the frame, then stores the result in the
     * static editedBitmap before writing it. The Done handler starts ShareActivity only when this
     * returns true, so both statics are already set and the file is written.
     */
    private boolean saveAndFinish() {
        // The Done handler has already done this; repeating it here covers any other caller.
        if (secondaryEditorView != null) {
            Log.e("okk", "onTouch: touch");
            secondaryEditorView.setInEdit(false);
        }
        // The render is kept in the static even if the write below fails.
        editedBitmap = createEditedBitmap();
        return saveBitmapToStorage(editedBitmap);
    }
    /**
     * Sizes the bitmap from frameLayout's current width and height. Bitmap.createBitmap throws for
     * a zero width or height, so this needs the layout to be measured, which it is by the time
     * Done can be tapped.
     */
    private Bitmap createEditedBitmap() {
        Bitmap bitmap;
        frameLayout.setDrawingCacheEnabled(true);
        bitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.setBitmap(bitmap);
        // JPEG stores no alpha, so this white fill sets how transparent parts of the frame look in
        // the saved file.
        canvas.drawColor(Color.WHITE);
        Canvas c = new Canvas(bitmap);
        frameLayout.draw(c);
        return bitmap;
    }
    /**
     * Writes the bitmap as JPEG to <external storage>/<app_name>/yyyyMMdd_HHmmss.jpg. The name has
     * second resolution, so two saves within the same second share one name. FileOutputStream
     * truncates, so the second save replaces the first. An unwritable directory or a write error
     * is logged and returns false; only a written file goes to the media scanner.
     */
    private boolean saveBitmapToStorage(Bitmap bitmap) {

        Log.v("TAG", "saveImageInCache is called");


        File imageDir = Environment.getExternalStorageDirectory();

        // The folder is named after the app_name string resource, directly under external storage.
        File createDir = new File(imageDir.getAbsolutePath() + "/" + getResources().getString(R.string.app_name));

        // The result is ignored: an existing folder is fine, and a folder that cannot be created
        // makes the FileOutputStream below throw, which returns false.
        createDir.mkdirs();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // A save at 14:05:09 gets a name ending in _140509.jpg, with the date digits in front.
        savedFileName = sdf.format(new Date()) + ".jpg";
        File file = new File(createDir, savedFileName);
        file.renameTo(file);


        // Both statics are set before the write, so after a failed write they name a file that may
        // not exist.
        savedFileUri = "file://" + imageDir.getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + savedFileName;
        savedFilePath=imageDir.getAbsolutePath()+ "/" + getResources().getString(R.string.app_name)+ "/" + savedFileName;

        Log.d("cache uri=", savedFileUri);

        // try-with-resources closes the stream after the flush, on success and on error.
        try (OutputStream fOut = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut); // saving the Bitmap to a file as a JPEG with quality 80

            fOut.flush();
        } catch (Exception e) {
            Log.e("tag", "saveImage: not comparesh");

            e.printStackTrace();
            return false;
        }
        // Scanning is asynchronous; the callback only logs. The method returns true without
        // waiting for it.
        MediaScannerConnection.scanFile(this,
                new String[]{savedFilePath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
        return true;
    }
}

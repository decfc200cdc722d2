/*
 * Shows one picture under a choice of eleven effects, lets the user save or share the result, and
 * shows interstitial ads. onCreate scales the picture in BitmapHolder.bitmap to fit the screen and
 * builds the blur preview at once. FilterTask then builds the other effect bitmaps off the main
 * thread while a progress layout is shown. An effect tap sets effectIndex, and changeEffect,
 * applyPreview, applyEffect and showBitmap pass the matching bitmap to the DrawingView and keep it
 * as currentBitmap. Sharing captures the laid-out screen as a PNG and opens ShareActivity. Ads are
 * kept in AdCache, and the local broadcast "AdLoadedNotification" reports when one has loaded.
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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import net.alhazmy13.imagefilter.ImageFilter;

import pl.droidsonroids.gif.GifImageView;

/**
 * Apart from blurBitmap, which onCreate builds, the effect bitmaps stay null until
 * FilterTask.applyFilters assigns them. Every view field is looked up once in onCreate and is null
 * before it runs.
 */
@SuppressLint("WrongConstant")
public class EffectActivity extends AppCompatActivity {


    ImageButton colorButton;
    /**
     * The colour buildTint lays over the picture. It starts as blue and changes only when OK is
     * pressed in the colour picker.
     */
    int selectedColor = Color.BLUE;
    ImageView invertDoneView;
    ImageView userImageView;
    DrawingView drawingView;
    Bitmap embossBitmap;
    Bitmap invertBitmap;
    Bitmap greyBitmap;
    Bitmap engraveBitmap;
    Bitmap snowBitmap;
    Bitmap fleaBitmap;
    Bitmap neonBitmap;
    /**
     * The fitted copy of the incoming picture that every effect is built from. It is set once in
     * onCreate, before FilterTask starts.
     */
    Bitmap sourceBitmap = null;
    /**
     * 0 means no effect has been tapped yet, and applyEffect then draws nothing. Values 1 to 11
     * choose blur, emboss, invert, grey, engrave, snow, flea, neon, oil, sketch and tint, in that
     * order.
     */
    int effectIndex = 0;
    /**
     * Receives the broadcast that loadInterstitialAd's listener sends once an ad has loaded. It is
     * registered in onCreate and unregistered as soon as showAdIfReady shows an ad.
     */
    private BroadcastReceiver adReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final boolean adLoaded = intent.getExtras().getBoolean("adLoaded");
            System.out.println("Ad loaded  !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            // isadshow stops a later load, such as the reload after a dismissal, from showing a
            // second ad on this screen.
            if (adLoaded && !EffectActivity.this.isadshow) {
                EffectActivity.this.showAdIfReady();
            }
        }
    };
    RelativeLayout tenEffectLayout;
    Bitmap blurBitmap;
    /**
     * The bitmap of the last effect applied in mode 1. A mode 2 call redraws this bitmap instead
     * of the one for effectIndex.
     */
    Bitmap currentBitmap = null;
    ProgressDialog progressDialog;
    /**
     * Set true by showAdIfReady once an ad has been shown.
     */
    boolean isadshow = false;
    Bitmap eraseBitmap;
    private AdHelper helper;
    /**
     * The activity itself, used as the context for the colour picker dialog.
     */
    Context context = this;
    TextView moreText;
    ImageButton adDisplayButton;
    ImageButton closeButton;
    /**
     * Stays 0 until the first tap on the ad button that finds a connection, then becomes 1 and
     * stays 1.
     */
    int isclicked = 0;
    RelativeLayout adLayout;


    private GifImageView giff;

    ImageView greyDoneView;
    ImageView embossDoneView;
    ImageView blurDoneView;
    ImageView engraveDoneView;
    ImageView snowDoneView;
    ImageView fleaDoneView;
    ImageView neonDoneView;
    ImageView oilDoneView;
    ImageView sketchDoneView;
    ImageView tintDoneView;
    Bitmap oilBitmap;
    Bitmap sketchBitmap;
    Bitmap tintBitmap;
    RelativeLayout progressLayout;


    /**
     * Deletes the app's cache directory together with everything in it, the directory included.
     * Any exception is dropped, so a failed delete goes unreported.
     */
    public static void clearCache(final Context context) {
        try {
            final File cacheDir = context.getCacheDir();
            deleteRecursive(cacheDir);
        } catch (final Exception e) {
        }
    }

    /**
     * Works depth first. The first child that cannot be deleted makes it return false at once,
     * leaving that child's later siblings and the directory in place. A null path, or one that is
     * neither a file nor a directory, also returns false.
     */
    public static boolean deleteRecursive(final File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (final String s : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, s))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    /**
     * The drawable at position i belongs to the effect whose effectIndex is i + 1. For example,
     * position 2 is invert and invert is effectIndex 3. setEffectIcons relies on this order.
     */
    int[] effectDrawables = {R.drawable.blur_effect, R.drawable.emboss_effect, R.drawable.invert_effect, R.drawable.grey_effect, R.drawable.engrave_effect, R.drawable.snow_effect, R.drawable.flea_effect, R.drawable.neon_effect, R.drawable.oil_effect, R.drawable.sketch_effect, R.drawable.tint_effect};


    /**
     * A null or recycled bitmap writes nothing and leaves imageUri as it was. Returns whether the
     * PNG was written.
     */
    public boolean saveBitmap(final Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            // The folder sits at the root of shared external storage, not in app-private space,
            // and is created on first use.
            final File directory = new File(Environment.getExternalStorageDirectory() + "/MagicTouchEffect");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            final Random random = new Random();
            // The suffix is a random number from 0 to 999, such as 42 giving
            // "magic_touch_effect_42.png", so names can repeat, and a repeat replaces the earlier
            // file.
            final File imageFile = new File(directory, String.format("%s_%d.png", "magic_touch_effect", random.nextInt(1000)));
            if (imageFile.exists()) {
                if (imageFile.delete()) {
                    try {
                        imageFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // try-with-resources closes the stream on every path, including when compress throws.
            try (final FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                try {
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } catch (final Exception e) {
                e.printStackTrace();
                return false;
            } catch (final Throwable t) {
                t.printStackTrace();
                return false;
            }
            // Only a written file is scanned into the media store and becomes imageUri.
            imageUri = Uri.fromFile(imageFile.getAbsoluteFile());
            // The scan adds the new file to the media store so gallery apps can list it.
            MediaScannerConnection.scanFile(this, new String[]{imageFile.getAbsolutePath()}, null, null);
            System.out.println("imageFile" + imageFile);
            return true;
        }
        return false;
    }

    /**
     * The flea effect ORs a random opaque RGB colour into each pixel. OR only sets bits, so no
     * channel gets darker and the result is fully opaque. For example, 0xFF102030 OR 0xFF0F0F0F
     * gives 0xFF1F2F3F. nextInt(255) gives 0 to 254 per channel.
     */
    public Bitmap applyRandomColor(final Bitmap bitmap) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        final Random random = new Random();
        for (int i = 0; i < height; ++i) {
            for (int j = 0; j < width; ++j) {
                final int index = i * width + j;
                pixels[index] |= Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
            }
        }
        // The result keeps the source's config, unlike applySnowEffect, which always uses RGB_565.
        final Bitmap result = Bitmap.createBitmap(width, height, bitmap.getConfig());
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Each pixel draws a new random threshold from 0 to 254 and turns white only if all three
     * channels are above it, so bright pixels turn white more often. For example, (200, 180, 90)
     * turns white when the threshold is 80 but keeps its colour at 100, because 90 is not above
     * 100.
     */
    public Bitmap applySnowEffect(final Bitmap bitmap) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        final Random random = new Random();
        for (int i = 0; i < height; ++i) {
            for (int j = 0; j < width; ++j) {
                final int index = i * width + j;
                final int red = Color.red(pixels[index]);
                final int green = Color.green(pixels[index]);
                final int blue = Color.blue(pixels[index]);
                final int threshold = random.nextInt(255);
                if (red > threshold && green > threshold && blue > threshold) {
                    pixels[index] = Color.rgb(255, 255, 255);
                }
            }
        }
        // RGB_565 has no alpha channel and fewer bits per colour, so transparency and fine shades
        // from the source are lost here.
        final Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Runs 250 ms after onCreate, posted there, and builds every effect except blur and the tint
     * set by the picker.
     */
    public void startFilterTask() {
        // The layout stays shown until FilterTask.hideProgress sets it to GONE.
        this.progressLayout.setVisibility(View.VISIBLE);
        new FilterTask().execute(new Void[0]);
    }


    /**
     * Returns the erase button and its label to white, undoing the highlight set by
     * effecterraseimage.
     */
    public void resetColorButton() {
        ((ImageButton) this.findViewById(R.id.erraseembossbutton)).setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        ((TextView) this.findViewById(R.id.erraseembossbuttontext)).setTextColor(Color.WHITE);
    }


    /**
     * applyPreview reads effectIndex, so it runs after the new index is assigned and stores the
     * new effect's bitmap as currentBitmap.
     */
    public void changeEffect(final View view) {
        this.resetColorButton();
        // An id not listed below leaves effectIndex and the drawing view unchanged, so only the
        // erase button is reset.
        switch (view.getId()) {
            case R.id.blureffectbtn: {
                this.effectIndex = 1;
                this.hideDoneIcons();
                this.blurDoneView.setVisibility(View.VISIBLE);
                // Blur is the only effect that hides tenEffectLayout; each of the other ten shows
                // it.
                if (this.tenEffectLayout.getVisibility() == View.VISIBLE) {
                    this.tenEffectLayout.setVisibility(View.INVISIBLE);
                }
                this.applyPreview();
                this.drawingView.setBitmap(this.blurBitmap);
                return;
            }
            case R.id.embosseffectbtn: {
                this.effectIndex = 2;
                this.applyPreview();
                this.hideDoneIcons();
                this.embossDoneView.setVisibility(View.VISIBLE);
                this.drawingView.setBitmap(this.embossBitmap);
                if (this.tenEffectLayout.getVisibility() != View.VISIBLE) {
                    this.tenEffectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case R.id.greyeffectbtn: {
                this.effectIndex = 4;
                this.applyPreview();
                this.hideDoneIcons();
                this.greyDoneView.setVisibility(View.VISIBLE);
                this.drawingView.setBitmap(this.greyBitmap);
                if (this.tenEffectLayout.getVisibility() != View.VISIBLE) {
                    this.tenEffectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }

            case R.id.inverteffectbtn: {
                this.effectIndex = 3;
                this.hideDoneIcons();
                this.invertDoneView.setVisibility(View.VISIBLE);
                this.applyPreview();
                this.drawingView.setBitmap(this.invertBitmap);
                if (this.tenEffectLayout.getVisibility() != View.VISIBLE) {
                    this.tenEffectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case R.id.engraveeffectbtn: {
                this.effectIndex = 5;
                this.applyPreview();
                this.hideDoneIcons();
                this.engraveDoneView.setVisibility(View.VISIBLE);
                this.drawingView.setBitmap(this.engraveBitmap);
                if (this.tenEffectLayout.getVisibility() != View.VISIBLE) {
                    this.tenEffectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case R.id.snoweffectbtn: {
                this.effectIndex = 6;
                this.applyPreview();
                this.hideDoneIcons();
                this.snowDoneView.setVisibility(View.VISIBLE);
                this.drawingView.setBitmap(this.snowBitmap);
                if (this.tenEffectLayout.getVisibility() != View.VISIBLE) {
                    this.tenEffectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case R.id.fleaeffectbtn: {
                effectIndex = 7;
                this.applyPreview();
                this.hideDoneIcons();
                this.fleaDoneView.setVisibility(View.VISIBLE);
                this.drawingView.setBitmap(this.fleaBitmap);
                if (this.tenEffectLayout.getVisibility() != View.VISIBLE) {
                    this.tenEffectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case R.id.neoneffectbtn: {
                effectIndex = 8;
                this.applyPreview();
                this.hideDoneIcons();
                this.neonDoneView.setVisibility(View.VISIBLE);
                this.drawingView.setBitmap(this.neonBitmap);
                if (this.tenEffectLayout.getVisibility() != View.VISIBLE) {
                    this.tenEffectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case R.id.oileffectbtn: {

                effectIndex = 9;
                this.applyPreview();
                this.hideDoneIcons();
                this.oilDoneView.setVisibility(View.VISIBLE);
                this.drawingView.setBitmap(this.oilBitmap);
                if (this.tenEffectLayout.getVisibility() != View.VISIBLE) {
                    this.tenEffectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case R.id.sketcheffectbtn: {
                effectIndex = 10;
                applyPreview();
                this.hideDoneIcons();
                this.sketchDoneView.setVisibility(View.VISIBLE);
                this.drawingView.setBitmap(this.sketchBitmap);
                if (this.tenEffectLayout.getVisibility() != View.VISIBLE) {
                    this.tenEffectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case R.id.tinteffectbtn: {
                effectIndex = 11;
                this.applyPreview();
                this.hideDoneIcons();
                this.tintDoneView.setVisibility(View.VISIBLE);
                this.drawingView.setBitmap(this.tintBitmap);
                if (this.tenEffectLayout.getVisibility() != View.VISIBLE) {
                    this.tenEffectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Highlights the erase button and label in the accent colour. The highlight stays until
     * changeEffect or the colour button calls resetColorButton.
     */
    public void effecterraseimage(final View view) {
        final ImageButton imageButton = (ImageButton) this.findViewById(R.id.erraseembossbutton);
        final TextView textView = (TextView) this.findViewById(R.id.erraseembossbuttontext);
        imageButton.setColorFilter(Color.parseColor("#00BCDA"), PorterDuff.Mode.MULTIPLY);
        textView.setTextColor(Color.parseColor("#00BCDA"));
        this.drawingView.setBitmap(eraseBitmap);
    }

    /**
     * Set only when saveBitmap succeeds, and then points at the PNG just written.
     */
    Uri imageUri = null;

    /**
     * Highlights the save button, shows a progress dialog, and 500 ms later, on the main thread,
     * saves the screen and opens ShareActivity or shows a failure toast.
     */
    public void effectshareImage(final View view) {
        final ImageButton imageButton = (ImageButton) this.findViewById(R.id.doneembossbutton);
        final TextView textView = (TextView) this.findViewById(R.id.doneembossbuttontext);
        imageButton.setColorFilter(Color.parseColor("#00BCDA"), PorterDuff.Mode.MULTIPLY);
        textView.setTextColor(Color.parseColor("#00BCDA"));
        this.progressDialog = ProgressDialog.show(this, "Please Wait", "Image is saving");
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // What is saved is the captured layout, not currentBitmap, so the file holds
                // whatever the screen shows at that moment.
                if (EffectActivity.this.saveBitmap(EffectActivity.this.captureScreen())) {
                    final Intent intent = new Intent(EffectActivity.this, ShareActivity.class);
                    // imageUri is read here. It holds the value saveBitmap just set.
                    intent.putExtra("imageToShare-uri", EffectActivity.this.imageUri.toString());
                    EffectActivity.this.startActivity(intent);
                } else {
                    Toast.makeText(EffectActivity.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
                }
                EffectActivity.this.progressDialog.dismiss();
                // Multiplying by white leaves the icon's own colours, and this
                // restores the idle look.
                imageButton.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                textView.setTextColor(Color.WHITE);
            }
        }, 500L);
    }

    /** The tint effect: the picture under selectedColor at alpha 0x66. */
    void buildTint() {
        // Canvas needs a mutable bitmap, so the source is copied as a mutable ARGB_8888 bitmap and
        // sourceBitmap is left untouched.
        tintBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The colour keeps its RGB and takes alpha 0x66. For blue 0xFF0000FF this gives
        // 0x660000FF. SRC_ATOP paints only where the picture already has pixels, so transparent
        // areas stay clear.
        new Canvas(tintBitmap).drawColor(0x66000000 | (selectedColor & 0xFFFFFF), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Mode 1 makes the bitmap for the current effectIndex the new currentBitmap.
     */
    public void applyPreview() {
        this.applyEffect(1);
    }

    /**
     * Draws the root layout into a new ARGB_8888 bitmap. The drawing-cache copy only supplies the
     * width and height; the returned pixels come from draw().
     */
    public Bitmap captureScreen() {
        final View rootView = this.findViewById(R.id.mainlayoutparent);
        rootView.setDrawingCacheEnabled(true);
        final Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
        final Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        rootView.draw(new Canvas(result));
        return result;
    }

    /**
     * In mode 1 the passed bitmap replaces currentBitmap. Any other mode ignores the argument and
     * redraws the stored currentBitmap.
     */
    public void showBitmap(final Bitmap currentBitmap, final int mode) {
        if (mode == 1) {
            this.currentBitmap = currentBitmap;
        }
        this.drawingView.setBitmap(this.currentBitmap);
    }

    /**
     * Picks the effect's bitmap from effectIndex. With index 0, or any value outside 1 to 11,
     * nothing is drawn and currentBitmap is unchanged.
     */
    public void applyEffect(final int mode) {
        if (this.effectIndex == 1) {
            this.showBitmap(this.blurBitmap, mode);
        } else if (this.effectIndex == 2) {
            this.showBitmap(this.embossBitmap, mode);
        } else if (this.effectIndex == 3) {
            this.showBitmap(this.invertBitmap, mode);
        } else if (this.effectIndex == 4) {
            this.showBitmap(this.greyBitmap, mode);
        } else if (this.effectIndex == 5) {
            this.showBitmap(this.engraveBitmap, mode);
        } else if (this.effectIndex == 6) {
            this.showBitmap(this.snowBitmap, mode);
        } else if (this.effectIndex == 7) {
            this.showBitmap(this.fleaBitmap, mode);
        } else if (this.effectIndex == 8) {
            this.showBitmap(this.neonBitmap, mode);
        } else if (this.effectIndex == 9) {
            this.showBitmap(this.oilBitmap, mode);
        } else if (this.effectIndex == 10) {
            this.showBitmap(this.sketchBitmap, mode);
        } else if (this.effectIndex == 11) {
            this.showBitmap(this.tintBitmap, mode);
        }
    }

    /**
     * Runs one ping to a public host and waits for the process to end, so it blocks the calling
     * thread. Exit code 0 gives TRUE and any other code gives FALSE. If the command cannot run or
     * the wait is interrupted, it returns null. The boxed Boolean is what allows this third
     * result, and the ad button treats null as no connection.
     */
    public Boolean isInternetAvailable() {
        try {
            final Process process = Runtime.getRuntime().exec("ping -c 1 www.google.com");
            final int exitCode = process.waitFor();
            final boolean reachable = exitCode == 0;
            if (reachable) {
                System.out.println("Internet access");
                return true;
            } else {
                System.out.println("No Internet access");
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * The new ad is stored in AdCache at once, so a later showAdIfReady call finds it and starts
     * no second load. When the load ends, the listener stores it again and broadcasts
     * "AdLoadedNotification" with adLoaded set to true.
     */
    public void loadInterstitialAd() {
        final InterstitialAd popup = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
        popup.loadAd();
        popup.setAdListener(new InterstitialAdListener() {
            public void onError(final Ad ad, final AdError adError) {
            }

            public void onAdLoaded(final Ad ad) {
                System.out.println("ad loaded^^^^^^^^^^^^^^^");
                AdCache.interstitialAd = popup;
                final Intent intent = new Intent("AdLoadedNotification");
                intent.putExtra("adLoaded", true);
                LocalBroadcastManager.getInstance(EffectActivity.this).sendBroadcast(intent);
            }

            public void onAdClicked(final Ad ad) {
            }

            public void onInterstitialDisplayed(final Ad ad) {
            }

            // Reloading the same object after a dismissal makes onAdLoaded broadcast again. The
            // receiver ignores it once isadshow is true.
            public void onInterstitialDismissed(final Ad ad) {
                System.out.println("Dismissed  ^^^^^^^^^^^^^^^");
                popup.loadAd();
            }

            public void onLoggingImpression(final Ad ad) {
            }
        });
        AdCache.interstitialAd = popup;
    }

    /**
     * Sets each effect button's icon from effectDrawables, in the order that array lists the
     * effects.
     */
    public void setEffectIcons() {
        ((ImageView) this.findViewById(R.id.blureffectbtn)).setImageResource(this.effectDrawables[0]);
        ((ImageView) this.findViewById(R.id.embosseffectbtn)).setImageResource(this.effectDrawables[1]);
        ((ImageView) this.findViewById(R.id.inverteffectbtn)).setImageResource(this.effectDrawables[2]);
        ((ImageView) this.findViewById(R.id.greyeffectbtn)).setImageResource(this.effectDrawables[3]);
        ((ImageView) this.findViewById(R.id.engraveeffectbtn)).setImageResource(this.effectDrawables[4]);
        ((ImageView) this.findViewById(R.id.snoweffectbtn)).setImageResource(this.effectDrawables[5]);
        ((ImageView) this.findViewById(R.id.fleaeffectbtn)).setImageResource(this.effectDrawables[6]);
        ((ImageView) this.findViewById(R.id.neoneffectbtn)).setImageResource(this.effectDrawables[7]);
        ((ImageView) this.findViewById(R.id.oileffectbtn)).setImageResource(this.effectDrawables[8]);
        ((ImageView) this.findViewById(R.id.sketcheffectbtn)).setImageResource(this.effectDrawables[9]);
        ((ImageView) this.findViewById(R.id.tinteffectbtn)).setImageResource(this.effectDrawables[10]);
    }

    /**
     * Back does not finish the screen directly; it opens the exit confirmation, and showSaveDialog
     * decides how the screen ends.
     */
    @Override
    public void onBackPressed() {
        this.showExitDialog();
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        this.getSupportActionBar().hide();
        // addFlags below applies FLAG_FULLSCREEN on every API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_effect);
        helper = new AdHelper(this);
        helper.start();

        System.gc();

        // The incoming picture comes through the static BitmapHolder. showSaveDialog writes the
        // captured result back there when the user leaves with YES.
        Bitmap bitmapOriginal = BitmapHolder.bitmap;


        int displaywidth = this.getResources().getDisplayMetrics().widthPixels;
        int displayheight = this.getResources().getDisplayMetrics().heightPixels;

        final float scale =
                this.getResources().getDisplayMetrics().density;
        // The fitted size leaves 10 dp of width and 200 dp of height free. For example, at density
        // 2.0 on a 1080 × 1920 screen the box is 1060 × 1520.
        int imagepadding = (int) (10 * scale);
        int imagepaddingheight = (int) (scale * 200);
        this.sourceBitmap = this.scaleBitmap(bitmapOriginal, displaywidth - imagepadding, displayheight - imagepaddingheight);


        this.userImageView = (ImageView) this.findViewById(R.id.userimageview2);
        this.drawingView = (DrawingView) this.findViewById(R.id.animationview);

        moreText = (TextView) this.findViewById(R.id.effect_morebtn);

        progressLayout = (RelativeLayout) this.findViewById(R.id.progresslayout);
        this.giff = (GifImageView) this.findViewById(R.id.prgressbar);
        this.giff.setImageResource(R.drawable.loadimages);

        // Rotates 0 to 180 degrees about the view's centre.
        final Animation rotateAnimation = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        this.giff.setAnimation(rotateAnimation);

        this.tenEffectLayout = (RelativeLayout) this.findViewById(R.id.teneffectlayout);
        this.userImageView.setImageBitmap(this.sourceBitmap);
        // The view keeps its space in the layout but is not drawn.
        this.userImageView.setVisibility(View.INVISIBLE);
        this.blurDoneView = (ImageView) this.findViewById(R.id.blureffectbtndone);
        this.embossDoneView = (ImageView) this.findViewById(R.id.embosseffectbtndone);
        this.invertDoneView = (ImageView) this.findViewById(R.id.invertffectbtndone);
        this.greyDoneView = (ImageView) this.findViewById(R.id.greyffectbtndone);
        this.engraveDoneView = (ImageView) this.findViewById(R.id.engraveeffectbtndone);
        this.snowDoneView = (ImageView) this.findViewById(R.id.snoweffectbtndone);
        this.fleaDoneView = (ImageView) this.findViewById(R.id.fleaeffectbtndone);
        this.neonDoneView = (ImageView) this.findViewById(R.id.neoneffectbtndone);
        this.oilDoneView = (ImageView) this.findViewById(R.id.oileffectbtndone);
        this.sketchDoneView = (ImageView) this.findViewById(R.id.sketcheffectbtndone);
        this.tintDoneView = (ImageView) this.findViewById(R.id.tinteffectbtndone);
        // The blur marker is shown at start, but effectIndex stays 0 until an effect button is
        // tapped.
        this.hideDoneIcons();
        this.blurDoneView.setVisibility(View.VISIBLE);
        this.colorButton = (ImageButton) this.findViewById(R.id.coloreffectbtn);
        // An ad is shown at once if one is already loaded; otherwise the receiver registered next
        // reacts when a load finishes.
        this.showAdIfReady();
        LocalBroadcastManager.getInstance(this).registerReceiver(this.adReceiver, new IntentFilter("AdLoadedNotification"));

        this.adDisplayButton = (ImageButton) this.findViewById(R.id.addisplaybutton2);

        this.adLayout = (RelativeLayout) this.findViewById(R.id.admobNativeAdsShow);
        // The ad panel starts hidden and is only shown from the ad button's handler.
        adLayout.setVisibility(View.INVISIBLE);
        this.closeButton = (ImageButton) this.findViewById(R.id.close);
        this.adDisplayButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // The ping blocks until it ends, so it runs on its own thread and the answer is
                // handled back on the main thread.
                new Thread(new Runnable() {
                    public void run() {
                        final Boolean available = EffectActivity.this.isInternetAvailable();
                        EffectActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (!Boolean.TRUE.equals(available)) {
                                    Toast.makeText(EffectActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                                } else if (isclicked != 1) {
                                    // The first tap shows the panel; later taps toggle it.
                                    isclicked = 1;
                                    adLayout.setVisibility(View.VISIBLE);
                                } else {
                                    if (adLayout.getVisibility() == View.INVISIBLE) {
                                        adLayout.setVisibility(View.VISIBLE);
                                    } else {

                                        adLayout.setVisibility(View.INVISIBLE);


                                    }


                                }
                            }
                        });
                    }
                }).start();
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                EffectActivity.this.adLayout.setVisibility(View.INVISIBLE);
            }
        });
        final Animation loadAnimation = AnimationUtils.loadAnimation(EffectActivity.this, R.anim.shake_animation);
        this.adDisplayButton.startAnimation(loadAnimation);
        // The drawing view first gets the source with its size, then the blur preview is put in
        // its place.
        this.drawingView.setBitmap(this.sourceBitmap, this.sourceBitmap.getHeight(), this.sourceBitmap.getWidth());
        // Blur, the first effect: the picture shrunk twelvefold and stretched back
        final Bitmap smallBitmap = Bitmap.createScaledBitmap(this.sourceBitmap, Math.max(1, this.sourceBitmap.getWidth() / 12), Math.max(1, this.sourceBitmap.getHeight() / 12), true);
        // The shrink and stretch give the blur. For 1060 × 1413 the small copy is 88 × 117, and
        // Math.max keeps each side at least 1 for pictures under 12 pixels.
        this.blurBitmap = Bitmap.createScaledBitmap(smallBitmap, this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), true);
        this.drawingView.setBitmap(this.blurBitmap);
        // The 250 ms post queues the filter work behind the rest of the main-thread work that
        // onCreate started.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                EffectActivity.this.startFilterTask();
            }
        }, 250L);
        this.colorButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // Highlights the colour button and resets the erase button before the picker
                // opens.
                EffectActivity.this.colorButton.setColorFilter(Color.parseColor("#00BCDA"), PorterDuff.Mode.MULTIPLY);
                EffectActivity.this.resetColorButton();
                // The picker always opens on blue, whatever selectedColor holds. The empty
                // listener means moving the wheel changes nothing until OK is pressed.
                ColorPickerDialogBuilder.with(EffectActivity.this.context).setTitle("Choose color").initialColor(Color.BLUE).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new OnColorSelectedListener() {
                    public void onColorSelected(final int color) {
                    }
                }).setPositiveButton("ok", new ColorPickerClickListener() {
                    public void onClick(final DialogInterface dialogInterface, final int selectedColor, final Integer[] allColors) {
                        // The tint is rebuilt in the picked colour. Mode 2 redraws currentBitmap without
                        // replacing it, so picking a colour keeps the effect already chosen; a chosen
                        // tint takes the new one (mode 1).
                        EffectActivity.this.selectedColor = selectedColor;
                        EffectActivity.this.buildTint();
                        EffectActivity.this.applyEffect(EffectActivity.this.effectIndex == 11 ? 1 : 2);
                        EffectActivity.this.colorButton.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialogInterface, final int which) {
                        // Cancel only restores the button. selectedColor and the tint stay as they
                        // were.
                        EffectActivity.this.colorButton.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    }
                }).build().show();
            }
        });
        // The "more" label leads to the same exit confirmation as Back.
        this.moreText.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                EffectActivity.this.showExitDialog();
            }
        });
        this.setEffectIcons();
    }


    @Override
    protected void onDestroy() {
        // Stops ad-load broadcasts from reaching this screen once it is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.adReceiver);
        // The cached interstitial holds the screen that built it as its context and listener, so
        // it is released with this screen; the next screen loads its own.
        if (AdCache.interstitialAd != null) {
            AdCache.interstitialAd.destroy();
            AdCache.interstitialAd = null;
        }
        Runtime.getRuntime().gc();
        // Deletes the app cache directory while the screen closes. Any exception inside clearCache
        // is dropped.
        clearCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }

    /**
     * Fits the bitmap inside width × height and scales it up as well as down. For example, 2000 ×
     * 1000 into 1000 × 1500 gives ratios 0.5 and 1.5, so 0.5 is used and the result is 1000 × 500.
     * A bitmap already exactly that size is copied at the same size.
     */
    public Bitmap scaleBitmap(final Bitmap bitmap, final int width, final int height) {
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        float targetWidth = width;
        float targetHeight = height;
        if (bitmapHeight != height || bitmapWidth != width) {
            final float widthRatio = targetWidth / bitmapWidth;
            final float heightRatio = targetHeight / bitmapHeight;
            // keep aspect ratio by using the smaller of the two scale factors
            float ratio = (widthRatio < heightRatio) ? widthRatio : heightRatio;
            targetWidth = bitmapWidth * ratio;
            targetHeight = ratio * bitmapHeight;
        }
        // The cast truncates, so a fractional size is rounded down.
        return Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) targetHeight, true);
    }

    /**
     * Hides all eleven effect markers so that the caller can show just the one for the chosen
     * effect.
     */
    public void hideDoneIcons() {
        this.blurDoneView.setVisibility(View.INVISIBLE);
        this.embossDoneView.setVisibility(View.INVISIBLE);
        this.invertDoneView.setVisibility(View.INVISIBLE);
        this.greyDoneView.setVisibility(View.INVISIBLE);
        this.engraveDoneView.setVisibility(View.INVISIBLE);
        this.snowDoneView.setVisibility(View.INVISIBLE);
        fleaDoneView.setVisibility(View.INVISIBLE);
        neonDoneView.setVisibility(View.INVISIBLE);
        oilDoneView.setVisibility(View.INVISIBLE);
        sketchDoneView.setVisibility(View.INVISIBLE);
        tintDoneView.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the cached interstitial if it is loaded. If not, it shows AdCache.adMobInterstitial
     * when that one is set and loaded. If neither is ready, isadshow is reset and the broadcast
     * receiver waits for a load.
     */
    public void showAdIfReady() {
        System.out.println("isadshowvalue" + this.isadshow);
        final InterstitialAd interstitialAd = AdCache.interstitialAd;
        // The local copy stays null after this load starts, so the next check falls through to the
        // AdMob interstitial.
        if (interstitialAd == null) {
            this.loadInterstitialAd();
        }
        final com.google.android.gms.ads.InterstitialAd admobAd = AdCache.adMobInterstitial;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            this.isadshow = true;
            // Once an ad has shown, later load broadcasts must not reach this screen, so the
            // receiver is unregistered.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.adReceiver);
            interstitialAd.show();
        } else if (admobAd != null && admobAd.isLoaded()) {
            this.isadshow = true;
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.adReceiver);
            admobAd.show();
        } else {
            this.isadshow = false;
            System.out.println("######################################");
        }
    }

    /**
     * YES leads on to showSaveDialog. NO closes the dialog and leaves the screen as it is.
     */
    public void showExitDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage("Do you want to exit ?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialogInterface, final int which) {
                EffectActivity.this.showSaveDialog();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialogInterface, final int which) {
            }
        });
        builder.show();
    }

    /**
     * YES puts the captured screen into BitmapHolder and finishes 100 ms later; nothing is written
     * to storage here. NO finishes without changing BitmapHolder.
     */
    public void showSaveDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage("Save edited image and try more effects ?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialogInterface, final int which) {
                BitmapHolder.bitmap = EffectActivity.this.captureScreen();
                EffectActivity.this.progressDialog = ProgressDialog.show(EffectActivity.this, "Please Wait", "Image is saving");
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        EffectActivity.this.finish();
                        // The dismiss runs after finish() because both happen in the same posted
                        // task.
                        EffectActivity.this.progressDialog.dismiss();
                    }
                }, 100L);
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialogInterface, final int which) {
                EffectActivity.this.finish();
            }
        });
        builder.show();
    }

    /**
     * Builds the effect bitmaps on a background thread. Its results are the activity fields, and
     * the main thread hides the progress layout once the build is done.
     */
    public class FilterTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(final Void... params) {
            return applyFilters(params);
        }

        @Override
        protected void onPostExecute(final Void result) {
            hideProgress(result);
        }

        /**
         * Each result goes straight into its activity field, so a bitmap can be used as soon as
         * its line has run. buildTint also runs here, using the selectedColor of that moment.
         */
        protected Void applyFilters(final Void... params) {
            EffectActivity.this.snowBitmap = EffectActivity.this.applySnowEffect(EffectActivity.this.sourceBitmap);
            System.out.println("Task Finished snowbit");

            fleaBitmap = applyRandomColor(sourceBitmap);
            System.out.println("Task Finished flea");

            embossBitmap = ImageFilter.applyFilter(sourceBitmap, ImageFilter.Filter.RELIEF);
            System.out.println("Task Finished embossbit");
            invertBitmap = ImageFilter.applyFilter(sourceBitmap, ImageFilter.Filter.INVERT);
            System.out.println("Task Finished invertbit");
            buildTint();

            greyBitmap = ImageFilter.applyFilter(sourceBitmap, ImageFilter.Filter.GRAY);
            System.out.println("Task Finished greaybit");

            engraveBitmap = ImageFilter.applyFilter(sourceBitmap, ImageFilter.Filter.BLOCK);
            System.out.println("Task Finished engravebit");

            neonBitmap = ImageFilter.applyFilter(sourceBitmap, ImageFilter.Filter.NEON, 0x42, 0xf4, 0xb9);
            System.out.println("Task Finished neonbit");

            oilBitmap = ImageFilter.applyFilter(sourceBitmap, ImageFilter.Filter.OIL, 4);

            System.out.println("Task Finished oileffectbit");

            sketchBitmap = ImageFilter.applyFilter(sourceBitmap, ImageFilter.Filter.SKETCH);
            System.out.println("Task Finished sketchbit");
            return null;
        }

        protected void hideProgress(final Void result) {
            // GONE rather than INVISIBLE, so the layout stops taking space.
            EffectActivity.this.progressLayout.setVisibility(View.GONE);
            System.out.println("#### Conversion of Bitmap Completed");
        }
    }
}

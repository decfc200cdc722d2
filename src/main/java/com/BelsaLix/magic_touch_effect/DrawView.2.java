package com.BelsaLix.magic_touch_effect;

import android.graphics.Bitmap;
import android.graphics.PathEffect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * View that keeps a set of sprite bitmaps for the current mode. setupSprites() fills them, and the
 * drawing code reads them from the fields below.
 */
public class DrawView extends View {

    private PathEffect pathEffect;
    /**
     * Static, so every DrawView instance and any other class in the program share this one
     * reference. It lives as long as the class stays loaded, not as long as a view does.
     */
    public static Bitmap bitmap;
    /**
     * Static, so one value applies to all DrawView instances. Changing it affects the next
     * setupSprites() call on any of them. setupSprites() matches 0 through 49 and 666. Any other
     * value loads nothing and leaves every sprite field as it was.
     */
    static int mode;
    /**
     * Up to 25 slots are filled per mode, always starting at bitmapV. A mode never clears the
     * slots it does not assign, so they keep images from an earlier call, or null if nothing ever
     * set them. Code that reads a slot must know how many slots the current mode fills.
     */
    Bitmap spriteA, spriteB, spriteC, spriteD, spriteE, spriteF, spriteG, spriteH, spriteI, spriteJ, spriteK,
            spriteL, spriteM, spriteN, spriteO, spriteP, altD, altE, altF, altG,
            altH, altI, altJ, altK;


    /**
     * Every mode except 16 assigns this slot, so it is the one slot that reliably matches the
     * current mode.
     */
    Bitmap bitmapV;
    Bitmap bitmapW;
    Bitmap bitmapX;
    Bitmap bitmapY;
    Bitmap bitmapZ;
    /**
     * Width in pixels from the most recent random draw. It is 0 until a mode that draws runs.
     * Modes 3, 16 and 666 use fixed sizes and never update it, so after one of them it still holds
     * the previous mode's size.
     */
    float scale = 0;


    /**
     * Loads and resizes the sprite images for the current static mode. Each branch makes one
     * random size draw (two in modes 20 and 26), so every image in a mode comes out at the same
     * size. Each call decodes and scales every image of the mode again on the calling thread. Mode
     * 45 does that for 25 images. Width and height passed to createScaledBitmap must be at least 1
     * after truncation, or it throws IllegalArgumentException, so the size helpers must not return
     * values below 1.
     */
    public void setupSprites() {
        // Exactly one branch runs, because every mode value in the chain is distinct. The order of
        // the branches therefore does not change the result.
        if (mode == 2) {
            // Mode 2 uses its own size helper with 120, and fills three slots (V, W, X).
            scale = randomScaleOffset40(120);
            // The cast throws ClassCastException if the resource is not a bitmap drawable. The
            // bitmap returned here can be shared with other users of the same resource, so it must
            // not be recycled or changed in place.
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.circle_1)).getBitmap();
            // The float size is truncated toward zero, so 87.9 becomes 87. Filtering is off, which
            // gives nearest-neighbour sampling with hard pixel edges. If the requested size equals
            // the source size, createScaledBitmap can return the source bitmap itself, not a copy.
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.circle_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.circle_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
        } else if (mode == 0) {
            // Mode 0 fills fourteen slots: V to Z, then spriteA to spriteI, all at one size.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_9)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_10)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
            spriteF = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_11)).getBitmap();
            spriteF = Bitmap.createScaledBitmap(spriteF, (int) scale, (int) scale, false);
            spriteG = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_12)).getBitmap();
            spriteG = Bitmap.createScaledBitmap(spriteG, (int) scale, (int) scale, false);
            spriteH = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_13)).getBitmap();
            spriteH = Bitmap.createScaledBitmap(spriteH, (int) scale, (int) scale, false);
            spriteI = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_14)).getBitmap();
            spriteI = Bitmap.createScaledBitmap(spriteI, (int) scale, (int) scale, false);
        } else if (mode == 1) {
            // Mode 1 fills six slots, V to Z and spriteA.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.butter_fly_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.butter_fly_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.butter_fly_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.butter_fly_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.butter_fly_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.butter_fly_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
        } else if (mode == 3) {
            // Fixed 80 by 80 with no random draw. scale is left at whatever an earlier call set.
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, 80, 80, false);
        } else if (mode == 4) {
            // Mode 4 fills five slots, V to Z.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts1_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 5) {
            // Mode 5 fills only bitmapV. The other slots keep their earlier contents.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts2_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
        } else if (mode == 6) {
            // Mode 6 fills five slots, V to Z.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts3_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts3_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts3_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts3_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts3_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);

        } else if (mode == 7) {
            // Mode 7 fills six slots, V to Z and spriteA.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts4_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts4_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts4_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts4_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts4_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts4_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
        } else if (mode == 8) {
            // Mode 8 fills six slots, V to Z and spriteA.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts5_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts5_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts5_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts5_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts5_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts5_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
        } else if (mode == 9) {
            // Mode 9 fills five slots, V to Z.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.moon_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.moon_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.moon_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.moon_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.moon_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 666) {
            // Uses the same image as the first slot of mode 14, but at a fixed 30 by 30 with no
            // random draw. scale is not updated.
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, 30, 30, false);
        } else if (mode == 10) {
            // Mode 10 fills four slots, V to Y.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
        } else if (mode == 11) {
            // Mode 11 fills four slots, V to Y.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars2_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars2_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars2_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars2_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
        } else if (mode == 12) {
            // Mode 12 fills only bitmapV.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
        } else if (mode == 13) {
            // Mode 13 fills ten slots: V to Z, then spriteA to spriteE.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_10)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
        } else if (mode == 14) {
            // Mode 14 uses a different size helper with 60 and fills sixteen slots: V to Z, then
            // spriteA to spriteK.
            scale = randomScaleOffset20(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_10)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
            spriteF = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_11)).getBitmap();
            spriteF = Bitmap.createScaledBitmap(spriteF, (int) scale, (int) scale, false);
            spriteG = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_12)).getBitmap();
            spriteG = Bitmap.createScaledBitmap(spriteG, (int) scale, (int) scale, false);
            spriteH = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_13)).getBitmap();
            spriteH = Bitmap.createScaledBitmap(spriteH, (int) scale, (int) scale, false);
            spriteI = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_14)).getBitmap();
            spriteI = Bitmap.createScaledBitmap(spriteI, (int) scale, (int) scale, false);
            spriteJ = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_15)).getBitmap();
            spriteJ = Bitmap.createScaledBitmap(spriteJ, (int) scale, (int) scale, false);
            spriteK = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_16)).getBitmap();
            spriteK = Bitmap.createScaledBitmap(spriteK, (int) scale, (int) scale, false);
        } else if (mode == 15) {
            // Mode 15 fills only bitmapV, from the same image mode 16 uses.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.smoke1_2)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
        } else if (mode == 16) {
            // Only bitmapW is set, at a fixed 120 by 120. bitmapV keeps whatever an earlier mode
            // left in it, and scale is not updated.
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.smoke1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, 120, 120, false);
        } else if (mode == 17) {
            // Mode 17 fills five slots, V to Z.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.ring_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.ring_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.ring_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.ring_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.ring_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 18) {
            // Mode 18 fills five slots, V to Z.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower2_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower2_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower2_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower2_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower2_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 19) {
            // Mode 19 fills four slots, V to Y.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.circle2_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.circle2_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.circle2_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.circle2_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
        } else if (mode == 20) {
            // Width and height come from two separate draws, so these sprites can be non-square.
            // If the draws return 140 and 95, every image becomes 140 wide and 95 tall. Only the
            // width is kept in scale. The height lives in a local and is gone after this branch.
            scale = randomScaleOffset50(120);
            int height = randomScaleOffset50(120);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.dandelion_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, height, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.dandelion_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, height, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.dandelion_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, height, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.dandelion_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, height, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.dandelion_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, height, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.dandelion_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, height, false);
        } else if (mode == 21) {
            // Mode 21 fills nine slots: V to Z, then spriteA to spriteD.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower3_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower3_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower3_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower3_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower3_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower3_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower3_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower3_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower3_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
        } else if (mode == 22) {
            // Mode 22 fills six slots, V to Z and spriteA.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower4_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower4_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower4_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower4_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower4_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower4_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
        } else if (mode == 23) {
            // Mode 23 fills nine slots: V to Z, then spriteA to spriteD.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower5_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower5_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower5_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower5_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower5_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower5_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower5_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower5_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower5_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);

        } else if (mode == 24) {
            // Mode 24 uses another size helper with 100 and fills nine slots: V to Z, then spriteA
            // to spriteD.
            scale = randomScaleOffset40Alt(100);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower6_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower6_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower6_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower6_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower6_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower6_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower6_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower6_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower6_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);

        } else if (mode == 25) {
            // Mode 25 fills twelve slots: V to Z, then spriteA to spriteG.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_10)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
            spriteF = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_11)).getBitmap();
            spriteF = Bitmap.createScaledBitmap(spriteF, (int) scale, (int) scale, false);
            spriteG = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_12)).getBitmap();
            spriteG = Bitmap.createScaledBitmap(spriteG, (int) scale, (int) scale, false);

        } else if (mode == 26) {
            // Same split-size rule as mode 20: independent width and height draws, only the width
            // kept in scale. Fills five slots, V to Z.
            scale = randomScaleOffset50(120);
            int height = randomScaleOffset50(120);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart7_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, height, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart7_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, height, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart7_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, height, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart7_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, height, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart7_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, height, false);
        } else if (mode == 27) {
            // Mode 27 uses 70 as the argument and fills five slots, V to Z.
            scale = randomScaleOffset25(70);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves1_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 28) {
            // Mode 28 uses 70 as the argument and fills five slots, V to Z.
            scale = randomScaleOffset25(70);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 29) {
            // Mode 29 uses 60 as the argument and fills two slots, V and W.
            scale = randomScaleOffset25(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves3_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves3_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
        } else if (mode == 30) {
            // Mode 30 fills eight slots: V to Z, then spriteA to spriteC.
            scale = randomScaleOffset25(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers7_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers7_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers7_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers7_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers7_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers7_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers7_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers7_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
        } else if (mode == 31) {
            // Mode 31 fills four slots, V to Y.
            scale = randomScaleOffset25(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers8_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers8_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers8_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers8_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
        } else if (mode == 32) {
            // Mode 32 fills two slots, V and W.
            scale = randomScaleOffset25(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars3_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars3_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
        } else if (mode == 33) {
            // Mode 33 fills three slots, V to X.
            scale = randomScaleOffset25(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars4_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars4_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars4_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
        } else if (mode == 34) {
            // Mode 34 fills five slots, V to Z.
            scale = randomScaleOffset25(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.circel3_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.circel3_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.circel3_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.circel3_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.circel3_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 35) {
            // Mode 35 fills eight slots: V to Z, then spriteA to spriteC.
            scale = randomScaleOffset25(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.blur1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.blur1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.blur1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.blur1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.blur1_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.blur1_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.blur1_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.blur1_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
        } else if (mode == 36) {
            // Mode 36 fills four slots, V to Y.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.umbrala1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.umbrala1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.umbrala1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.umbrala1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
        } else if (mode == 37) {
            // Mode 37 uses the helper from mode 24 with 140 and fills five slots, V to Z.
            scale = randomScaleOffset40Alt(140);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.feather1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.feather1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.feather1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.feather1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.feather1_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 38) {
            // All five slots are filled from one and the same image, each scaled on its own to one
            // shared size. Code that picks among the five slots therefore gets identical pictures
            // in this mode.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_3)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_3)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_3)).getBitmap();
            bitmapX= Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_3)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_3)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 39) {
            // Mode 39 uses 140 as the argument and fills four slots, V to Y.
            scale = randomScaleOffset40Alt(140);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.feather2_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.feather2_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.feather2_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.feather2_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
        } else if (mode == 40) {
            // Mode 40 uses 60 as the argument and fills four slots, V to Y.
            scale = randomScaleOffset40Alt(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
        } else if (mode == 41) {
            // Mode 41 fills eight slots: V to Z, then spriteA to spriteC.
            scale = randomScaleOffset40Alt(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds2_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds2_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds2_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds2_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds2_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds2_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds2_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds2_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
        } else if (mode == 42) {
            // Mode 42 uses another size helper with 80 and fills four slots, V to Y.
            scale = randomScaleOffset50Alt(80);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.grass1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.grass1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.grass1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.grass1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
        } else if (mode == 43) {
            // Mode 43 uses 40 as the argument and fills five slots, V to Z.
            scale = randomScaleOffset40Alt(40);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.patel1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.patel1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.patel1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.patel1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.patel1_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 44) {
            // Mode 44 uses another size helper with 80 and fills eleven slots: V to Z, then
            // spriteA to spriteF.
            scale = randomScaleOffset60(80);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_10)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
            spriteF = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_11)).getBitmap();
            spriteF = Bitmap.createScaledBitmap(spriteF, (int) scale, (int) scale, false);
        } else if (mode == 45) {
            //dot
            scale = randomScale(60);
            // Adds 22 pixels to the draw, so sprites can never be smaller than 22 plus the
            // helper's lowest result. A draw of 30.5 gives 52.5, which truncates to 52 by 52.
            scale += 22;
            // Mode 45 fills the most slots of any mode, 25 in all: V to Z, spriteA to spriteP,
            // then altD to altG. There are no altA to altC fields, so the list jumps from spriteP
            // straight to altD.
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_10)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
            spriteF = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_11)).getBitmap();
            spriteF = Bitmap.createScaledBitmap(spriteF, (int) scale, (int) scale, false);
            spriteG = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_12)).getBitmap();
            spriteG = Bitmap.createScaledBitmap(spriteG, (int) scale, (int) scale, false);
            spriteH = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_13)).getBitmap();
            spriteH = Bitmap.createScaledBitmap(spriteH, (int) scale, (int) scale, false);
            spriteI = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_14)).getBitmap();
            spriteI = Bitmap.createScaledBitmap(spriteI, (int) scale, (int) scale, false);
            spriteJ = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_15)).getBitmap();
            spriteJ = Bitmap.createScaledBitmap(spriteJ, (int) scale, (int) scale, false);
            spriteK = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_16)).getBitmap();
            spriteK = Bitmap.createScaledBitmap(spriteK, (int) scale, (int) scale, false);
            spriteL = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_17)).getBitmap();
            spriteL = Bitmap.createScaledBitmap(spriteL, (int) scale, (int) scale, false);
            spriteM = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_18)).getBitmap();
            spriteM = Bitmap.createScaledBitmap(spriteM, (int) scale, (int) scale, false);
            spriteN = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_19)).getBitmap();
            spriteN = Bitmap.createScaledBitmap(spriteN, (int) scale, (int) scale, false);
            spriteO = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_20)).getBitmap();
            spriteO = Bitmap.createScaledBitmap(spriteO, (int) scale, (int) scale, false);
            spriteP = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_21)).getBitmap();
            spriteP = Bitmap.createScaledBitmap(spriteP, (int) scale, (int) scale, false);
            altD = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_22)).getBitmap();
            altD = Bitmap.createScaledBitmap(altD, (int) scale, (int) scale, false);
            altE = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_23)).getBitmap();
            altE = Bitmap.createScaledBitmap(altE, (int) scale, (int) scale, false);
            altF = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_24)).getBitmap();
            altF = Bitmap.createScaledBitmap(altF, (int) scale, (int) scale, false);
            altG = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_25)).getBitmap();
            altG = Bitmap.createScaledBitmap(altG, (int) scale, (int) scale, false);
        } else if (mode == 46) {
            // Mode 46 uses another size helper with 120 and fills ten slots: V to Z, then spriteA
            // to spriteE.
            scale = randomScaleOffset80(120);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_10)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
        } else if (mode == 47) {
            // Mode 47 fills nineteen slots. Images 1 to 11 go to V through spriteF, and images 42
            // to 49 go to altD through altK. Modes 47, 48 and 49 split the same numbered image set
            // with no overlap. 47 takes 1 to 11 and 42 to 49, 49 takes 12 to 21, and 48 takes 22
            // to 41.
            scale = randomScaleOffset20(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_10)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
            spriteF = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_11)).getBitmap();
            spriteF = Bitmap.createScaledBitmap(spriteF, (int) scale, (int) scale, false);
            altD = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_42)).getBitmap();
            altD = Bitmap.createScaledBitmap(altD, (int) scale, (int) scale, false);
            altE = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_43)).getBitmap();
            altE = Bitmap.createScaledBitmap(altE, (int) scale, (int) scale, false);
            altF = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_44)).getBitmap();
            altF = Bitmap.createScaledBitmap(altF, (int) scale, (int) scale, false);
            altG = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_45)).getBitmap();
            altG = Bitmap.createScaledBitmap(altG, (int) scale, (int) scale, false);
            altH = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_46)).getBitmap();
            altH = Bitmap.createScaledBitmap(altH, (int) scale, (int) scale, false);
            altI = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_47)).getBitmap();
            altI = Bitmap.createScaledBitmap(altI, (int) scale, (int) scale, false);
            altJ = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_48)).getBitmap();
            altJ = Bitmap.createScaledBitmap(altJ, (int) scale, (int) scale, false);
            altK = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_49)).getBitmap();
            altK = Bitmap.createScaledBitmap(altK, (int) scale, (int) scale, false);
        } else if (mode == 48) {
            // Mode 48 fills twenty slots, V through spriteO, from images 22 to 41.
            scale = randomScaleOffset20(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_22)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_23)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_24)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_25)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_26)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_27)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_28)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_29)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_30)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_31)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
            spriteF = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_32)).getBitmap();
            spriteF = Bitmap.createScaledBitmap(spriteF, (int) scale, (int) scale, false);
            spriteG = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_33)).getBitmap();
            spriteG = Bitmap.createScaledBitmap(spriteG, (int) scale, (int) scale, false);
            spriteH = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_34)).getBitmap();
            spriteH = Bitmap.createScaledBitmap(spriteH, (int) scale, (int) scale, false);
            spriteI = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_35)).getBitmap();
            spriteI = Bitmap.createScaledBitmap(spriteI, (int) scale, (int) scale, false);
            spriteJ = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_36)).getBitmap();
            spriteJ = Bitmap.createScaledBitmap(spriteJ, (int) scale, (int) scale, false);
            spriteK = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_37)).getBitmap();
            spriteK = Bitmap.createScaledBitmap(spriteK, (int) scale, (int) scale, false);
            spriteL = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_38)).getBitmap();
            spriteL = Bitmap.createScaledBitmap(spriteL, (int) scale, (int) scale, false);
            spriteM = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_39)).getBitmap();
            spriteM = Bitmap.createScaledBitmap(spriteM, (int) scale, (int) scale, false);
            spriteN = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_40)).getBitmap();
            spriteN = Bitmap.createScaledBitmap(spriteN, (int) scale, (int) scale, false);
            spriteO = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_41)).getBitmap();
            spriteO = Bitmap.createScaledBitmap(spriteO, (int) scale, (int) scale, false);
        } else if (mode == 49) {
            // Mode 49 fills ten slots, V through spriteE, from images 12 to 21.
            scale = randomScaleOffset20(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_12)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_13)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_14)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_15)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_16)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_17)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_18)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_19)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_20)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_21)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
        }
    }
}

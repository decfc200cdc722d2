package com.BelsaLix.magic_touch_effect;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * A view that stamps brush sprites into its own canvas at touchX/touchY. The static mode value
 * chooses the sprite set, the spacing between stamps and the placement for each call of drawBrush.
 */
public class DrawView extends View {
	/**
	 * Static, so every DrawView instance shares one mode value, and setting it through one view
	 * changes the brush of all. Only values 0 to 49 have a branch in drawBrush; any other value
	 * makes drawBrush draw nothing.
	 */
	static int mode;
	/**
	 * Every drawBrush call reads bitmapV's width first, in every mode, so bitmapV must be non-null
	 * before the first call. Its half-width is also used to centre every other sprite.
	 */
	Bitmap bitmapW,bitmapX,bitmapY,bitmapZ,bitmapV;
	/**
	 * spriteA to spriteK are shared by many modes. Each mode draws only the ones its branches
	 * name, so only those must be loaded for that mode.
	 */
	Bitmap spriteA,spriteB,spriteC,spriteD,spriteE,spriteF,spriteG,spriteH,spriteI,spriteJ;
	/**
	 * spriteL to spriteO are drawn only in modes 45 and 48, and spriteP only in mode 45.
	 */
	Bitmap spriteK,spriteL,spriteM,spriteN,spriteO,spriteP;
	/**
	 * altD to altG are drawn in modes 45 and 47, and altH to altK only in mode 47.
	 */
	Bitmap altD,altE,altF,altG,altH,altI,altJ,altK;
	public static Bitmap bitmap;
	/**
	 * downX/downY hold the position of the last stamp, not the touch-down point. They change only
	 * when a sprite is drawn, except in mode 16, where they change on every call. Starting at 0
	 * means the first touch that lies further right or lower than the spacing stamps.
	 * touchX/touchY must be set before drawBrush is called.
	 */
	float downX=0,downY=0,touchX,touchY;
	/**
	 * The pick from the previous stamp attempt. It is shared by all modes, so after a mode change
	 * a first pick equal to the old value is still treated as a repeat. It is assigned before the
	 * branches are matched, so a pick with no branch still becomes lastIndex even though nothing
	 * is drawn.
	 */
	int lastIndex=0;
	/**
	 * Every stamp goes into this canvas rather than the one handed to onDraw. It must be non-null
	 * before drawBrush reaches any drawBitmap call.
	 */
	private Canvas canvas;
	
	// Stamps a randomly picked sprite of the current brush at the touch point
	// once the finger has moved far enough from the last stamp.
	public void drawBrush() {
		
		// The width always comes from bitmapV, even in mode 16, which draws only bitmapW. Integer
		// division drops the odd pixel: a width of 101 gives widthHalf 50. Other sprites are
		// centred with this same half-width, so they sit centred only when they are as wide as
		// bitmapV.
		int 
			width = bitmapV.getWidth(),
			widthHalf = width/2;

		// Each mode below has its own pick range, spacing and offset. Most follow the same steps:
		// pick a sprite, test the distance from the last stamp, skip a repeated pick, then draw,
		// invalidate and move the anchor. Modes 3, 5, 12, 15 and 16 have no pick.
		if (mode == 0) {
			// Mode 0 has branches for picks 1 to 14. A pick outside that range draws nothing, so a
			// new sprite needs both a new branch and a larger argument here.
			int random = randomScale(15);

			// Sprite Offset
			float sprOffset45 = widthHalf+randomScaleOffset30(45);


			// A spacing of 23 px on either axis. For example, with downX at 100, a touchX of 124
			// stamps, while 123 does not stamp unless touchY also passes its own limit.
			float distX = 23;
			float distY = 23;
			// Only travel to the right or downward counts. A touch to the left of or above the
			// last stamp fails both tests however far away it is, so no stamp is made there.
			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				// A pick equal to the last one returns without drawing and without moving
				// downX/downY. The next call then makes a fresh pick and measures from the same
				// anchor.
				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(15);return;}
				// sprOffset45 is widthHalf plus an extra amount from randomScaleOffset30(45).
				// Subtracting it shifts the sprite up or left of centre by that extra. For
				// example, if bitmapV is 80 wide (widthHalf 40) and the extra were 10, the
				// top-left corner lands at (touchX-50, touchY-50).
				if (random == 1) {
					// drawBitmap takes the bitmap's top-left corner, which is why offsets are
					// subtracted from the touch point rather than added.
					canvas.drawBitmap(bitmapV, touchX - sprOffset45,
							touchY - sprOffset45, new Paint());
					// The stamp goes into the canvas field only. invalidate() asks the view to
					// redraw so the stamp shows on screen.
					invalidate();

					// The anchor moves only after a real stamp, so spacing is measured from one
					// stamp to the next, not from where the finger went down.
					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					// Centred horizontally by widthHalf and shifted up by the random extra.
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					// Centred vertically and shifted left by the random extra.
					canvas.drawBitmap(bitmapX, touchX - sprOffset45, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset45,
							touchY - sprOffset45, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset45, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset45,
							touchY - sprOffset45, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					// spriteC is centred on both axes and ignores the random offset.
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - sprOffset45, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 11) {
					canvas.drawBitmap(spriteF, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 12) {
					canvas.drawBitmap(spriteG, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 13) {
					canvas.drawBitmap(spriteH, touchX - sprOffset45, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 14) {
					canvas.drawBitmap(spriteI, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}
			}

		}

		else
		if (mode == 1) {
			// Mode 1 has branches for picks 1 to 6, using bitmapV to bitmapZ and spriteA. It uses
			// 80 px spacing and an offset built from randomScaleOffset30(70).
			int random = randomScale(7);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);


			// 80 px spacing: with downY at 200, touchY must exceed 280 before a stamp, unless
			// touchX passes its own limit first.
			float distX = 80;
			float distY = 80;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(7);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 2) {
			// Mode 2 has branches for picks 1 to 3 (bitmapV, bitmapW, bitmapX) and uses 70 px
			// spacing.
			int random = randomScale(4);

			// Sprite Offset, without the half width
			float sprOffset60 = randomScaleOffset30(60);

			float distX = 70;
			float distY = 70;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(4);return;}
				if (random == 1) {
					// Because sprOffset60 holds no widthHalf, bitmapV's top-left sits only the
					// random extra up and left of the touch, so most of the sprite hangs right of
					// and below the finger. For example, an extra of 20 puts the corner at
					// (touchX-20, touchY-20).
					canvas.drawBitmap(bitmapV, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					// This branch mixes both schemes: x is centred with widthHalf, while y uses
					// only the random extra.
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset60, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 3) {
			// Mode 3 has no pick, no repeat guard and no random offset, and lastIndex is left as
			// it was. bitmapV is drawn centred once the touch passes widthHalf+50 px. For example,
			// a width of 60 gives 30+50 = 80 px of spacing.
			float distX = widthHalf+50;
			float distY = widthHalf+50;
			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				canvas.drawBitmap(bitmapV, touchX - widthHalf, touchY - widthHalf,
						new Paint());
				invalidate();

				downX = touchX;
				downY = touchY;
			}
		}

		else
		if (mode == 4) {
			// Mode 4 has branches for picks 1 to 5, using bitmapV to bitmapZ, with 80 px spacing
			// and an offset built from randomScaleOffset30(70).
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else 
		if (mode == 5) {
			// Mode 5 works like mode 3: a centred bitmapV with spacing of widthHalf+50 px and no
			// pick.
			float distX = widthHalf+50;
			float distY = widthHalf+50;
			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				canvas.drawBitmap(bitmapV, touchX - widthHalf, touchY - widthHalf,
						new Paint());
				invalidate();

				downX = touchX;
				downY = touchY;
			}
		}

		else
		if (mode == 6) {
			// Mode 6 has branches for picks 1 to 5 using bitmapV to bitmapZ. Its spacing and
			// offset match mode 4.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 7) {
			// Mode 7 has branches for picks 1 to 6, the same sprites and numbers as mode 1.
			int random = randomScale(7);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(7);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 8) {
			// Mode 8 has branches for picks 1 to 6, the same sprites and numbers as mode 1.
			int random = randomScale(7);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(7);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 9) {
			// Mode 9 has branches for picks 1 to 5 using bitmapV to bitmapZ, with 80 px spacing.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 10) {
			// Mode 10 has branches for picks 1 to 4 using bitmapV to bitmapY, so bitmapZ is not
			// needed here.
			int random = randomScale(5);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(5);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 11) {
			// Mode 11 has branches for picks 1 to 4, the same as mode 10.
			int random = randomScale(5);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(5);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else 
		if (mode == 12) {
			// Mode 12 works like mode 3: a centred bitmapV with spacing of widthHalf+50 px and no
			// pick.
			float distX = widthHalf+50;
			float distY = widthHalf+50;
			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				canvas.drawBitmap(bitmapV, touchX - widthHalf, touchY - widthHalf,
						new Paint());
				invalidate();

				downX = touchX;
				downY = touchY;
			}
		
		}

		else
		if (mode == 13) {
			// Mode 13 has branches for picks 1 to 10, using bitmapV to bitmapZ and spriteA to
			// spriteE, with 80 px spacing.
			int random = randomScale(11);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(11);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 14) {
			// Mode 14 has branches for picks 1 to 16, reaching spriteK. It keeps mode 0's tight 23
			// px spacing and its offset built from randomScaleOffset30(45).
			int random = randomScale(17);

			// Sprite Offset
			float sprOffset45 = widthHalf+randomScaleOffset30(45);

			float distX = 23;
			float distY = 23;
			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(17);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset45,
							touchY - sprOffset45, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset45, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset45,
							touchY - sprOffset45, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset45, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset45,
							touchY - sprOffset45, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - sprOffset45, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 11) {
					canvas.drawBitmap(spriteF, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 12) {
					canvas.drawBitmap(spriteG, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 13) {
					canvas.drawBitmap(spriteH, touchX - sprOffset45, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 14) {
					canvas.drawBitmap(spriteI, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 15) {
					// spriteJ is centred on both axes with no random shift.
					canvas.drawBitmap(spriteJ, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 16) {
					canvas.drawBitmap(spriteK, touchX - sprOffset45,
							touchY - sprOffset45, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else 
		if (mode == 15) {
			// Mode 15 works like mode 3: a centred bitmapV with spacing of widthHalf+50 px and no
			// pick.
			float distX = widthHalf+50;
			float distY = widthHalf+50;
			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				canvas.drawBitmap(bitmapV, touchX - widthHalf, touchY - widthHalf,
						new Paint());
				invalidate();

				downX = touchX;
				downY = touchY;
			}
		
		}

		else
		if (mode == 16) {
			// The distance test only chooses between two paths that draw the same thing. Mode 16
			// therefore stamps bitmapW, centred with bitmapV's half-width, on every call in any
			// direction, and moves the anchor each time.
			float distX = 50;
			float distY = 50;
			// both paths stamp the same sprite
			if (!(touchX > (downX + distX)) && !(touchY > (downY + distY))) {

				canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - widthHalf,
						new Paint());
				invalidate();

				downX = touchX;
				downY = touchY;
				// Without this return, a touch inside the 50 px box would be stamped twice on one
				// call.
				return;
			}
			canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - widthHalf,
					new Paint());
			invalidate();

			downX = touchX;
			downY = touchY;
		}

		else
		if (mode == 17) {
			// Mode 17 has branches for picks 1 to 5 using bitmapV to bitmapZ, with 80 px spacing.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 18) {
			// Mode 18 has branches for picks 1 to 4 using bitmapV to bitmapY, with 80 px spacing.
			int random = randomScale(5);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(5);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 19) {
			int random = randomScale(7);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			// 80 px spacing, measured from the last stamp.
			float distX = 80;
			float distY = 80;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(5);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 20) {
			// Mode 20 has branches for picks 1 to 6, using bitmapV to bitmapZ and spriteA, with 80
			// px spacing.
			int random = randomScale(7);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(7);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					// bitmapZ is drawn with its top-left corner at the touch point and no offset,
					// so it lies entirely right of and below the finger, unlike every other stamp
					// in this mode.
					canvas.drawBitmap(bitmapZ, touchX, touchY,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					// spriteA is centred horizontally and shifted up, which differs from where
					// spriteA goes in modes 1, 7 and 8.
					canvas.drawBitmap(spriteA, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 21) {
			// Mode 21 has branches for picks 1 to 9, using bitmapV to bitmapZ and spriteA to
			// spriteD, with 80 px spacing.
			int random = randomScale(10);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(10);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 22) {
			// Mode 22 has branches for picks 1 to 6, the same as mode 1.
			int random = randomScale(7);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(7);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 23) {
			// Mode 23 has branches for picks 1 to 9, the same as mode 21.
			int random = randomScale(10);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(10);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 24) {
			// Mode 24 has branches for picks 1 to 9, the same as mode 21.
			int random = randomScale(10);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(10);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 25) {
			// Mode 25 has branches for picks 1 to 12, reaching spriteG, with 80 px spacing.
			int random = randomScale(13);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(13);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 11) {
					// In this mode spriteF is centred on both axes, while modes 0 and 14 shift it
					// up.
					canvas.drawBitmap(spriteF, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 12) {
					canvas.drawBitmap(spriteG, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 26) {
			// Mode 26 has branches for picks 1 to 5 using bitmapV to bitmapZ, with 80 px spacing.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 27) {
			// Mode 27 has branches for picks 1 to 5 using bitmapV to bitmapZ. It uses 70 px
			// spacing and an offset of widthHalf plus randomScaleOffset30(60), unlike mode 2,
			// which has no widthHalf.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset60 = widthHalf+randomScaleOffset30(60);
			float distX = 70;
			float distY = 70;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset60, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}	
		
		else 
		if (mode == 28) {
			// Mode 28 has the same picks, spacing and offset as mode 27.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset60 = widthHalf+randomScaleOffset30(60);
			float distX = 70;
			float distY = 70;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset60, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
	
		else 
		if (mode == 29) {
			// Mode 29 has the numbers of mode 27 but draws only bitmapV and bitmapW, so bitmapX to
			// bitmapZ are not read here.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset60 = widthHalf+randomScaleOffset30(60);
			float distX = 70;
			float distY = 70;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					// bitmapV comes back under pick 3 with the x-shift placement, and pick 5
					// repeats it again centred horizontally. So the same sprite shows up in three
					// placements.
					canvas.drawBitmap(bitmapV, touchX - sprOffset60, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapW, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapV, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}		

		else 
		if (mode == 30) {
			// Mode 30 has branches for picks 1 to 8, using bitmapV to spriteC. It uses 60 px
			// spacing and an offset built from randomScaleOffset30(40).
			int random = randomScale(9);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 60;
			float distY = 60;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(9);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 31) {
			// Mode 31 has branches for picks 1 to 4 using bitmapV to bitmapY, with 60 px spacing.
			int random = randomScale(5);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 60;
			float distY = 60;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(5);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}


			}
		}
		
		else 
		if (mode == 32) {
			// Mode 32 has branches for picks 1 and 2 only (bitmapV and bitmapW), with 60 px
			// spacing.
			int random = randomScale(3);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 60;
			float distY = 60;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(3);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}


			}
		}
	

		else 
		if (mode == 33) {
			// Mode 33 has branches for picks 1 to 3 using bitmapV to bitmapX, with 60 px spacing.
			int random = randomScale(4);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 60;
			float distY = 60;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(4);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 34) {
			// Mode 34 has branches for picks 1 to 5 using bitmapV to bitmapZ, with 60 px spacing.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 60;
			float distY = 60;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					// Here bitmapZ is centred on both axes, while most modes shift it up.
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else 
		if (mode == 35) {
			// Mode 35 has branches for picks 1 to 8, using bitmapV to spriteC. It uses 40 px
			// spacing and an offset built from randomScaleOffset30(60).
			int random = randomScale(9);

			// Sprite Offset
			float sprOffset60 = widthHalf+randomScaleOffset30(60);

			float distX = 40;
			float distY = 40;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(9);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset60, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset60, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 36) {
			// Mode 36 has branches for picks 1 to 4 using bitmapV to bitmapY, with 50 px spacing.
			int random = randomScale(5);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 50;
			float distY = 50;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(5);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else 
		if (mode == 37) {
			// Mode 37 has branches for picks 1 to 6, including spriteA. It uses 50 px spacing and
			// an offset built from randomScaleOffset30(60).
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset60 = widthHalf+randomScaleOffset30(60);

			float distX = 50;
			float distY = 50;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset60, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset60, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 38) {
			// Mode 38 matches mode 34: picks 1 to 5, 60 px spacing, and bitmapZ centred.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 60;
			float distY = 60;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 39) {
			// Mode 39 has branches for picks 1 to 4 using bitmapV to bitmapY, with 50 px spacing.
			int random = randomScale(5);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 50;
			float distY = 50;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(5);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 40) {
			// Mode 40 has branches for picks 1 to 4 using bitmapV to bitmapY, with 40 px spacing.
			int random = randomScale(5);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 40;
			float distY = 40;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(5);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 41) {
			// Mode 41 has branches for picks 1 to 8, using bitmapV to spriteC, with 60 px spacing.
			int random = randomScale(9);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 60;
			float distY = 60;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(9);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 42) {
			// Mode 42 has branches for picks 1 to 4. Its 10 px spacing is the smallest that is not
			// zero, and its offset is built from randomScaleOffset30(20), so stamps fall close
			// together.
			int random = randomScale(5);

			// Sprite Offset
			float sprOffset20 = widthHalf+randomScaleOffset30(20);
			float distX = 10;
			float distY = 10;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(5);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset20,
							touchY - sprOffset20, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset20,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset20, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset20,
							touchY - sprOffset20, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 43) {
			// Mode 43 matches mode 34: picks 1 to 5, 60 px spacing, and bitmapZ centred.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 60;
			float distY = 60;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 44) {
			// Mode 44 has branches for picks 1 to 11, using bitmapV to spriteF, with 60 px
			// spacing.
			int random = randomScale(12);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 60;
			float distY = 60;

			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(12);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 11) {
					canvas.drawBitmap(spriteF, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 45) {
			// Mode 45 has branches for picks 1 to 25, the widest set of spriteX names plus altD to
			// altG. It combines 23 px spacing with an offset built from randomScaleOffset30(40).
			int random = randomScale(26);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);


			float distX = 23;
			float distY = 23;
			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(26);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 11) {
					canvas.drawBitmap(spriteF, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 12) {
					canvas.drawBitmap(spriteG, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 13) {
					canvas.drawBitmap(spriteH, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 14) {
					canvas.drawBitmap(spriteI, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 15) {
					canvas.drawBitmap(spriteJ, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 16) {
					canvas.drawBitmap(spriteK, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 17) {
					canvas.drawBitmap(spriteL, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 18) {
					canvas.drawBitmap(spriteM, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 19) {
					canvas.drawBitmap(spriteN, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 20) {
					canvas.drawBitmap(spriteO, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 21) {
					canvas.drawBitmap(spriteP, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 22) {
					// The alt sprites start at pick 22. Every one of them must be loaded for this
					// mode, even though only a few picks reach them.
					canvas.drawBitmap(altD, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 23) {
					canvas.drawBitmap(altE, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 24) {
					canvas.drawBitmap(altF, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 25) {
					canvas.drawBitmap(altG, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 46) {
			// Mode 46 has branches for picks 1 to 10. s10 is widthHalf plus
			// randomScaleOffset30(10), the smallest random shift used.
			int random = randomScale(11);

			// Sprite Offset
			float s10 = widthHalf+randomScaleOffset30(10);

			// With zero spacing, any move right or down, even a fraction of a pixel, passes the
			// test. A finger that stays still or moves only left or up draws nothing.
			float distX = 0;
			float distY = 0;
			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(11);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - s10,
							touchY - s10, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - s10,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - s10, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - s10,
							touchY - s10, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - s10,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - s10, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - s10,
							touchY - s10, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - s10,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - s10, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 47) {
			// Mode 47 has branches for picks 1 to 29 and uses zero spacing like mode 46. s15 is
			// widthHalf plus randomScaleOffset30(15).
			int random = randomScale(30);

			// Sprite Offset
			float s15 = widthHalf+randomScaleOffset30(15);

			float distX = 0;
			float distY = 0;
			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(30);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - s15,
							touchY - s15, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - s15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - s15, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - s15,
							touchY - s15, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - s15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - s15, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - s15,
							touchY - s15, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - s15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - s15, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 11) {
					canvas.drawBitmap(spriteF, touchX - widthHalf, touchY - s15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 12) {
					// From here on, the alt sprites appear under more than one pick. altD and altE
					// each have three picks, and altF to altK two each, so they come up more often
					// than the single-pick sprites when picks are spread evenly.
					canvas.drawBitmap(altD, touchX - widthHalf, touchY - s15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 13) {
					canvas.drawBitmap(altE, touchX - s15, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 14) {
					canvas.drawBitmap(altF, touchX - widthHalf, touchY - s15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 15) {
					canvas.drawBitmap(altG, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 16) {
					// altH and altI use the shift on both axes at this pick but different
					// placements at picks 26 and 27.
					canvas.drawBitmap(altH, touchX - s15, touchY - s15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 17) {
					canvas.drawBitmap(altI, touchX - s15, touchY - s15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 18) {
					canvas.drawBitmap(altJ, touchX - widthHalf, touchY - s15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 19) {
					canvas.drawBitmap(altK, touchX - s15, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 20) {
					canvas.drawBitmap(altE, touchX - s15, touchY - s15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 21) {
					canvas.drawBitmap(altD, touchX - widthHalf, touchY - s15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 22) {
					canvas.drawBitmap(altD, touchX - s15, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 23) {
					canvas.drawBitmap(altE, touchX - s15, touchY - s15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 24) {
					canvas.drawBitmap(altF, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 25) {
					canvas.drawBitmap(altG, touchX - widthHalf, touchY - s15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 26) {
					canvas.drawBitmap(altH, touchX - widthHalf, touchY - s15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 27) {
					canvas.drawBitmap(altI, touchX - s15, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 28) {
					canvas.drawBitmap(altJ, touchX - s15, touchY - s15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 29) {
					canvas.drawBitmap(altK, touchX - widthHalf, touchY - s15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
	
		else 
		if (mode == 48) {
			// Mode 48 has branches for picks 1 to 20, reaching spriteO. It uses 18 px spacing and
			// an offset built from randomScaleOffset30(40).
			int random = randomScale(21);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);


			float distX = 18;
			float distY = 18;
			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(21);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 11) {
					canvas.drawBitmap(spriteF, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 12) {
					canvas.drawBitmap(spriteG, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 13) {
					canvas.drawBitmap(spriteH, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 14) {
					canvas.drawBitmap(spriteI, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 15) {
					canvas.drawBitmap(spriteJ, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 16) {
					canvas.drawBitmap(spriteK, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 17) {
					canvas.drawBitmap(spriteL, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 18) {
					canvas.drawBitmap(spriteM, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 19) {
					canvas.drawBitmap(spriteN, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 20) {
					canvas.drawBitmap(spriteO, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 49) {
			// Mode 49 has branches for picks 1 to 10, using bitmapV to spriteE, with 18 px
			// spacing.
			int random = randomScale(11);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);


			// 18 px: with downX at 50, a touchX of 69 stamps and 68 does not, unless touchY passes
			// its own limit.
			float distX = 18;
			float distY = 18;
			if (touchX > (downX + distX) || touchY > (downY + distY)) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(11);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		

	}
}

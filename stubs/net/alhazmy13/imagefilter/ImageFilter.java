/* Replacement for the ImageFilters library (net.alhazmy13, not served; it runs native code): the filters the effects screen calls, computed per pixel in Java. */
package net.alhazmy13.imagefilter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ImageFilter {
    /**
     * Only seven filters exist here, while the library also offers its blur filters, PIXELATE, TV,
     * OLD, SHARPEN, LIGHT, LOMO, HDR, SOFT_GLOW and GOTHAM.
     */
    public enum Filter { GRAY, RELIEF, OIL, NEON, INVERT, BLOCK, SKETCH }

    /** Options: NEON the red, green and blue of the lines, OIL its radius. */
    public static Bitmap applyFilter(Bitmap bitmap, Filter filter, Object... options) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] in = new int[w * h], out = new int[w * h];
        bitmap.getPixels(in, 0, w, 0, 0, w, h);
        int[] count = new int[20], sumR = new int[20], sumG = new int[20], sumB = new int[20];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = in[y * w + x], r = Color.red(p), g = Color.green(p), b = Color.blue(p), grey = grey(p);
                int q = in[Math.max(y - 1, 0) * w + Math.max(x - 1, 0)];
                int edge = Math.min(255, Math.abs(grey(in[y * w + Math.min(x + 1, w - 1)]) - grey(in[y * w + Math.max(x - 1, 0)]))
                        + Math.abs(grey(in[Math.min(y + 1, h - 1) * w + x]) - grey(in[Math.max(y - 1, 0) * w + x])));
                switch (filter) {
                    case GRAY:
                        p = Color.rgb(grey, grey, grey);
                        break;
                    case INVERT:
                        p = Color.rgb(255 - r, 255 - g, 255 - b);
                        break;
                    case BLOCK:
                        p = grey < 128 ? Color.BLACK : Color.WHITE;
                        break;
                    case RELIEF:
                        p = Color.rgb(clamp(r - Color.red(q) + 128), clamp(g - Color.green(q) + 128), clamp(b - Color.blue(q) + 128));
                        break;
                    case NEON:
                        p = Color.rgb((Integer) options[0] * edge / 255, (Integer) options[1] * edge / 255, (Integer) options[2] * edge / 255);
                        break;
                    case SKETCH:
                        p = Color.rgb(255 - edge, 255 - edge, 255 - edge);
                        break;
                    case OIL:
                        // the mean colour of the most common of 20 brightness levels within the radius
                        int radius = (Integer) options[0], best = 0;
                        java.util.Arrays.fill(count, 0);
                        java.util.Arrays.fill(sumR, 0);
                        java.util.Arrays.fill(sumG, 0);
                        java.util.Arrays.fill(sumB, 0);
                        for (int j = Math.max(y - radius, 0); j <= Math.min(y + radius, h - 1); j++) {
                            for (int i = Math.max(x - radius, 0); i <= Math.min(x + radius, w - 1); i++) {
                                int n = in[j * w + i], level = grey(n) * 19 / 255;
                                count[level]++;
                                sumR[level] += Color.red(n);
                                sumG[level] += Color.green(n);
                                sumB[level] += Color.blue(n);
                                if (count[level] > count[best]) {
                                    best = level;
                                }
                            }
                        }
                        p = Color.rgb(sumR[best] / count[best], sumG[best] / count[best], sumB[best] / count[best]);
                }
                out[y * w + x] = p;
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    private static int grey(int p) {
        return (Color.red(p) * 30 + Color.green(p) * 59 + Color.blue(p) * 11) / 100;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}

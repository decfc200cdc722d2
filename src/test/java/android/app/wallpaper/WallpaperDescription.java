package android.app.wallpaper;

/**
 * Robolectric 4.18's WallpaperManager shadow names this API 36 class, which the API 35 jar lacks; without it
 * WallpaperManager cannot load in a test.
 */
public final class WallpaperDescription {
}

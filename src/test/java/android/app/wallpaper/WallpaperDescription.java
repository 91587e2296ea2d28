package android.app.wallpaper;

/**
 * Placeholder for an Android 16 (API 36) class that the sdk 35 android-all jar lacks. Robolectric
 * 4.18.1's ShadowWallpaperManager names it in method signatures, so without it the first use of
 * WallpaperManager under sdk=35 fails with NoClassDefFoundError. Nothing calls it on sdk 35.
 */
public final class WallpaperDescription {
}

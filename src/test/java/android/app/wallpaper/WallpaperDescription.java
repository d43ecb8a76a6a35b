/*
 * Test-host stand-in: Robolectric 4.18.1's WallpaperManager shadow names this class, which Android
 * SDK 35 lacks, so WallpaperManager cannot load under it without this empty class.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}

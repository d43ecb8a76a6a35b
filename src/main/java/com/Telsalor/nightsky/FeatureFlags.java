/*
 * Wallpaper setting is never disabled: the flag is always false.
 */
package com.Telsalor.nightsky;

public final class FeatureFlags {
    public static boolean isWallpaperDisabled() {
        return false;
    }
}

package com.Telsalor.nightsky;

import android.app.Activity;

/** Setting a wallpaper goes through the "Set picture as" chooser; this app has no handler of its own. */
public final class WallpaperCompat {
    public static boolean forceSetAsChooser() {
        return false;
    }

    public static boolean isCustomHandlerAvailable() {
        return false;
    }

    public static void openCustomHandler(Activity activity) {
    }
}

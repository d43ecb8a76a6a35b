package com.Telsalor.nightsky;

import android.content.Context;

public final class ThemeResolver {
    /** The app's theme style resource. */
    public static int resolveThemeStyle(Context context) {
        return context.getApplicationInfo().theme;
    }
}

/*
 * Sends each analytics event to logcat as one info line, fields joined by colons.
 */
package com.Telsalor.nightsky;

import android.util.Log;

/** Writes events to the log. */
public final class Analytics {
    public static void logEvent(String category, String action, String label) {
        Log.i("Analytics", category + ": " + action + ": " + label);
    }
}

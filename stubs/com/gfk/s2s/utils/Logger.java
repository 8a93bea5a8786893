// Stand-in for the GfK/Sensic s2s SDK's Logger (no public artifact): only what this project calls.
package com.gfk.s2s.utils;

import android.util.Log;

/** Debug logging under the tag "GfKlog". */
public final class Logger {
    private Logger() {
    }

    public static void logD(String message) {
        Log.d("GfKlog", message);
    }
}

/*
 * Replacement for the process library's Exclusions (no registry serves that library): the
 * process names the user keeps out of cooling, kept in the app's SharedPreferences.
 */
package com.github.xxa.systempanel.data;

import android.content.Context;
import android.content.SharedPreferences;

public final class Exclusions {

    private static final String PREFS_NAME = "exclusions";

    private Exclusions() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isExcluded(Context context, String processName) {
        return preferences(context).getBoolean(processName, false);
    }

    public static void setExcluded(Context context, String processName, boolean excluded) {
        preferences(context).edit().putBoolean(processName, excluded).apply();
    }
}

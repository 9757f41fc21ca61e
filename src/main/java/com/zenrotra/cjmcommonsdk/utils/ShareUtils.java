/*
 * Stores one flag in the private "cjm_commonsdk" preferences. isFirstActivate reads it and gives
 * true until setIsFirstActivate has written a value, which apply() saves in the background.
 */
package com.zenrotra.cjmcommonsdk.utils;

import android.content.Context;

/**
 * Flags kept in SharedPreferences.
 */
public class ShareUtils {
    private static final String NAME = "cjm_commonsdk";
    private static final String FIRST_ACTIVATE = "first_activate";

    public static boolean isFirstActivate(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(FIRST_ACTIVATE, true);
    }

    public static void setIsFirstActivate(Context context, boolean isFirst) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(FIRST_ACTIVATE, isFirst).apply();
    }
}

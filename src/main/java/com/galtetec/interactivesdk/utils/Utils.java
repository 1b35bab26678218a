/*
 * Writes info-level messages under one fixed tag, which the tests filter on.
 */
package com.galtetec.interactivesdk.utils;

import android.util.Log;

public class Utils {
    private static final String TAG = "galtetec_log";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}

/*
 * Writes messages to the Android log under the tag Advance, at debug or error level.
 */
package com.bravevan.utils;

import android.util.Log;

public class LogUtil {
    public static void AdvanceLog(String msg) {
        Log.d("Advance", msg);
    }

    public static void AdvanceErr(String msg) {
        Log.e("Advance", msg);
    }
}

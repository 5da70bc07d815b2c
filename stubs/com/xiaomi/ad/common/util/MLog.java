package com.xiaomi.ad.common.util;

import android.util.Log;

/**
 * Stand-in for the ad mediation SDK (an ad service is not rebuilt here): its log, written to android.util.Log.
 */
public class MLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}

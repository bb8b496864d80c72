/* Stand-in for the CPA promotion library (com.vallenor.adPromote): the members this app calls, no promotion service. */
package com.vallenor.adPromote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Keeps the app id it is initialised with; promotions fill once it is non-empty. */
public class AppPromote {
    private static String appId = "";

    public static void initializeAppWithYoutube(Context context, String id) {
        appId = id == null ? "" : id;
    }

    /** Runs filled or failed later on the main looper, as the promotions' loads report. */
    static void load(Runnable filled, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(appId.isEmpty() ? failed : filled);
    }
}

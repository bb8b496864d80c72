package com.renvaria.applive.MyAds_HuaweiHealth;

import android.util.Log;

public class GFX_toolsgadget {

    /** The app id the Application hands to AppPromote.initializeAppWithYoutube. */
    public static String AppWithYoutubePromo = "YOUR_PROMO_APP_ID";

    public static void setLog(String message) {
        Log.d("GFX_toolsgadget", message);
    }
}

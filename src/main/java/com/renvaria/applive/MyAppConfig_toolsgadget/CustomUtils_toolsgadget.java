package com.renvaria.applive.MyAppConfig_toolsgadget;

import android.content.Context;
import android.util.DisplayMetrics;

public class CustomUtils_toolsgadget {

    /** The splash's delay between two looks at the remote config, in ms. */
    public static int Timetoolsgadget = 1000;

    /** The file host the downloads ask: the drive.host setting, or Google Drive when it is unset. */
    public static String driveHost() {
        return System.getProperty("drive.host", "https://drive.google.com");
    }

    /** The screen's width in pixels when width is true, its height otherwise. */
    public static int getScreenSize(Context context, boolean width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return width ? metrics.widthPixels : metrics.heightPixels;
    }
}

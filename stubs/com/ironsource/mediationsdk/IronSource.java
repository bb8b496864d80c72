/* Stand-in for the ironSource mediation SDK: the members this app calls, no ad service. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/** An interstitial fills when init was given a non-empty app key; a shown one reports opened, then closed. */
public class IronSource {
    public enum AD_UNIT { INTERSTITIAL, BANNER }

    private static String appKey = "";
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    public static void init(Activity activity, String key, AD_UNIT... adUnits) {
        appKey = key == null ? "" : key;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            interstitialReady = !appKey.isEmpty();
            if (interstitialReady) interstitialListener.onInterstitialAdReady();
            else interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(508, "Init failed: no app key"));
        });
    }

    public static void showInterstitial() {
        final InterstitialListener listener = interstitialListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!interstitialReady) {
                listener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
                return;
            }
            interstitialReady = false;
            Log.d("IronSource", "Showing interstitial for app key " + appKey);
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            // Here closing follows opening at once; ironSource reports it only when the user
            // closes the ad.
            listener.onInterstitialAdClosed();
        });
    }

    /**
     * The size is ignored here; ironSource builds the banner at that size.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}

/* Stand-in for the AppLovin MAX SDK: the members this app calls, no ad service. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/** Fills when the ad unit id is non-empty; a shown ad reports displayed, then hidden. */
public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final MaxAd ad = () -> adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = adUnitId != null && !adUnitId.isEmpty();
            if (ready) listener.onAdLoaded(ad);
            else listener.onAdLoadFailed(adUnitId, () -> "No fill");
        });
    }

    public void showAd() {
        final MaxAd ad = () -> adUnitId;
        if (!ready) {
            listener.onAdDisplayFailed(ad, () -> "Ad not ready");
            return;
        }
        ready = false;
        Log.d("MaxInterstitialAd", "Showing interstitial " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }
}

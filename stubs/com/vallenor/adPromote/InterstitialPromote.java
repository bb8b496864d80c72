/* Stand-in for the CPA promotion library (com.vallenor.adPromote): the members this app calls, no promotion service. */
package com.vallenor.adPromote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vallenor.adPromote.Interfaces.OnAdClosed;
import com.vallenor.adPromote.Interfaces.OnInterstitialAdListener;

/** Loads once built; a loaded promotion, when shown, reports closed after show() returns. */
public class InterstitialPromote {
    private InterstitialStyle style;
    private int installColor;
    private int timer;
    private String installTitle;
    private int radius;
    private OnInterstitialAdListener listener;
    private OnAdClosed onAdClosed;
    private boolean loaded;

    public InterstitialPromote(Context context) {
        AppPromote.load(() -> {
            loaded = true;
            if (listener != null) listener.onInterstitialAdLoaded();
        }, () -> {
            if (listener != null) listener.onInterstitialAdFailedToLoad("No promotion available");
        });
    }

    public void setStyle(InterstitialStyle style) {
        this.style = style;
    }

    public void setInstallColor(int installColor) {
        this.installColor = installColor;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public void setInstallTitle(String installTitle) {
        this.installTitle = installTitle;
    }

    public void setRadiusButton(int radius) {
        this.radius = radius;
    }

    public void setOnInterstitialAdListener(OnInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setOnAdClosed(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.d("InterstitialPromote", "Showing interstitial");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInterstitialAdClosed();
            if (onAdClosed != null) onAdClosed.onAdClosed();
        });
    }
}

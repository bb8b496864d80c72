/*
 * Shows a Facebook Audience Network interstitial for one activity. Each showInter call creates a
 * fresh ad, loads it and shows it from the load callback, and keeps no state between calls. The
 * caller's callback ends the flow on load error, on a failed show, or on dismissal.
 */
package com.renvaria.applive.MyAds_HuaweiHealth;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.renvaria.applive.MyAppConfig_toolsgadget.ControlePanel_toolsgadget;

public class FbAds_toolsgadget {

    private AppCompatActivity activity;

    public FbAds_toolsgadget(AppCompatActivity activity){
        this.activity = activity;
    }


    public interface AdFinished {
        public void onAdFinished();
    }


    /**
     * Loads an interstitial and shows it as soon as it loads. The callback fires once on load
     * failure, display failure or when the shown ad closes.
     */
    public void showInter(final AdFinished adFinished){
        // A new ad object is made on every call. Nothing is preloaded, so each call waits for a
        // full network load before anything appears.
        final InterstitialAd interstitialAd = new InterstitialAd(activity, ControlePanel_toolsgadget.InterstitialFacebook);
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // show() returns false when the ad cannot be displayed. The callback then fires
                // here, because no dismissal event will follow.
                if (!interstitialAd.show()) {
                    adFinished.onAdFinished();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                adFinished.onAdFinished();
            }

            // Display, click and impression events are ignored. Only error, failed show and
            // dismissal end the caller's wait.
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                adFinished.onAdFinished();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The listener travels inside the load config, so it receives this ad's events from the
        // start of the load.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
    }
}

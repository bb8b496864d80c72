/*
 * Shows an ironSource interstitial. showInter installs a listener through the static IronSource
 * API and then requests a load, and the ad opens as soon as it is ready. The helper holds the
 * activity but does not use it. The listener lives on the IronSource class rather than on an
 * object the helper owns.
 */
package com.renvaria.applive.MyAds_HuaweiHealth;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronsourceAd_toolsgadget {

    private AppCompatActivity activity;

    public IronsourceAd_toolsgadget(AppCompatActivity activity){
        this.activity = activity;
    }


    public interface AdFinished {
        public void onAdFinished();
    }


    /**
     * Loads an interstitial for the app key given to IronSource.init and shows it once ready. The
     * callback fires once on load failure, display failure or when the shown ad closes.
     */
    public void showInter(final AdFinished adFinished){
        // The listener is set before loadInterstitial, so the ready or failed event of this load
        // has somewhere to go.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                // Shows immediately on readiness, so the ad opens whenever the load completes,
                // however long that takes.
                IronSource.showInterstitial();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                // A failed load, a failed show or a close each end the flow. Opened,
                // show-succeeded and clicked events do nothing.
                adFinished.onAdFinished();
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                adFinished.onAdFinished();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                adFinished.onAdFinished();
            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
        IronSource.loadInterstitial();
    }
}

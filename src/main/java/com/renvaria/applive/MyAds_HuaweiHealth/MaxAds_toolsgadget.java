/*
 * Loads AppLovin MAX ads for one activity. showInter loads a full-screen ad and shows it as soon
 * as it arrives, then calls AdFinished once the ad is closed or fails to load or display.
 * showNative puts a native ad into a given layout, or hides the layout if loading fails. Both read
 * their ad unit IDs from static fields that ControlePanel_toolsgadget fills from the remote
 * config.
 */
package com.renvaria.applive.MyAds_HuaweiHealth;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.renvaria.applive.MyAppConfig_toolsgadget.ControlePanel_toolsgadget;

public class MaxAds_toolsgadget {

    private AppCompatActivity activity;

    public MaxAds_toolsgadget(AppCompatActivity activity){
        this.activity = activity;
    }


    /**
     * The caller passes this to showInter; it runs from the load-failed, hidden and display-failed
     * callbacks, so the caller can continue whichever way the ad ends.
     */
    public interface AdFinished {
        public void onAdFinished();
    }


    public  void showInter( final AdFinished adFinished ){

        // Each call creates a new ad object, so each call starts a fresh network load. The unit ID
        // is read now, and it is still the empty initial value if the config fetch has not been
        // parsed yet.
        final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(ControlePanel_toolsgadget.MaxInterstitial,activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Because the ad is shown from inside onAdLoaded, it appears whenever loading
                // finishes, not at a moment the caller picks.
                interstitialAd.showAd();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                adFinished.onAdFinished();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                adFinished.onAdFinished();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                adFinished.onAdFinished();
            }
        });
        interstitialAd.loadAd();
    }

    public void showNative ( final LinearLayout linearLayout ){
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(ControlePanel_toolsgadget.MaxNative,activity);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {

            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, MaxAd ad){
                // Clearing the layout first stops a reused container from keeping an old view
                // beside the new ad.
                linearLayout.removeAllViews();
                linearLayout.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error){
                linearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad){
                super.onNativeAdClicked(ad);
            }
        });

        nativeAdLoader.loadAd();
    }



}

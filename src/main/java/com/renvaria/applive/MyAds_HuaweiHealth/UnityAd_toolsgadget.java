/*
 * Shows Unity Ads formats for one activity. showBanner loads a 320x50 banner and adds it to a
 * container when it arrives. showInterstitial loads the interstitial placement, shows it once
 * loaded, and calls AdFinished when showing completes or when loading or showing fails. Placement
 * IDs come from static fields that ControlePanel_toolsgadget fills from the remote config.
 */
package com.renvaria.applive.MyAds_HuaweiHealth;

import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.renvaria.applive.MyAppConfig_toolsgadget.ControlePanel_toolsgadget;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UnityAd_toolsgadget {
    //unity Ads
    private final AppCompatActivity mActivity ;

    public UnityAd_toolsgadget(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
    }


    public void showBanner ( final RelativeLayout AdContainer){
        // The banner is added to the container only when it loads; until then, or if loading
        // fails, the container stays unchanged.
        final BannerView bottomBanner = new BannerView(mActivity, ControlePanel_toolsgadget.unity_Banner, new UnityBannerSize(320, 50));
        bottomBanner.setListener(new BannerView.Listener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                // Earlier children are not removed, so each successful load on the same container
                // adds one more view.
                AdContainer.addView(bannerView);
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                super.onBannerFailedToLoad(bannerView, errorInfo);
            }

            @Override
            public void onBannerClick(BannerView bannerView) {
                super.onBannerClick(bannerView);
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {
                super.onBannerLeftApplication(bannerView);
            }
        });
        bottomBanner.load();
    }


    public interface AdFinished {
        public void onAdFinished();
    }


    /**
     * The show step starts only from onUnityAdsAdLoaded, so a placement is never shown before it
     * has loaded. onAdFinished runs on load failure, on show failure or when showing completes.
     */
    public void showInterstitial (final AdFinished adFinished){
        IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        adFinished.onAdFinished();
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

                        // This runs for every completion state, so skipped and fully watched ads
                        // continue the same way.
                        adFinished.onAdFinished();
                    }
                };
                UnityAds.show(mActivity, ControlePanel_toolsgadget.unity_Inter, showListener);
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                adFinished.onAdFinished();
            }
        };
        UnityAds.load(ControlePanel_toolsgadget.unity_Inter, loadListener);
    }


}

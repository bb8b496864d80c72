/*
 * Wraps AdMob for one activity: full-screen interstitials, a native ad loaded into a container,
 * and a static binder that the guide list adapter also uses. loadInter and showInter share the
 * interstitialAd field. loadInter fills it asynchronously and showInter uses it up, so a load has
 * to finish before a show can display anything. Otherwise showInter calls the callback straight
 * away, and the caller's flow never waits on a missing ad. showNative and bindNative keep no
 * state, so each showNative call issues its own request.
 */
package com.renvaria.applive.MyAds_HuaweiHealth;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renvaria.applive.MyAppConfig_toolsgadget.ControlePanel_toolsgadget;
import com.renvaria.applive.R;

public class AdmobAds_toolsgadget {

    private AppCompatActivity activity;
    /**
     * Holds the most recently loaded interstitial. It is null before any load finishes, after a
     * failed load, and after a show.
     */
    private InterstitialAd interstitialAd;

    public AdmobAds_toolsgadget(AppCompatActivity activity){
        this.activity = activity;
    }


    /**
     * The caller's continuation. Each helper here declares its own copy of this single-method
     * interface, so a lambda or method reference fits any of them.
     */
    public interface AdFinished {
        public void onAdFinished();
    }


    /**
     * Preloads the interstitial that showInter shows.
     */
    public void loadInter(){
        // The load is asynchronous. Until onAdLoaded runs, showInter sees null, and a later
        // loadInter that succeeds overwrites the earlier ad.
        InterstitialAd.load(activity, ControlePanel_toolsgadget.InterstitialAdmob, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure sends the next showInter down the
                        // immediate-callback path rather than showing an older ad.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Shows the preloaded interstitial. The callback fires once: at once when none is ready, on a
     * display failure, or when the shown ad closes.
     */
    public void showInter(final AdFinished adFinished){
        // With nothing loaded, the caller goes on right away, so a failed or unfinished load never
        // blocks navigation.
        if (interstitialAd == null) {
            adFinished.onAdFinished();
            return;
        }
        // The callback is attached before show, so both dismissal and a display failure reach the
        // caller exactly once.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                adFinished.onAdFinished();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                adFinished.onAdFinished();
            }
        });
        interstitialAd.show(activity);
        // An interstitial shows only once.
        interstitialAd = null;
    }

    /**
     * Loads one native ad into the given container. On failure the container is hidden.
     */
    public void showNative(final LinearLayout linearLayout){
        AdLoader adLoader = new AdLoader.Builder(activity, ControlePanel_toolsgadget.NativeAdmob)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The view is inflated against the container for its layout params but not
                        // attached to it. It is attached only after its fields are bound.
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity)
                                .inflate(R.layout.admob_native_toolsgadget, linearLayout, false);
                        bindNative(nativeAd, adView);
                        // Removing the old children first keeps the container at one ad when
                        // showNative runs more than once.
                        linearLayout.removeAllViews();
                        linearLayout.addView(adView);
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure the container is hidden rather than emptied, so an ad from an
                        // earlier call stays inside it, out of sight.
                        linearLayout.setVisibility(View.GONE);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills an admob_native_toolsgadget view with the ad.
     */
    public static void bindNative(NativeAd nativeAd, NativeAdView adView){
        // The layout must contain these three ids. The asset views are registered with the
        // NativeAdView before setNativeAd, so the ad attaches to a view whose headline, body and
        // button are already known.
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
    }
}

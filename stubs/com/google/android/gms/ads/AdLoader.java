/* Stand-in for Google Mobile Ads (AdMob): the members this app calls, no ad service. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/** Delivers the ads asked for when the ad unit id is non-empty, else one failure; isLoading turns false with the last callback. */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private int pending;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    /**
     * This stub delivers exactly maxNumberOfAds ads, with no upper limit; AdMob loads at most five
     * per call and may return fewer.
     */
    public void loadAds(AdRequest request, int maxNumberOfAds) {
        final boolean fill = adUnitId != null && !adUnitId.isEmpty();
        final int count = fill ? maxNumberOfAds : 1;
        pending += count;
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 1; i <= count; i++) {
            final int number = i;
            handler.post(() -> {
                pending--;
                if (fill) nativeListener.onNativeAdLoaded(new NativeAd(number));
                else if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            });
        }
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

/* Stand-in for Google Mobile Ads (AdMob): the members this app calls, no ad service. */
package com.google.android.gms.ads.nativead;

/** A loaded native ad with plain text in the fields the app reads. */
public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    private final int number;

    public NativeAd(int number) {
        this.number = number;
    }

    public String getHeadline() {
        return "Sample AdMob ad " + number;
    }

    public String getBody() {
        return "Sample ad text";
    }

    public String getCallToAction() {
        return "Install";
    }
}

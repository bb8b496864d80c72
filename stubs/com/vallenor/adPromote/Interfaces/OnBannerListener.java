/* Stand-in for the CPA promotion library (com.vallenor.adPromote): the members this app calls, no promotion service. */
package com.vallenor.adPromote.Interfaces;

public interface OnBannerListener {
    void onBannerAdLoaded();

    void onBannerAdFailedToLoad(String message);

    void onBannerAdClicked();
}

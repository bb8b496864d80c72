/* Stand-in for the CPA promotion library (com.vallenor.adPromote): the members this app calls, no promotion service. */
package com.vallenor.adPromote.Interfaces;

public interface OnNativeListener {
    void onNativeAdLoaded();

    void onNativeAdFailedToLoad(String message);

    void onNativeAdClicked();
}

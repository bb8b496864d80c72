/* Stand-in for Google Mobile Ads (AdMob): the members this app calls, no ad service. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

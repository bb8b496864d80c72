/* Stand-in for Google Mobile Ads (AdMob): the members this app calls, no ad service. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}

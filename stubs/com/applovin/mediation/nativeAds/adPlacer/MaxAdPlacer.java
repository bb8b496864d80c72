/* Stand-in for the AppLovin MAX SDK: the members this app calls, no ad service. */
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    private int width;
    private int height;

    public void setAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

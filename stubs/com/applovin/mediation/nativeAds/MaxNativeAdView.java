/* Stand-in for the AppLovin MAX SDK: the members this app calls, no ad service. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A native ad view showing the ad's title as plain text. */
public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
        TextView title = new TextView(context);
        title.setText("Sponsored: sample MAX native ad");
        addView(title);
    }
}

/* Stand-in for Facebook Audience Network (com.facebook.ads): the members this app calls, no ad service. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}

/*
 * A RecyclerView holder for a Facebook native ad row. It looks up every asset view once, when the
 * holder is built, so binding code can fill the public fields directly without searching the
 * layout on each bind.
 */
package com.renvaria.applive.MyHelper_toolsgadget;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.renvaria.applive.R;

/**
 * A Facebook native ad row over items_ad_native_toolsgadget.
 */
public class AdHolder extends RecyclerView.ViewHolder {

    public NativeAdLayout nativeAdLayout;
    public LinearLayout adChoicesContainer;
    /**
     * Two MediaViews: one for the main media and one for the advertiser icon.
     */
    public MediaView mvAdMedia, ivAdIcon;
    public TextView tvAdTitle, tvAdBody, tvAdSocialContext, tvAdSponsoredLabel;
    public Button btnAdCallToAction;

    /**
     * The root must be a NativeAdLayout inflated from a layout with these ids. Any id the layout
     * lacks leaves its field null.
     */
    public AdHolder(NativeAdLayout layout) {
        super(layout);
        nativeAdLayout = layout;
        adChoicesContainer = layout.findViewById(R.id.ad_choices_container);
        mvAdMedia = layout.findViewById(R.id.native_ad_media);
        ivAdIcon = layout.findViewById(R.id.native_ad_icon);
        tvAdTitle = layout.findViewById(R.id.native_ad_title);
        tvAdBody = layout.findViewById(R.id.native_ad_body);
        tvAdSocialContext = layout.findViewById(R.id.native_ad_social_context);
        tvAdSponsoredLabel = layout.findViewById(R.id.native_ad_sponsored_label);
        btnAdCallToAction = layout.findViewById(R.id.native_ad_call_to_action);
    }
}

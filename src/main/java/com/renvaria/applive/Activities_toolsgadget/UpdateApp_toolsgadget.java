/*
 * Shows a screen whose title text, logo image and target link all come from static fields on
 * ControlePanel_toolsgadget, then sends the user to that link through an ACTION_VIEW intent. The
 * link opens when the animation view is tapped, or on its own six seconds after onCreate; a tap or
 * onDestroy cancels the pending automatic open through redirectHandler. A redirect notice appears
 * one second in. Alongside this, a NativeAdsManager asks for one Facebook native ad, and its
 * onAdsLoaded callback builds the ad view inside native_ad_container.
 */
package com.renvaria.applive.Activities_toolsgadget;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.renvaria.applive.MyAppConfig_toolsgadget.ControlePanel_toolsgadget;
import com.renvaria.applive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the NativeAdsManager listener, so load results arrive in onAdsLoaded or
 * onAdError below.
 */
public class UpdateApp_toolsgadget extends AppCompatActivity implements NativeAdsManager.Listener{
    TextView RedirectTxt;

    LottieAnimationView AppLink;

    //Facebook nativeads
    NativeAdsManager nativeadsmanager;

    NativeAdLayout nativeAdLayout;
    LinearLayout nativeLayout, linearLayout;
    private NativeAd nativeAd;
    /** Holds the six-second redirect, dropped on a tap or when the screen is destroyed. */
    private final Handler redirectHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_app_toolsgadget);

        // Requests a single ad, using the placement id held in
        // ControlePanel_toolsgadget.NativeFacebook.
        nativeadsmanager = new NativeAdsManager(UpdateApp_toolsgadget.this, ControlePanel_toolsgadget.NativeFacebook, 1);

        linearLayout = findViewById(R.id.linearLayout);

        TextView titlePage = findViewById(R.id.TitleText);
        titlePage.setText(ControlePanel_toolsgadget.UpdateText);

        ImageView PageImg = findViewById(R.id.LogoUpdate);
        Glide.with(UpdateApp_toolsgadget.this).load(ControlePanel_toolsgadget.UpdateLogo).into(PageImg);

        nativeLayout = findViewById(R.id.nativeLayout);
        nativeAdLayout = findViewById(R.id.native_ad_container);
        // The Audience Network SDK is initialized before loadAds is called on the manager.
        AudienceNetworkAds.initialize(this);
        nativeadsmanager.loadAds();
        nativeadsmanager.setListener(this);

        RedirectTxt = findViewById(R.id.RedirectTxt);
        // Hidden at start; the one-second runnable below makes it visible.
        RedirectTxt.setVisibility(View.GONE);

        AppLink = findViewById(R.id.ggl);
        AppLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels the pending six-second redirect so the same link is not opened a second
                // time after the tap.
                redirectHandler.removeCallbacksAndMessages(null);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ControlePanel_toolsgadget.UpdateLink));
                startActivity(intent);
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RedirectTxt.setVisibility(View.VISIBLE);
            }
        }, 1000);

        // Opens the same link without any tap, unless a tap or onDestroy removes this callback
        // first.
        redirectHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(ControlePanel_toolsgadget.UpdateLink));
                startActivity(i);
            }
        }, 6000);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending redirect so it cannot call startActivity once this activity is gone.
        redirectHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //Facebook native ads
    private void inflateAd(NativeAd nativeAd) {
        // The argument is the ad shown last, or null on the first load; it is unregistered only
        // while it is loaded and not invalidated.
        if (nativeAd != null) {
            if (nativeAd.isAdLoaded() && !nativeAd.isAdInvalidated()) {
                nativeAd.unregisterView();
            }
        }

        NativeAd ad = nativeadsmanager.nextNativeAd();
        // Kept in the field so the next call receives it as the previous ad.
        this.nativeAd = ad;

        LayoutInflater inflater = LayoutInflater.from(UpdateApp_toolsgadget.this);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.custom_native_ad_layout_toolsgadget, nativeAdLayout, false);
        // The row is attached here by hand, because inflate was told not to attach it to the
        // container.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(UpdateApp_toolsgadget.this, ad, nativeAdLayout);
        // Cleared first so the options slot holds only this ad's AdOptionsView at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button take clicks; the media and icon views are passed to
        // registerViewForInteraction separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }

    @Override
    public void onAdsLoaded() {
        // Inflates a view holding the manager's next ad.
        inflateAd(nativeAd);
    }

    @Override
    public void onAdError(AdError adError) {
        // Failure is only logged; nothing else on the screen, including the redirect, depends on
        // the ad.
        Log.e("ContentValues", "Native ad failed to load: " + adError.getErrorMessage());
    }
}

/*
 * Shows one text entry from a remotely hosted JSON list, chosen by the "position" extra of the
 * launching intent, and surrounds it with ads picked by string flags in ControlePanel_toolsgadget.
 * onCreate first sets up the promotional banner and native views. It then picks an AdMob, Facebook
 * or MAX native ad and starts getData, whose Volley response fills in the title, text, colours and
 * optional link button. On the Facebook path, the NativeAdsManager calls back onAdsLoaded, which
 * hands off to inflateAd to build and register the ad view. The lifecycle overrides forward resume
 * and pause to IronSource and stop the request queue on destroy.
 */
package com.renvaria.applive.Activities_toolsgadget;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.vallenor.adPromote.BannerPromote;
import com.vallenor.adPromote.Interfaces.OnBannerListener;
import com.vallenor.adPromote.Interfaces.OnNativeListener;
import com.vallenor.adPromote.NativePromote;
import com.renvaria.applive.MyAds_HuaweiHealth.AdmobAds_toolsgadget;
import com.renvaria.applive.MyAds_HuaweiHealth.MaxAds_toolsgadget;
import com.renvaria.applive.MyAppConfig_toolsgadget.ControlePanel_toolsgadget;
import com.renvaria.applive.MyAppConfig_toolsgadget.CustomUtils_toolsgadget;
import com.renvaria.applive.MyModels_toolsgadget.ModelItems;
import com.renvaria.applive.R;
import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Details_toolsgadget extends AppCompatActivity implements NativeAdsManager.Listener {

    RelativeLayout detailsRelative;
    TextView titleTV,textTV;
    Button linkBTN;
    LinearLayout nativeLayout;
    NativeAdLayout nativeAdLayout;
    /**
     * Index into the fetched items list; it stays 0 when the intent carries no "position" extra.
     */
    int position=0;
    private NativeAd nativeAd;
    NativeAdsManager nativeadsmanager;
    RequestQueue queue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_videoguide_toolsgadget);

        // Created on every path but only asked to load on the Facebook path; the last argument
        // asks for a single ad.
        nativeadsmanager = new NativeAdsManager(this, ControlePanel_toolsgadget.NativeFacebook, 1);

        // Only "true" or "false", in any letter case, has an effect; any other flag value leaves
        // the banner as the layout defines it.
        if (ControlePanel_toolsgadget.CpaBnrTipsInsideTips.equalsIgnoreCase("true")) {
            BannerPromote banner = findViewById(R.id.banner_view);
            banner.setInstallTitle("Click here");
            banner.setInstallColor("#ff6b24");
            banner.setDescriptionColor(R.color.sblue);

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void onBannerAdLoaded() {


                }

                @Override
                public void onBannerAdFailedToLoad(String message) {


                }
                @Override
                public void onBannerAdClicked() {

                }
            });
        } else if (ControlePanel_toolsgadget.CpaBnrTipsInsideTips.equalsIgnoreCase("false")) {
            BannerPromote banner = findViewById(R.id.banner_view);
            banner.setVisibility(View.GONE);
        }

        // Same three-way rule as the banner: "true" styles the native promo, "false" hides it, and
        // anything else leaves it untouched.
        if (ControlePanel_toolsgadget.CpaNtvTipsInsideTips.equalsIgnoreCase("true")) {
            NativePromote adNative = findViewById(R.id.native_ad);
            adNative.setButtonColor("#ff6b24");
            adNative.setButtonTitle("Click here");
            adNative.setRadiusButton(10);

            adNative.setOnNativeListener(new OnNativeListener() {
                @Override
                public void onNativeAdLoaded() {


                }

                @Override
                public void onNativeAdFailedToLoad(String message) {
                }

                @Override
                public void onNativeAdClicked() {

                }
            });
        } else if (ControlePanel_toolsgadget.CpaNtvTipsInsideTips.equalsIgnoreCase("false")) {
            NativePromote adNative = findViewById(R.id.native_ad);
            adNative.setVisibility(View.GONE);
        }

        detailsRelative = findViewById(R.id.detailsRelative);
        titleTV = findViewById(R.id.TitleTv);
        textTV = findViewById(R.id.TextTv);
        linkBTN = findViewById(R.id.LinkBTN);
        nativeLayout = findViewById(R.id.nativeLayout);
        nativeAdLayout = findViewById(R.id.nativeAdLayout);

        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);

        AdmobAds_toolsgadget admobAds = new AdmobAds_toolsgadget(this);
        MaxAds_toolsgadget maxAds = new MaxAds_toolsgadget(this);
        // At most one provider branch runs, matched without regard to case; if the flag names none
        // of admob, facebook or max, no native ad is requested.
        if (ControlePanel_toolsgadget.NativeAdATipsInside.equalsIgnoreCase("admob")) {
            admobAds.showNative(nativeLayout);
        } else if (ControlePanel_toolsgadget.NativeAdATipsInside.equalsIgnoreCase("facebook")) {
            // The Facebook container is made visible before loading; the ad view itself is added
            // later by inflateAd, once onAdsLoaded fires.
            nativeAdLayout.setVisibility(View.VISIBLE);
            nativeadsmanager.loadAds();
            nativeadsmanager.setListener(this);
        } else if (ControlePanel_toolsgadget.NativeAdATipsInside.equalsIgnoreCase("max")) {
            maxAds.showNative(nativeLayout);
        }

        // Runs last, after the views that the response fills have been looked up.
        getData();
    }

    /**
     * The parameter hides the field, so the next ad below is kept in both.
     */
    private void inflateAd(NativeAd nativeAd) {
        // Releases the previously registered ad, if there is one, before a new one is shown; an ad
        // that is unloaded or invalidated is left alone.
        if (nativeAd != null && nativeAd.isAdLoaded() && !nativeAd.isAdInvalidated()) {
            nativeAd.unregisterView();
        }
        // The ad shown comes from the manager, not from the argument, so the argument only decides
        // which old ad is released.
        this.nativeAd = nativeAd = nativeadsmanager.nextNativeAd();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view and add it into the ad container.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.custom_native_ad_layout_toolsgadget, nativeAdLayout, false);
        // Inflated with attachToRoot false so its layout params come from nativeAdLayout, then
        // attached here explicitly.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView.
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The ad-choices control is tied to both the ad and its NativeAdLayout; clearing the
        // container first leaves exactly one control at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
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
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are registered as clickable; the body,
        // social context and sponsored label are not.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registers the whole ad view for interaction and hands over the media and icon views that
        // show the ad's creative.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    private void getData() {

        // A new queue is created on each call; onDestroy stops it.
        queue = Volley.newRequestQueue(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                CustomUtils_toolsgadget.driveHost() + "/uc?export=download&id=YOUR_FILE_ID",
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Expects a body shaped as {"AppData":{"items":[...]}}; a missing key throws
                    // JSONException, which the catch below only logs, so the layout's default text
                    // stays.
                    JSONObject jsonObject = response.getJSONObject("AppData");
                    JSONArray jsonArray = jsonObject.getJSONArray("items");
                    List<ModelItems> list = new ArrayList<>();
                    // All 11 keys are read from every item, even though only title, text, color,
                    // text_size, isLink, link_title, setLink and background are used below; the
                    // loop index becomes the item's id.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String title = object.getString("title");
                        String image = object.getString("image");
                        String color = object.getString("color");
                        String text_size = object.getString("text_size");
                        boolean isLink = object.getBoolean("isLink");
                        String link_title = object.getString("link_title");
                        String setLink = object.getString("setLink");
                        String image_link = object.getString("image_link");
                        String text = object.getString("text");
                        boolean isNative = object.getBoolean("isNative");
                        String background = object.getString("background");

                        ModelItems item = new ModelItems(i, title, image, color, text_size, isLink, link_title, setLink, image_link, text, isNative, background);
                        list.add(item);
                    }

                    // Example: with position 2, the third object in the items array is shown.
                    ModelItems item = list.get(position);
                    titleTV.setText(item.getTitle());
                    textTV.setText(item.getText());
                    // An empty color keeps the layout colours; otherwise the value must be a form
                    // Color.parseColor accepts, such as "#ff6b24", and it tints both the title and
                    // the body.
                    if(!item.getColor().isEmpty()) {
                        titleTV.setTextColor(Color.parseColor(item.getColor()));
                        textTV.setTextColor(Color.parseColor(item.getColor()));
                    }

                    if(!item.getText_size().isEmpty()) {
                        // The string must parse as an integer; "18" gives setTextSize(18), which
                        // TextView reads as scaled pixels.
                        textTV.setTextSize(Integer.parseInt(item.getText_size()));
                    }
                    if(item.getIsLink()) {
                        linkBTN.setVisibility(View.VISIBLE);
                        // An empty link_title keeps the button's text from the layout.
                        if(!item.getLink_title().isEmpty()) {
                            linkBTN.setText(item.getLink_title());
                        }

                        linkBTN.setOnClickListener(view -> {
                            // Checked at click time: with an empty setLink, the button is visible
                            // but a click does nothing.
                            if(!item.getSetLink().isEmpty()) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                                browserIntent.setData(Uri.parse(item.getSetLink()));
                                Details_toolsgadget.this.startActivity(browserIntent);
                            }
                        });
                    } else {
                        linkBTN.setVisibility(View.GONE);
                    }

                    // Same rule as color: an empty value keeps the layout's background.
                    if(!item.getBackground().isEmpty()) {
                        detailsRelative.setBackgroundColor(Color.parseColor(item.getBackground()));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Request failures are dropped, so the screen keeps its default contents.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // With caching off, every opening of the screen makes a fresh network request.
        jsonObjectRequest.setShouldCache(false);
        queue.add(jsonObjectRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tells the ironSource SDK the activity is in the foreground; onPause below sends the
        // matching pause.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        IronSource.onPause(this);
    }

    /** Stops the download queue's threads along with the screen. */
    @Override
    protected void onDestroy() {
        queue.stop();
        super.onDestroy();
    }

    @Override
    public void onAdsLoaded() {
        // Passes the field, which holds the ad shown last time (null on the first load), so
        // inflateAd can release it before showing the next one.
        inflateAd(nativeAd);
    }

    /**
     * Load errors are ignored, and nothing is added to the Facebook container.
     */
    @Override
    public void onAdError(AdError adError) {

    }
}

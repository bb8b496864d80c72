/*
 * Drives the second screen of the flow. A country checker fills two text views and sets a
 * blacklist flag. NativeAdA2 picks which network's native ad loads into the page. On the start
 * button, InterAdAc2 picks an interstitial helper, and that helper's finish or close callback
 * opens ThirdActivity_toolsgadget, so navigation waits for the ad. The click handler reads the
 * blacklist flag to send the AdMob choice through the Max helper instead. For Facebook native ads,
 * NativeAdsManager reports back through onAdsLoaded, which calls inflateAd to build and register
 * the ad view.
 */
package com.renvaria.applive.Activities_toolsgadget;

import static com.renvaria.applive.MyAppConfig_toolsgadget.ControlePanel_toolsgadget.InterAdAc2;
import static com.renvaria.applive.MyAppConfig_toolsgadget.ControlePanel_toolsgadget.NativeAdA2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.vallenor.adPromote.Interfaces.OnAdClosed;
import com.vallenor.adPromote.Interfaces.OnInterstitialAdListener;
import com.vallenor.adPromote.InterstitialPromote;
import com.vallenor.adPromote.InterstitialStyle;
import com.vallenor.countrychecker.CheckerType;
import com.vallenor.countrychecker.CountryChecker;
import com.vallenor.countrychecker.OnCheckerListener;
import com.renvaria.applive.MyAds_HuaweiHealth.AdmobAds_toolsgadget;
import com.renvaria.applive.MyAds_HuaweiHealth.FbAds_toolsgadget;
import com.renvaria.applive.MyAds_HuaweiHealth.GFX_toolsgadget;
import com.renvaria.applive.MyAds_HuaweiHealth.IronsourceAd_toolsgadget;
import com.renvaria.applive.MyAds_HuaweiHealth.MaxAds_toolsgadget;
import com.renvaria.applive.MyAds_HuaweiHealth.UnityAd_toolsgadget;
import com.renvaria.applive.MyAppConfig_toolsgadget.ControlePanel_toolsgadget;
import com.renvaria.applive.R;
import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SecActivity_toolsgadget extends AppCompatActivity implements NativeAdsManager.Listener {

    private static final String TAG = "ContentValues";

    Button StartBtn;
    IronsourceAd_toolsgadget ironsourceAdHuaweiHealth;
    MaxAds_toolsgadget maxAdsHuaweiHealth;
    FbAds_toolsgadget fbAdsHuaweiHealth;
    AdmobAds_toolsgadget admobAdsHuaweiHealth;
    UnityAd_toolsgadget unityAdHuaweiHealth;
    /**
     * Set true only by the checker callback when the reported country is in black_countries. It
     * stays false until that callback arrives and is never reset here.
     */
    private boolean blacklistcountry = false;

    private InterstitialPromote interstitialPromote1;
    private NativeAd nativeAd;
    LinearLayout nativeLayout;
    NativeAdLayout nativeAdLayout;
    private ALodingDialog aLodingDialog;


    NativeAdsManager nativeadsmanager;

    protected CountryChecker countryChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sec_activity_toolsgadget);
        // Requests one native ad, because the count is 1, for the Facebook placement id. Loading
        // only starts in the facebook native branch below.
        nativeadsmanager  = new NativeAdsManager(this,ControlePanel_toolsgadget.NativeFacebook, 1);

        TextView location_text = findViewById(R.id.location);
        TextView ggStore_text = findViewById(R.id.ggStore);

        String[] countries = getResources().getStringArray(R.array.black_countries);
        // Copied into a list so that contains can be used. Matching is exact and case-sensitive,
        // so an entry must equal the checker's country string character for character.
        List<String> blackCountriesList = new ArrayList<>(Arrays.asList(countries));


        // The checker answers through the listener. Its result fills the location and store text
        // views and may set blacklistcountry.
        countryChecker = new CountryChecker(this,CheckerType.SpeedServer);
        countryChecker.setOnCheckerListener(new OnCheckerListener() {
            @Override
            public void onCheckerCountry(String country,boolean botStatus) {
                location_text.setText(country);
                // For example, if the array holds the same string the checker reports, the flag
                // turns true. A later click with InterAdAc2 set to admob then shows a Max
                // interstitial instead.
                if (blackCountriesList.contains(country)) {
                    blacklistcountry = true;
                    Log.e(TAG, "country accessed");
                } else {
                    Log.e(TAG, "country none");
                }

                // botStatus only changes the displayed Yes/No text. Nothing else here reads it.
                if(botStatus)
                {
                    ggStore_text.setText("Yes");
                }
                else
                {
                    ggStore_text.setText("No");
                }
            }

            @Override
            public void onCheckerError(String error) {
                // On error the message replaces the country text, and blacklistcountry keeps its
                // previous value.
                location_text.setText(error);
            }
        });

        aLodingDialog = new ALodingDialog(this);
        admobAdsHuaweiHealth = new AdmobAds_toolsgadget(this);
        fbAdsHuaweiHealth = new FbAds_toolsgadget(this);
        maxAdsHuaweiHealth = new MaxAds_toolsgadget(this);
        ironsourceAdHuaweiHealth = new IronsourceAd_toolsgadget(this);
        unityAdHuaweiHealth = new UnityAd_toolsgadget(this);
        nativeLayout = this.findViewById(R.id.nativeLayout);
        nativeAdLayout = this.findViewById(R.id.native_ad_container);

        // The AdMob interstitial is loaded before any click so it can be ready when the button is
        // pressed. The promote interstitial is built next for the cpa branch.
        admobAdsHuaweiHealth.loadInter();
        buildInterstitialStyle1();
        // Initialises the Audience Network SDK that the Facebook native branch relies on.
        AudienceNetworkAds.initialize(this);
        StartBtn = findViewById(R.id.StartBtn);
        StartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog covers a fixed 1100 ms pause before the interstitial choice
                // is made, so the choice reads InterAdAc2 and blacklistcountry as they are at that
                // moment.
                aLodingDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        aLodingDialog.cancel();



                        // With the admob setting, a blacklisted country gets the Max interstitial.
                        // In this branch and every ad branch below, the next activity starts from
                        // the helper's finish callback.
                        if (InterAdAc2.equalsIgnoreCase("admob") && blacklistcountry)
                        {
                            maxAdsHuaweiHealth.showInter(new MaxAds_toolsgadget.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    Intent intent = new Intent(SecActivity_toolsgadget.this, ThirdActivity_toolsgadget.class);
                                    startActivity(intent);

                                }
                            });
                        }
                        else if (InterAdAc2.equalsIgnoreCase("admob") && !blacklistcountry)
                        {
                            // Taken when the country is not blacklisted or the checker has not
                            // answered yet. It shows the AdMob interstitial loaded in onCreate.
                            admobAdsHuaweiHealth.showInter(new AdmobAds_toolsgadget.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    Intent intent = new Intent(SecActivity_toolsgadget.this, ThirdActivity_toolsgadget.class);
                                    startActivity(intent);
                                }
                            });
                        }





                        else if (InterAdAc2.equalsIgnoreCase("facebook"))
                        {
                            // The Facebook, Max, IronSource and Unity branches differ only in the
                            // helper they call. Each starts ThirdActivity_toolsgadget from its own
                            // callback.
                            fbAdsHuaweiHealth.showInter(new FbAds_toolsgadget.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    Intent intent = new Intent(SecActivity_toolsgadget.this, ThirdActivity_toolsgadget.class);
                                    startActivity(intent);
                                }
                            });
                        }




                        else if (InterAdAc2.equalsIgnoreCase("max"))
                        {
                            maxAdsHuaweiHealth.showInter(new MaxAds_toolsgadget.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    Intent intent = new Intent(SecActivity_toolsgadget.this, ThirdActivity_toolsgadget.class);
                                    startActivity(intent);
                                }
                            });
                        }
                        else if (InterAdAc2.equalsIgnoreCase("is"))
                        {
                            ironsourceAdHuaweiHealth.showInter(new IronsourceAd_toolsgadget.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    Intent intent = new Intent(SecActivity_toolsgadget.this, ThirdActivity_toolsgadget.class);
                                    startActivity(intent);
                                }
                            });
                        }
                        else if (InterAdAc2.equalsIgnoreCase("unity"))
                        {
                            unityAdHuaweiHealth.showInterstitial(new UnityAd_toolsgadget.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    Intent intent = new Intent(SecActivity_toolsgadget.this, ThirdActivity_toolsgadget.class);
                                    startActivity(intent);
                                }
                            });
                        }
                        else if (InterAdAc2.equalsIgnoreCase("cpa")) {
                            // The promote interstitial is shown first and its close listener is
                            // attached after. Closing it opens the next screen.
                            interstitialPromote1.show();
                            interstitialPromote1.setOnAdClosed(new OnAdClosed() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(SecActivity_toolsgadget.this, ThirdActivity_toolsgadget.class);
                                    startActivity(intent);
                                }
                            });
                        }

                        else if (InterAdAc2.equalsIgnoreCase("false")) {
                            // With interstitials turned off, the next screen opens right after the
                            // delay. A value that matches no branch leaves the user on this screen
                            // with the dialog dismissed.
                            Intent intent = new Intent(SecActivity_toolsgadget.this, ThirdActivity_toolsgadget.class);
                            startActivity(intent);
                        }


                    }
                }, 1100);

            }
        });
        /*********************************** Native ADs*********************************************/

        if (NativeAdA2.equalsIgnoreCase("admob")) {
            // AdMob fills nativeLayout itself. The loading dialog here is only a timed 2100 ms
            // overlay, not tied to the load finishing. Any NativeAdA2 value other than admob,
            // facebook or max shows no native ad and no dialog.
            admobAdsHuaweiHealth.showNative(nativeLayout);
            aLodingDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    aLodingDialog.cancel();

                }
            }, 2100);
        } else if (NativeAdA2.equalsIgnoreCase("facebook")) {
            aLodingDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    aLodingDialog.cancel();

                }
            }, 2100);


            // The container is made visible before the ad arrives, so it shows empty until
            // inflateAd adds the ad view.
            nativeAdLayout.setVisibility(View.VISIBLE);



            // Results come back to this activity through onAdsLoaded or onAdError, since it
            // implements NativeAdsManager.Listener.
            nativeadsmanager.loadAds();
            nativeadsmanager.setListener(this);

        } else if (NativeAdA2.equalsIgnoreCase("max")) {
            aLodingDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    aLodingDialog.cancel();

                }
            }, 2100);


            nativeAdLayout.setVisibility(View.VISIBLE);
            // The Max native ad is rendered into nativeLayout by its helper.
            maxAdsHuaweiHealth.showNative(nativeLayout);
        }


    }


    /**
     * Takes the previously shown ad and unregisters it if it is still loaded and valid. It then
     * pulls the next ad from the manager and inflates custom_native_ad_layout_toolsgadget into
     * native_ad_container. Finally it binds the ad's text, options view, media, icon and clickable
     * views.
     */
    private void inflateAd(NativeAd nativeAd)
    {

        // On the first call the field is still null, so nothing is unregistered.
        if (nativeAd != null && nativeAd.isAdLoaded() && !nativeAd.isAdInvalidated()) {
            // Unregister last ad
            nativeAd.unregisterView(); }

        // Add the Ad view into the ad container.
        final NativeAd nextNativeAd = nativeadsmanager.nextNativeAd();
        // Stored so that the next onAdsLoaded passes it back here to be unregistered before a new
        // ad replaces it.
        this.nativeAd = nextNativeAd;
        LayoutInflater inflater = LayoutInflater .from(SecActivity_toolsgadget.this);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.custom_native_ad_layout_toolsgadget, nativeAdLayout, false);
        // addView appends, so each call adds another ad view to the container rather than
        // replacing an earlier one.
        nativeAdLayout.addView(adView);
// Add the AdOptionsView

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The options view is bound to this ad and layout. The container is cleared first so that
        // only one options view sits at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(SecActivity_toolsgadget.this, nextNativeAd, nativeAdLayout);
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
        nativeAdTitle.setText(nextNativeAd.getAdvertiserName());
        nativeAdBody.setText(nextNativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nextNativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nextNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nextNativeAd.getAdCallToAction());
        sponsoredLabel.setText(nextNativeAd.getSponsoredTranslation());
// Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action button react to clicks. The media and icon views are
        // passed to registerViewForInteraction as separate arguments.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
// Register the Title and CTA button to listen for clicks.
        nextNativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // IronSource is told of resume and pause so its SDK follows this activity's lifecycle.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }


    /**
     * Configures the promote interstitial used only by the cpa branch. It sets a zero timer plus
     * the style, install colour, title and button radius that shape its look. The listener below
     * only logs events.
     */
    private void buildInterstitialStyle1() {
        interstitialPromote1 = new InterstitialPromote(this);
        interstitialPromote1.setStyle(InterstitialStyle.Standard);
        interstitialPromote1.setInstallColor(R.color.color_youtube_red_dark);
        interstitialPromote1.setTimer(0);
        interstitialPromote1.setInstallTitle("Discover");
        interstitialPromote1.setRadiusButton(50);


        interstitialPromote1.setOnInterstitialAdListener(new OnInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoaded() {
                GFX_toolsgadget.setLog("interstitialAd loaded.");
            }

            // Load failures are neither logged nor acted on, so the cpa branch still calls show
            // later.
            @Override
            public void onInterstitialAdFailedToLoad(String error) {
            }

            @Override
            public void onInterstitialAdClosed() {
                GFX_toolsgadget.setLog("interstitialAd closed.");
            }

            @Override
            public void onInterstitialAdClicked() {
                GFX_toolsgadget.setLog("interstitialAd clicked.");
            }
        });
    }
    @Override
    public void onAdsLoaded() {

        // Passes the field holding the last shown ad, which is null on the first load, not the new
        // one. inflateAd fetches the new ad from the manager itself.
        inflateAd(nativeAd);

    }

    @Override
    public void onAdError(AdError adError) {
        // The failure is only logged. The Facebook container stays visible but empty, and the
        // loading dialog still closes on its own timer.
        Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());

    }

}

/*
 * Entry screen. It starts the notification and ad SDKs, looks up the user's country, shows a
 * native ad, and on a Start tap shows an interstitial before opening SecActivity_toolsgadget.
 * ControlePanel_toolsgadget values pick the network: InterAdAc1 chooses the interstitial and
 * NativeAdA1 the native ad. The country lookup sets blacklistcountry asynchronously, and the Start
 * handler reads it later to send the admob setting to the MAX interstitial for listed countries.
 * On the Facebook native path this activity is the NativeAdsManager listener, so onAdsLoaded leads
 * to inflateAd, which binds the next ad into nativeAdLayout.
 */
package com.renvaria.applive.Activities_toolsgadget;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity_toolsgadget extends AppCompatActivity implements NativeAdsManager.Listener {

    /**
     * One helper per ad network. All are created in onCreate and used by the Start handler and the
     * native-ad block.
     */
    AdmobAds_toolsgadget admobAdsHuaweiHealth;
    FbAds_toolsgadget fbAdsHuaweiHealth;
    MaxAds_toolsgadget maxAdsHuaweiHealth;


    IronsourceAd_toolsgadget ironsourceAdHuaweiHealth;
    UnityAd_toolsgadget unityAdHuaweiHealth;
    TextView StartBtn;
    private ALodingDialog LodingDialog;

    /**
     * Container passed to the AdMob and MAX helpers' showNative.
     */
    LinearLayout nativeLayout;
    String TAG = "Tag";
    RelativeLayout adLayout;
    /**
     * Holds the inflated Facebook native ad views. It is made visible on the facebook and max
     * native paths.
     */
    NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    /**
     * The Facebook native ad currently bound. inflateAd unregisters it before taking the next one.
     */
    private NativeAd nativeAd;
    /**
     * Created in onCreate, requesting a single ad for NativeFacebook.
     */
    NativeAdsManager nativeadsmanager;
    protected CountryChecker countryChecker;
    private final static String ONESIGNAL_APP_ID = ControlePanel_toolsgadget.ONESIGNAL_APP_ID;

    /**
     * Set true by the country callback when the country is in R.array.black_countries. It stays
     * false until that callback runs, and also if the check reports an error.
     */
    private boolean blacklistcountry = false;
    /**
     * Built by buildInterstitialStyle1 in onCreate and used by the cpa branch of the Start
     * handler.
     */
    private InterstitialPromote interstitialPromote1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_toolsgadget);

        nativeadsmanager = new NativeAdsManager(this, ControlePanel_toolsgadget.NativeFacebook, 1 );

        final TextView location_text = findViewById(R.id.location);
        final TextView ggStore_text = findViewById(R.id.ggStore);

        // Copied into an ArrayList for the contains() lookup in the callback.
        String[] countries = getResources().getStringArray(R.array.black_countries);
        final List<String> blackCountriesList = new ArrayList<>(Arrays.asList(countries));

        // Country check of the SpeedServer type; results arrive through the listener below.
        countryChecker = new CountryChecker(this, CheckerType.SpeedServer);
        countryChecker.setOnCheckerListener(new OnCheckerListener() {
            @Override
            public void onCheckerCountry(String country, boolean ggStore) {
                location_text.setText(country);
                if (blackCountriesList.contains(country)) {
                    blacklistcountry = true;
                    Log.e(TAG, "country accessed");
                } else {
                    Log.e(TAG, "country none");
                }
                if (ggStore)
                    ggStore_text.setText("Yes");
                else
                    ggStore_text.setText("No");
            }

            @Override
            public void onCheckerError(String info) {
                // On error the message replaces the country text, and blacklistcountry keeps its
                // value.
                location_text.setText(info);
            }
        });


        // Logs verbosely to logcat with no on-screen log alerts; initWithContext runs before
        // setAppId.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        buildInterstitialStyle1();
        // Creates a SMART-size IronSource banner; the returned banner is not kept.
        IronSource.createBanner(this, ISBannerSize.SMART);


        LodingDialog = new ALodingDialog(this);

        nativeLayout = findViewById(R.id.nativeLayout);
        nativeAdLayout = findViewById(R.id.native_ad_container);


        fbAdsHuaweiHealth = new FbAds_toolsgadget(MainActivity_toolsgadget.this);
        this.maxAdsHuaweiHealth = new MaxAds_toolsgadget(MainActivity_toolsgadget.this);
        ironsourceAdHuaweiHealth = new IronsourceAd_toolsgadget(MainActivity_toolsgadget.this);
        unityAdHuaweiHealth = new UnityAd_toolsgadget(MainActivity_toolsgadget.this);
        admobAdsHuaweiHealth = new AdmobAds_toolsgadget(MainActivity_toolsgadget.this);

        // Starts the AdMob interstitial request at launch, well before the Start handler can call
        // showInter.
        admobAdsHuaweiHealth.loadInter();




        AudienceNetworkAds.initialize(MainActivity_toolsgadget.this);


        StartBtn = findViewById(R.id.Start);
        StartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog covers a fixed 2000 ms wait. After it closes, InterAdAc1 decides
                // which interstitial is shown.
                LodingDialog.show();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        LodingDialog.cancel();

                        // For example, InterAdAc1 set to AdMob (in any case) with a listed country
                        // shows the MAX interstitial, while an unlisted country shows AdMob's.
                        // Every ad branch opens SecActivity_toolsgadget only from that ad's finish
                        // or close callback.
                        if (ControlePanel_toolsgadget.InterAdAc1.equalsIgnoreCase("admob") && blacklistcountry){

                            maxAdsHuaweiHealth.showInter(new MaxAds_toolsgadget.AdFinished() {
                                @Override
                                public void onAdFinished() {

                                    Intent i = new Intent(MainActivity_toolsgadget.this, SecActivity_toolsgadget.class);
                                    startActivity(i);
                                }
                            });
                        }else if (ControlePanel_toolsgadget.InterAdAc1.equalsIgnoreCase("admob") && !blacklistcountry) {

                            admobAdsHuaweiHealth.showInter(new AdmobAds_toolsgadget.AdFinished() {
                                @Override
                                public void onAdFinished() {


                                    Intent i = new Intent(MainActivity_toolsgadget.this, SecActivity_toolsgadget.class);
                                    startActivity(i);
                                }
                            });

                        }
                        else if (ControlePanel_toolsgadget.InterAdAc1.equalsIgnoreCase("facebook")){

                            fbAdsHuaweiHealth.showInter(new FbAds_toolsgadget.AdFinished() {
                                @Override
                                public void onAdFinished() {


                                    Intent i = new Intent(MainActivity_toolsgadget.this, SecActivity_toolsgadget.class);
                                    startActivity(i);
                                }
                            });
                        }else if (ControlePanel_toolsgadget.InterAdAc1.equalsIgnoreCase("max")){

                            maxAdsHuaweiHealth.showInter(new MaxAds_toolsgadget.AdFinished() {
                                @Override
                                public void onAdFinished() {


                                    Intent i = new Intent(MainActivity_toolsgadget.this, SecActivity_toolsgadget.class);
                                    startActivity(i);
                                }
                            });
                        }else if (ControlePanel_toolsgadget.InterAdAc1.equalsIgnoreCase("is")){

                            ironsourceAdHuaweiHealth.showInter(new IronsourceAd_toolsgadget.AdFinished() {
                                @Override
                                public void onAdFinished() {


                                    Intent i = new Intent(MainActivity_toolsgadget.this, SecActivity_toolsgadget.class);
                                    startActivity(i);
                                }
                            });
                        }else if (ControlePanel_toolsgadget.InterAdAc1.equalsIgnoreCase("unity")){

                            unityAdHuaweiHealth.showInterstitial(new UnityAd_toolsgadget.AdFinished() {
                                @Override
                                public void onAdFinished() {


                                    Intent i = new Intent(MainActivity_toolsgadget.this, SecActivity_toolsgadget.class);
                                    startActivity(i);
                                }
                            });
                        }  else if (ControlePanel_toolsgadget.InterAdAc1.equalsIgnoreCase("cpa")){

                            // show runs before the close listener is set, and the next screen is
                            // started from onAdClosed.
                            interstitialPromote1.show();
                            interstitialPromote1.setOnAdClosed(new OnAdClosed() {
                                @Override
                                public void onAdClosed() {
                                    Intent i = new Intent(MainActivity_toolsgadget.this, SecActivity_toolsgadget.class);
                                    startActivity(i);
                                }
                            });

                        }else if (ControlePanel_toolsgadget.InterAdAc1.equalsIgnoreCase("false")){

                            Intent i = new Intent(MainActivity_toolsgadget.this, SecActivity_toolsgadget.class);
                            startActivity(i);

                        }


                    }

                }, 2000);
            }
        });


        // The native ad choice runs once in onCreate. For a value other than admob, facebook or
        // max, no native ad and no dialog are shown.
        if (ControlePanel_toolsgadget.NativeAdA1.equalsIgnoreCase("admob")) {

            admobAdsHuaweiHealth.showNative(nativeLayout);

            // Each native path shows the same 2100 ms dialog, regardless of when the ad actually
            // loads.
            LodingDialog.show();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    LodingDialog.cancel();
                }

            }, 2100);

        } else if (ControlePanel_toolsgadget.NativeAdA1.equalsIgnoreCase("facebook")) {
            LodingDialog.show();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    LodingDialog.cancel();
                }

            }, 2100);
            nativeAdLayout.setVisibility(View.VISIBLE);

            // Results come back to this activity's onAdsLoaded or onAdError.
            nativeadsmanager.loadAds();
            nativeadsmanager.setListener(this);



        } else if (ControlePanel_toolsgadget.NativeAdA1.equalsIgnoreCase("max")){

           LodingDialog.show();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    LodingDialog.cancel();
                }

            }, 2100);



            // The MAX native ad is placed into nativeLayout, while nativeAdLayout is also made
            // visible.
            nativeAdLayout.setVisibility(View.VISIBLE);
            maxAdsHuaweiHealth.showNative(nativeLayout);


        }



    }

    /**
     * Binds the manager's next Facebook ad into a freshly inflated custom layout. The argument is
     * the previously bound ad; if it is still loaded and valid, its view registration is dropped
     * first. The new view is added to nativeAdLayout without clearing it, so each call appends
     * another ad view.
     */
    private void inflateAd(NativeAd nativeAd) {
        if (nativeAd != null) {
            if (nativeAd.isAdLoaded() && !nativeAd.isAdInvalidated()) {
                nativeAd.unregisterView();
            }
        }
        // Updates both the field and the parameter so the rest of the method works on the new ad.
        this.nativeAd = nativeAd = nativeadsmanager.nextNativeAd();
        LayoutInflater inflater = LayoutInflater.from(MainActivity_toolsgadget.this);
        adView =
                (LinearLayout)
                        inflater.inflate(R.layout.custom_native_ad_layout_toolsgadget, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);

        // Clears the ad choices slot before placing the AdOptionsView at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // Only the title and the call-to-action button respond to clicks; the media and icon views
        // are passed separately below.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
               nativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }




    /**
     * Configures the promote interstitial with Standard style, a 0 timer, an install title and a
     * button radius of 50. Its listener only logs, and a load failure is ignored.
     */
    private void buildInterstitialStyle1() {
        interstitialPromote1 = new InterstitialPromote(MainActivity_toolsgadget.this);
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

            @Override
            public void onInterstitialAdFailedToLoad(String message) {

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
    /**
     * Called once nativeadsmanager has loaded. inflateAd takes the next ad and appends its view to
     * nativeAdLayout.
     */
    @Override
    public void onAdsLoaded() {
        // Passes the field so inflateAd can release the ad bound before.
        inflateAd(nativeAd);
    }

    @Override
    public void onAdError(AdError adError) {
        // The failure is only logged, so nativeAdLayout stays visible but empty.
        Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
    }
}

/*
 * Runs a screen with a country lookup, a native ad slot and a Start button that shows an
 * interstitial before it opens the next screen. onCreate builds the ad helpers, the CPA
 * interstitial and the country checker. The checker's callback sets blacklistcountry, which later
 * sends an "admob" interstitial choice to the max helper instead. Start waits 1100 ms behind a
 * loading dialog, then reads ControlePanel_toolsgadget.InterAdAc3 to pick a network; each branch
 * navigates from that network's finish or close callback, as NewAppLegalActv3 directs. The native
 * slot is filled by a helper, or, for facebook, by this activity as the NativeAdsManager listener,
 * whose onAdsLoaded hands off to inflateAd.
 */
package com.renvaria.applive.Activities_toolsgadget;

import android.content.Intent;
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

import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.vallenor.adPromote.Interfaces.OnAdClosed;
import com.vallenor.adPromote.Interfaces.OnInterstitialAdListener;
import com.vallenor.adPromote.Interfaces.OnNativeListener;
import com.vallenor.adPromote.InterstitialPromote;
import com.vallenor.adPromote.InterstitialStyle;
import com.vallenor.adPromote.NativePromote;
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

/**
 * Implements NativeAdsManager.Listener so that it can act as the listener for nativeadsmanager,
 * which is registered only in the facebook branch of the native-ad choice in onCreate.
 */
public class ThirdActivity_toolsgadget extends AppCompatActivity implements NativeAdsManager.Listener {
    Button StartBtn2;
    private NativeAd nativeAd;
    NativeAdsManager nativeadsmanager;
    LinearLayout nativeLayout ,topAd;
    /**
     * Starts false and is only ever set to true, by the checker callback, so it is never reset. If
     * Start is pressed before the callback arrives, or the lookup fails, an "admob" choice uses
     * the admob helper.
     */
    private boolean blacklistcountry=false;
    NativeAdLayout nativeAdLayout;
    private ALodingDialog aLodingDialog;
    AdmobAds_toolsgadget admobAdsHuaweiHealth ;
    FbAds_toolsgadget fbAdsHuaweiHealth ;
    MaxAds_toolsgadget maxAdsHuaweiHealth ;
    IronsourceAd_toolsgadget ironsourceAdHuaweiHealth ;
    UnityAd_toolsgadget unityAdHuaweiHealth ;

    /**
     * Created by buildInterstitialStyle1 in onCreate, before the Start listener exists, so the
     * "cpa" branch of the click handler always finds it set.
     */
    private InterstitialPromote interstitialPromote1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_activity_toolsgadget);

        //////*************Facebook Ad configuration************/////////
        nativeadsmanager = new NativeAdsManager( this,ControlePanel_toolsgadget.NativeFacebook , 1);

        //////****************Country Check Tool*************///////////
        TextView location_text = findViewById(R.id.location);
        TextView ggStore_text = findViewById(R.id.ggStore);

        // List.contains uses equals, so the reported country must match an entry exactly,
        // including case. For example, if the array holds "XX" and the checker reports "xx", the
        // country does not count as blacklisted.
        String[] array = getResources().getStringArray(R.array.black_countries);
        List<String> blackCountriesList = new ArrayList<>(Arrays.asList(array));
        // The listener is attached on the next statement. Its callbacks write to the two text
        // views and to blacklistcountry, which the Start handler reads later.
        countryChecker = new CountryChecker(ThirdActivity_toolsgadget.this, CheckerType.SpeedServer);
        countryChecker.setOnCheckerListener(new OnCheckerListener() {
            @Override
            public void onCheckerCountry(String country, boolean mygg) {
                location_text.setText(country);
                if (blackCountriesList.contains(country)) {
                    blacklistcountry =true;
                    Log.e("ContentValues" , "country accessed");
                } else {
                    Log.e("ContentValues" , "country none");

                }

                if (mygg) {
                    ggStore_text.setText("Yes");
                } else {
                    ggStore_text.setText("No");
                }
            }

            @Override
            public void onCheckerError(String error_message) {
                location_text.setText(error_message);
            }
        });
        //////****************End Country Check Tool*************///////////

        //////****************CPA style Begin************************/////////
        buildInterstitialStyle1();
        //////****************CPA style End************************/////////
        //////****************Native Tab Ads Begin************************/////////
        nativeLayout = findViewById(R.id.nativeLayout);
        //////****************Native Tab Ads End************************/////////

        nativeAdLayout = findViewById(R.id.native_ad_container);

        //////****************CPA Native Declaration************************/////////
        LinearLayout layout = findViewById(R.id.top);
        ImageView textView3 = findViewById(R.id.textView3);
        ///////////________________CPA Native End________________////////////////
        admobAdsHuaweiHealth = new AdmobAds_toolsgadget(ThirdActivity_toolsgadget.this);
        fbAdsHuaweiHealth = new FbAds_toolsgadget(ThirdActivity_toolsgadget.this);
        maxAdsHuaweiHealth = new MaxAds_toolsgadget(ThirdActivity_toolsgadget.this);
        ironsourceAdHuaweiHealth = new IronsourceAd_toolsgadget(ThirdActivity_toolsgadget.this);
        unityAdHuaweiHealth = new UnityAd_toolsgadget(ThirdActivity_toolsgadget.this);

        admobAdsHuaweiHealth.loadInter();
        topAd = findViewById(R.id.topAd);
        // The single loading dialog is shared by the Start handler and by whichever native-ad
        // branch runs, and each cancels it on its own timer.
        aLodingDialog = new ALodingDialog(ThirdActivity_toolsgadget.this);
        // Initialises the Audience Network SDK, which the NativeAdsManager created above belongs
        // to.
        AudienceNetworkAds.initialize(this);

        StartBtn2=findViewById(R.id.StartBtn2);
        StartBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handler() with no argument binds to the looper of the calling thread, here the
                // main thread, so run executes on the UI thread 1100 ms later. There it cancels
                // the dialog and then picks the interstitial.
                aLodingDialog.show();
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                aLodingDialog.cancel();

                                // The blacklisted case has to be tested before the plain "admob"
                                // case. For example, with InterAdAc3 "AdMob" and blacklistcountry
                                // true, the comparison ignores case, the first branch matches, and
                                // the max helper shows the ad.
                                if (ControlePanel_toolsgadget.InterAdAc3.equalsIgnoreCase("admob")&&blacklistcountry) {
                                    maxAdsHuaweiHealth.showInter(new MaxAds_toolsgadget.AdFinished() {
                                        @Override
                                        public void onAdFinished() {

                                            // Every branch uses the same rule. "false" opens
                                            // GuideList and leaves this screen on the back stack.
                                            // "true" opens UpdateApp and finishes this screen. Any
                                            // other value does nothing once the ad ends, so the
                                            // user stays here.
                                            if (ControlePanel_toolsgadget.NewAppLegalActv3.equalsIgnoreCase("false")){
                                                Intent intent = new Intent(ThirdActivity_toolsgadget.this, GuideList_toolsgadget.class);
                                                startActivity(intent);

                                            }else if(ControlePanel_toolsgadget.NewAppLegalActv3.equalsIgnoreCase("true")){

                                                Intent i = new Intent(ThirdActivity_toolsgadget.this, UpdateApp_toolsgadget.class);
                                                startActivity(i);
                                                finish();
                                            }

                                        }


                                    });
                                } else if (ControlePanel_toolsgadget.InterAdAc3.equalsIgnoreCase("admob") && !blacklistcountry) {



                                    // Shows the interstitial that loadInter started loading in
                                    // onCreate. Navigation waits for the helper's onAdFinished
                                    // callback.
                                    admobAdsHuaweiHealth.showInter(new AdmobAds_toolsgadget.AdFinished() {
                                        @Override
                                        public void onAdFinished() {
                                            if (ControlePanel_toolsgadget.NewAppLegalActv3.equalsIgnoreCase("false")){
                                                Intent intent = new Intent(ThirdActivity_toolsgadget.this, GuideList_toolsgadget.class);
                                                startActivity(intent);

                                            }else if(ControlePanel_toolsgadget.NewAppLegalActv3.equalsIgnoreCase("true")){

                                                Intent i = new Intent(ThirdActivity_toolsgadget.this, UpdateApp_toolsgadget.class);
                                                startActivity(i);
                                                finish();
                                            }
                                        }
                                    });
                                } else if (ControlePanel_toolsgadget.InterAdAc3.equalsIgnoreCase("facebook") ) {





                                    // Chosen whatever the country result, because blacklistcountry
                                    // matters only for "admob".
                                    fbAdsHuaweiHealth.showInter(new FbAds_toolsgadget.AdFinished() {
                                        @Override
                                        public void onAdFinished() {
                                            if (ControlePanel_toolsgadget.NewAppLegalActv3.equalsIgnoreCase("false")){
                                                Intent intent = new Intent(ThirdActivity_toolsgadget.this, GuideList_toolsgadget.class);
                                                startActivity(intent);

                                            }else if(ControlePanel_toolsgadget.NewAppLegalActv3.equalsIgnoreCase("true")){

                                                Intent i = new Intent(ThirdActivity_toolsgadget.this, UpdateApp_toolsgadget.class);
                                                startActivity(i);
                                                finish();
                                            }
                                        }
                                    });
                                } else if ( ControlePanel_toolsgadget.InterAdAc3.equalsIgnoreCase("max")) {





                                    // Reached for an explicit "max" value. The blacklisted "admob"
                                    // case also ends up in the max helper, through the first
                                    // branch.
                                    maxAdsHuaweiHealth.showInter(new MaxAds_toolsgadget.AdFinished() {
                                        @Override
                                        public void onAdFinished() {
                                            if (ControlePanel_toolsgadget.NewAppLegalActv3.equalsIgnoreCase("false")){
                                                Intent intent = new Intent(ThirdActivity_toolsgadget.this, GuideList_toolsgadget.class);
                                                startActivity(intent);

                                            }else if(ControlePanel_toolsgadget.NewAppLegalActv3.equalsIgnoreCase("true")){

                                                Intent i = new Intent(ThirdActivity_toolsgadget.this, UpdateApp_toolsgadget.class);
                                                startActivity(i);
                                                finish();
                                            }
                                        }
                                    });
                                }  else if (ControlePanel_toolsgadget.InterAdAc3.equalsIgnoreCase("is")) {





                                    // Runs in step with the IronSource.onResume and onPause calls
                                    // forwarded at the end of the class.
                                    ironsourceAdHuaweiHealth.showInter(new IronsourceAd_toolsgadget.AdFinished() {
                                        @Override
                                        public void onAdFinished() {
                                            if (ControlePanel_toolsgadget.NewAppLegalActv3.equalsIgnoreCase("false")){
                                                Intent intent = new Intent(ThirdActivity_toolsgadget.this, GuideList_toolsgadget.class);
                                                startActivity(intent);

                                            }else if(ControlePanel_toolsgadget.NewAppLegalActv3.equalsIgnoreCase("true")){

                                                Intent i = new Intent(ThirdActivity_toolsgadget.this, UpdateApp_toolsgadget.class);
                                                startActivity(i);
                                                finish();
                                            }
                                        }
                                    });
                                } else if ( ControlePanel_toolsgadget.InterAdAc3.equalsIgnoreCase("unity")) {





                                    // The unity helper's method is named showInterstitial rather
                                    // than showInter, but it takes the same kind of AdFinished
                                    // callback.
                                    unityAdHuaweiHealth.showInterstitial(new UnityAd_toolsgadget.AdFinished() {
                                        @Override
                                        public void onAdFinished() {
                                            if (ControlePanel_toolsgadget.NewAppLegalActv3.equalsIgnoreCase("false")){
                                                Intent intent = new Intent(ThirdActivity_toolsgadget.this, GuideList_toolsgadget.class);
                                                startActivity(intent);

                                            }else if(ControlePanel_toolsgadget.NewAppLegalActv3.equalsIgnoreCase("true")){

                                                Intent i = new Intent(ThirdActivity_toolsgadget.this, UpdateApp_toolsgadget.class);
                                                startActivity(i);
                                                finish();
                                            }
                                        }
                                    });
                                }else if (ControlePanel_toolsgadget.InterAdAc3.equalsIgnoreCase("cpa")) {
                                    // show is called before the close listener is attached.
                                    // Navigation depends on onAdClosed, and if the ad fails to
                                    // load, on the failure callback in buildInterstitialStyle1.
                                    interstitialPromote1.show();

                                    interstitialPromote1.setOnAdClosed(new OnAdClosed() {
                                        @Override
                                        public void onAdClosed() {
                                            if (ControlePanel_toolsgadget.NewAppLegalActv3.equalsIgnoreCase("false")){
                                                Intent intent = new Intent(ThirdActivity_toolsgadget.this, GuideList_toolsgadget.class);
                                                startActivity(intent);

                                            }else if(ControlePanel_toolsgadget.NewAppLegalActv3.equalsIgnoreCase("true")){
                                                Intent i = new Intent(ThirdActivity_toolsgadget.this, UpdateApp_toolsgadget.class);
                                                startActivity(i);
                                                finish();
                                            }
                                        }
                                    });
                                }
                                else
                                if (ControlePanel_toolsgadget.InterAdAc3.equalsIgnoreCase("false")) {

                                    Intent intent = new Intent(ThirdActivity_toolsgadget.this, GuideList_toolsgadget.class);
                                    startActivity(intent);
                                }

                            }

                        }, 1100);




            }
        });



        // "true" shows the promoted native ad and its containers and hides textView3; "false" does
        // the reverse. Any other value leaves the views as the layout inflated them.
        if(ControlePanel_toolsgadget.CpaNtv.equalsIgnoreCase("true")) {



            NativePromote nativePromote = findViewById(R.id.native_ad);
            // The colour is a hex string, while the radius is a plain number passed as is.
            nativePromote.setButtonColor("#1E4BC6");
            nativePromote.setButtonTitle("Click here");
            nativePromote.setRadiusButton(10);

            // All three callbacks are empty, so load failures and clicks change nothing on this
            // screen.
            nativePromote.setOnNativeListener(new OnNativeListener() {
                @Override
                public void onNativeAdLoaded() {

                }

                @Override
                public void onNativeAdFailedToLoad(String s) {

                }

                @Override
                public void onNativeAdClicked() {

                }
            });
            // The container, the top ad area and the ad view itself all have to be visible for the
            // ad to appear.
            layout.setVisibility(View.VISIBLE);
            topAd.setVisibility(View.VISIBLE);
            nativePromote.setVisibility(View.VISIBLE);
            textView3.setVisibility(View.GONE);


        }else if(ControlePanel_toolsgadget.CpaNtv.equalsIgnoreCase("false")) {
            NativePromote nativePromote = findViewById(R.id.native_ad);
            layout.setVisibility(View.GONE);
            topAd.setVisibility(View.GONE);
            nativePromote.setVisibility(View.GONE);
            textView3.setVisibility(View.VISIBLE);
        }

        // In each branch below, the dialog is dismissed after a fixed 2100 ms, not when the ad
        // loads or fails.
        if (ControlePanel_toolsgadget.NativeAdA3.equalsIgnoreCase("admob")) {
            aLodingDialog.show();
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            aLodingDialog.cancel();

                        }

                    }, 2100);


            // Hands nativeLayout to the helper, which fills it. The facebook branch uses
            // nativeAdLayout instead.
            admobAdsHuaweiHealth.showNative(nativeLayout);
        }else if (ControlePanel_toolsgadget.NativeAdA3.equalsIgnoreCase("facebook")) {
            aLodingDialog.show();
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            aLodingDialog.cancel();

                        }

                    }, 2100);

            // The container is shown before any ad has arrived. If loading fails, onAdError only
            // logs, so the container stays visible but empty.
            nativeAdLayout.setVisibility(View.VISIBLE);
            nativeadsmanager.loadAds();
            nativeadsmanager.setListener(this);
        } else if (ControlePanel_toolsgadget.NativeAdA3.equalsIgnoreCase("max")) {
            aLodingDialog.show();
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            aLodingDialog.cancel();

                        }

                    }, 2100);



            // Same target layout as the admob branch, filled by the max helper.
            maxAdsHuaweiHealth.showNative(nativeLayout);
        }



    }

    /**
     * Declared after onCreate but assigned there. It is protected, so subclasses can reach the
     * checker.
     */
    protected CountryChecker countryChecker;
    /**
     * Takes the next ad from nativeadsmanager and appends a new ad view to nativeAdLayout. The
     * parameter shadows the field of the same name, so the next ad is kept in both.
     */
    private void inflateAd(NativeAd nativeAd) {
        // On the first load the field is still null, so nothing is unregistered. After that, a
        // previous ad's views are released only while that ad is loaded and not invalidated.
        if (nativeAd != null) {
            if (nativeAd.isAdLoaded() && !nativeAd.isAdInvalidated()) {
                nativeAd.unregisterView();
            }
        }
        ////////***********Facebook Native*****************/////////////
        this.nativeAd = nativeAd = nativeadsmanager.nextNativeAd();


        // Add the Ad view into the Ad container.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.custom_native_ad_layout_toolsgadget, nativeAdLayout, false);
        // Inflated with attachToRoot false and then added explicitly. Each call appends one more
        // view and keeps the earlier ones in the container.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The options view is tied to both the ad and the outer layout. The container is cleared
        // first so that a reused layout never holds two of them.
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
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift for
        // ads without a call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button take clicks. The media and icon views are
        // passed to registerViewForInteraction as separate arguments.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // IronSource lifecycle calls are forwarded whether or not "is" is the configured network.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        IronSource.onPause(this);
    }

    ////////****************CPA Interstitial LuncherBegin************************/////////
    private void buildInterstitialStyle1() {
        // Configures the CPA interstitial that the "cpa" branch of the Start handler shows.
        interstitialPromote1 = new InterstitialPromote( ThirdActivity_toolsgadget.this);
        interstitialPromote1.setStyle(InterstitialStyle.Standard);
        interstitialPromote1.setInstallColor(R.color.color_youtube_red_dark);
        // A timer of 0 is passed as is. The install colour is a resource id, not a colour value.
        interstitialPromote1.setTimer(0);
        interstitialPromote1.setInstallTitle("Discover");
        interstitialPromote1.setRadiusButton(50);
        interstitialPromote1.setOnInterstitialAdListener(new OnInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoaded() {
                GFX_toolsgadget.setLog("interstitialAd loaded.");
            }

            @Override
            public void onInterstitialAdFailedToLoad(String error) {

                // Only when the CPA interstitial is the one Start would show.
                if (ControlePanel_toolsgadget.InterAdAc3.equalsIgnoreCase("cpa")) {
                    // On a load failure this opens GuideList directly. It ignores NewAppLegalActv3
                    // and does not finish this screen.
                    Intent intent = new Intent( ThirdActivity_toolsgadget.this, GuideList_toolsgadget.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onInterstitialAdClosed() {
                // Only logs. In the "cpa" branch, navigation after closing comes from the
                // OnAdClosed listener set in the Start handler.
                GFX_toolsgadget.setLog("interstitialAd closed.");
            }

            @Override
            public void onInterstitialAdClicked() {
                // Clicks are only logged, and this screen stays open.
                GFX_toolsgadget.setLog("interstitialAd clicked.");
            }
        });
    }
    ////////****************CPA Interstitial LuncherEnd************************/////////

    @Override
    public void onAdsLoaded() {
        // Pulls the next ad from the manager and appends its view.
        inflateAd(nativeAd);

    }


    @Override
    public void onAdError(AdError adError) {
        // Logs only. There is no retry and no fallback to another network, and the loading dialog
        // still closes on its own timer.
        Log.e("ContentValues", "Native ad failed to load: " + adError.getErrorMessage());
    }
}

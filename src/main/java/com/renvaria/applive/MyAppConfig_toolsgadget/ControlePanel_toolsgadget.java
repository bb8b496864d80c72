/*
 * Application subclass that starts the push, ad and promotion SDKs when the process starts, then
 * fetches a JSON config with Volley. It copies the config's AppData.AdsAppData entries into public
 * static fields that the ad helpers read. Those fields start as empty strings, and false for the
 * Unity test flag, and hold fetched values only after the response parses. isJsonDone tells other
 * code whether the fetch is pending (0), succeeded (1) or failed (2).
 */
package com.renvaria.applive.MyAppConfig_toolsgadget;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.vallenor.adPromote.AppPromote;
import com.google.android.gms.ads.MobileAds;
import com.renvaria.applive.MyAds_HuaweiHealth.GFX_toolsgadget;
import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

public class ControlePanel_toolsgadget extends Application {


     /**
      * Ad unit IDs and keys for each network. Any code that reads them before the fetch parses
      * gets the empty initial values.
      */
     public static String InterAdAc1 = "",
                        InterAdAc2 ="",
                        InterAdAc3 = "",
                        NativeAdA1 = "",
                        NativeAdA2 = "",
                        NativeAdA3 = "",
                        InterstitialAdmob="",
                        NativeAdmob ="",
                        InterstitialFacebook = "",
                        NativeFacebook = "",
                        MaxInterstitial = "",
                        MaxNative = "",
                         NativeAdTipsList = "",
                         NativeAdATipsInside ="",
                        Ironsource_appkey = ""
                        ;

    public static boolean unity_testMode;
    public static String unity_Game_ID = "",
                         unity_Inter = "",
                         unity_Banner = "";

    public static String NewAppLegalActv3 = "" , NewAppLegalGuideList = "" ;

    /**
     * Update-prompt values copied from the config; nothing in this class reads them.
     */
    public static String Update = "",UpdateLogo="", UpdateText = "", UpdateLink = "";

    public static String CpaNtv = "" , CpaBnrTipsInsideTips ="",CpaNtvTipsInsideTips = "" ;
    public static String ONESIGNAL_APP_ID = "";

    /**
     * Volley queue. It must be created in onCreate before CallAds runs, because CallAds adds its
     * request to it.
     */
    RequestQueue requestQueue;

    /**
     * Fetch state: 0 while the request is in flight, 1 after every field has parsed, 2 on a
     * network error or on a missing or mistyped key.
     */
    public static int isJsonDone = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        // inisiasi All Apps promotion
        AppPromote.initializeAppWithYoutube(getApplicationContext(), GFX_toolsgadget.AppWithYoutubePromo );


        // OneSignal Initialization
        OneSignal.initWithContext(this);
        // Read here, before the fetch is queued, so this call gets the field's value at startup; the
        // fetched ID is set again once the config is parsed.
        OneSignal.setAppId(ControlePanel_toolsgadget.ONESIGNAL_APP_ID);
        // The MAX mediation provider is set before initializeSdk so that the SDK starts in that
        // mode.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this);
        MobileAds.initialize(this);

        requestQueue = Volley.newRequestQueue(this);
        CallAds();
    }

        private void CallAds(){
        // The request is asynchronous, so onCreate returns before any field changes. Volley
        // delivers onResponse and onErrorResponse on the main thread, so the static fields are
        // written there.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, CustomUtils_toolsgadget.driveHost() + "/uc?export=download&id=YOUR_CONFIG_FILE_ID", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {

                            // getJSONObject and getString throw JSONException on a missing key, so
                            // a config that lacks any entry stops the copying at that entry.
                            // Fields assigned before it keep their new values, fields after it
                            // keep their old ones, and isJsonDone becomes 2.
                            JSONObject AppData = jsonObject.getJSONObject("AppData");
                            JSONObject AdsAppData = AppData.getJSONObject("AdsAppData");


                            InterAdAc1 =  AdsAppData.getString("InterAdAc1");
                            InterAdAc2 =  AdsAppData.getString("InterAdAc2");
                            InterAdAc3 =  AdsAppData.getString("InterAdAc3");
                            NativeAdA1 =  AdsAppData.getString("NativeAdA1");
                            NativeAdA2 =  AdsAppData.getString("NativeAdA2");
                            NativeAdA3 =  AdsAppData.getString("NativeAdA3");
                            NativeAdTipsList = AdsAppData.getString("NativeAdTipsList");
                            NativeAdATipsInside= AdsAppData.getString("NativeAdATipsInside");

                            InterstitialAdmob =  AdsAppData.getString("InterstitialAdmob");
                            NativeAdmob =  AdsAppData.getString("NativeAdmob");
                            InterstitialFacebook = AdsAppData.getString("InterstitialFacebook");
                            NativeFacebook = AdsAppData.getString("NativeFacebook");
                            MaxInterstitial = AdsAppData.getString("MaxInterstitial");
                            MaxNative = AdsAppData.getString("MaxNative");
                            Ironsource_appkey = AdsAppData.getString("Ironsource_appkey");

                            // getBoolean accepts a JSON boolean or the strings "true" and "false";
                            // any other value throws and lands in the catch.
                            unity_testMode =  AdsAppData.getBoolean("unity_testMode");
                            unity_Game_ID =  AdsAppData.getString("unity_Game_ID");
                            unity_Inter =  AdsAppData.getString("unity_Inter");
                            unity_Banner =  AdsAppData.getString("unity_Banner");

                            NewAppLegalActv3 = AdsAppData.getString("NewAppLegalActv3");
                            NewAppLegalGuideList = AdsAppData.getString("NewAppLegalGuideList");

                            Update = AdsAppData.getString("Update");
                            UpdateLogo = AdsAppData.getString("UpdateLogo");
                            UpdateText = AdsAppData.getString("UpdateText");
                            UpdateLink = AdsAppData.getString("UpdateLink");

                            CpaNtv = AdsAppData.getString("CpaNtv");
                            CpaBnrTipsInsideTips = AdsAppData.getString("CpaBnrTipsInsideTips");
                            CpaNtvTipsInsideTips = AdsAppData.getString("CpaNtvTipsInsideTips");

                            ONESIGNAL_APP_ID = AdsAppData.getString("ONESIGNAL_APP_ID");
                            OneSignal.setAppId(ONESIGNAL_APP_ID);



                              // This is set only after the last field, so a value of 1 means every
                              // field above holds fetched data.
                              isJsonDone = 1;


                        } catch (JSONException e) {
                            isJsonDone = 2;
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors, HTTP errors and a body that is not valid JSON all arrive
                        // here, and every field keeps its previous value.
                        isJsonDone = 2;
                    }
                });
        // Turning off Volley's response cache makes each start fetch the current config instead of
        // a stored copy.
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
    }
}

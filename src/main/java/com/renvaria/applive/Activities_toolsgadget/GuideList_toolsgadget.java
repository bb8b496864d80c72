/*
 * Downloads a JSON list of guide entries, turns each into a ModelItems row in a RecyclerView, and
 * mixes in native ads from one of three networks chosen by
 * ControlePanel_toolsgadget.NativeAdTipsList. onCreate sets up the list and a timed loading
 * dialog, then getData sends a single Volley GET. Its success callback fills itemsModelList and
 * only then picks the ad path. The AdMob path shows a plain adapter first and later inserts
 * NativeAd objects into that same shared list. The Facebook path swaps in an adapter built around
 * the NativeAdsManager, and the MAX path wraps the plain adapter in MaxRecyclerAdapter.
 */
package com.renvaria.applive.Activities_toolsgadget;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings;
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.renvaria.applive.BuildConfig;
import com.renvaria.applive.MyAdapters_toolsgadget.CaustomAdapter_toolsgadget;
import com.renvaria.applive.MyAdapters_toolsgadget.CustomAdapter_toolsgadget;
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

public class GuideList_toolsgadget extends AppCompatActivity {

    RecyclerView itemList;
    /**
     * Shared row source for every adapter here. It holds ModelItems and, on the AdMob path,
     * NativeAd objects too, which is why it is typed as Object.
     */
    List<Object> itemsModelList = new ArrayList<>();

    /**
     * Plain list adapter, set by getAdapterData or getmaxAdapter. insertAdsInMenuItems notifies it
     * after ads are added to itemsModelList.
     */
    CaustomAdapter_toolsgadget customAdapter;
    public ALodingDialog aLodingDialog;
    private NativeAdsManager mNativeAdsManager;
    /**
     * AdMob ads gathered by the AdLoader callback before they are spliced into the list.
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();
    private AdLoader adLoader;

    CustomAdapter_toolsgadget customAdapterPayGuideFb;
    /**
     * Created in getData, which onCreate always calls, so it exists by the time onDestroy stops
     * it.
     */
    RequestQueue queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_list_toolsgadget);



        itemList = findViewById(R.id.ItemList);
        itemList.setHasFixedSize(true);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
        itemList.setLayoutManager(linearLayoutManager);

        // The dialog closes after a fixed 2100 ms, whether or not the download below has finished
        // or failed.
        aLodingDialog = new ALodingDialog(this);
        aLodingDialog.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                aLodingDialog.cancel();
            }

        }, 2100);

        getData();
    }

    private void getData() {


        queue = Volley.newRequestQueue(GuideList_toolsgadget.this);
        // The URL is driveHost() plus a fixed download path, and the response must be a top-level
        // JSON object.
        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.GET, CustomUtils_toolsgadget.driveHost() + "/uc?export=download&id=YOUR_FILE_ID", null
                        , new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            // Expected shape is AppData.items, an array of objects that each have
                            // string fields title and image. A missing key throws JSONException,
                            // which ends the loop and skips the ad setup below, so no adapter gets
                            // attached.
                            JSONObject jsonObject = response.getJSONObject("AppData");
                            JSONArray jsonArray = jsonObject.getJSONArray("items");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                String title = object.getString("title");
                                String image = object.getString("image");

                                // The array index becomes the item's first value, so rows are
                                // numbered 0, 1, 2 in download order.
                                ModelItems item = new ModelItems(i,
                                        title,
                                        image);

                                itemsModelList.add(item);
                            }


                            // The match is case-insensitive. A value other than admob, facebook or
                            // max leaves the RecyclerView with no adapter at all.
                            if (ControlePanel_toolsgadget.NativeAdTipsList.equalsIgnoreCase("admob")){
                                loadNatAdmob();
                            }else if(ControlePanel_toolsgadget.NativeAdTipsList.equalsIgnoreCase("facebook")){
                                loadNatFacebook();
                            }else if(ControlePanel_toolsgadget.NativeAdTipsList.equalsIgnoreCase("max")){
                                getmaxAdapter();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    // Errors are ignored: the list stays empty and no adapter is set.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        // Caching is off, so each opening of the screen fetches the list again.
        jsonObjectRequest.setShouldCache(false);
        queue.add(jsonObjectRequest);
    }


    private void getmaxAdapter() {


        // With these MAX placer settings, an ad goes at position 1 and then repeats at an interval
        // of 2.
        MaxAdPlacerSettings maxAdPlacerSettings = new MaxAdPlacerSettings(ControlePanel_toolsgadget.MaxNative);
        maxAdPlacerSettings.addFixedPosition(1);
        maxAdPlacerSettings.setRepeatingInterval(2);

        customAdapter = new CaustomAdapter_toolsgadget(GuideList_toolsgadget.this, itemsModelList);

        // The MAX adapter wraps customAdapter and is what the RecyclerView shows; loadAds starts
        // filling the ad positions.
        MaxRecyclerAdapter maxRecyclerAdapter = new MaxRecyclerAdapter(maxAdPlacerSettings, customAdapter, this);
        itemList.setAdapter(maxRecyclerAdapter);
        maxRecyclerAdapter.loadAds();
        maxRecyclerAdapter.getAdPlacer().setAdSize(360,300);

    }


    private void loadNatAdmob() {
        // Drops ads from an earlier run so only this batch is inserted.
        mNativeAds.clear();
        // Attaches the plain adapter first, so rows show while ads load and customAdapter is
        // non-null when insertAdsInMenuItems notifies it.
        getAdapterData();
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), ControlePanel_toolsgadget.NativeAdmob);

        // adLoader is assigned here before any callback fires, so the listeners below can ask
        // isLoading(). They insert ads only once the whole batch is done, on success and failure
        // alike.
        adLoader =
                builder.forNativeAd(
                        new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                mNativeAds.add(nativeAd);
                                if (!adLoader.isLoading()) {
                                    insertAdsInMenuItems();
                                }
                            }
                        }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems();
                        }
                    }
                }).build();
        // Asks for as many ads as there are items.
        adLoader.loadAds(new AdRequest.Builder().build(), itemsModelList.size());
    }

    /**
     * Spreads the loaded ads evenly through itemsModelList using offset = items / ads + 1. With 10
     * items and 3 ads, offset is 4 and ads land at indexes 1, 5 and 9 of the growing list. Any
     * exception is caught and logged only in debug builds.
     */
    private void insertAdsInMenuItems() {
        // If no ads loaded, the items-only list is kept as it is.
        if (mNativeAds.size() <= 0) {
            return;
        }
        try {
            int offset = (itemsModelList.size() / mNativeAds.size()) + 1;
            int index = 1;
            for (NativeAd ad : mNativeAds) {
                itemsModelList.add(index, ad);
                index = index + offset;
            }
            customAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            if (BuildConfig.DEBUG) Log.d("GuidData", "Native not replace correct : " + e);

        }
    }

    private void loadNatFacebook() {

        // Requests one ad per item, and the listener is attached right after loadAds.
        mNativeAdsManager = new NativeAdsManager(getApplicationContext(), ControlePanel_toolsgadget.NativeFacebook,itemsModelList.size());
        mNativeAdsManager.loadAds();
        mNativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                getAdapterDataFb(mNativeAdsManager);
            }

            @Override
            public void onAdError(AdError adError) {
                // On failure the list falls back to the plain adapter without ads.
                getAdapterData();
            }
        });
    }

    private void getAdapterDataFb(NativeAdsManager mngr) {

        // The last argument is half the value getScreenSize returns for this activity when called
        // with true.
        customAdapterPayGuideFb = new CustomAdapter_toolsgadget(GuideList_toolsgadget.this,itemsModelList,mngr,
                (CustomUtils_toolsgadget.getScreenSize(GuideList_toolsgadget.this, true) / 2));
        itemList.setAdapter(customAdapterPayGuideFb);
    }

    private void getAdapterData() {

        customAdapter = new CaustomAdapter_toolsgadget(GuideList_toolsgadget.this, itemsModelList);
        itemList.setAdapter(customAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume and pause to the IronSource SDK, as its integration expects.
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




}

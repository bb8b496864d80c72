/*
 * Feeds a RecyclerView a list in which ad slots and content rows alternate: even positions are
 * Facebook native ad slots and odd positions show entries of modelItemsList, so the list is twice
 * the entry count. Content rows map back to an entry index by subtracting the ad slots before
 * them, and Holder binds the ModelItems found there. Ad slots pull ads lazily from the shared
 * NativeAdsManager and cache them in mAdItems by slot number, so scrolling back to a slot reuses
 * its ad. A slot whose ad cannot be obtained gets no ad content bound.
 */
package com.renvaria.applive.MyAdapters_toolsgadget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.renvaria.applive.MyHelper_toolsgadget.AdHolder;
import com.renvaria.applive.MyHolders_toolsgadget.Holder;
import com.renvaria.applive.MyModels_toolsgadget.ModelItems;
import com.renvaria.applive.R;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter_toolsgadget extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Context context;

    List<Object> modelItemsList;

    /**
     * Overwritten on every content bind, so it refers to the most recently bound row.
     */
    Holder holder;

    /**
     * Height in pixels given to the ad media view in bindAd.
     */
    private int nativeSize;

    //Facebook Native Ads
    private static final int POST_TYPE = 0;
    private static final int AD_TYPE = 1;
    /**
     * With a value of 2, positions 0, 2 and 4 are ad slots, and positions 1, 3 and 5 are content
     * rows.
     */
    private static final int AD_DISPLAY_FREQUENCY = 2;

    private NativeAdsManager mNativeAdsManager;
    /**
     * Ads already shown, indexed by ad-slot number, so rebinding a slot does not pull a fresh ad
     * from the manager.
     */
    private List<NativeAd> mAdItems = new ArrayList<>();

    public CustomAdapter_toolsgadget(Context context, List<Object> modelItemsList, NativeAdsManager mNativeAdsManager, int nativeSize) {

        this.context = context;

        this.modelItemsList = modelItemsList;

        this.mNativeAdsManager = mNativeAdsManager;

        this.nativeSize = nativeSize;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Ad slots use a NativeAdLayout root wrapped in AdHolder; every other view type builds a
        // Holder.
        if (viewType == AD_TYPE){

            NativeAdLayout layout = (NativeAdLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.items_ad_native_toolsgadget, parent, false);

            return new AdHolder(layout);
        }else{

            return new Holder(LayoutInflater.from(parent.getContext()), parent);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        setBindView(holder, position);

    }

    private void setBindView( RecyclerView.ViewHolder viewHolder, final int position){


        if (viewHolder.getItemViewType() == AD_TYPE){

            bindAd(viewHolder, position);

        }else {
            onBind(viewHolder, position);
        }

    }

    private void onBind(RecyclerView.ViewHolder viewHolder, final int position) {

        holder = (Holder) viewHolder;
        // Removes the ad slots counted up to this position: position 1 gives 1 - 0 - 1 = 0,
        // position 3 gives 3 - 1 - 1 = 1, and position 5 gives 5 - 2 - 1 = 2.
        final int itemPosition = position - (position / AD_DISPLAY_FREQUENCY) - 1 ;
        ModelItems model = (ModelItems) modelItemsList.get(itemPosition);

        holder.bind(context, model, itemPosition);
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is an ad slot, so the list begins with an ad before the first entry.
        return position % AD_DISPLAY_FREQUENCY == 0 ? AD_TYPE : POST_TYPE;
    }

    @Override
    public int getItemCount() {
        // Every item has an ad slot before it, whether or not an ad fills that slot.
        return modelItemsList.size() * AD_DISPLAY_FREQUENCY;
    }

    //Facebook ads Holder
    private void bindAd(RecyclerView.ViewHolder viewHolder, final int position){
        //Init Native Facebook ads
        final AdHolder adHolder = (AdHolder) viewHolder;

        NativeAd ad;
        // Slot number of this ad: position 0 is slot 0, and position 4 is slot 2.
        int renderPosition = position / AD_DISPLAY_FREQUENCY;
        if (mAdItems.size() > renderPosition) {

            ad = mAdItems.get(renderPosition);

        } else {
            // If nextNativeAd throws or returns null, the exception is swallowed and ad stays
            // null. An invalidated ad is still bound but not cached, so this slot asks the manager
            // again next time.
            ad = null;
            try {
                ad = mNativeAdsManager.nextNativeAd();
                if (!ad.isAdInvalidated()){
                    mAdItems.add(ad);
                }
            } catch (Exception e) {

            }
        }
        // Cleared before the null check, so a recycled holder drops the options view of the ad it
        // showed before.
        adHolder.adChoicesContainer.removeAllViews();
        if (ad != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, nativeSize);

            adHolder.mvAdMedia.setLayoutParams(params);
            adHolder.tvAdTitle.setText(ad.getAdvertiserName());

            adHolder.tvAdBody.setText(ad.getAdBodyText());
            adHolder.tvAdSocialContext.setText(ad.getAdSocialContext());
            // Fixed label text, not the SDK's translation.
            adHolder.tvAdSponsoredLabel.setText("Sponsored");
            adHolder.btnAdCallToAction.setText(ad.getAdCallToAction());
            adHolder.btnAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            AdOptionsView adOptionsView = new AdOptionsView(context, ad, adHolder.nativeAdLayout);
            adHolder.adChoicesContainer.removeAllViews(); // Remove all views before adding new ones
            adHolder.adChoicesContainer.addView(adOptionsView, 0);
            // The icon, the media view and the call-to-action button take clicks; the title is not
            // registered.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(adHolder.ivAdIcon);
            clickableViews.add(adHolder.mvAdMedia);
            clickableViews.add(adHolder.btnAdCallToAction);

            ad.registerViewForInteraction(
                    adHolder.nativeAdLayout,
                    adHolder.mvAdMedia,
                    adHolder.ivAdIcon,
                    clickableViews);//List of clickable views

        }
    }
}

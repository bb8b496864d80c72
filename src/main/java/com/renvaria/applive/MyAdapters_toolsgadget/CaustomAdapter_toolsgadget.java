package com.renvaria.applive.MyAdapters_toolsgadget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renvaria.applive.MyAds_HuaweiHealth.AdmobAds_toolsgadget;
import com.renvaria.applive.MyHolders_toolsgadget.Holder;
import com.renvaria.applive.MyModels_toolsgadget.ModelItems;
import com.renvaria.applive.R;

import java.util.List;

/**
 * Rows for the guide items and for the AdMob native ads that GuideList_toolsgadget places between
 * them in the same list.
 */
public class CaustomAdapter_toolsgadget extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE = 0;
    private static final int AD_TYPE = 1;

    Context context;

    List<Object> modelItemsList;

    public CaustomAdapter_toolsgadget(Context context, List<Object> modelItemsList) {
        this.context = context;
        this.modelItemsList = modelItemsList;
    }

    @Override
    public int getItemViewType(int position) {
        return modelItemsList.get(position) instanceof NativeAd ? AD_TYPE : ITEM_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            View adView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.admob_native_toolsgadget, parent, false);
            return new RecyclerView.ViewHolder(adView) { };
        }
        return new Holder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder.getItemViewType() == AD_TYPE) {
            AdmobAds_toolsgadget.bindNative((NativeAd) modelItemsList.get(position), (NativeAdView) viewHolder.itemView);
            return;
        }
        ModelItems model = (ModelItems) modelItemsList.get(position);
        // Details looks the item up in the downloaded array, so a tap passes the item's own index
        // rather than its row here, where ads may stand before it.
        ((Holder) viewHolder).bind(context, model, model.getId());
    }

    @Override
    public int getItemCount() {
        return modelItemsList.size();
    }
}

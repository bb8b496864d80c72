/*
 * Builds one list row from items_toolsgadget and fills it for each item: bind sets the title, has
 * Glide load the image into the image view, and sets a tap listener. The listener reads
 * ControlePanel_toolsgadget.NewAppLegalGuideList when tapped, not when bound, so a flag change
 * also reaches rows already shown.
 */
package com.renvaria.applive.MyHolders_toolsgadget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvaria.applive.Activities_toolsgadget.Details_toolsgadget;
import com.renvaria.applive.Activities_toolsgadget.UpdateApp_toolsgadget;
import com.renvaria.applive.MyAppConfig_toolsgadget.ControlePanel_toolsgadget;
import com.renvaria.applive.MyModels_toolsgadget.ModelItems;
import com.renvaria.applive.R;

/**
 * A guide item row: its title, its image, and the whole row as the view that takes the tap.
 */
public class Holder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public ImageView imageView;
    public View guideItem;

    public Holder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.items_toolsgadget, parent, false));
        titleView = itemView.findViewById(R.id.itemTitle);
        imageView = itemView.findViewById(R.id.itemImage);
        // guideItem is the inflated root view, so the listener set in bind is attached to the
        // whole row.
        guideItem = itemView;
    }

    /**
     * Shows the item; a tap opens it with itemPosition, its index in the downloaded array.
     */
    public void bind(final Context context, ModelItems model, final int itemPosition) {

        titleView.setText(model.getTitle());

        Glide.with(context).load(model.getImage()).into(imageView);

        // Each bind replaces the previous listener, so a recycled row opens the item it was last
        // bound to.
        guideItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is matched ignoring case, and any value other than true or false makes
                // the tap do nothing.
                if (ControlePanel_toolsgadget.NewAppLegalGuideList.equalsIgnoreCase("false")){
                    Intent intent = new Intent(context, Details_toolsgadget.class);
                    intent.putExtra("position", itemPosition);
                    context.startActivity(intent);
                }else if (ControlePanel_toolsgadget.NewAppLegalGuideList.equalsIgnoreCase("true")){
                    Intent intent = new Intent(context, UpdateApp_toolsgadget.class);
                    intent.putExtra("position", itemPosition);
                    context.startActivity(intent);
                }
            }
        });
    }
}

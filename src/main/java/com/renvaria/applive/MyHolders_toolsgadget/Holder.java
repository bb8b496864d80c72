package com.renvaria.applive.MyHolders_toolsgadget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
        guideItem = itemView;
    }
}

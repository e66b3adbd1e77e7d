/*
 * Holds one appliance row's name text, capacity text, thumbnail and card views, looked up once
 * when the row is created. AppliancesAdapter can then rebind recycled rows without searching the
 * view tree again.
 */
package com.zensavo.gsmodappliance.ui.selection;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.gsmodappliance.R;

class ApplianceViewHolder extends RecyclerView.ViewHolder {
    /**
     * The name of the appliance.
     */
    @NonNull
    public final AppCompatTextView applianceName;
    /**
     * The capacity of the appliance.
     */
    @NonNull
    public final AppCompatTextView applianceCapacity;
    /**
     * The thumbnail image of the appliance.
     */
    @NonNull
    public final AppCompatImageView applianceImage;

    /**
     * The card view of the viewholder.
     */
    @NonNull
    public final CardView cardview;

    /**
     * The view is inflated from appliance_selection_viewholder by AppliancesAdapter, and these ids
     * are looked up in it.
     */
    public ApplianceViewHolder(final View view) {
        super(view);
        applianceName = view.findViewById(R.id.tv_appliance_name);
        applianceCapacity = view.findViewById(R.id.tv_appliance_capacity);
        applianceImage = view.findViewById(R.id.iv_appliance_image);
        cardview = view.findViewById(R.id.cv_container);
    }
}

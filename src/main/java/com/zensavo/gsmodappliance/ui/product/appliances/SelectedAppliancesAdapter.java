/*
 * Feeds the selected-appliance list into a RecyclerView, creating one SelectedApplianceViewHolder
 * per row from the appliance_selected_viewholder layout. The list and the deletion mode are set
 * separately, and each setter calls notifyDataSetChanged. Every row is then rebound with the
 * current mode and the four click listeners, which are fixed at construction.
 */
package com.zensavo.gsmodappliance.ui.product.appliances;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.gsmodappliance.R;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.gsmodappliance.ui.base.OnApplianceClickListener;
import com.zensavo.gsmodappliance.ui.base.OnApplianceManualClickListener;
import com.zensavo.gsmodappliance.ui.base.OnKitchenwareAddClickListener;

import java.util.List;

public class SelectedAppliancesAdapter extends RecyclerView.Adapter<SelectedApplianceViewHolder> {
    /**
     * Stored as given, not copied. It stays null until setAppliances is called, and getItemCount
     * counts that as zero rows.
     */
    private List<UserAppliance> appliances;
    private final OnApplianceClickListener mApplianceClickListener;
    private final OnApplianceManualClickListener mManualClickListener;
    private final OnApplianceRemoveClickListener mApplianceRemoveClickListener;
    private final OnKitchenwareAddClickListener mKitchenwareClickListener;
    /**
     * Null until setMode is called; bind treats null like any non-END mode and shows the manual
     * tile.
     */
    private ProductPresenter.DELETION_MODE mMode;

    SelectedAppliancesAdapter(OnApplianceClickListener applianceClickListener,
                              OnApplianceManualClickListener manualClickListener,
                              OnApplianceRemoveClickListener mApplianceRemoveClickListener,
                              final OnKitchenwareAddClickListener kitchenwareClickListener) {
        mApplianceClickListener = applianceClickListener;
        mManualClickListener = manualClickListener;
        this.mApplianceRemoveClickListener = mApplianceRemoveClickListener;
        mKitchenwareClickListener = kitchenwareClickListener;
    }

    @NonNull
    @Override
    public SelectedApplianceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches row views itself.
        final View applianceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.appliance_selected_viewholder, parent, false);
        return new SelectedApplianceViewHolder(applianceView);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedApplianceViewHolder holder, int position) {
        holder.bind(appliances.get(position), mApplianceClickListener, mManualClickListener, mApplianceRemoveClickListener, mKitchenwareClickListener, mMode);
    }

    @Override
    public int getItemCount() {
        return (appliances != null) ? appliances.size() : 0;
    }

    public void setAppliances(List<UserAppliance> appliances) {
        this.appliances = appliances;
        notifyDataSetChanged();
    }

    public void setMode(ProductPresenter.DELETION_MODE mode) {
        mMode = mode;
        // Rebinding every row is what applies the new mode, because each holder's click handler
        // keeps the mode it was bound with.
        notifyDataSetChanged();
    }
}

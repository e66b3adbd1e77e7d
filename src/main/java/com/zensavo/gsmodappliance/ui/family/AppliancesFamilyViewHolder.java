package com.zensavo.gsmodappliance.ui.family;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.gsmodappliance.R;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.ui.base.OnFamilyClickListener;

import java.util.List;
import java.util.Map;

/**
 * ApplianceFamilyViewHolder is a ViewHolder for a specific Appliance Family item. It allows to bind a
 * family object to an item.
 */
class AppliancesFamilyViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView applianceFamily;

    public AppliancesFamilyViewHolder(View itemView) {
        super(itemView);
        applianceFamily = (AppCompatTextView) itemView.findViewById(R.id.tv_appliance_name);
    }


    /**
     * Bind a family object to an {@link AppliancesFamilyViewHolder#applianceFamily}.
     */
    public void bind(Map.Entry<String, List<Appliance>> applianceFamilyMap, OnFamilyClickListener onItemClickListener) {
        // Every family entry must hold at least one appliance; the first one supplies the
        // displayed family name and the value passed on click.
        applianceFamily.setText(applianceFamilyMap.getValue().get(0).getApplianceFamily().getName());
        itemView.setOnClickListener(view -> onItemClickListener.onApplianceFamilyClick(applianceFamilyMap.getValue().get(0).getApplianceFamily()));
    }
}

/*
 * RecyclerView adapter listing appliance families from a map of family keys to appliance lists.
 * setAppliancesMap snapshots the map's entries into a list in iteration order and refreshes every
 * row. Each row is bound by AppliancesFamilyViewHolder, which labels it with the family of the
 * entry's first appliance and forwards taps to the shared click listener.
 */
package com.zensavo.gsmodappliance.ui.family;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.gsmodappliance.R;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.ui.base.OnFamilyClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * AppliancesFamilyAdapter is an adapter that handles the {@link FamilyFragment}
 * RecyclerView.
 */
class AppliancesFamilyAdapter extends RecyclerView.Adapter<AppliancesFamilyViewHolder> {

    private final OnFamilyClickListener mOnItemClickListener;
    /**
     * Stays null until setAppliancesMap is called; getItemCount reports zero until then.
     */
    private List<Map.Entry<String, List<Appliance>>> mItems;

    /**
     * One listener is shared by every row and handed to each holder on bind.
     */
    public AppliancesFamilyAdapter(OnFamilyClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public AppliancesFamilyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.appliance_family_viewholder, parent, false);
        return new AppliancesFamilyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppliancesFamilyViewHolder holder, int position) {
        // Only reached while getItemCount is positive, so mItems is already set here.
        holder.bind(mItems.get(position), mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * set the items in the adapter and refresh them
     *
     * @param appliances data source
     */
    public void setAppliancesMap(Map<String, List<Appliance>> appliances) {
        // Copying the entries fixes an index order so positions map to entries; an empty map
        // yields zero rows.
        List<Map.Entry<String, List<Appliance>>> listAppliances = new ArrayList<>();
        listAppliances.addAll(appliances.entrySet());
        mItems = listAppliances;
        // A full refresh, since the whole list is replaced at once.
        notifyDataSetChanged();
    }
}

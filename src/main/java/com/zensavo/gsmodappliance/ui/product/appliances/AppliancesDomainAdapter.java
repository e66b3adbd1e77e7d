/*
 * Shows one row per domain key of a map of appliances, each row inflated from the group layout and
 * bound to its map entry and the shared group-click listener. setAppliancesMap copies the map's
 * entries into a list so rows can be reached by position, then asks the RecyclerView to redraw
 * everything.
 */
package com.zensavo.gsmodappliance.ui.product.appliances;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.gsmodappliance.R;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.ui.base.OnApplianceGroupClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppliancesDomainAdapter extends RecyclerView.Adapter<AppliancesDomainViewHolder> {

    private List<Map.Entry<String, List<Appliance>>> mItems;
    private final OnApplianceGroupClickListener mOnItemClickListener;

    public AppliancesDomainAdapter(OnApplianceGroupClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public AppliancesDomainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View contactView = inflater.inflate(R.layout.appliance_group_viewholder, parent, false);

        // Return a new holder instance
        return new AppliancesDomainViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(AppliancesDomainViewHolder viewHolder, int position) {
        viewHolder.bind(mItems.get(position), mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        // Until setAppliancesMap has run, mItems is null and the list reports zero rows instead of
        // failing.
        return mItems != null ? mItems.size() : 0;
    }

    public void setAppliancesMap(Map<String, List<Appliance>> appliances) {
        List<Map.Entry<String, List<Appliance>>> entryList = new ArrayList<>();
        // Row order is the map's iteration order at the time of this call.
        entryList.addAll(appliances.entrySet());
        mItems = entryList;
        notifyDataSetChanged();
    }

}

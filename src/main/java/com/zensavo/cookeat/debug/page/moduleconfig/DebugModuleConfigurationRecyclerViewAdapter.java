/*
 * Shows a list of DebugModuleConfiguration entries in a RecyclerView, one row per entry, each row
 * inflated from the module-config layout and filled with the entry's name, base URL, language,
 * market and API key. The adapter keeps the same list reference it is given and reads it on every
 * count and bind, so changes to that list only show once the adapter is notified.
 */
package com.zensavo.cookeat.debug.page.moduleconfig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.debug.page.moduleconfig.bean.DebugModuleConfiguration;
import com.zensavo.cookeat.debug.page.moduleconfig.bean.ViewHolderModuleConfiguration;

import java.util.List;

class DebugModuleConfigurationRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DebugModuleConfiguration> items;

    DebugModuleConfigurationRecyclerViewAdapter(List<DebugModuleConfiguration>items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_debug_module_config, parent, false);
        return new ViewHolderModuleConfiguration(viewHolderView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so all rows share one pool of holders;
        // onCreateViewHolder ignores the type anyway.
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates
        // ViewHolderModuleConfiguration.
        configureViewHolder((ViewHolderModuleConfiguration) holder, position);
    }

    private void configureViewHolder(ViewHolderModuleConfiguration holder, int position) {
        DebugModuleConfiguration moduleConfiguration = items.get(position);

        // A null entry skips binding, so the row keeps whatever text its views already hold.
        if (moduleConfiguration != null) {
            holder.tvModuleName.setText(moduleConfiguration.getModuleName());
            holder.tvModuleBaseUrl.setText(moduleConfiguration.getBaseUrl());
            holder.tvModuleLang.setText(moduleConfiguration.getLang());
            holder.tvModuleMarket.setText(moduleConfiguration.getMarket());
            holder.tvModuleApiKey.setText(moduleConfiguration.getApiKey());
        }
    }
}

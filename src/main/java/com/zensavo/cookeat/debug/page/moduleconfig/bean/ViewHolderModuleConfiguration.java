/*
 * Caches the five text views of one module-configuration row, looked up by id once when the holder
 * is created so each bind can set text without searching the view tree again.
 */
package com.zensavo.cookeat.debug.page.moduleconfig.bean;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.cookeat.R;

public class ViewHolderModuleConfiguration extends RecyclerView.ViewHolder {

    /**
     * Public so the adapter can write to them directly; each is null if the inflated layout lacks
     * its id.
     */
    public TextView tvModuleName;
    public TextView tvModuleBaseUrl;
    public TextView tvModuleLang;
    public TextView tvModuleMarket;
    public TextView tvModuleApiKey;

    public ViewHolderModuleConfiguration(View itemView) {
        super(itemView);
        tvModuleName = (TextView) itemView.findViewById(R.id.tv_module_name);
        tvModuleBaseUrl = (TextView) itemView.findViewById(R.id.tv_module_base_url);
        tvModuleLang = (TextView) itemView.findViewById(R.id.tv_module_lang);
        tvModuleMarket = (TextView) itemView.findViewById(R.id.tv_module_market);
        tvModuleApiKey = (TextView) itemView.findViewById(R.id.tv_module_api_key);
    }
}

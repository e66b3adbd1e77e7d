/*
 * Feeds the nested grid of portion cells inside a sub row. Each NutritionalInformationVpoListItem
 * is bound to a holder built from a single layout, and getItemSpan lets the holder's two-column
 * grid decide each cell's width.
 */
package com.zensavo.modrecipes.ui.healthy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.healthy.adapter.viewholder.NutritionalInformationVpoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NutritionalInformationVpoListAdapter extends RecyclerView.Adapter<NutritionalInformationVpoViewHolder> {

    private List<NutritionalInformationVpoListItem> mItems = new ArrayList<>();

    @Override
    public NutritionalInformationVpoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_nutritional_information_vpo, parent, false);
        return new NutritionalInformationVpoViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(NutritionalInformationVpoViewHolder holder, int position) {
        NutritionalInformationVpoListItem item = mItems.get(position);
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Replaces the contents with a copy of the given list and redraws everything.
     */
    public void setItems(List<NutritionalInformationVpoListItem> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public int getItemSpan(int position) {
        // A lone item spans both columns; otherwise each item takes one, e.g. with three items the
        // third sits alone at half width.
        if (position == 0 && mItems.size() == 1) {
            return 2;
        } else {
            return 1;
        }
    }
}

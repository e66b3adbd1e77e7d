/*
 * Holds the quantity and name views of one VPO row and fills them from a
 * NutritionalInformationVpoListItem. The constructor looks up both views and styles the quantity
 * badge once. bind then only swaps the text, so the holder can be reused for other items.
 */
package com.zensavo.modrecipes.ui.healthy.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.healthy.adapter.NutritionalInformationVpoListItem;

/**
 * ViewHolder used to display a VPO item of a
 * {@link androidx.recyclerview.widget.RecyclerView}.
 */
public class NutritionalInformationVpoViewHolder extends RecyclerView.ViewHolder {

    private TextView mQuantity;
    private TextView mName;

    public NutritionalInformationVpoViewHolder(View itemView, Context context) {
        super(itemView);

        mQuantity = itemView.findViewById(R.id.tv_nutritional_information_vpo_quantity);
        // The tinted circle background is applied once here, not in bind, so recycled holders keep
        // it without rebuilding the drawable.
        mQuantity.setBackground(CharteUtils.getTintedDrawable(context, R.drawable.background_circle, R.attr.gs_background_color_main));
        // The Context is used only for the tint above and is not stored.
        mName = itemView.findViewById(R.id.tv_nutritional_information_vpo_name);
    }

    public void bind(NutritionalInformationVpoListItem item) {
        // bind sets only the two texts, so rebinding a recycled holder to another item leaves no
        // stale content behind.
        mQuantity.setText(item.getQuantity());
        mName.setText(item.getName());
    }
}

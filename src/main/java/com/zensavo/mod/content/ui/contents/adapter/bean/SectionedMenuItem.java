/*
 * Supplies one section of a sectioned RecyclerView adapter: a header row showing the section
 * title, then one row per ContentObject showing its title. The library binds the header through
 * getHeaderViewHolder and onBindHeaderViewHolder, and the rows through getItemViewHolder and
 * onBindItemViewHolder, using getContentItemsTotal for the row count. Each row's position chooses
 * a themed background so the rows form one card. The last row drops its divider and gets a bottom
 * margin that spaces the sections apart. A click passes the row's position and object to the
 * listener without keeping any selection.
 */
package com.zensavo.mod.content.ui.contents.adapter.bean;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.mod.content.R;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.ui.contents.adapter.OnMenuItemClickListener;
import com.zensavo.mod.content.util.CharteUtil;
import com.zensavo.mod.content.util.NumberUtil;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

/**
 * Permet de gérer un elements de section du menu
 * Ce {@link io.github.luizgrp.sectionedrecyclerviewadapter.Section}
 * permet d'afficher le header de la section ainsi que ses items
 * */

public class SectionedMenuItem extends StatelessSection {

    private Context mContext;

    private final String               mTitle;
    private final List<ContentObject> mContentObjects;
    private       OnMenuItemClickListener mListener;

    public SectionedMenuItem(Context context, final String title, final List<ContentObject> contentObjects,
                             OnMenuItemClickListener onMenuItemClickListener) {
        // Both layouts are given to the library: content_menu_item for the rows and
        // content_menu_section_item for the header.
        super(new SectionParameters.Builder(R.layout.content_menu_item)
                      .headerResourceId(R.layout.content_menu_section_item)
                      .build());

        this.mContext = context;
        this.mTitle = title;
        // Copied so later changes to the caller's list do not alter the row count or the bound
        // objects; a null list fails here.
        this.mContentObjects = new ArrayList<>(contentObjects);
        this.mListener = onMenuItemClickListener;
    }

    @Override
    public int getContentItemsTotal() {
        return mContentObjects.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

        headerHolder.tvHeader.setText(mTitle);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        itemHolder.tvTitle.setText(mContentObjects.get(position).getTitle());

        // The position is captured at bind time and is an index within this section's list; the
        // listener must be non-null because it is called unchecked.
        itemHolder.rootView.setOnClickListener(view -> {
            mListener.onItemClicked(position, mContentObjects.get(position));
        });

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = mContext.getTheme();

        // The single-row case is tested first, otherwise position 0 would take the top background.
        // With four rows, row 0 gets the top background, rows 1 and 2 the unrounded one, and row 3
        // the bottom one.
        if (position == 0 && position == mContentObjects.size() - 1) {
            theme.resolveAttribute(R.attr.gs_card_background, typedValue, true);
        } else if (position == 0) {
            theme.resolveAttribute(R.attr.gs_card_background_top, typedValue, true);
        } else if (position == mContentObjects.size() - 1) {
            theme.resolveAttribute(R.attr.gs_card_background_bottom, typedValue, true);
        } else {
            theme.resolveAttribute(R.attr.gs_card_background_not_round, typedValue, true);
        }

        // The theme must define the chosen attribute as a drawable reference, since its resolved
        // resource id is loaded directly.
        Drawable drawable = ContextCompat.getDrawable(mContext, typedValue.resourceId);
        itemHolder.rootView.setBackground(drawable);

        // Only the last row gets a 20dp bottom margin, which separates this section from the next
        // one. Casts to RecyclerView.LayoutParams, so rl_menu_item must be the row's root view
        // inside the RecyclerView.
        RecyclerView.LayoutParams layoutParams =
                (RecyclerView.LayoutParams) itemHolder.relativeLayout.getLayoutParams();
        if (position == mContentObjects.size() - 1) {
            // NumberUtil computes round(dp × densityDpi / 160), so at 480 dpi the 20dp margin
            // becomes 60px.
            layoutParams.setMargins(0, 0, 0, NumberUtil.convertDpToPixel(20, mContext));
            itemHolder.relativeLayout.setLayoutParams(layoutParams);

            itemHolder.divider.setVisibility(View.GONE);
        } else {
            // A recycled view once bound as the last row loses its margin here.
            layoutParams.setMargins(0, 0, 0, 0);
            itemHolder.relativeLayout.setLayoutParams(layoutParams);

            // The divider is shown again on rows that are not last because a recycled holder may
            // have had it hidden.
            itemHolder.divider.setVisibility(View.VISIBLE);

            itemHolder.divider.setBackground(
                    AppCompatResources.getDrawable(mContext,
                                                   CharteUtil.getResourceId(mContext, R.attr.gs_list_item_divider))
            );
        }
    }

    //region ViewHolder
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;

        HeaderViewHolder(View itemView) {
            super(itemView);

            tvHeader = itemView.findViewById(R.id.tv_menu_header);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once when the holder is created, so each bind only sets text,
         * backgrounds, margins and visibility.
         */
        final View         rootView;
        final TextView     tvTitle;
        final View         divider;
        final RelativeLayout relativeLayout;

        ItemViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;

            tvTitle = itemView.findViewById(R.id.tv_menu_item);
            divider = itemView.findViewById(R.id.v_divider);
            relativeLayout = itemView.findViewById(R.id.rl_menu_item);
        }
    }
    //endregion
}

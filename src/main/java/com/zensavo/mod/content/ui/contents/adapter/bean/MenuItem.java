/*
 * Supplies one headerless section of a sectioned RecyclerView adapter, with one row per
 * ContentObject showing its title. The adapter library gets the row count from
 * getContentItemsTotal, builds holders through getItemViewHolder and fills them in
 * onBindItemViewHolder. There, each row's place in the list picks a themed background, so the rows
 * together look like one card. A click stores the row's position in selectedElementPosition and
 * hands the row's object to the listener; that stored position then decides, at each later bind,
 * which title is drawn as selected.
 */
package com.zensavo.mod.content.ui.contents.adapter.bean;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.mod.content.R;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.ui.contents.adapter.OnMenuItemClickListener;
import com.zensavo.mod.content.util.CharteUtil;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

/**
 * Permet de gérer la partie item d'un élément de section du menu.
 * */

public class MenuItem extends StatelessSection {

    /**
     * Private copy of the caller's list, so later changes to that list are not seen here; every
     * position used in binding is an index into this copy.
     */
    private final List<ContentObject> mContentObjects;

    /**
     * Called on every row click with no null check, so it must be non-null.
     */
    private OnMenuItemClickListener mListener;

    private Context mContext;

    /** Indique la position de l'element cliqué dans le menu*/
    private int selectedElementPosition = RecyclerView.NO_POSITION;

    public MenuItem(Context context, final List<ContentObject> contentObjects,
                    OnMenuItemClickListener onMenuItemClickListener) {
        super(new SectionParameters.Builder(R.layout.content_menu_item).build());
        this.mContentObjects = new ArrayList<>(contentObjects);
        this.mListener = onMenuItemClickListener;
        this.mContext = context;
    }

    @Override
    public int getContentItemsTotal() {
        return mContentObjects.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        itemHolder.tvTitle.setText(mContentObjects.get(position).getTitle());

        itemHolder.rootView.setOnClickListener(view -> {
            // Stored before notifying; the title's selected state only changes when rows are bound
            // again, through the check at the end of this method.
            selectedElementPosition = position;

            mListener.onItemClicked(position, mContentObjects.get(position));
        });

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = mContext.getTheme();

        // The single-row case must be tested first, otherwise position 0 would take the top
        // background. With three rows, row 0 gets the top background, row 1 the unrounded one and
        // row 2 the bottom one.
        if (position == 0 && position == mContentObjects.size() - 1) {
            theme.resolveAttribute(R.attr.gs_card_background, typedValue, true);
        } else if (position == 0) {
            theme.resolveAttribute(R.attr.gs_card_background_top, typedValue, true);
        } else if (position == mContentObjects.size() - 1) {
            theme.resolveAttribute(R.attr.gs_card_background_bottom, typedValue, true);
        } else {
            theme.resolveAttribute(R.attr.gs_card_background_not_round, typedValue, true);
        }

        // The theme must define each of these attributes as a drawable reference, since the
        // resolved resource id is loaded directly.
        Drawable drawable = ContextCompat.getDrawable(mContext, typedValue.resourceId);

        itemHolder.rootView.setBackground(drawable);

        // The last row has no divider below it; other rows get the theme's divider drawable.
        if (position == mContentObjects.size() - 1) {
            itemHolder.divider.setVisibility(View.GONE);
        } else {
            itemHolder.divider.setVisibility(View.VISIBLE);

            itemHolder.divider.setBackground(
                    AppCompatResources.getDrawable(mContext,
                                                   CharteUtil.getResourceId(mContext, R.attr.gs_list_item_divider))
            );
        }

        // Set on every bind, true or false, because a recycled holder may still carry the selected
        // state of another row.
        itemHolder.tvTitle.setSelected(position == selectedElementPosition);
    }

    //region ViewHolder
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        View     rootView;
        TextView tvTitle;

        final View divider;

        ItemViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;

            tvTitle = itemView.findViewById(R.id.tv_menu_item);
            divider = itemView.findViewById(R.id.v_divider);
        }
    }
    //endregion
}

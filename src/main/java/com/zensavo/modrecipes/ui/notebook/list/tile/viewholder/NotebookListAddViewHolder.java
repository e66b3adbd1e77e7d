/*
 * Binds the tile for adding a notebook. After the base click and accessibility set-up, it tints
 * the plus icon with the main accent color and the dashed background with the light content color.
 * It then sets the background's height to the card image height plus the minimum title height, so
 * the tile lines up with notebook cards. The item's data is not read.
 */
package com.zensavo.modrecipes.ui.notebook.list.tile.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.notebook.list.tile.NotebookListAdapter;
import com.zensavo.modrecipes.ui.notebook.list.tile.NotebookListItem;

/**
 * The View of the CardView that is in the "Add a Book" tile
 */
public class NotebookListAddViewHolder extends NotebookListDefaultViewHolder {

    private ImageView mTVAdd;
    private View mViewDashedBackground;

    public NotebookListAddViewHolder(View view) {
        // Passes the add-tile accessibility string so the base holder installs a delegate that
        // announces the double-tap action.
        super(view, R.string.recipes_notebook_creationtile_click_action_accessibility);
        mTVAdd = view.findViewById(R.id.iv_notebook_add);
        mViewDashedBackground = view.findViewById(R.id.v_notebook_dashed_background);
    }

    @Override
    public void bind(NotebookListItem item, NotebookListAdapter.OnItemClickListener onItemClickListener) {
        super.bind(item, onItemClickListener);

        Context context = itemView.getContext();
        mTVAdd.setImageDrawable(CharteUtils.getTintedDrawable(context, R.drawable.ic_add, R.attr.gs_accent_color_main));
        mViewDashedBackground.setBackground(CharteUtils.getTintedDrawable(context, R.drawable.bg_notebook_add_cell, R.attr.gs_content_color_light));
        resizeViewHeight(context);
    }

    private void resizeViewHeight(Context context) {
        Resources resources = context.getResources();
        // getDimensionPixelSize rounds each dimension to whole pixels before they are added.
        int height = Math.round(resources.getDimensionPixelSize(R.dimen.notebook_cardview_image_height)
                + resources.getDimensionPixelSize(R.dimen.notebook_cardview_title_min_height));
        ViewGroup.LayoutParams layoutParams = mViewDashedBackground.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Setting the params again is needed for the view to lay itself out at the new size.
        mViewDashedBackground.setLayoutParams(layoutParams);
    }
}

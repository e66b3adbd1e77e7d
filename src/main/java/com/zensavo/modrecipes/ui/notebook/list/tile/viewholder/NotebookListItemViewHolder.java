/*
 * Binds a notebook card: its title, a recipe-count badge, up to three cover images, and an overlay
 * when the recipe is already in the notebook. Each step resets its views on both branches, so a
 * reused holder keeps nothing from the previous notebook. recycle cancels pending loads on the
 * three image views, so a late result does not land on a holder that now shows another notebook.
 */
package com.zensavo.modrecipes.ui.notebook.list.tile.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modimageloader.ImageLoaderUtils;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Fit;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.notebook.list.tile.NotebookListAdapter;
import com.zensavo.modrecipes.ui.notebook.list.tile.NotebookListItem;

import java.util.List;

/**
 * The View of the CardView corresponding to a notebook in the Notebook List.
 */
public class NotebookListItemViewHolder extends NotebookListDefaultViewHolder {

    private TextView mTvTitle;
    private TextView mTVRecipesCount;

    private ImageView mBigImageView;
    private ImageView mFirstSmallImageView;
    private ImageView mSecondSmallImageView;

    private ConstraintLayout mClRecipeInNotebook;
    private ImageView mIvRecipeInNotebookBorderOverlayOpacityBorder;
    private ImageView mIvBookmark;

    public NotebookListItemViewHolder(View view) {
        // String resource the base holder uses for the double-tap accessibility description.
        super(view, R.string.recipes_notebook_tile_click_action_accessibility);
        mTvTitle = view.findViewById(R.id.tv_notebook_title);
        mTVRecipesCount = view.findViewById(R.id.tv_notebook_recipes_count);
        mBigImageView = view.findViewById(R.id.iv_notebook_big);
        mFirstSmallImageView = view.findViewById(R.id.iv_notebook_small_first);
        mSecondSmallImageView = view.findViewById(R.id.iv_notebook_small_second);
        mClRecipeInNotebook = view.findViewById(R.id.cl_recipe_in_notebook_overlay);
        mIvRecipeInNotebookBorderOverlayOpacityBorder = view.findViewById(R.id.iv_recipe_in_notebook_overlay_opacity_border);
        mIvBookmark = view.findViewById(R.id.iv_recipe_in_notebook_bookmark);
    }

    @Override
    public void bind(NotebookListItem item, NotebookListAdapter.OnItemClickListener onItemClickListener) {
        super.bind(item, onItemClickListener);

        Context context = itemView.getContext();
        mTvTitle.setText(item.getTitle());
        setRecipesCount(context, item);
        loadImages(context, item);
        manageInNotebookOverlay(context, item);
    }

    @Override
    public void recycle() {
        // Called from the adapter's onViewRecycled for each image slot this holder can load.
        GSImageLoaderManager.getInstance().cancelLoad(mBigImageView);
        GSImageLoaderManager.getInstance().cancelLoad(mFirstSmallImageView);
        GSImageLoaderManager.getInstance().cancelLoad(mSecondSmallImageView);
    }

    private void setRecipesCount(Context context, NotebookListItem item) {
        // Set the number of recipes
        int recipesCount = item.getRecipesCount();
        // Hidden for zero or negative counts, such as the -1 default, and in that case the text
        // and background keep whatever was set before.
        mTVRecipesCount.setVisibility((recipesCount > 0) ? View.VISIBLE : View.GONE);
        if (recipesCount > 0) {
            mTVRecipesCount.setText(String.valueOf(recipesCount));
            // The count only selects the plural form, since no format arguments are passed.
            mTVRecipesCount.setContentDescription(context.getResources()
                    .getQuantityString(R.plurals.recipes_notebook_tile_recipes_count_accessibility, recipesCount));
            Drawable backgroundForRecipesCount = CharteUtils.getTintedDrawable(context, R.drawable.background_circle, R.attr.gs_accent_color_main);
            mTVRecipesCount.setBackground(backgroundForRecipesCount);
        }
    }

    private void loadImages(Context context, NotebookListItem item) {
        List<String> imageUrls = item.getImageUrls();
        int recipesCount = item.getRecipesCount();
        // Slot 0 is the large image and slots 1 and 2 are the small ones.
        loadImage(context, mBigImageView, 0, imageUrls, recipesCount);
        loadImage(context, mFirstSmallImageView, 1, imageUrls, recipesCount);
        loadImage(context, mSecondSmallImageView, 2, imageUrls, recipesCount);
    }

    private void loadImage(Context context, ImageView imageView, int position, List<String> urls, int recipesCount) {
        // A slot loads only if a URL exists at its index and the notebook has more recipes than
        // the index. For example, 5 URLs and a count of 2 load slots 0 and 1 and clear slot 2. A
        // count of 0 clears all three.
        if (urls.size() > position && position < recipesCount) {
            float image_height = context.getResources().getDimension(R.dimen.notebook_cardview_image_height);
            // The image is fitted with Fit.FILL to a size derived from the card image height
            // dimension.
            GSImageLoaderManager.getInstance().loadImageWithFit(
                    context,
                    imageView,
                    urls.get(position),
                    Fit.FILL,
                    null,
                    ImageLoaderUtils.dpToPx(image_height));
        } else {
            // Clearing is needed because the holder may still show a previous notebook's image.
            imageView.setImageDrawable(null);
        }
    }

    private void manageInNotebookOverlay(Context context, NotebookListItem item) {
        // Shows a circle tinted with the reverse accent behind a bookmark tinted with the main
        // accent, plus an accent-tinted border overlay. Otherwise the whole overlay container is
        // hidden, so a reused holder does not keep the mark.
        if (item.isRecipeInNotebook()) {
            Drawable backgroundRecipeInNotebook = CharteUtils.getTintedDrawable(context, R.drawable.background_circle, R.attr.gs_accent_color_reverse);
            Drawable bookmarkDrawable = CharteUtils.getTintedDrawable(context, R.drawable.ic_bookmark_in_a_book, R.attr.gs_accent_color_main);
            mIvBookmark.setBackground(backgroundRecipeInNotebook);
            mIvBookmark.setImageDrawable(bookmarkDrawable);
            mIvRecipeInNotebookBorderOverlayOpacityBorder.setImageDrawable(CharteUtils.getTintedDrawable(context, R.drawable.bottom_sheet_item_selected_overlay, R.attr.gs_accent_color_main));
            mClRecipeInNotebook.setVisibility(View.VISIBLE);
        } else {
            mClRecipeInNotebook.setVisibility(View.GONE);
        }
    }
}

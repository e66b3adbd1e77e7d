/*
 * Grid item for the food cooking tile: it binds the recipe title and a cover image into a
 * ViewHolderRecipeFoodCooking. When the recipe has no valid cover media, it falls back to a
 * placeholder drawable. The adapter recognises this type and stretches the tile across all grid
 * columns.
 */
package com.zensavo.modrecipes.ui.recipes.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Resolution;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.core.MediaInformations;
import com.zensavo.modrecipes.ui.R;

public class RecipeFoodCookingAdapterModel extends AbsAdapterModel {
    public static final String TYPE = "FOOD_COOKING";

    private RecipesRecipe mRecipe;

    public RecipeFoodCookingAdapterModel(int layoutId, OnAdapterItemClick listener, RecipesRecipe recipesRecipe) {
        super(layoutId, listener);
        mType = TYPE;
        mRecipe = recipesRecipe;
    }

    @Override
    public void configureViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolderRecipeFoodCooking holderRecipeFoodCooking = (ViewHolderRecipeFoodCooking) holder;
        // A null recipe leaves the holder untouched.
        if (mRecipe != null) {
            holderRecipeFoodCooking.setRecipeName(mRecipe.getTitle());

            MediaInformations imageInformation = MediaInformations.getCoverMediaInformations(mRecipe.getResourceMedias());
            if (imageInformation.isValid()) {
                String url = imageInformation.getMediaThumbnailUri();
                // Every occurrence of "thumb" in the thumbnail URL becomes the "{size}" token
                // before the loader fetches the image at half resolution.
                url = url.replace("thumb", "{size}");
                GSImageLoaderManager.getInstance().loadImage(
                        holderRecipeFoodCooking.getRecipeImageView().getContext(),
                        holderRecipeFoodCooking.getRecipeImageView(),
                        url,
                        Resolution.ResolutionType.HALF);

                // The media key is stored as the image view's tag after the load request is
                // issued.
                holderRecipeFoodCooking.getRecipeImageView().setTag(imageInformation.getMediaKey());

            } else {
                // The placeholder overwrites any image a reused holder still shows from another
                // recipe.
                holderRecipeFoodCooking.getRecipeImageView().setImageResource(R.drawable.placeholder);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder initViewHolder(View itemView) {
        return new ViewHolderRecipeFoodCooking(itemView);
    }

    @Override
    public void onViewHolderRecycled(RecyclerView.ViewHolder holder) {}

    public RecipesRecipe getRecipe() {
        return mRecipe;
    }
}

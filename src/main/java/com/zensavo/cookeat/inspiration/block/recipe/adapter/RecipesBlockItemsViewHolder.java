/*
 * Fills a RecipeTile from a recipe. bind sets the title, appliance icon, rating, creator, new
 * label, image and badge, then sends clicks to the listener together with the bean. The RecipesApi
 * fetched when the holder is built supplies the selected appliances and the UGC setting that
 * decide what the tile shows. recycle stops the tile's image loading.
 */
package com.zensavo.cookeat.inspiration.block.recipe.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.cookeat.R;
import com.zensavo.modrecipes.api.ClassificationsHelper;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesHelper;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.core.MediaInformations;
import com.zensavo.modrecipes.ui.recipes.adapter.OnAdapterItemClick;
import com.zensavo.modrecipes.ui.widget.tile.RecipeTile;

import org.koin.java.KoinJavaComponent;

public class RecipesBlockItemsViewHolder extends RecyclerView.ViewHolder {

    private RecipeTile mRecipeTile;
    private RecipesApi mRecipesApi;

    RecipesBlockItemsViewHolder(View itemView) {
        super(itemView);
        // Resolved from Koin once per holder, not on each bind.
        mRecipesApi = KoinJavaComponent.get(RecipesApi.class);
        // The item view itself must be a RecipeTile, or this cast throws.
        mRecipeTile = (RecipeTile) itemView;
    }

    public void bind(final RecipesBlockItemsBean bean, final OnAdapterItemClick onItemClickListener) {
        RecipesRecipe recipe = bean.getRecipe();

        mRecipeTile.setRecipeName(recipe.getTitle(), 2, 2);

        setApplianceInfo(recipe);
        setRecipeRate(recipe);
        setCreator(recipe);
        mRecipeTile.showNewLabel(RecipesHelper.isNewRecipe(itemView.getContext(), recipe));
        // Tiles in this block are always shown unlocked.
        mRecipeTile.setLocked(false);
        setImage(recipe);
        setBadge(recipe);

        mRecipeTile.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(mRecipeTile.getContext(), bean);
            }
        });

    }

    public void recycle() {
        mRecipeTile.cancelImageLoading();
    }

    private void setApplianceInfo(RecipesRecipe recipe) {
        // The domain icon appears only when more than one appliance is selected; with one or none
        // it is hidden.
        if (mRecipesApi.getSelectedAppliances().size() > 1) {
            mRecipeTile.showApplianceInfo();
            mRecipeTile.setDomainIcon(recipe.getDomain().getKey());
        } else {
            mRecipeTile.hideApplianceInfo();
        }
    }

    private void setRecipeRate(RecipesRecipe recipe) {
        if (recipe.getCommunityTopRecipe() != null) {
            final float rating = recipe.getCommunityTopRecipe().getRating();
            mRecipeTile.setRating(rating);
        } else {
            // A recipe with no community data shows a rating of 0.
            mRecipeTile.setRating(0);
        }
    }

    private void setCreator(RecipesRecipe recipe) {
        if (!mRecipesApi.getModuleConfiguration().isUgcEnabled()) {
            mRecipeTile.hideCreatorImageAndName();
        } else if (recipe.getRecipeType() != null) {
            // The key match ignores case, so "ugc" also counts. The name is the creator's
            // nickname, or null when there is no creator, shown with the bundled avatar.
            if ("UGC".equalsIgnoreCase(recipe.getRecipeType().getKey())) {
                mRecipeTile.setCreatorName(recipe.getCreator() != null ? recipe.getCreator().getNickname() : null);
                mRecipeTile.setCreatorImage(R.drawable.ic_avatar, true);
            } else if (recipe.getBrand() != null) {
                mRecipeTile.setCreatorName(recipe.getBrand().getName());

                // The brand image comes from the original of the first resource media when there
                // is one, otherwise from the thumbnail URL; with neither, the image is not set.
                if (recipe.getBrand().getResourceMedias() != null && !recipe.getBrand().getResourceMedias().isEmpty()) {
                    String striche = recipe.getBrand().getResourceMedias().get(0).getMedia().getOriginal();
                    mRecipeTile.setCreatorImage(striche);
                } else if (recipe.getBrand().getThumbnailUrl() != null) {
                    mRecipeTile.setCreatorImage(recipe.getBrand().getThumbnailUrl());
                }
            } else {
                mRecipeTile.setCreatorName(null);
            }
        }
    }

    private void setImage(RecipesRecipe recipe) {
        // Resets first so a reused tile does not keep the previous recipe's image when this recipe
        // has no valid cover.
        mRecipeTile.resetImagePlaceholder();
        MediaInformations mediaInformations = MediaInformations.getCoverMediaInformations(recipe.getResourceMedias());

        if (mediaInformations.isValid()) {
            // String.replace changes every occurrence of "thumb" into "{size}", so a/thumb/b.jpg
            // becomes a/{size}/b.jpg.
            String imageUrl = mediaInformations.getMediaThumbnailUri().replace("thumb", "{size}");
            mRecipeTile.loadImage(imageUrl);
        }
    }

    private void setBadge(RecipesRecipe recipe) {
        // A badge is set on every bind, GOURMET or NONE, so a recycled tile loses any old badge.
        if (ClassificationsHelper.isGourmetRecipe(recipe)) {
            mRecipeTile.setBadge(RecipeTile.BADGE_TYPE.GOURMET);
        } else {
            mRecipeTile.setBadge(RecipeTile.BADGE_TYPE.NONE);
        }
    }
}

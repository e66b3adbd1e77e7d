/*
 * Holds a food-cooking recipe row. It looks up its name text view and image view once, when the
 * holder is built. Callers then set the name directly and load an image into the exposed image
 * view themselves.
 */
package com.zensavo.modrecipes.ui.recipes.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.ui.R;

public class ViewHolderRecipeFoodCooking extends RecyclerView.ViewHolder {

    private TextView mTvRecipeName;
    private ImageView mIvRecipe;

    public ViewHolderRecipeFoodCooking(View itemView) {
        super(itemView);
        mTvRecipeName = itemView.findViewById(R.id.tv_item_recipes_food_cooking_name);
        mIvRecipe = itemView.findViewById(R.id.iv_item_recipes_food_cooking_image);
    }

    public void setRecipeName(String recipeTitle) {
        mTvRecipeName.setText(recipeTitle);
    }

    /**
     * The view is returned as is, so the caller owns image loading and cancelling for it.
     */
    public ImageView getRecipeImageView() {
        return mIvRecipe;
    }
}

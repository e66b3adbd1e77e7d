/*
 * Fetches food-cooking recipes for the selected appliances, converts them to ImageCellItem entries
 * and tells the view which of three states to show. The states are results, no result or error.
 * Each callback first checks the view's isActive, so a fragment that is no longer added is never
 * updated.
 */
package com.zensavo.modrecipes.ui.foodcooking.list;

import androidx.annotation.NonNull;

import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.beans.Appliance;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia;
import com.zensavo.modrecipes.api.beans.search.RecipesPage;
import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.api.data.recipes.RecipesDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class FoodCookingListPresenter implements ImageCellListContract.Presenter {

    @NonNull
    private final ImageCellListContract.View mView;
    private RecipesDataSource mRecipesRepo;
    private Set<Appliance> mRecipesAppliances;

    public FoodCookingListPresenter(ImageCellListContract.View view,
                                    RecipesDataSource recipesRepository,
                                    Set<Appliance> recipesAppliances) {

        // View and repository must be non-null or construction throws; the appliance set is not
        // checked and is passed on as is.
        mView = Preconditions.checkNotNull(view, "View cannot be null!");

        mRecipesRepo = Preconditions.checkNotNull(recipesRepository, "RecipesRepository cannot be null!");

        mRecipesAppliances = recipesAppliances;

    }

    @Override
    public void start() {
        loadList();
    }

    @Override
    public void loadList() {
        mRecipesRepo.searchFoodsCooking(mRecipesAppliances, this, new RecipesApi.RecipeListCallback<List<RecipesRecipe>>() {
            @Override
            public void onResponse(List<RecipesRecipe> data, RecipesPage recipes, boolean success, int code) {

                // The response may arrive after the fragment is detached, so it is dropped then.
                if (!mView.isActive()) return;

                // A successful call with a null or empty list shows the empty state; an
                // unsuccessful one shows the error state whatever the code.
                if (success) {
                    // List retrieved
                    if (data == null || data.isEmpty()) {
                        // List is empty
                        mView.showNoResult();
                    } else {
                        // List isn't empty
                        mView.showResults(transformFoodCookingToAdapterBean(data));
                    }
                } else {
                    // List can't be retrieved
                    mView.showResultError();
                }

            }

            @Override
            public void onFailure(Throwable t) {

                // Logged before the active check, so failures are recorded even when the view is
                // gone.
                Timber.w(t, "cannot retrieve Foods Cooking");
                if (!mView.isActive()) return;
                mView.showResultError();
            }
        });
    }

    /**
     * Keeps the order and count of the recipes; the marketing food becomes the item key that the
     * activity later sends as EXTRA_MARKETING_FOOD.
     */
    private List<ImageCellItem> transformFoodCookingToAdapterBean(List<RecipesRecipe> recipesRecipes) {

        List<ImageCellItem> items = new ArrayList<>();
        for (RecipesRecipe recipe : recipesRecipes) {
            // Stays null when a recipe has no media, and the cell then keeps its placeholder
            // image.
            String url = null;
            List<RecipesResourceMedia> recipesRecipeResourceMedias = recipe.getResourceMedias();
            if (recipesRecipeResourceMedias != null && !recipesRecipeResourceMedias.isEmpty()) {
                // Only the first media's original URL is used.
                url = recipe.getResourceMedias().get(0).getMedia().getOriginal();
            }

            items.add(new ImageCellItem(url, recipe.getTitle(), recipe.getMarketingFood()));
        }

        return items;

    }
}

/*
 * Recipe detail block that shows the recipe's yield, with its unit and an optional course name,
 * and its first pack, and lets the user pick a yield variant. Each onRecipeLoaded stores the
 * recipe and rebuilds a map from yield display text to variant functional id, plus a matching
 * quantity list. It then hides the widget for food cooking recipes or fills it. The yield selector
 * is active only while the map holds more than one key and the recipe is not started. Clicks go to
 * listeners set by the host, and getView must run before the callbacks that touch the widget.
 */
package com.zensavo.modrecipes.ui.recipe.detail.block.packyield;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensavo.modrecipes.api.ClassificationsHelper;
import com.zensavo.modrecipes.api.RecipeDetailBlock;
import com.zensavo.modrecipes.api.beans.get.RecipesCourses;
import com.zensavo.modrecipes.api.beans.get.RecipesPack;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesVariant;
import com.zensavo.modrecipes.api.beans.get.RecipesYield;
import com.zensavo.modrecipes.ui.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PackYieldBlock implements RecipeDetailBlock {

    private PackYieldWidget mPackYieldWidget;
    private RecipesRecipe mRecipe;
    /**
     * A LinkedHashMap keeps insertion order: main yield first, then variants in list order. The
     * quantity list and the yields array sent to the listener both depend on that order.
     */
    private Map<String, String> mVariantsMap = new LinkedHashMap<>();
    /**
     * Rebuilt on each load, index-aligned with the map's insertion order.
     */
    private List<Float> mVariantQuantityList;
    private boolean mIsRecipeStarted = false;
    private OnPackClickListener mOnPackClickListener;
    private OnYieldClickListener mOnYieldClickListener;

    @Override
    public TYPE getType() {
        return TYPE.PACK_YIELD;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        mPackYieldWidget = (PackYieldWidget) inflater
                .inflate(R.layout.view_block_pack_yield, container, false);
        return mPackYieldWidget;
    }

    @Override
    public void onResume() {
        // Do nothing
    }

    @Override
    public void onPause() {
        // Do nothing
    }

    @Override
    public void onRecipeLoaded(RecipesRecipe recipe) {
        mRecipe = recipe;
        // Runs before the food cooking check, so getVariantIdFromYield still resolves ids when the
        // widget is hidden.
        populateVariantMap(mRecipe);

        if (ClassificationsHelper.isFoodCookingRecipe(recipe)) {
            mPackYieldWidget.setVisibility(View.GONE);
        } else {
            configureRecipeYieldAndPack(recipe);
        }
    }

    @Override
    public void onRecipeLoadedError() {
        // Do nothing
    }

    @Override
    public void onRecipeStateChanged(boolean isStarted) {
        mIsRecipeStarted = isStarted;
        // Before any load the map is empty, so this only disables the selector; the widget must
        // already exist.
        configureYieldSelector();
    }

    public void setOnPackClickListener(OnPackClickListener onPackClickListener) {
        mOnPackClickListener = onPackClickListener;
    }

    public void setOnYieldClickListener(OnYieldClickListener onYieldClickListener) {
        mOnYieldClickListener = onYieldClickListener;
    }

    public String getVariantIdFromYield(String yield) {
        // Returns null for text not in the map; variants without a yield are found under "?".
        return mVariantsMap.get(yield);
    }

    /* Private methods */

    private void configureRecipeYieldAndPack(RecipesRecipe recipe) {
        // A null recipe leaves the widget as it was.
        if (recipe != null) {
            setYieldValue(recipe);
            setPackValue(recipe);
            configureYieldSelector();
        }
    }

    private void setYieldValue(RecipesRecipe recipe) {
        if (recipe.getYield() != null) {
            String yieldNumber;
            StringBuilder builder;
            RecipesYield yieldBean = recipe.getYield();

            yieldNumber = yieldBean.getQuantityDisplay() + " ";

            // Quantity 1 or below, such as 0.5, takes the singular unit name; quantity 4 gives "4
            // " followed by the plural name.
            if (yieldBean.getQuantity() <= 1) {
                builder = new StringBuilder(yieldNumber);
                builder.append(yieldBean.getUnit().getName());
            } else {
                builder = new StringBuilder(yieldNumber);
                builder.append(yieldBean.getUnit().getPluralName());
            }

            String eaterName = null;
            // Uses only the first course's name; with no courses eaterName stays null and the
            // widget shows the label alone.
            if (recipe.getCourses() != null && !recipe.getCourses().isEmpty()) {
                eaterName = recipe.getCourses().first().getName();
            }

            mPackYieldWidget.setYieldValueDescription(eaterName, builder.toString());
        }
    }

    private void setPackValue(RecipesRecipe recipe) {
        List<RecipesPack> packs = recipe.getPacks();

        if (packs != null && !packs.isEmpty()) {
            // Only the first pack is shown; any others are ignored.
            final RecipesPack pack = packs.get(0);

            // The listener field is read at click time, so a listener set after loading is still
            // called.
            mPackYieldWidget.setPack(pack.getName(), view -> {
                if (mOnPackClickListener != null) {
                    mOnPackClickListener.onPackClicked(pack, recipe.getFid().getFunctionalId(),
                            recipe.getLang());
                }
            });
        }
    }

    private void configureYieldSelector() {
        // Both calls give the same result because no state changes between them.
        mPackYieldWidget.setIsYieldEnabled(mustShowYieldSelector());

        if (mustShowYieldSelector()) {
            mPackYieldWidget.getYieldView().setOnClickListener(createYieldClickListener());
        } else {
            // Clearing the listener removes a handler set earlier, for example once the recipe has
            // started.
            mPackYieldWidget.getYieldView().setOnClickListener(null);
        }
    }

    private View.OnClickListener createYieldClickListener() {
        return view -> {
            if (mRecipe != null) {
                // Reads mRecipe at click time, so the latest loaded recipe is used. It sends the
                // keys in map order, the main yield's display as the selected one, quantities
                // aligned by index and the plural unit name.
                String recipeUnit = mRecipe.getYield().getUnit().getPluralName();
                if (mOnYieldClickListener != null) {
                    mOnYieldClickListener.onYieldClicked(mVariantsMap.keySet().toArray(new String[0]),
                            mRecipe.getYield().getQuantityDisplay(),
                            mVariantQuantityList.toArray(new Float[0]),
                            recipeUnit);
                }
            }
        };
    }

    /**
     * In order to handle the different yields, we store all the variants yields and their IDs in a
     * map.
     */
    private void populateVariantMap(RecipesRecipe recipesRecipe) {
        mVariantsMap.clear();
        if (recipesRecipe == null || recipesRecipe.getYield() == null) {
            // An early return leaves the map empty, so mustShowYieldSelector is false the next
            // time the selector is configured.
            return;
        }
        // Map keys are display strings, so two yields showing the same text collapse into one
        // entry, the later variant's ID winning, and the quantity list gets no second entry.
        mVariantsMap.put(recipesRecipe.getYield().getQuantityDisplay(), recipesRecipe.getFid().getFunctionalId());
        // We must keep yield quantities for variant action
        mVariantQuantityList = new ArrayList<>();
        mVariantQuantityList.add(recipesRecipe.getYield().getQuantity());
        if (recipesRecipe.getVariants() != null) {
            for (RecipesVariant variant : recipesRecipe.getVariants()) {
                // A variant without a yield is keyed "?"; several such variants share that single
                // key. A repeated key keeps its place in the map, so no second quantity is added
                // and the list stays index-aligned with the keys.
                String yieldKey = variant.getYield() == null ? "?" : variant.getYield().getQuantityDisplay();
                // Example: main yield "4" (4) and variants "2" (2) and "4" (4) give keys ["4","2"]
                // and quantities [4,2], with key "4" now mapped to the second variant's id.
                boolean isNewKey = !mVariantsMap.containsKey(yieldKey);
                mVariantsMap.put(yieldKey, variant.getFid().getFunctionalId());
                if (isNewKey) {
                    mVariantQuantityList.add(variant.getYield() == null ? null : variant.getYield().getQuantity());
                }
            }
        }
    }

    private boolean mustShowYieldSelector() {
        // Example: a main yield plus one variant with different display text gives size 2, so the
        // selector shows unless the recipe has started.
        return (mVariantsMap.size() > 1) && !mIsRecipeStarted;
    }

    public interface OnYieldClickListener {
        /**
         * qtyVariants can hold null entries for variants without a yield, matching the "?" key at
         * the same index.
         */
        void onYieldClicked(String[] yields, String selectedYield, Float[] qtyVariants,
                            String qtyItemsPlural);
    }

    public interface OnPackClickListener {
        void onPackClicked(RecipesPack pack, String flIf, String lang);
    }
}

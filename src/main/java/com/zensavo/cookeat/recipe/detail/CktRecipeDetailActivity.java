/*
 * Extends the shared recipe detail screen with app-specific behavior, wired into each block as it
 * is created. When the ingredients block appears, it is kept in a field and given shopping-list
 * and nutrition listeners. It also gets weighing listeners, but only if a kitchen scale is
 * present. A tips block is handed this activity so it can set itself up. Weighing clicks either
 * open the weighing screen and log an analytics event, or flip one ingredient's weighed flag and
 * push the remapped row back into the stored ingredients block. The shopping listener turns the
 * chosen ingredient rows into a new shopping list, shown as a dialog on tablets or as a full
 * fragment on phones.
 */
package com.zensavo.cookeat.recipe.detail;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.analytics.CookeatEventCollector;
import com.zensavo.cookeat.analytics.events.weighing.WeighingButtonEvent;
import com.zensavo.cookeat.feature.service.CookeatFeatureService;
import com.zensavo.cookeat.kitchenscale.data.WeighingIngredient;
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary;
import com.zensavo.cookeat.recipe.detail.block.custom.TipsBlock;
import com.zensavo.cookeat.recipe.detail.block.ingredients.mapper.WeighingRecipeIngredientItemMapper;
import com.zensavo.cookeat.weighing.WeighingHelper;
import com.zensavo.cookeat.weighing.manager.WeighingIngredientProvider;
import com.zensavo.cookeat.weighing.manager.WeighingManager;
import com.zensavo.mod.content.util.ActivityUtils;
import com.zensavo.modcore.component.CompatibilityUtil;
import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.api.RecipeDetailBlock;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;
import com.zensavo.modrecipes.ui.recipe.detail.RecipeDetailActivity;
import com.zensavo.modrecipes.ui.recipe.detail.block.ingredients.IngredientsBlock;
import com.zensavo.modrecipes.ui.recipe.detail.block.ingredients.view.RecipeIngredientItem;

import zensavo.com.shoppinglist.api.beans.ShoppingListItem;
import zensavo.com.shoppinglist.api.beans.ShoppingListObject;
import zensavo.com.shoppinglist.ui.detail.savedialog.ShoppingListDetailDialogFragment;

import io.realm.RealmList;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class CktRecipeDetailActivity extends RecipeDetailActivity {

    /**
     * Set when the ingredients block is created. toggleWeightState relies on it, which holds
     * because the weighing listener that leads there is registered only after this field is
     * assigned.
     */
    private IngredientsBlock mIngredientsBlock;
    /**
     * Koin lazy injection: the feature service is resolved on the first getValue call, which
     * happens when ingredient rows are mapped with the configured weighing range.
     */
    private Lazy<CookeatFeatureService> mFeatureService = KoinJavaComponent.inject(CookeatFeatureService.class);

    @Override
    public void onRecipeDetailBlockCreated(RecipeDetailBlock block) {
        // The parent handles the block first. The switch then adds behavior only when both the
        // declared type and the concrete class match, so an INGREDIENTS or CUSTOM block of another
        // class is left as the parent set it up.
        super.onRecipeDetailBlockCreated(block);
        switch (block.getType()) {
            case INGREDIENTS:
                if (block instanceof IngredientsBlock) {
                    onIngredientBlockCreated((IngredientsBlock) block);
                }
                break;
            case CUSTOM:
                if (block instanceof TipsBlock) {
                    onUserAnnotationsBlockCreated((TipsBlock) block);
                }
                break;
            default:
                break;
        }
    }

    private void onUserAnnotationsBlockCreated(TipsBlock block) {
        block.setUpBlock(this);
    }

    private void onIngredientBlockCreated(IngredientsBlock ingredientsBlock) {
        mIngredientsBlock = ingredientsBlock;
        // Without a kitchen scale no weighing callbacks are set, so the block gets neither
        // weighing state nor weighing clicks; shopping and nutrition listeners are attached either
        // way.
        if (WeighingHelper.hasKitchenScale()) {
            ingredientsBlock.setWeighingStateCallback(createWeighingStateCallback());
            ingredientsBlock.setOnWeighingClickListener(createWeighingActionListener());
        }
        ingredientsBlock.setOnShoppingClickListener(createShoppingActionListener());
        ingredientsBlock.setOnNutritionalInformationListener(createNutritionalInformationListener());
    }

    private IngredientsBlock.OnShoppingClickListener createShoppingActionListener() {
        // The first argument becomes the list name and each ingredient row becomes one item, so
        // three rows give a list with three checked items.
        return (s, recipeIngredientItems) -> {
            ShoppingListObject recipeShoppingList = createRecipeShoppingList(s, recipeIngredientItems);
            ShoppingListDetailDialogFragment shoppingListDetailDialogFragment = ShoppingListDetailDialogFragment.newInstance(getSupportFragmentManager(), recipeShoppingList);

            // Tablets show the list as a dialog; phones swap it into the activity's fragment
            // container instead.
            if (CompatibilityUtil.isTablet(this)) {
                shoppingListDetailDialogFragment.show();
            } else {
                ActivityUtils.replaceFragmentFromActivity(getSupportFragmentManager(), shoppingListDetailDialogFragment, R.id.fragment_container);
            }
        };
    }

    private IngredientsBlock.OnNutritionalInformationClickListener createNutritionalInformationListener() {
        // Both ids are forwarded unchanged as navigation extras to the nutritional information
        // screen.
        return (variantRecipeId, applianceGroupId) -> NavigationManager.getInstance().goTo(this, RecipeNavigationDictionary.NutritionalInformationPath.TAG,
                new NavigationParameter("EXTRA_VARIANT_RECIPE_ID", variantRecipeId),
                new NavigationParameter("EXTRA_APPLIANCE_GROUP_ID", applianceGroupId));
    }

    private IngredientsBlock.OnWeighingClickListener createWeighingActionListener() {
        return new IngredientsBlock.OnWeighingClickListener() {
            @Override
            public void onWeighingClick(String groupingId, String variantId) {
                NavigationManager.getInstance().goTo(CktRecipeDetailActivity.this, CookeatNavigationDictionary.WeighingPath.TAG,
                        new NavigationParameter("RECIPE_GROUPING_ID", groupingId),
                        new NavigationParameter("RECIPE_VARIANT_ID", variantId));
                sendDataTrackingWeighingButtonClicked();
            }

            @Override
            public void onWeighingIngredientClick(String groupingId, String variantId, String ingredientId, boolean toStartWeigh) {
                // A true flag opens the weighing screen already pointed at this ingredient and
                // logs the same event as the whole-recipe button. A false flag stays on this
                // screen and only toggles the ingredient's weighed state.
                if (toStartWeigh) {
                    NavigationManager.getInstance().goTo(CktRecipeDetailActivity.this, CookeatNavigationDictionary.WeighingPath.TAG,
                            new NavigationParameter("RECIPE_GROUPING_ID", groupingId),
                            new NavigationParameter("RECIPE_VARIANT_ID", variantId),
                            new NavigationParameter("STARTED_INGREDIENT_ID", ingredientId));
                    sendDataTrackingWeighingButtonClicked();
                } else {
                    toggleWeightState(groupingId, ingredientId);
                }
            }
        };
    }

    /**
     * Looks up the weighing state kept for the recipe grouping, inverts the ingredient's weighed
     * flag and redraws just that row. If no provider exists for the grouping, or it has no such
     * ingredient, nothing changes. Calling it twice for the same ingredient restores the original
     * flag.
     */
    private void toggleWeightState(String recipeGroupingId, String ingredientId) {
        WeighingIngredientProvider weighingIngredientProvider = WeighingManager.getInstance().getRecipeWeighingIngredientProvider(recipeGroupingId);
        if (weighingIngredientProvider == null) {
            return;
        }

        WeighingIngredient ingredient = weighingIngredientProvider.getWeighingIngredient(ingredientId);
        if (ingredient == null) {
            return;
        }

        ingredient.setAlreadyWeighed(!ingredient.isAlreadyWeighed());
        // The row is rebuilt from the updated ingredient with the configured weighing range, so
        // the block shows the new state without reloading the whole list.
        mIngredientsBlock.updateIngredientItem(WeighingRecipeIngredientItemMapper.from(ingredient, WeighingHelper.getRange(mFeatureService.getValue().getWeighingRange())));
    }

    private IngredientsBlock.WeighingStateCallback createWeighingStateCallback() {
        // Lets the ingredients block ask the weighing manager whether a recipe has weighable
        // ingredients and get its rows in weighing form. Rows are mapped with the same range used
        // when a single row is toggled.
        return new IngredientsBlock.WeighingStateCallback() {
            @Override
            public boolean hasWeightibleIngredients(RecipesRecipe recipe) {
                return WeighingManager.getInstance().hasWeightibleIngredients(recipe);
            }

            @Override
            public List<RecipeIngredientItem> getIngredientItems(RecipesRecipe recipe) {
                List<WeighingIngredient> weighingIngredients = WeighingManager.getInstance().getWeighingIngredients(recipe, false);

                return WeighingRecipeIngredientItemMapper.from(weighingIngredients, WeighingHelper.getRange(mFeatureService.getValue().getWeighingRange()));
            }
        };
    }

    /**
     * Builds a new shopping list already marked as focused by the user and named from the given
     * string. It holds one checked item per ingredient row, named after the row's description; an
     * empty row list yields a list with no items.
     */
    private ShoppingListObject createRecipeShoppingList(String s, List<? extends RecipeIngredientItem> recipeIngredientItems) {
        ShoppingListObject shoppingListObject = new ShoppingListObject();

        shoppingListObject.setName(s);
        shoppingListObject.setHasBeenFocusedByUser(true);

        RealmList<ShoppingListItem> shoppingListItems = new RealmList<>();

        for (RecipeIngredientItem recipeIngredientItem : recipeIngredientItems) {
            ShoppingListItem shoppingListItem = new ShoppingListItem();
            shoppingListItem.setName(recipeIngredientItem.getDescription());
            shoppingListItem.setChecked(true);
            shoppingListItems.add(shoppingListItem);
        }

        shoppingListObject.setItems(shoppingListItems);
        return shoppingListObject;
    }

    /**
     * Records a weighing button event tagged as coming from the recipe detail screen; both
     * weighing navigation paths call it after navigating.
     */
    private void sendDataTrackingWeighingButtonClicked() {
        CookeatEventCollector.getInstance().collectEvent(new WeighingButtonEvent(WeighingButtonEvent.ParamValue.MEASURE_RECIPE_DETAIL));
    }
}

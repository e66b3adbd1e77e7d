/*
 * Shows the food-cooking screen for one food and wires it together before it appears. onCreate
 * reads the marketing food, recipe name and image URL from the launch URI's query parameters,
 * passing an empty default for each. It reuses the fragment found under its tag or creates one,
 * and builds a search body from the module's language and market, that food and the selected
 * appliances. It gives the fragment a new presenter, then commits it into the container.
 * setPresenter must run before the commit, because the fragment's onViewCreated calls the
 * presenter at once.
 */
package com.zensavo.modrecipes.ui.foodcooking.detail;

import android.net.Uri;
import android.os.Bundle;

import com.zensavo.modnavigation.utils.UriQueryParameterHelper;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.Appliance;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyBuilder;
import com.zensavo.modrecipes.ui.BaseActivity;
import com.zensavo.modrecipes.ui.R;

import java.util.HashSet;
import java.util.Set;

import org.koin.java.KoinJavaComponent;

/**
 * This Activity presents the Food Cooking view.
 * It shows several FAB to represent food facets, and display available food cooking modes on
 * this food.
 */
public class FoodCookingActivity extends BaseActivity {

    private String mMarketingFood;
    private String mRecipeName;
    private String mRecipeImageUrl;
    private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_food_cooking);

        Uri uri = getIntent().getData();
        // With no data URI the three fields stay null, so the fragment gets a null title and image
        // URL and the search body a null food.
        if (uri != null) {
            mMarketingFood = UriQueryParameterHelper
                .getStringQueryParameter(uri, "EXTRA_MARKETING_FOOD", "");
            mRecipeName = UriQueryParameterHelper
                .getStringQueryParameter(uri, "EXTRA_RECIPE_NAME", "");
            mRecipeImageUrl = UriQueryParameterHelper
                .getStringQueryParameter(uri, "EXTRA_RECIPE_IMAGE_URL", "");
        }

        // After recreation the fragment manager may already hold the fragment; it is reused, but
        // it still receives a fresh presenter below.
        FoodCookingFragment fragment = (FoodCookingFragment) getSupportFragmentManager()
            .findFragmentByTag(FoodCookingFragment.TAG);
        if (fragment == null) {
            fragment = FoodCookingFragment.newInstance(mRecipeName, mRecipeImageUrl);
        }

        RecipesSearchBody body = SearchBodyBuilder.searchForFoodCookingWithMarketingFood(
            mRecipesApi.getModuleConfiguration().getLang(), mRecipesApi.getModuleConfiguration().getMarket(),
            mMarketingFood, mRecipesApi.getSelectedAppliances()).build();

        // A set, so appliances that share a domain give that domain only once; for example two
        // appliances in one domain yield a one-element set.
        Set<String> domains = new HashSet<>();
        for (Appliance appliance : mRecipesApi.getSelectedAppliances()) {
            domains.add(appliance.getDomain());
        }

        fragment.setPresenter(new FoodCookingPresenter(fragment, body, mRecipesApi.getRecipesDataSource(),
            RecipesSearchApi.getInstance().getSelectedWeighingIngredient(mRecipeName,
                RecipesSearchApi.getInstance().getCurrentSearchBodyUsed()), domains));

        // replace swaps out whatever the container held and registers the fragment under TAG,
        // which is how the lookup above finds it again.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.fragment_container, fragment, FoodCookingFragment.TAG)
            .commit();
    }
}

/*
 * Hosts the nutritional information screen: it reads the recipe variant id and appliance group id
 * from the launching intent's URI query. It then reuses or creates the fragment, binds a new
 * presenter to it and places the fragment in the container. Both ids stay null when the intent
 * carries no URI.
 */
package com.zensavo.modrecipes.ui.healthy;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zensavo.modnavigation.utils.UriQueryParameterHelper;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.ui.BaseActivity;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.service.RecipeContentService;

import org.koin.java.KoinJavaComponent;

public class NutritionalInformationActivity extends BaseActivity {

    private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);
    private RecipeContentService mRecipeContentService = KoinJavaComponent.get(RecipeContentService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutritional_information);
        String variantId = null;
        String applianceGroupId = null;

        Uri data = getIntent().getData();
        if (data != null) {
            variantId = UriQueryParameterHelper.getStringQueryParameter(data, "EXTRA_VARIANT_RECIPE_ID", null);
            applianceGroupId = UriQueryParameterHelper.getStringQueryParameter(data, "EXTRA_APPLIANCE_GROUP_ID", null);
        }

        FragmentManager fm = getSupportFragmentManager();
        // Reuses a fragment already registered under TAG, such as one restored after recreation,
        // instead of building a new one.
        NutritionalInformationFragment nutritionalInformationFragment = (NutritionalInformationFragment) fm.findFragmentByTag(NutritionalInformationFragment.TAG);
        if (nutritionalInformationFragment == null) {
            nutritionalInformationFragment = NutritionalInformationFragment.newInstance();
        }
        // The constructor registers the presenter on the fragment, so this must happen before the
        // fragment's view is created, because onViewCreated calls start on it.
        NutritionalInformationPresenter nutritionalInformationPresenter = new NutritionalInformationPresenter(nutritionalInformationFragment,
                mRecipesApi.getRecipesDataSource(), mRecipeContentService, variantId, applianceGroupId);

        fm.beginTransaction().replace(R.id.fl_fragment_container, nutritionalInformationFragment, NutritionalInformationFragment.TAG).commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}

package com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.view;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.zensavo.modnavigation.utils.UriQueryParameterHelper;
import com.zensavo.modrecipes.ui.BaseActivity;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.manager.CookingPreferencesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen of RecipeNavigationDictionary.CookingPreferencesPath, opened for result from the step by
 * step: the preferences the step's program offers (EXTRA_COOKING_PREFERENCE_NAMES, one parameter
 * each) placed on the cooking wheel and saved for the step (EXTRA_STEP_ID).
 */
public class CookingPreferencesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooking_preferences);

        Toolbar toolbar = findViewById(R.id.tb_cooking_preferences);
        setSupportActionBar(toolbar);
        // There is no action bar to set up when the theme gives none.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.recipes_cookingpreferences_title);
        }

        List<String> preferenceNames = new ArrayList<>();
        String stepId = null;
        Uri data = getIntent().getData();
        if (data != null) {
            // Every value of the repeated parameter is kept, in URI order, and that order sets
            // which section each name titles.
            preferenceNames.addAll(data.getQueryParameters(
                    RecipeNavigationDictionary.CookingPreferencesPath.EXTRA_COOKING_PREFERENCE_NAMES));
            // stepId stays null when the screen is opened without data or without a step.
            stepId = UriQueryParameterHelper.getStringQueryParameter(data,
                    RecipeNavigationDictionary.CookingPreferencesPath.EXTRA_STEP_ID, null);
        }

        // After recreation the fragment manager restores the fragment, so it is reused instead of
        // stacking a second one. A new presenter is still built every time.
        CookingPreferencesFragment fragment = (CookingPreferencesFragment) getSupportFragmentManager()
                .findFragmentByTag(CookingPreferencesFragment.TAG);
        if (fragment == null) {
            fragment = CookingPreferencesFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, CookingPreferencesFragment.TAG)
                    .commit();
        }
        // The presenter gives itself to the fragment.
        new CookingPreferencesPresenter(fragment, CookingPreferencesManager.getInstance(), preferenceNames, stepId);

        // The step by step reads the saved preferences when this screen closes, however it closes.
        setResult(Activity.RESULT_OK);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves as back, so both close the screen the same way.
        onBackPressed();
        return true;
    }
}

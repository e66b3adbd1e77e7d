/*
 * Hosts the weighing screen. It reads ingredient and recipe ids from the launch Uri, picks a
 * search or recipe ingredient provider, and clamps the configured weighing range. It then builds
 * one presenter around the scale connection holder, scheduler, tracker and fragment, and hands
 * that same presenter to both the scheduler and the fragment. Pairing results come back through
 * onActivityResult, and a back press lets the fragment turn the scale off before the activity
 * closes.
 */
package com.zensavo.cookeat.weighing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zensavo.cookeat.CookeatThemeActivity;
import com.zensavo.cookeat.R;
import com.zensavo.cookeat.feature.service.CookeatFeatureService;
import com.zensavo.cookeat.kitchenscale.KitchenScaleHelper;
import com.zensavo.cookeat.kitchenscale.ble.KitchenScaleConnectionHolder;
import com.zensavo.cookeat.weighing.manager.WeighingIngredientProvider;
import com.zensavo.cookeat.weighing.manager.WeighingManager;
import com.zensavo.modcore.component.CompatibilityUtil;
import com.zensavo.modnavigation.utils.UriQueryParameterHelper;
import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;

import java.util.List;

import org.koin.java.KoinJavaComponent;

public class WeighingActivity extends CookeatThemeActivity {
    /**
     * Passed to getConnectionHolder and matched again in onActivityResult, so both places must use
     * this same value.
     */
    private static final int PAIRING_REQUEST_CODE = 0;

    private WeighingFragment mWeighingFragment;
    private WeighingPresenter mPresenter;

    private CookeatFeatureService mFeatureService = KoinJavaComponent.get(CookeatFeatureService.class);
    private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);

    private float mRange = 0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setTheme runs before setContentView so the layout inflates with the dialog theme;
        // tapping outside the dialog then does not finish the activity.
        if (CompatibilityUtil.isTablet(this) && mFeatureService.isLoaded()) {
            setTheme(mFeatureService.getCurrentThemeForDialog());
            setFinishOnTouchOutside(false);
        }

        setContentView(R.layout.activity_weighing);

        Uri data = getIntent().getData();
        // A missing single parameter falls back to null, so each id below may be null.
        String startedIngredientId = UriQueryParameterHelper.getStringQueryParameter(data, "STARTED_INGREDIENT_ID", null);
        String recipeGroupingId = UriQueryParameterHelper.getStringQueryParameter(data, "RECIPE_GROUPING_ID", null);
        String recipeVariantId = UriQueryParameterHelper.getStringQueryParameter(data, "RECIPE_VARIANT_ID", null);
        List<String> filteredIngredientsId = UriQueryParameterHelper.getStringQueryParameters(data, "FILTERED_INGREDIENTS_ID");

        // Only a non-empty grouping id selects recipe mode; null or an empty string keeps search
        // mode.
        boolean searchRecipeIngredients = true;
        if (recipeGroupingId != null && !recipeGroupingId.isEmpty()) {
            searchRecipeIngredients = false;
        }
        WeighingIngredientProvider provider = searchRecipeIngredients ? WeighingManager.getInstance().getSearchWeighingIngredientProvider() :
                WeighingManager.getInstance().getRecipeWeighingIngredientProvider(recipeGroupingId);

        KitchenScaleConnectionHolder connectionHolder = KitchenScaleHelper.getConnectionHolder(this, PAIRING_REQUEST_CODE);
        WeighingScheduler scheduler = new WeighingScheduler();
        // Clamped to 0..100, e.g. a configured 150 becomes 100 and -5 becomes 0.
        mRange = WeighingHelper.getRange(KoinJavaComponent.get(CookeatFeatureService.class).getWeighingRange());
        mWeighingFragment = findOrCreateFragment(searchRecipeIngredients, mRange);
        mPresenter = new WeighingPresenter(connectionHolder, mWeighingFragment, scheduler, new WeighingDataTracker(recipeVariantId), provider, mRange,
                startedIngredientId, searchRecipeIngredients, mRecipesApi, WeighingManager.getInstance(), RecipesSearchApi.getInstance());

        // The presenter must exist before the scheduler and the fragment receive it. The fragment
        // calls start on it in onResume, so setPresenter has to happen here in onCreate, and a
        // restored fragment also gets the new presenter.
        mPresenter.setFilteredIngredientIds(filteredIngredientsId);
        scheduler.setPresenter(mPresenter);
        mWeighingFragment.setPresenter(mPresenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAIRING_REQUEST_CODE) {
            if (resultCode == RESULT_CANCELED) {
                // A cancelled pairing disables the auto scan, a successful one reconnects, and any
                // other result code does neither. The pairing configuration is unloaded for every
                // result carrying this request code.
                mPresenter.disableAutoScanOnStart();
            } else if (resultCode == RESULT_OK) {
                mPresenter.initConnectionHolderAndConnect();
            }
            GSPairingApi.getInstance().unloadConfiguration();
        }
    }

    @Override
    public void onBackPressed() {
        // Runs before super so the presenter turns off and disconnects the scale while the
        // activity is still alive.
        mWeighingFragment.dispatchOnBackPressed();
        super.onBackPressed();
    }

    private WeighingFragment findOrCreateFragment(boolean searchMode, float range) {
        // After recreation the fragment manager restores the fragment in the container, so it is
        // reused instead of adding a second one.
        WeighingFragment weighingFragment = (WeighingFragment) getFragmentById();
        if (weighingFragment == null) {
            // Search mode always gets a range of 0, whatever value is passed in.
            weighingFragment = searchMode ? WeighingFragment.newInstance(0f) : WeighingFragment.newInstance(range);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fl_container, weighingFragment);
            ft.commit();
        }
        return weighingFragment;
    }

    private Fragment getFragmentById() {
        return getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}

/*
 * Hosts ImageCellListFragment and attaches to it a FoodCookingListPresenter built from the
 * RecipesApi data source and the selected appliances. When the fragment reports a tapped item, the
 * activity navigates to the food-cooking detail path with that item's fields as parameters.
 * RecipesApi and the event collector are resolved through Koin when the activity is constructed.
 */
package com.zensavo.modrecipes.ui.foodcooking.list;

import android.os.Bundle;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.ui.BaseActivity;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class FoodCookingListActivity extends BaseActivity implements ImageCellListFragment.OnGoToDetailActivity {

    private RecipesApi mRecipesApi;
    private GSEventCollector mEventCollector;

    /**
     * Dependencies come from Koin at construction, before onCreate, so they are ready when the
     * fragment and presenter are built.
     */
    public FoodCookingListActivity() {
        mRecipesApi = KoinJavaComponent.get(RecipesApi.class);
        mEventCollector = KoinJavaComponent.get(GSEventCollector.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foodcooking_list);

        ImageCellListFragment fragment = (ImageCellListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_container);

        // A fragment restored after recreation is reused; a new one, and the page-load event,
        // occur only when none exists yet.
        if (fragment == null) {
            fragment = ImageCellListFragment.newInstance(getString(R.string.recipes_foodcooking_header_title));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, fragment, ImageCellListFragment.TAG)
                    .commit();

            mEventCollector.collectPageLoad(new GSPageLoadEvent("FOOD_COOKING", "Food_Cooking_FoodCooking_List"));
        }

        // A fresh presenter is attached on every onCreate, including recreation, so the fragment
        // has one before its onResume calls start.
        fragment.setPresenter(new FoodCookingListPresenter(fragment,
                mRecipesApi.getRecipesDataSource(),
                mRecipesApi.getSelectedAppliances()));

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's close icon acts as back.
        onBackPressed();
        return true;
    }

    @Override
    public void goToDetailActivity(ImageCellItem item) {

        // Title, image URL and marketing-food key of the tapped item travel as named navigation
        // parameters.
        List<NavigationParameter> navigationParameters = new ArrayList<>();
        navigationParameters.add(new NavigationParameter("EXTRA_RECIPE_NAME", item.getTitle()));
        navigationParameters.add(new NavigationParameter("EXTRA_RECIPE_IMAGE_URL", item.getImageUrl()));
        navigationParameters.add(new NavigationParameter("EXTRA_MARKETING_FOOD", item.getKey()));

        NavigationManager.getInstance().goTo(this,
                RecipeNavigationDictionary.FoodCookingPath.TAG,
                navigationParameters.toArray(new NavigationParameter[navigationParameters.size()]));

    }

}

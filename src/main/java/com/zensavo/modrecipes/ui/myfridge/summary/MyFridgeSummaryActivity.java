/*
 * Shows the fridge summary screen. It inflates a layout with a fragment container and reuses the
 * summary fragment already registered under its tag, as after a configuration change, or else adds
 * a fresh one. It then builds a presenter around that fragment and the ingredient, recipe data and
 * search sources.
 */
package com.zensavo.modrecipes.ui.myfridge.summary;

import android.os.Bundle;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.myfridge.data.MyFridgeIngredientApi;
import com.zensavo.modrecipes.ui.BaseActivity;
import com.zensavo.modrecipes.ui.R;

import org.koin.java.KoinJavaComponent;

public class MyFridgeSummaryActivity extends BaseActivity {
    private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);
    private GSEventCollector mEventCollector = KoinJavaComponent.get(GSEventCollector.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fridge_summary);

        MyFridgeSummaryFragment myFridgeSummaryFragment = (MyFridgeSummaryFragment) getSupportFragmentManager().findFragmentByTag
                (MyFridgeSummaryFragment.TAG);
        if (myFridgeSummaryFragment == null) {
            myFridgeSummaryFragment = MyFridgeSummaryFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, myFridgeSummaryFragment, MyFridgeSummaryFragment.TAG)
                    .commit();
        }

        // A new presenter is built on every onCreate and the activity does not keep it; the
        // fragment is passed as its view even when it was reused from the fragment manager.
        new MyFridgeSummaryPresenter(
                myFridgeSummaryFragment,
                MyFridgeIngredientApi.getInstance(),
                mRecipesApi.getRecipesDataSource(),
                RecipesSearchApi.getInstance(),
                mEventCollector
        );
    }
}

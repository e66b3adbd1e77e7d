/*
 * Hosts the ingredient selection screen: it inflates the layout, reuses the fragment already
 * registered under its tag or adds a new one, then creates a presenter for that fragment and the
 * shared ingredient API. The presenter constructor calls setPresenter on the fragment, so the
 * fragment's listeners and onResume have a presenter before the fragment runs start.
 */
package com.zensavo.modrecipes.ui.myfridge.selection;

import android.os.Bundle;

import com.zensavo.modrecipes.api.myfridge.data.MyFridgeIngredientApi;
import com.zensavo.modrecipes.ui.BaseActivity;
import com.zensavo.modrecipes.ui.R;

public class MyFridgeIngredientSelectionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fridge_ingredient_selection);
        // The tag lookup finds a fragment restored by the fragment manager after recreation, so
        // the screen does not get a second copy.
        MyFridgeIngredientSelectionFragment myFridgeIngredientSelectionFragment = (MyFridgeIngredientSelectionFragment)
                getSupportFragmentManager().findFragmentByTag(MyFridgeIngredientSelectionFragment.TAG);
        if (myFridgeIngredientSelectionFragment == null) {
            myFridgeIngredientSelectionFragment = MyFridgeIngredientSelectionFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    myFridgeIngredientSelectionFragment, MyFridgeIngredientSelectionFragment.TAG).commit();
        }
        // Create Presenter for the View
        new MyFridgeIngredientSelectionPresenter(myFridgeIngredientSelectionFragment, MyFridgeIngredientApi.getInstance());
    }
}

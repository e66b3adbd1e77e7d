/*
 * Builds the shopping list detail screen. It reads the detail parameter from the launching intent
 * through the API's navigator, sets up the toolbar, and reuses the fragment already in the
 * container or adds a new one. It then gives that fragment a new presenter built from the
 * parameter's list id and the API singleton.
 */
package zensavo.com.shoppinglist.ui.detail;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import zensavo.com.shoppinglist.R;
import zensavo.com.shoppinglist.api.ShoppingListApi;
import zensavo.com.shoppinglist.navigation.parameters.ShoppingListDetailParameter;
import zensavo.com.shoppinglist.ui.base.ShoppingListBaseActivity;
import com.zensavo.mod.content.util.ActivityUtils;

public class ShoppingListDetailActivity extends ShoppingListBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        ShoppingListDetailParameter shoppingListDetailParameter = ShoppingListApi.getInstance().getShoppingListNavigator()
                .getShoppingListDetailParameter(getIntent());

        setupToolbar((Toolbar) findViewById(R.id.tb_shoppinglist), getString(R.string.shoppinglist_detail_title_android));

        ShoppingListDetailFragment shoppingListDetailFragment = (ShoppingListDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
        // The fragment manager restores an existing fragment when the activity is recreated, so a
        // new one is added only when none is found. Either way the fragment gets a fresh presenter
        // below.
        if (shoppingListDetailFragment == null) {
            // Create the fragment
            shoppingListDetailFragment = ShoppingListDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    shoppingListDetailFragment, R.id.fl_main_container);
        }

        // Create the presenter
        shoppingListDetailFragment.setPresenter(new ShoppingListDetailPresenter(shoppingListDetailFragment,
                shoppingListDetailParameter.getShoppingListId(), ShoppingListApi.getInstance()));
    }
}

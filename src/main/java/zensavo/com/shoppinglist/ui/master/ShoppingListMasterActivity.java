/*
 * Sets the master layout first, then has ShoppingListMvpController build the master view and
 * presenter. This order means the layout exists when the controller runs.
 */
package zensavo.com.shoppinglist.ui.master;

import android.os.Bundle;

import zensavo.com.shoppinglist.R;
import zensavo.com.shoppinglist.ui.ShoppingListMvpController;
import zensavo.com.shoppinglist.ui.base.ShoppingListBaseActivity;

/**
 * {@link ShoppingListMasterActivity} hosts {@link ShoppingListMasterFragment}.
 */
public class ShoppingListMasterActivity extends ShoppingListBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master);
        ShoppingListMvpController.createShoppingListMasterView(this);
    }
}

/*
 * Declares navigation for the shopping list screens: setup with a Context, opening the master or
 * detail screen, and reading the detail screen's list id back from its Intent.
 */
package zensavo.com.shoppinglist.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import zensavo.com.shoppinglist.navigation.parameters.ShoppingListDetailParameter;

public interface ShoppingListNavigator {

    void initNavigator(Context context);

    void startShoppingListMasterActivity(Activity activity);

    void startShoppingListDetailActivity(Activity activity, String shoppingListId);

    ShoppingListDetailParameter getShoppingListDetailParameter(Intent intent);

}

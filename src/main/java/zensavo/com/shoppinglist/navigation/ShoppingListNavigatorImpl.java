/*
 * Navigates between the shopping list screens through the shared NavigationManager singleton.
 * initNavigator registers a ShoppingListNavigationDictionary, whose TAG values the two start
 * methods then pass to goTo, both with Intent.FLAG_ACTIVITY_NO_ANIMATION. The detail start sends
 * the list id as a NavigationParameter under EXTRA_SHOPPING_LIST_ID.
 * getShoppingListDetailParameter reads that id back as a query parameter of the Intent's data URI,
 * so both sides must use that same key.
 */
package zensavo.com.shoppinglist.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modnavigation.utils.UriQueryParameterHelper;

import zensavo.com.shoppinglist.navigation.parameters.ShoppingListDetailParameter;

public final class ShoppingListNavigatorImpl implements ShoppingListNavigator {

    public ShoppingListNavigatorImpl() {
        super();
    }

    @Override
    public void initNavigator(Context context) {
        // Builds the dictionary with this Context so its paths are resolved from string resources
        // at registration time.
        NavigationManager.getInstance().addNavigationDictionary(new ShoppingListNavigationDictionary(context));
    }

    @Override
    public void startShoppingListMasterActivity(Activity activity) {
        NavigationManager.getInstance().goTo(activity, ShoppingListNavigationDictionary.ShoppingListMasterPath.TAG, Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }

    @Override
    public void startShoppingListDetailActivity(Activity activity, String shoppingListId) {
        NavigationManager.getInstance().goTo(activity, ShoppingListNavigationDictionary.ShoppingListDetailPath.TAG, Intent.FLAG_ACTIVITY_NO_ANIMATION, new NavigationParameter(ShoppingListNavigationDictionary.ShoppingListDetailPath.EXTRA_SHOPPING_LIST_ID, shoppingListId));
    }

    @Override
    public ShoppingListDetailParameter getShoppingListDetailParameter(Intent intent) {
        Uri uri = intent.getData();

        // Without a data URI there is nowhere to read the id from, so the call fails at once with
        // an IllegalStateException.
        if (uri == null) {
            throw new IllegalStateException("ShoppingListDetailActivity must be started with a valid URI.");
        }

        // The null default makes a missing query parameter reach the check below instead of
        // yielding an empty id.
        String shoppingListId = UriQueryParameterHelper.getStringQueryParameter(uri, ShoppingListNavigationDictionary.ShoppingListDetailPath.EXTRA_SHOPPING_LIST_ID, null);

        if (shoppingListId == null) {
            throw new IllegalStateException("ShoppingListDetailActivity must be started with a ShoppingListId.");
        }

        return new ShoppingListDetailParameter(shoppingListId);
    }

}

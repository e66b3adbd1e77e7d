/*
 * Registers two navigation paths, master and detail, each keyed by the simple name of a nested
 * holder class and pointing at a path string resolved from a string resource through the given
 * Context. The list is filled once in the constructor and handed out by getNavigationPaths. The
 * detail holder also carries the extra key under which a shopping list id is passed.
 */
package zensavo.com.shoppinglist.navigation;

import android.content.Context;

import com.zensavo.modnavigation.bean.AbsNavigationDictionary;
import com.zensavo.modnavigation.bean.NavigationPath;

import zensavo.com.shoppinglist.R;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListNavigationDictionary extends AbsNavigationDictionary {

    /**
     * Filled only in the constructor; getNavigationPaths returns this same list object.
     */
    private List<NavigationPath> mNavigationPaths = new ArrayList<>();


    public ShoppingListNavigationDictionary(Context context) {
        super();

        // The Context is needed only here, to turn each resource id into its path string.
        mNavigationPaths.add(new NavigationPath.Builder(ShoppingListMasterPath.TAG, context.getString(ShoppingListMasterPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(ShoppingListDetailPath.TAG, context.getString(ShoppingListDetailPath.PATH)).build());
    }

    @Override
    public List<NavigationPath> getNavigationPaths() {
        return mNavigationPaths;
    }

    public static class ShoppingListMasterPath {
        public static final String TAG = ShoppingListMasterPath.class.getSimpleName();

        private static final int PATH = R.string.shoppinglist_master_path;


        private ShoppingListMasterPath(){}
    }

    public static class ShoppingListDetailPath {
        public static final String TAG = ShoppingListDetailPath.class.getSimpleName();

        public static final int PATH = R.string.shoppinglist_detail_path;


        /**
         * Key shared by sender and reader of the detail screen's list id.
         */
        public static final String EXTRA_SHOPPING_LIST_ID = "EXTRA_SHOPPING_LIST_ID";


        private ShoppingListDetailPath(){}
    }

}

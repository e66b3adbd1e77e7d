/*
 * Builds the shopping list master screen inside a FragmentActivity and wires fragments to
 * presenters, choosing the layout with CompatibilityUtil.isTablet. On phones only the master
 * fragment and its own presenter exist. On tablets a master and a detail fragment both get one
 * ShoppingListMasterTabletPresenter, which wraps the master presenter and is then given the detail
 * presenter. Fragments already attached to their container id are reused; new ones are added only
 * when none is found.
 */
package zensavo.com.shoppinglist.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zensavo.modcore.component.CompatibilityUtil;

import zensavo.com.shoppinglist.R;
import zensavo.com.shoppinglist.api.ShoppingListApi;
import zensavo.com.shoppinglist.ui.detail.ShoppingListDetailFragment;
import zensavo.com.shoppinglist.ui.detail.ShoppingListDetailPresenter;
import zensavo.com.shoppinglist.ui.master.ShoppingListMasterFragment;
import zensavo.com.shoppinglist.ui.master.ShoppingListMasterPresenter;
import com.zensavo.mod.content.util.ActivityUtils;
import androidx.core.util.Preconditions;

public class ShoppingListMvpController {

    private ShoppingListMasterPresenter mShoppingListMasterPresenter;
    /**
     * Set only in the tablet layout; stays null on phones.
     */
    private ShoppingListMasterTabletPresenter mShoppingListMasterTabletPresenter;
    private final FragmentActivity mFragmentActivity;


    private ShoppingListMvpController(FragmentActivity fragmentActivity) {
        mFragmentActivity = fragmentActivity;
    }

    /**
     * The only way to get a controller: views are built before it is returned, and a null activity
     * makes checkNotNull throw before anything is created.
     */
    public static ShoppingListMvpController createShoppingListMasterView(FragmentActivity fragmentActivity) {
        Preconditions.checkNotNull(fragmentActivity);
        final ShoppingListMvpController controller = new ShoppingListMvpController(fragmentActivity);

        controller.initContentsView();

        return controller;
    }

    private void initContentsView() {
        if (CompatibilityUtil.isTablet(mFragmentActivity)) {
            createTabletElements();
        }

        else {
            createPhoneElements();
        }
    }

    private void createTabletElements() {
        ShoppingListMasterFragment shoppingListMasterFragment = findOrCreateShoppingListMasterFragment(R.id.fl_shopping_list_master);
        // Must exist before the tablet presenter, whose constructor rejects a null master
        // presenter.
        mShoppingListMasterPresenter = createShoppingListMasterPresenter(shoppingListMasterFragment);

        ShoppingListDetailFragment shoppingListDetailFragmentForTablet = findOrCreateShoppingListDetailFragmentForTablet();
        ShoppingListDetailPresenter shoppingListDetailPresenter = createShoppingListDetailPresenter(shoppingListDetailFragmentForTablet);

        mShoppingListMasterTabletPresenter = new ShoppingListMasterTabletPresenter(mShoppingListMasterPresenter);

        // Both fragments take the shared tablet presenter instead of their own presenters, so
        // their calls are routed through it.
        shoppingListMasterFragment.setPresenter(mShoppingListMasterTabletPresenter);
        shoppingListDetailFragmentForTablet.setPresenter(mShoppingListMasterTabletPresenter);
        // Detail-side calls on the tablet presenter need this, so it is attached right after the
        // fragments are wired.
        mShoppingListMasterTabletPresenter.setShoppingListDetailPresenter(shoppingListDetailPresenter);
    }

    private void createPhoneElements() {
        ShoppingListMasterFragment shoppingListMasterFragment = findOrCreateShoppingListMasterFragment(R.id.fl_shopping_list_master);
        mShoppingListMasterPresenter = createShoppingListMasterPresenter(shoppingListMasterFragment);
        shoppingListMasterFragment.setPresenter(mShoppingListMasterPresenter);
    }

    private ShoppingListMasterPresenter createShoppingListMasterPresenter(ShoppingListMasterFragment shoppingListMasterFragment) {
        return new ShoppingListMasterPresenter(shoppingListMasterFragment, mFragmentActivity);
    }

    private ShoppingListDetailPresenter createShoppingListDetailPresenter(ShoppingListDetailFragment shoppingListDetailFragment) {
        // Uses the same ShoppingListApi singleton that the tablet presenter uses for creating and
        // deleting lists.
        return new ShoppingListDetailPresenter(shoppingListDetailFragment, null, ShoppingListApi.getInstance());
    }

    /**
     * Looks in the container first and creates and adds a new master fragment only when none is
     * attached there, so repeated setup reuses the existing one.
     */
    private ShoppingListMasterFragment findOrCreateShoppingListMasterFragment(int id) {

        ShoppingListMasterFragment fragment = (ShoppingListMasterFragment) getFragmentById(id);

        if (fragment == null) {
            fragment = ShoppingListMasterFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, id);
        }

        return fragment;
    }

    private ShoppingListDetailFragment findOrCreateShoppingListDetailFragmentForTablet() {

        // Same find-or-add rule as the master, fixed to the detail container; called only on
        // tablets.
        ShoppingListDetailFragment fragment = (ShoppingListDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fl_shopping_list_detail);

        if (fragment == null) {
            fragment = ShoppingListDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fl_shopping_list_detail);
        }

        return fragment;
    }

    private Fragment getFragmentById(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    private FragmentManager getSupportFragmentManager() {
        return mFragmentActivity.getSupportFragmentManager();
    }

}

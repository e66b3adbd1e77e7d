/*
 * Implements both the master and detail presenter contracts so that, on tablets, both fragments
 * share one presenter that forwards most calls to the matching concrete presenter. The master
 * presenter is required at construction, while the detail presenter arrives later through
 * setShoppingListDetailPresenter; every detail-side call dereferences it, so that setter must run
 * before the views call in. Selecting, creating and deleting lists touch both presenters,
 * refreshing the master list and then loading or clearing the detail pane.
 */
package zensavo.com.shoppinglist.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import zensavo.com.shoppinglist.R;
import zensavo.com.shoppinglist.api.ShoppingListApi;
import zensavo.com.shoppinglist.api.beans.ShoppingListObject;
import zensavo.com.shoppinglist.ui.detail.ShoppingListDetailContract;
import zensavo.com.shoppinglist.ui.detail.ShoppingListDetailPresenter;
import zensavo.com.shoppinglist.ui.master.ShoppingListMasterContract;
import zensavo.com.shoppinglist.ui.master.ShoppingListMasterPresenter;
import androidx.core.util.Preconditions;

import java.util.List;

/**
 * Sits between the master and detail views of the ShoppingList module on tablets.
 * This class intercepts the calls of both views and dispatches them to the master and detail presenters
 */

public class ShoppingListMasterTabletPresenter implements ShoppingListMasterContract.Presenter, ShoppingListDetailContract.Presenter {

    private ShoppingListMasterPresenter mShoppingListMasterPresenter;
    /**
     * Null until setShoppingListDetailPresenter is called.
     */
    private ShoppingListDetailPresenter mShoppingListDetailPresenter;


    public ShoppingListMasterTabletPresenter(ShoppingListMasterPresenter shoppingListMasterPresenter) {
        // checkNotNull throws on null and otherwise returns the argument, so the master presenter
        // is always set.
        mShoppingListMasterPresenter = Preconditions.checkNotNull(shoppingListMasterPresenter);
    }

    /**
     * Called by ShoppingListMvpController right after both fragments are given this presenter.
     */
    public void setShoppingListDetailPresenter(ShoppingListDetailPresenter shoppingListDetailPresenter) {
        mShoppingListDetailPresenter = shoppingListDetailPresenter;
    }

    // region Shopping List Detail

    @Override
    public void startShoppingListDetail() {
        mShoppingListDetailPresenter.startShoppingListDetail();
    }

    @Override
    public String getShoppingListId() {
        return mShoppingListDetailPresenter.getShoppingListId();
    }

    @Override
    public void addShoppingItem(String shoppingListId) {
        mShoppingListDetailPresenter.addShoppingItem(shoppingListId);
    }

    @Override
    public void removeShoppingItem(String shoppingListId) {
        mShoppingListDetailPresenter.removeShoppingItem(shoppingListId);
    }

    @Override
    public void checkShoppingItem(String shoppingListId, boolean checked) {
        mShoppingListDetailPresenter.checkShoppingItem(shoppingListId, checked);
    }

    /**
     * Deletes the list shown in the detail pane, taking its id from the detail presenter, and
     * calls the API directly rather than going through the master presenter.
     */
    @Override
    public void deleteShoppingList() {
        String id = getShoppingListId();
        ShoppingListApi api = ShoppingListApi.getInstance();
        api.deleteShoppingList(id, new ShoppingListApi.ShoppingListCallback<ShoppingListObject>() {
            @Override
            public void onSuccess(List<ShoppingListObject> items) {
                // Once the API confirms, refresh the master list so the entry disappears, then
                // empty the detail pane.
                mShoppingListMasterPresenter.loadShoppingLists();
                mShoppingListDetailPresenter.showNoShoppingListSelected();
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    @Override
    public void shareShoppingList(Activity from) {
        mShoppingListDetailPresenter.shareShoppingList(from);
    }

    @Override
    public void loadShoppingItems(String shoppingListId) {
        mShoppingListDetailPresenter.loadShoppingItems(shoppingListId);
    }

    @Override
    public void updateShoppingListTitle(String newTitle) {
        mShoppingListDetailPresenter.updateShoppingListTitle(newTitle);
    }

    @Override
    public void updateShoppingListItemName(String shoppingListItemId, String shoppingListItemName) {
        mShoppingListDetailPresenter.updateShoppingListItemName(shoppingListItemId, shoppingListItemName);
    }

    @Override
    public void markCurrentShoppingListsAsConsulted() {
        mShoppingListDetailPresenter.markCurrentShoppingListsAsConsulted();
    }

    // endregion


    // region Shopping List Master

    @Override
    public void startShoppingListMaster() {
        mShoppingListMasterPresenter.startShoppingListMaster();
    }

    @Override
    public void onShoppingListSelect(String shoppingListId) {
        // Do nothing if there is no id or the list is already selected
        if ( shoppingListId == null || shoppingListId.equals(getShoppingListId())) {
            return;
        }

        // Reload the master list, load the new list's items into the detail pane and highlight the
        // new id, so both panes show the same selection; the detail's item-creation name is
        // cleared last.
        mShoppingListMasterPresenter.loadShoppingLists();
        mShoppingListDetailPresenter.loadShoppingItems(shoppingListId);
        highlightShoppingListItem(shoppingListId);

        mShoppingListDetailPresenter.clearShoppingItemCreationName();
    }

    @Override
    public void loadShoppingLists() {
        mShoppingListMasterPresenter.loadShoppingLists();
    }

    /**
     * Creates a list with the localized default name, marked as already discovered but not yet
     * focused by the user, and selects it once the API reports success.
     */
    @Override
    public void createNewShoppingList() {
        ShoppingListObject shoppingListObject = new ShoppingListObject();
        Context context = mShoppingListMasterPresenter.getContext();
        shoppingListObject.setName(context.getString(R.string.shoppinglist_master_default_list_name));
        shoppingListObject.setAlreadyDiscovered(true);
        shoppingListObject.setHasBeenFocusedByUser(false);

        ShoppingListApi shoppingListApi = ShoppingListApi.getInstance();
        shoppingListApi.createShoppingList(shoppingListObject, new ShoppingListApi.ShoppingListCallback<ShoppingListObject>() {
            @Override
            public void onSuccess(List<ShoppingListObject> items) {
                // The created list is expected as the first element of items.
                ShoppingListObject shoppingListObject = items.get(0);
                // Selecting it runs the same refresh and highlight as a user pick, unless its id
                // equals the one already shown.
                onShoppingListSelect(shoppingListObject.getId());
            }

            @Override
            public void onFailure(Throwable error) {
                // Failures are only logged; no list is selected and the panes stay unchanged.
                Log.e(ShoppingListMasterTabletPresenter.class.getSimpleName(), "#" + "createNewShoppingList" + " : " + error.getMessage());
            }
        });
    }

    /**
     * Master-side delete by id: unlike the detail-side overload it does not wait for a callback,
     * reloading the lists and clearing the detail pane directly after the call returns.
     */
    @Override
    public void deleteShoppingList(String shoppingListId) {
        mShoppingListMasterPresenter.deleteShoppingList(shoppingListId);
        mShoppingListMasterPresenter.loadShoppingLists();
        mShoppingListDetailPresenter.showNoShoppingListSelected();
    }

    @Override
    public void highlightShoppingListItem(String shoppingListId) {
        mShoppingListMasterPresenter.highlightShoppingListItem(shoppingListId);
    }

    /**
     * Handled as a selection, so a null id or the id already shown leaves both panes unchanged.
     */
    @Override
    public void displayFirstList(String firstShoppingListId) {
        onShoppingListSelect(firstShoppingListId);
    }

    // endregion

}

/*
 * Drives the master list screen. It loads all lists through ShoppingListApi into the view, creates
 * a list with a default name and opens it, reloads after a delete, and turns a selection into a
 * highlight plus a move to the detail screen. mIsAlreadyDisplayed makes startShoppingListMaster
 * load only once until a selection or a successful creation clears it, so coming back to the
 * screen loads again. The context is kept for the default-name string.
 */
package zensavo.com.shoppinglist.ui.master;

import android.content.Context;

import zensavo.com.shoppinglist.R;
import zensavo.com.shoppinglist.api.ShoppingListApi;
import zensavo.com.shoppinglist.api.beans.ShoppingListObject;
import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to user actions from the View, retrieves the data and updates the UI.
 */
public class ShoppingListMasterPresenter implements ShoppingListMasterContract.Presenter {

    private ShoppingListMasterContract.View mView;
    private Context mContext;

    private boolean mIsAlreadyDisplayed = false;

    public ShoppingListMasterPresenter(ShoppingListMasterContract.View shoppingListMasterView, Context context) {
        mView = Preconditions.checkNotNull(shoppingListMasterView);
        // Unlike the view, the context is not null-checked; createNewShoppingList needs it to read
        // the name string.
        mContext = context;
    }

    @Override
    public void startShoppingListMaster() {
        if (!mIsAlreadyDisplayed) {
            loadShoppingLists();
            mIsAlreadyDisplayed = true;
        }
    }

    @Override
    public void onShoppingListSelect(String shoppingListId) {
        highlightShoppingListItem(shoppingListId);

        if (mView.isActive()) {
            mView.showShoppingListDetail(shoppingListId);
        }
        // Clearing the flag makes the next start reload, so changes made on the detail screen
        // appear on return.
        mIsAlreadyDisplayed = false;
    }

    @Override
    public void loadShoppingLists() {
        ShoppingListApi.getInstance().getAllShoppingLists(new ShoppingListApi.ShoppingListCallback<ShoppingListObject>() {
            @Override
            public void onSuccess(List<ShoppingListObject> allShoppingLists) {
                if (mView.isActive()) {
                    mView.displayShoppingLists(allShoppingLists);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the view gets an empty list and so shows its empty state.
                mView.displayShoppingLists(new ArrayList<ShoppingListObject>());
            }
        });

        // Runs right after the request is made, without waiting for the load callback.
        ShoppingListApi.getInstance().markAllShoppingListsAsDiscovered();
    }

    @Override
    public void createNewShoppingList() {
        ShoppingListObject shoppingListObject = new ShoppingListObject();
        shoppingListObject.setName(mContext.getString(R.string.shoppinglist_master_default_list_name));
        // The new list starts as discovered and not yet focused by the user.
        shoppingListObject.setAlreadyDiscovered(true);
        shoppingListObject.setHasBeenFocusedByUser(false);

        ShoppingListApi.getInstance().createShoppingList(shoppingListObject, new ShoppingListApi.ShoppingListCallback<ShoppingListObject>() {
            @Override
            public void onSuccess(List<ShoppingListObject> allShoppingLists) {
                if (mView.isActive()) {
                    // The first element of the callback list is taken as the newly created list
                    // and opened.
                    mView.showShoppingListDetail(allShoppingLists.get(0).getId());
                }
                mIsAlreadyDisplayed = false;
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    @Override
    public void deleteShoppingList(String shoppingListId) {
        ShoppingListApi.getInstance().deleteShoppingList(shoppingListId, new ShoppingListApi.ShoppingListCallback<ShoppingListObject>() {
            @Override
            public void onSuccess(List<ShoppingListObject> deletedShoppingLists) {
                // After a successful delete the lists are reloaded; on failure the view is left as
                // it was.
                loadShoppingLists();
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    @Override
    public void displayFirstList(String shoppingListId) {
    }

    @Override
    public void highlightShoppingListItem(String shoppingListId) {
        // The highlight is forwarded only while the view is attached.
        if (mView.isActive()) {
            mView.highlightShoppingListItem(shoppingListId);
        }
    }

    public Context getContext() {
        return mContext;
    }

}

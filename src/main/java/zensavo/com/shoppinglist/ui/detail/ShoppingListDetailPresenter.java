/*
 * Holds the id and the last loaded copy of one shopping list, and mediates between the detail view
 * and ShoppingListApi. View actions are passed to the API with the current id. The asynchronous
 * callbacks of add, remove and load end in refreshView, which pushes the title, count and items
 * only when the view is attached and a list is held. A null shoppingListId means no list: add,
 * delete and title updates are then skipped, and loading only refreshes. Deleting the list and
 * showNoShoppingListSelected both set the id back to null.
 */
package zensavo.com.shoppinglist.ui.detail;

import android.app.Activity;

import androidx.core.app.ShareCompat;

import zensavo.com.shoppinglist.api.ShoppingListApi;
import zensavo.com.shoppinglist.api.beans.ShoppingListItem;
import zensavo.com.shoppinglist.api.beans.ShoppingListObject;
import androidx.core.util.Preconditions;

import java.util.List;

/**
 * Listens to user actions from the UI ({@link ShoppingListDetailFragment}), retrieves the data and updates
 * the UI as required.
 */
public class ShoppingListDetailPresenter implements ShoppingListDetailContract.Presenter {

    private final ShoppingListApi shoppingListApi;

    private ShoppingListDetailContract.View view;

    // Id of the currently displayed shopping list
    private String shoppingListId;

    // Currently displayed shopping list, once loaded
    private ShoppingListObject currentShoppingList;

    // This flag specifies if the shopping list detail has already been displayed at least once
    private boolean mIsAlreadyDisplayed = false;

    public ShoppingListDetailPresenter(ShoppingListDetailContract.View view,
                                       String shoppingListId,
                                       ShoppingListApi shoppingListApi) {
        // Fails fast on a null view or API; the list id may be null.
        this.view = Preconditions.checkNotNull(view);
        this.shoppingListId = shoppingListId;
        this.shoppingListApi = Preconditions.checkNotNull(shoppingListApi);
    }

    @Override
    public void startShoppingListDetail() {
        // Loads only once per presenter instance, and the null argument keeps the constructor's
        // id. The activity creates a new presenter in each onCreate, so a recreated screen loads
        // again.
        if (!mIsAlreadyDisplayed) {
            loadShoppingItems(null);
            mIsAlreadyDisplayed = true;
        }
    }

    @Override
    public String getShoppingListId() {
        return shoppingListId;
    }

    @Override
    public void addShoppingItem(String itemName) {
        if (shoppingListId != null) {
            // The returned items are not used; refreshView repaints from currentShoppingList as it
            // stands, without fetching the list again.
            shoppingListApi.addItemToShoppingList(shoppingListId, itemName, new ShoppingListApi.ShoppingListCallback<ShoppingListItem>() {
                @Override
                public void onSuccess(List<ShoppingListItem> shoppingListItems) {
                    refreshView();
                }

                @Override
                public void onFailure(Throwable t) {
                    // NOP
                }
            });
        }
    }

    @Override
    public void removeShoppingItem(String itemId) {
        shoppingListApi.deleteShoppingListItem(itemId, new ShoppingListApi.ShoppingListCallback<ShoppingListItem>() {
            @Override
            public void onSuccess(List<ShoppingListItem> shoppingListItems) {
                refreshView();
            }

            @Override
            public void onFailure(Throwable t) {
                // NOP
            }
        });
    }

    @Override
    public void checkShoppingItem(String itemId, boolean isChecked) {
        // There is no callback, so the view is not refreshed after a check change.
        shoppingListApi.updateShoppingListItemChecked(itemId, isChecked);
    }

    @Override
    public void deleteShoppingList() {
        if (shoppingListId != null) {
            shoppingListApi.deleteShoppingList(shoppingListId, new ShoppingListApi.ShoppingListCallback<ShoppingListObject>() {
                @Override
                public void onSuccess(List<ShoppingListObject> shoppingLists) {
                    // Clearing the id first turns later add, delete and title calls into no-ops,
                    // even if the view is already detached.
                    shoppingListId = null;
                    if (view.isActive()) {
                        view.backToMaster();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // NOP
                }
            });
        }
    }

    @Override
    public void shareShoppingList(Activity activity) {
        // Nothing to share until a shopping list has been loaded
        if (currentShoppingList == null) {
            return;
        }
        // Shares the text returned by ShoppingListObject.toString as plain text, with the list
        // name as the chooser title.
        ShareCompat.IntentBuilder.from(activity)
                .setText(currentShoppingList.toString())
                .setType("text/plain")
                .setChooserTitle(currentShoppingList.getName())
                .startChooser();
    }

    @Override
    public void loadShoppingItems(String shoppingListId) {
        // A null argument keeps the stored id; for example, startShoppingListDetail passes null to
        // load the list given at construction.
        if (shoppingListId != null) {
            this.shoppingListId = shoppingListId;
        }

        if (this.shoppingListId != null) {
            // Load shopping lists
            shoppingListApi.getShoppingList(this.shoppingListId, new ShoppingListApi.ShoppingListCallback<ShoppingListObject>() {
                @Override
                public void onSuccess(List<ShoppingListObject> shoppingLists) {
                    // Only the first returned list is used; an empty result clears
                    // currentShoppingList.
                    if (!shoppingLists.isEmpty()) {
                        currentShoppingList = shoppingLists.get(0);
                    } else {
                        currentShoppingList = null;
                    }

                    refreshView();
                }

                @Override
                public void onFailure(Throwable t) {
                    // On failure, the list already held (if any) is painted again.
                    refreshView();
                }
            });
        } else {
            // With no id nothing is fetched, and refreshView repaints any list already held.
            refreshView();
        }
    }


    @Override
    public void markCurrentShoppingListsAsConsulted() {
        shoppingListApi.markCurrentShoppingListsAsConsulted(shoppingListId);
    }

    private void refreshView() {
        if (view.isActive()) {
            // A null list pushes nothing, so after an empty load the view keeps what it showed
            // before instead of the empty state.
            if (currentShoppingList != null) {
                // Refresh title, number ingredients and ingredients
                view.refreshHeaderTitle(currentShoppingList.getName());
                view.refreshNumberIngredients(currentShoppingList.getItems().size());
                view.refreshView(currentShoppingList);
            }
        }
    }

    @Override
    public void updateShoppingListTitle(String shoppingListTitle) {
        if (shoppingListId != null) {
            shoppingListApi.updateShoppingListTitle(shoppingListId, shoppingListTitle);
        }
    }

    @Override
    public void updateShoppingListItemName(String itemId, String itemName) {
        shoppingListApi.updateShoppingListItemName(itemId, itemName);
    }

    /**
     * Not part of the Presenter contract. It forgets the id so later actions on the old list are
     * skipped, then shows the empty state if the view is attached.
     */
    public void showNoShoppingListSelected() {
        this.shoppingListId = null;
        if (view.isActive()) {
            view.showNoShoppingListSelected();
        }
    }

    public void clearShoppingItemCreationName() {
        if (view.isActive()) {
            view.clearShoppingItemCreationName();
        }
    }
}

/*
 * Presents one shopping list held in memory for the save dialog and never reloads it. Title,
 * item-name and checked-state edits change that object directly, and the dialog fragment reads it
 * back through getCurrentShoppingList to save it. Updates to the view run only while the view
 * reports itself active. Delete, add and remove do nothing here, so the set of items stays fixed
 * while the dialog is open.
 */
package zensavo.com.shoppinglist.ui.detail.savedialog;

import android.app.Activity;

import androidx.core.app.ShareCompat;

import zensavo.com.shoppinglist.api.ShoppingListApi;
import zensavo.com.shoppinglist.api.beans.ShoppingListItem;
import zensavo.com.shoppinglist.api.beans.ShoppingListObject;
import zensavo.com.shoppinglist.ui.detail.ShoppingListDetailContract;
import androidx.core.util.Preconditions;

import java.util.Date;
import java.util.List;

/**
 * Listens to user actions from the View, retrieves the data and updates the UI.
 */
public class ShoppingListDetailDialogPresenter implements ShoppingListDetailContract.Presenter {

    private ShoppingListDetailContract.View mView;
    private ShoppingListObject mCurrentShoppingList;

    private boolean mIsAlreadyDisplayed = false;

    public ShoppingListDetailDialogPresenter(ShoppingListDetailContract.View shoppingListDetailView, ShoppingListObject shoppingListObject) {
        // Both arguments are required; a null view or list throws at construction.
        mView = Preconditions.checkNotNull(shoppingListDetailView);
        mCurrentShoppingList = Preconditions.checkNotNull(shoppingListObject);
    }

    @Override
    public void startShoppingListDetail() {
        // Only the first start pushes data to the view. Nothing in this class clears the flag, so
        // later starts do not refresh.
        if (!mIsAlreadyDisplayed) {
            loadShoppingItems(null);
            mIsAlreadyDisplayed = true;
        }
    }

    /**
     * newItemId is ignored; the view is always refreshed from the held object. The count sent here
     * is the total number of items.
     */
    @Override
    public void loadShoppingItems(String newItemId) {
        if (mView.isActive()) {
            mView.refreshView(mCurrentShoppingList);
            mView.refreshHeaderTitle(mCurrentShoppingList.getName());
            mView.refreshNumberIngredients(mCurrentShoppingList.getItems().size());
        }
    }

    @Override
    public void updateShoppingListTitle(String title) {
        mCurrentShoppingList.setName(title);
    }

    @Override
    public void updateShoppingListItemName(String id, String newItemName) {
        // Only the first item whose id matches is renamed. An unknown id changes nothing.
        for (ShoppingListItem currentItem : mCurrentShoppingList.getItems()) {
            if (currentItem.getId().equals(id)) {
                currentItem.setName(newItemName);
                return;
            }
        }
    }

    @Override
    public void deleteShoppingList() {
    }

    @Override
    public void addShoppingItem(String previousItemId) {
    }

    @Override
    public void removeShoppingItem(String itemToRemove) {
    }

    @Override
    public void checkShoppingItem(String itemId, boolean isChecked) {
        // Both checking and unchecking stamp the current date. The count is then rebuilt from all
        // items: with one item already checked, checking another shows 2.
        List<ShoppingListItem> items = mCurrentShoppingList.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(itemId)) {
                ShoppingListItem item = items.get(i);
                item.setChecked(isChecked);
                item.setDateChecked(new Date());
                break;
            }
        }
        if (mView.isActive()) {
            mView.refreshNumberIngredients(getCheckedIngredientsCount());
        }
    }

    @Override
    public void markCurrentShoppingListsAsConsulted() {
        // Delegates to the API with the held list's id.
        ShoppingListApi.getInstance().markCurrentShoppingListsAsConsulted(mCurrentShoppingList.getId());
    }

    @Override
    public String getShoppingListId() {
        return mCurrentShoppingList.getId();
    }

    @Override
    public void shareShoppingList(Activity activity) {
        // The shared text is the list object's toString, and the list name is the chooser title.
        ShareCompat.IntentBuilder.from(activity)
                .setText(mCurrentShoppingList.toString())
                .setType("text/plain")
                .setChooserTitle(mCurrentShoppingList.getName())
                .startChooser();
    }

    /**
     * Returns the live instance, not a copy. The dialog fragment's save path reads it and changes
     * the checked state of its items.
     */
    public ShoppingListObject getCurrentShoppingList() {
        return mCurrentShoppingList;
    }

    /**
     * Counts checked items in a linear pass. An empty list gives 0.
     */
    private int getCheckedIngredientsCount() {
        int checkedIngredients = 0;
        for (ShoppingListItem item : mCurrentShoppingList.getItems()) {
            if (item.isChecked()) {
                checkedIngredients++;
            }
        }
        return checkedIngredients;
    }

}

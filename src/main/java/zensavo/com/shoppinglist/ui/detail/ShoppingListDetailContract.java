package zensavo.com.shoppinglist.ui.detail;

import android.app.Activity;

import zensavo.com.shoppinglist.api.beans.ShoppingListObject;
import zensavo.com.shoppinglist.ui.base.ShoppingListBaseView;

/**
 * Pairs the detail screen's view with its presenter so that each side depends only on the
 * interface.
 */
public interface ShoppingListDetailContract {

    /**
     * Implementations are expected to do nothing visible once isActive() returns false; the
     * presenter checks it before every view update.
     */
    interface View extends ShoppingListBaseView<Presenter> {

        /**
         * Refresh recycler view layout
         */
        void refreshView(ShoppingListObject shoppingList);

        /**
         * Refresh header title
         */
        void refreshHeaderTitle(String title);

        /**
         * Refresh the ingredients number
         *
         * @param numberIngredients number of ingredients to display
         */
        void refreshNumberIngredients(int numberIngredients);

        /**
         * Highlight header title
         */
        void highlightHeaderTitle();

        /**
         * Show the empty shopping list view
         */
        void showNoShoppingListSelected();

        /**
         * Set view to go to the master
         */
        void backToMaster();

        /**
         * Clear the edittext to add a new shopping item
         */
        void clearShoppingItemCreationName();
    }

    /**
     * Operations on the current list do nothing while no list id is set, except the item calls,
     * which act on the item id alone.
     */
    interface Presenter {

        /**
         * Fetch and display shopping list details
         *
         * @param shoppingListId id
         */
        void loadShoppingItems(String shoppingListId);

        /**
         * Display the shopping list or an "empty" view, the first time only
         */
        void startShoppingListDetail();

        /**
         * Marks the current shopping lists as consulted
         */
        void markCurrentShoppingListsAsConsulted();

        /**
         * Add a new ingredient to the current shopping list
         *
         * @param name of the ingredient
         */
        void addShoppingItem(String name);

        /**
         * Remove an ingredient to the current shopping list
         *
         * @param itemId of the ingredient
         */
        void removeShoppingItem(String itemId);

        /**
         * Check an ingredient of the current shopping list
         *
         * @param itemId    the id of the shopping list ingredient
         * @param isChecked the state of the ingredient
         */
        void checkShoppingItem(String itemId, boolean isChecked);

        /**
         * Deletes the currently displayed shopping list
         */
        void deleteShoppingList();

        /**
         * Share the current shopping list
         *
         * @param activity Activity must not be null
         */
        void shareShoppingList(Activity activity);

        /**
         * Return the id of the current shopping list
         **/
        String getShoppingListId();

        /**
         * Updates the title of the current shopping list
         */
        void updateShoppingListTitle(String newTitle);

        /**
         * Updates the name of an ingredient
         */
        void updateShoppingListItemName(String itemId, String itemName);
    }
}

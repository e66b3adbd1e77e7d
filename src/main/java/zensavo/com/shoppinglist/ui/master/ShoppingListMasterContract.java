/*
 * Defines how the master list screen and its presenter talk. The presenter pushes lists, highlight
 * requests and navigation to the View, and the View forwards select, create and delete actions
 * back. Both sides refer to lists by string id.
 */
package zensavo.com.shoppinglist.ui.master;

import zensavo.com.shoppinglist.api.beans.ShoppingListObject;
import zensavo.com.shoppinglist.ui.base.ShoppingListBaseView;

import java.util.List;

/**
 * Specifies the contract between the view and presenter.
 */
public interface ShoppingListMasterContract {

    interface View extends ShoppingListBaseView<Presenter> {

        void displayShoppingLists(List<ShoppingListObject> shoppingLists);

        void highlightShoppingListItem(String shoppingListId);

        void showShoppingListDetail(String listId);
    }

    interface Presenter {

        void startShoppingListMaster();

        void onShoppingListSelect(String shoppingListId);

        void loadShoppingLists();

        /**
         * The master fragment calls this with the first list's id when it first builds its
         * adapter.
         */
        void displayFirstList(String shoppingListId);

        void createNewShoppingList();

        void deleteShoppingList(String shoppingListId);

        void highlightShoppingListItem(String shoppingListId);
    }

}

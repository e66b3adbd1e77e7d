/*
 * Mutable holder for the shopping list id that the detail screen reads back from its launch
 * Intent.
 */
package zensavo.com.shoppinglist.navigation.parameters;

public class ShoppingListDetailParameter {
    private String mShoppingListId;

    public ShoppingListDetailParameter(String shoppingListId) {
        mShoppingListId = shoppingListId;
    }

    public String getShoppingListId() {
        return mShoppingListId;
    }

    public void setShoppingListId(String shoppingListId) {
        mShoppingListId = shoppingListId;
    }
}

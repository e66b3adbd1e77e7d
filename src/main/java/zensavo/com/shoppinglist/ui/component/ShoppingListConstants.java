package zensavo.com.shoppinglist.ui.component;

/**
 * Holds the string keys shared across the shopping list screens; TAG is a log tag with no
 * behaviour attached.
 */
public class ShoppingListConstants {

    public static final String TAG = "MOD-ShoppingList";

    /**
     * Extra for the shopping list position in the list
     */
    public static final String EXTRA_SHOPPING_LIST_POSITION = "EXTRA_SHOPPING_LIST_POSITION";

    /**
     * Bundle key for the saved shopping list id
     */
    public static final String SAVED_SHOPPING_LIST_ID = "SAVED_SHOPPING_LIST_ID";
}
